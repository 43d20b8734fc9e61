/*
 * Shows an in-board topic search page with a keyword box and a history list of earlier searches
 * kept in default SharedPreferences. Pressing search stores the keyword at the front of that
 * history and opens SearchTopicResultInBang with the board id, the keyword and the join status
 * from the launching Intent. keywordHandler receives lists of keyword maps either from
 * loadSavedKeywords, which runs on the main thread in onCreate, or from searchKeyword, a blocking
 * HTTP GET that posts its UI notices through runOnUiThread. Every history entry is a map with a
 * single "keyword" key.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;

import java.net.SocketException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The history list, the text watcher and the touch and click listeners are helper classes that
 * receive this activity.
 */
public class SearchTopicInBang extends Activity implements OnClickListener {
	
	private static int resultCount = 0;
	
	private RelativeLayout rootLayout;
	
	LinearLayout contentLayout;
	EditText keywordInput;
	private TextView titleText;
	private Button closeButton;
	private Button searchButton;
	ListView historyList;
	
	String joinStatus;
	
	String boardId;
	
	private String pageName = "SearchTopicInBang";
	
	ArrayList keywords = new ArrayList();
	
	private Html.ImageGetter imageGetter = new KeywordImageGetter(this);
	
	private KeywordHandler keywordHandler; 
	
	final void refreshKeywords() {
		runOnUiThread(new RefreshKeywordsRunnable(this));
	}
	
	/**
	 * Blocking GET that must run off the main thread. The server's comma-separated keyword string
	 * becomes one map per keyword, sent to keywordHandler with what 0. Errors become UI notices,
	 * and the method returns false on every path.
	 */
	final Boolean searchKeyword(String boardID, String keyword) {
		String search_url;
		
		try {
			if(!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NoNetworkKeywordRunnable(this));
				return false;
			}
		} catch (SocketException sE) {
			sE.printStackTrace();
		}
				
