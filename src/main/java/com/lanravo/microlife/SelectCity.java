/*
 * Lets the user pick a city from a fixed, resource-backed list, with a header row that shows the
 * city found from the device location, plus a letter index, a search box and back handling.
 * onCreate loads four parallel string arrays (names, ids, first chars, full pinyin) that share one
 * index per city, builds one map per city for the adapter, and then starts a Baidu location
 * client. reverseGeocode blocks on HTTP to turn a coordinate into a city name and matches that
 * name against cityNames by prefix. It reports back only through runnables posted with
 * runOnUiThread. The back key and the back button both fall back to an all-cities result when no
 * city is saved in default preferences.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.widget.MyLetterListView;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectCity extends Activity implements View.OnClickListener {

	private String pageName = "SelectCity";

	private Button confirmButton;
	/**
	 * Holds one HashMap per city in the same order as cityNames. initCityList fills it once and
	 * hands it to CityAdapter, so index i here matches index i of every string array below.
	 */
	List cityList = new ArrayList();
	/**
	 * fullPinyins, firstChars, cityNames and cityIds are parallel: position i in each describes
	 * the same city, and initCityList and reverseGeocode both rely on that.
	 */
	String[] fullPinyins;
	String[] firstChars;
	String[] cityNames;
	String[] alphaSections;
	String[] cityIds;
	TextView locationView;
	Handler uiHandler;
	TextView hintView;
	CityAdapter cityAdapter;
	ListView cityListView;
	HideCityHintRunnable hideViewRunnable;
	HashMap cityMap;
	public LocationClient locationClient = null;
	/**
	 * Created when the activity is constructed; onCreate registers it on locationClient and
	 * onDestroy unregisters it, so those two calls must stay paired.
	 */
	public CityLocationListener locationListener = new CityLocationListener(this);
	/* 右侧字母索引 */
	private MyLetterListView letterListView;
	BDLocation location;
	/* 搜索框 */
	private EditText searchBox;
	
	private TextView locationLabel;

	/**
	 * Resolves a coordinate to a city through the Baidu geocoder JSON API and can wait up to the
	 * 60 s timeouts set below, so it must not run on the UI thread. It returns false on every
	 * path. On success it posts a city click and the location text; on no network, bad JSON,
	 * missing fields, timeout or any other exception it posts one of the no-location runnables.
	 */
	final Boolean reverseGeocode(Double latitude, Double longitude) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new ShowNoLocationTextRunnable(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		String geocoderUrl = (new StringBuilder())
				.append("http://api.map.baidu.com/geocoder?location=").append(longitude).append(",").append(latitude)
				.append("&output=json&key=YOUR_BAIDU_MAP_KEY").toString();
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpGet getRequest = new HttpGet(geocoderUrl);
		// Both values are in milliseconds, so the request may wait up to 60 s to connect and 60 s
		// between reads.
		httpClient.getParams().setIntParameter("http.socket.timeout", 60000);
		httpClient.getParams().setIntParameter("http.connection.timeout", 60000);
		try {
			HttpResponse response = httpClient.execute(getRequest);
			HttpEntity entity = response.getEntity();
			String jsonString = EntityUtils.toString(entity);
			JSONObject object = null;
			try {
				object = new JSONObject(jsonString);
			} catch (JSONException e) {
				runOnUiThread(new SelectCityInvalidJsonShowNoLocationTextRunnable(this));
				return false;
			}
			String statusString = object.getString("status");
			// A status other than OK falls through without posting anything, so the header keeps
			// its previous text.
			if (statusString.equalsIgnoreCase("OK")) {
				try {
					String locatedCityName = object.getJSONObject("result").getJSONObject("addressComponent").getString("city");
					// Trims one trailing 县 or 市 so the geocoder name can prefix-match list
					// entries. For example, a name ending in 市 loses that last character and then
					// matches any entry that starts with the rest.
					if (locatedCityName.endsWith("县") || locatedCityName.endsWith("市")) {
						locatedCityName = locatedCityName.substring(0, locatedCityName.length() - 1);
					}
					// Scans in resource order and stops at the first entry whose name starts with
					// the trimmed name, so at most one SetCityClickRunnable is posted. When
					// nothing matches, no click is posted, but the location text below is still
					// set.
					for (int i = 0; i < cityNames.length; i++) {
						if (cityNames[i].startsWith(locatedCityName)) {
							String locatedCityId = cityIds[i];
							String matchedCityName = cityNames[i];
							runOnUiThread(new SetCityClickRunnable(this, locatedCityId, matchedCityName));
							break;
						}
					}
					runOnUiThread(new SetLocationTextRunnable(this, locatedCityName));
				} catch (JSONException e) {
					e.printStackTrace();
					runOnUiThread(new SelectCityNoCityShowNoLocationTextRunnable(this));
				}
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new SelectCityTimeoutShowNoLocationTextRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new SelectCityFailureShowNoLocationTextRunnable(this));
		}
		return false;
	}

	/**
	 * Wraps each city in a map keyed name, first_char, quan_chen, xian_id and alpha, then binds
	 * the list to a new CityAdapter. The alpha section comes from hard-coded index ranges, so the
	 * city arrays must stay sorted in exactly this order, with the all-cities entry at index 0.
	 * For example, i = 14 falls in 13..34 and gets B, and i = 100 falls in 94..129 and gets H.
	 * Indices above 373 get no alpha key.
	 */
	private void initCityList() {
		for (int i = 0; i < cityNames.length; i++) {
			HashMap map = new HashMap();
			map.put("name", cityNames[i]);
			map.put("first_char", firstChars[i]);
			map.put("quan_chen", fullPinyins[i]);
			map.put("xian_id", cityIds[i]);
			if (i == 0) {
				map.put("alpha", "全部");
			} else if (i > 0 && i <= 12) {
				map.put("alpha", "A");
			} else if (i >= 13 && i <= 34) {
				map.put("alpha", "B");
			} else if (i >= 35 && i <= 55) {
				map.put("alpha", "C");
			} else if (i >= 56 && i <= 72) {
				map.put("alpha", "D");
			} else if (i >= 73 && i <= 75) {
				map.put("alpha", "E");
			} else if (i >= 76 && i <= 82) {
				map.put("alpha", "F");
			} else if (i >= 83 && i <= 93) {
				map.put("alpha", "G");
			} else if (i >= 94 && i <= 129) {
				map.put("alpha", "H");
			} else if (i >= 130 && i <= 152) {
				map.put("alpha", "J");
			} else if (i >= 153 && i <= 159) {
				map.put("alpha", "K");
			} else if (i >= 160 && i <= 190) {
				map.put("alpha", "L");
			} else if (i >= 191 && i <= 197) {
				map.put("alpha", "M");
			} else if (i >= 198 && i <= 210) {
				map.put("alpha", "N");
			} else if (i >= 211 && i <= 218) {
				map.put("alpha", "P");
			} else if (i >= 219 && i <= 234) {
				map.put("alpha", "Q");
			} else if (i >= 235 && i <= 236) {
				map.put("alpha", "R");
			} else if (i >= 237 && i <= 268) {
				map.put("alpha", "S");
			} else if (i >= 269 && i <= 288) {
				map.put("alpha", "T");
			} else if (i >= 289 && i <= 306) {
				map.put("alpha", "W");
			} else if (i >= 307 && i <= 327) {
				map.put("alpha", "X");
			} else if (i >= 328 && i <= 352) {
				map.put("alpha", "Y");
			} else if (i >= 353 && i <= 373) {
				map.put("alpha", "Z");
			}
			cityList.add(map);
		}

		cityAdapter = new CityAdapter(this, this, cityList);
		cityListView.setAdapter(cityAdapter);
	}

	/**
	 * Walks the tree depth-first and detaches each background drawable's callback so drawables
	 * stop pointing back at their views. It then empties each ViewGroup once its children are
	 * done. The catch swallows failures such as the UnsupportedOperationException that AdapterView
	 * subclasses like ListView throw from removeAllViews, and such a group keeps its children.
	 */
	private void recycleViews(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		try {
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					recycleViews(((ViewGroup) view).getChildAt(i));
				}
				((ViewGroup) view).removeAllViews();
			}
		} catch (Exception e) {
		}
	}

	public void onClick(View view) {
		// confirmButton is the view found by R.id.back_button. When either the saved city id or
		// the saved name is empty, it returns RESULT_OK (-1) with city id 1 and the all-cities
		// name. Otherwise this method sets no result of its own before finishing.
		if (view == confirmButton) {
			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
			String selectedCityId = sharedPreferences.getString("select_city", "");
			String selectedCityName = sharedPreferences.getString("select_city_name", "");
			if ("".equals(selectedCityId) || "".equals(selectedCityName)) {
				Intent resultIntent = new Intent();
				resultIntent.putExtra("city_id", "1");
				resultIntent.putExtra("select_city_name", "全部");
				setResult(-1, resultIntent);
			}
			finish();
		}
	}

	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		CrashHandler.className = pageName;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.select_city);
		confirmButton = (Button) findViewById(R.id.back_button);
		confirmButton.setOnClickListener(this);
		// These arrays must be loaded before initCityList runs below, because it indexes all four
		// in parallel.
		fullPinyins = getResources().getStringArray(R.array.city_full_pinyins);
		firstChars = getResources().getStringArray(R.array.city_first_char);
		cityNames = getResources().getStringArray(R.array.city_names);
		cityIds = getResources().getStringArray(R.array.city_ids);
		hintView = (TextView) findViewById(R.id.friends_list_alpha_hint);
		cityListView = (ListView) findViewById(R.id.activity_city_list);
		/* 字母表 */
		letterListView = (MyLetterListView) findViewById(R.id.cityLetterListView);
		letterListView.setOnTouchingLetterChangedListener(new CityIndexListener(this));

		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View view = layoutInflater.inflate(R.layout.city_header_layout, null);
		locationLabel = (TextView) view.findViewById(R.id.default_text_gps);
		locationView = (TextView) view.findViewById(R.id.getLocationTextView);
		locationLabel.setText("我的位置");
		locationView.setText("正在查询我的位置...");
		// The location header is added before initCityList calls setAdapter, because older Android
		// versions throw if a header is added after the adapter is set.
		cityListView.addHeaderView(view);
		cityMap = new HashMap();
		// Created inside onCreate, so they exist before any touch or text event can reach the
		// listeners set up here.
		uiHandler = new Handler();
		hideViewRunnable = new HideCityHintRunnable(this);
		initCityList();
		searchBox = (EditText) findViewById(R.id.search_box);
		searchBox.addTextChangedListener(new CitySearchTextWatcher(this));
		Context  myContext = getApplicationContext();
		locationClient = new LocationClient(myContext);
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		//设置坐标类型
		option.setCoorType("gcj02");
		//定位服务的版本
		option.setServiceName("com.baidu.location.service_v2.9");
		//间隔300毫秒获取一次GPS结果
		option.setScanSpan(300);
		//不缓存上一次结果
		option.disableCache(true);

		// The client is started last, after the listener is registered and the options are
		// applied, so the first fix is delivered with these settings.
		locationClient.setLocOption(option);
		locationClient.start();
		
	}

	/**
	 * Unregisters the listener before stopping the client so that no late fix reaches a destroyed
	 * activity. It then dismisses MainTab.sharedWidgetB if present, breaks view and drawable
	 * links, and requests a GC.
	 */
	protected void onDestroy() {
		super.onDestroy();
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(locationListener);
			locationClient.stop();
		}
		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.dismiss();
		}
		recycleViews(findViewById(R.id.page_layout));
		System.gc();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bFlag = false;
		// 4 is KeyEvent.KEYCODE_BACK. The back key repeats the back button's fallback result and
		// consumes the event by returning true; every other key goes to the default handler.
		if (keyCode == 4) {
			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
			String selectedCityId = sharedPreferences.getString("select_city", "");
			String selectedCityName = sharedPreferences.getString("select_city_name", "");
			if ("".equals(selectedCityId) || "".equals(selectedCityName)) {
				Intent resultIntent = new Intent();
				resultIntent.putExtra("city_id", "1");
				resultIntent.putExtra("select_city_name", "全部");
				setResult(-1, resultIntent);
			}
			finish();
			bFlag = true;
		} else {
			bFlag = super.onKeyDown(keyCode, event);
		}
		return bFlag;
	}

	/**
	 * Paired with MobclickAgent.onResume in onResume; it also dismisses MainTab.sharedWidgetB, as
	 * onDestroy does.
	 */
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.dismiss();
		}
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Set again on each resume so that CrashHandler.className names this page after returning
		// from an activity that set its own name.
		CrashHandler.className = pageName;
		SessionTracker.resume(this);
	}

	protected void onStop() {
		super.onStop();
		SessionTracker.stop(this);
	}
}