		// The single-argument URLEncoder.encode uses the platform default charset; boardID is
		// added without encoding.
		search_url = "http://open.topics.example/find/keyword?bid=" + boardID + "&keyword=" + URLEncoder.encode(keyword);
		DefaultHttpClient httpClient = HttpClientFactory.createClient();
		HttpGet httpRequest = new HttpGet(search_url);
		// set the HTTP timeout parameters
		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.SO_TIMEOUT, 60000);
		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 60000);
		
		try {
			httpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			// executing HTTP GET request
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			// get response from HTTP GET
			String response = EntityUtils.toString(httpResponse.getEntity());
			
			JSONObject responseJSON;
			try {
				responseJSON = new JSONObject(response);
			} catch (JSONException jE) {
				runOnUiThread(new KeywordParseErrorRunnable(this));
				return false;
			}
			String responseResult = responseJSON.getString("ret");
			String message = responseJSON.getString("msg");
			if (responseResult.equalsIgnoreCase("0")) {
				try {
					ArrayList<Map<String, Object>> keywords = new ArrayList<Map<String, Object>>();
					
					String keywordItems = responseJSON.getJSONObject("data").getString("keyword"); 
					// An empty string still splits into one empty element, so the isEmpty check is
					// what keeps an empty reply from producing a blank row.
					String[] keywordsArray = keywordItems.split(",");
					if(!TextUtils.isEmpty(keywordItems)) {
						for(int i = 0; i < keywordsArray.length; i ++) {
							Map<String, Object> item = new HashMap<String, Object>();
							item.put("keyword", keywordsArray[i]);
							keywords.add(item);
						}
					}

					keywordHandler.obtainMessage(0, keywords)
							.sendToTarget();
					
					refreshKeywords();
				} catch (JSONException jE) {
					jE.printStackTrace();
				}
			} else if (responseResult.equals("100001")) { // the user does not login
				// Code 100001 means the session is not logged in: the page closes and the Login
				// activity is opened.
				runOnUiThread(new LoginRequiredKeywordRunnable(this));
				finish();
				Intent intent = new Intent(this, Login.class);
				startActivity(intent);
			} else {
				runOnUiThread(new KeywordErrorRunnable(this, message));
			}
		} catch (ConnectTimeoutException cE) {
			cE.printStackTrace();
			runOnUiThread(new TimeoutKeywordRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ExceptionKeywordRunnable(this, e));
		}
		return false;
	}
	
	private void releaseViews(View view) {
		// to force GC
		if(view.getBackground() != null)
			view.getBackground().setCallback(null);
		// to release Views inside a layout
		try {
			if(view instanceof ViewGroup) {
				for(int i = 0; i < ((ViewGroup)view).getChildCount(); ++i) {
					releaseViews(((ViewGroup)view).getChildAt(i));
				}
				((ViewGroup)view).removeAllViews();
			}
		}
		catch (Exception e) {
			
		}
	}
	
	/**
	 * Rebuilds the stored history with the new keyword first, followed by up to ten older entries
	 * that differ from it. Example: stored [a, b, c] and saving b gives [b, a, c]. Any parse or
	 * store failure is logged and leaves the stored value unchanged.
	 */
	private void saveKeyword(String keyword) {
		try {
			SharedPreferences preferences
	        	= PreferenceManager.getDefaultSharedPreferences(this);
			// The default is an empty history, so the first save starts a fresh array.
			String savedValue = preferences.getString("SearchTopicKeyword", "{\"SearchTopicKeyword\":[]}");
			JSONObject jsonObject = new JSONObject(savedValue);
			JSONArray jsonArray = jsonObject.getJSONArray("SearchTopicKeyword");
			
			JSONObject json = new JSONObject();
			
			JSONArray jsonArr = new JSONArray();
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("keyword",keyword);
			jsonArr.put(jsonObj);
			
			// Indices 0 to 9 are scanned, so at most ten old entries survive and the list tops out
			// at eleven.
			for (int i = 0; i < jsonArray.length() && i <= 9; i++) {
				
				JSONObject json1 = (JSONObject) jsonArray.get(i);
				String store_keyword = json1.getString("keyword");
				if(!store_keyword.equals(keyword)) {
					jsonObj = new JSONObject();
					jsonObj.put("keyword",store_keyword);
					jsonArr.put(jsonObj);
				}
			}
			
			json.put("SearchTopicKeyword",jsonArr);
			
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("SearchTopicKeyword", json.toString());
			editor.commit();
		} catch(Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Static entry point that lets helper classes holding this activity save a keyword.
	 */
	static void addIds(SearchTopicInBang activity, String keyword) {
		activity.saveKeyword(keyword);
	}

	/**
	 * Reads the stored history in order and sends it to keywordHandler; a malformed stored value
	 * is only logged, and no list is sent.
	 */
	final void loadSavedKeywords() {
		try {
			SharedPreferences preferences
	        	= PreferenceManager.getDefaultSharedPreferences(this);
			String savedValue = preferences.getString("SearchTopicKeyword", "{\"SearchTopicKeyword\":[]}");
			JSONObject jsonObject = new JSONObject(savedValue);
			JSONArray jsonArray = jsonObject.getJSONArray("SearchTopicKeyword");
			ArrayList<Map<String, Object>> keywords = new ArrayList<Map<String, Object>>();
			for(int i = 0; i < jsonArray.length(); i ++) {
				String keyword = jsonArray.getJSONObject(i).getString("keyword");
				Map<String, Object> item = new HashMap<String, Object>();
				item.put("keyword", keyword);
				keywords.add(item);
			}
			keywordHandler.obtainMessage(0, keywords)
			.sendToTarget();
		} catch(JSONException e) {
			e.printStackTrace();
		}

	}
	
	int paddingPx;
	
	@Override
	public void onBackPressed() {
		finish();
	}
	
	@Override
	public void onClick(View view) {
		if(view == closeButton) {
			finish();
			
		} else if(view == searchButton) {
			// Empty input is ignored: nothing is saved and no result page opens.
			if(!TextUtils.isEmpty(keywordInput.getText().toString())) {
				saveKeyword(keywordInput.getText().toString());
				
				Intent intent = new Intent(this, SearchTopicResultInBang.class);
				intent.putExtra("bid", boardId);
				intent.putExtra("keyword", keywordInput.getText().toString());
				intent.putExtra("joinstatus", joinStatus);
				startActivity(intent);
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		CrashHandler.className = pageName;
		
		// convert 16dp to pixels according to screen resolution
		paddingPx = AppUtils.dipToPx(this,16.0F);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.bang_search_topic);
		
		historyList = (ListView) findViewById(R.id.keyword_history);
		// initialize & add event handler for the title
		titleText = (TextView) findViewById(R.id.titletext);
		titleText.setText("帮内帖子搜索");
		// The handler is created before loadSavedKeywords runs at the end of onCreate, which posts
		// to it.
		keywordHandler = new KeywordHandler(this);
		keywordInput = (EditText) findViewById(R.id.keyword_input);
		keywordInput.addTextChangedListener(new KeywordTextWatcher(this));
		searchButton = (Button) findViewById(R.id.inputSubmit);
		searchButton.setOnClickListener(this);
		
		closeButton = (Button) findViewById(R.id.backBtn);
		rootLayout = (RelativeLayout) findViewById(R.id.mCon);
		closeButton.setOnClickListener(this);

		contentLayout = (LinearLayout) findViewById(R.id.bTContent);
		contentLayout.setOnTouchListener(new KeywordTouchListener(this));
		
		Intent intent = getIntent();
		boardId = intent.getStringExtra("bid");
		joinStatus = intent.getStringExtra("joinstatus");
		
		Login.setTiledBackground(this, rootLayout);
		
		loadSavedKeywords();
		
		historyList.setOnItemClickListener(new KeywordItemClickListener(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(MainTab.sharedWidgetB != null)
			MainTab.sharedWidgetB.release();
		releaseViews(findViewById(R.id.mCon));
		System.gc();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		CrashHandler.className = pageName;
		// Unlike SearchTopic, session tracking here always runs; onStop ends the session and
		// releases the shared widget.
		SessionTracker.startSession(this);
	}

    @Override
    protected void onStop() {
        super.onStop();
        SessionTracker.endSession(this);
        if(MainTab.sharedWidgetB != null)
        	MainTab.sharedWidgetB.release();
    }
}
