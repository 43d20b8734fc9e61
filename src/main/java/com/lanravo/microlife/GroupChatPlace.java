package com.lanravo.microlife;

import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.lanravo.adapter.PoiListAdapter;

import java.net.SocketException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Picks the group's place: locates the member, searches the places nearby (Baidu POI search, ten
 * a page) and gives the chosen one back (city_name, city_address, city_long, city_lati).
 */
public class GroupChatPlace extends BaseActivity {

	private Button backButton;
	private Button reloadButton;
	private int pageIndex = 0;

	MapView mapView;
	MapController mapController;
	PlaceLocationOverlay locationOverlay;
	LocationClient locationClient;
	BDLocation locationResult;
	LocationData locationData = new LocationData();
	GeoPoint geoPoint;
	ArrayList poiResults = new ArrayList();
	ArrayList placeList = new ArrayList();
	ListView resultList;
	BaseAdapter resultAdapter;
	MKSearch searchService;
	PlaceSearchHandler resultHandler;
	double currentLatitude;
	double currentLongitude;
	View footerView;
	boolean searchPending = false;
	LinearLayout panelLayout;

	/** Hides the loading panel (after a short delay) on the UI thread. */
	final void hideLoading() {
		runOnUiThread(new PlaceHideLoadingDelayer(this));
	}

	/** Locates the member again and searches anew. */
	final void reloadPlaces() {
		runOnUiThread(new Runnable() {
			public void run() {
				panelLayout.setVisibility(View.VISIBLE);
				poiResults.clear();
				resultAdapter.notifyDataSetChanged();
				pageIndex = 0;
				locationClient.start();
			}
		});
	}

	/** The next page of the nearby search. */
	final void goToNextPage(ListView list) {
		searchPending = false;
		searchService.goToPoiPage(++pageIndex);
	}

	/** Converts the raw position to the map's coordinates through Baidu's service; true when done. */
	final boolean requestGeoPoint(String url) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new ShowNetworkUnavailableRunnable(this));
				hideLoading();
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		DefaultHttpClient client = HttpClientFactory.createHttpClient();
		client.getParams().setIntParameter("http.socket.timeout", 30000);
		client.getParams().setIntParameter("http.connection.timeout", 30000);
		try {
			HttpResponse response = client.execute(new HttpGet(url));
			String result = EntityUtils.toString(response.getEntity());
			JSONObject json;
			try {
				json = new JSONObject(result);
			} catch (JSONException e) {
				runOnUiThread(new ShowNetworkBusyRunnable(this));
				hideLoading();
				return false;
			}
			hideLoading();
			if (json.optInt("error", -1) != 0)
				return false;
			double x = Double.parseDouble(new String(Base64.decode(json.getString("x"), Base64.DEFAULT)));
			double y = Double.parseDouble(new String(Base64.decode(json.getString("y"), Base64.DEFAULT)));
			geoPoint = new GeoPoint((int) (y * 1e6), (int) (x * 1e6));
			return true;
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new TimeoutReloadPlaceRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new PlaceErrorToastTask(this, e));
		}
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_chat_place);
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		reloadButton = (Button) findViewById(R.id.reload_btn);
		reloadButton.setOnClickListener(this);
		panelLayout = (LinearLayout) findViewById(R.id.loading_layout);
		panelLayout.setOnTouchListener(new TouchConsumeListener(this));

		mapView = (MapView) findViewById(R.id.bmapView);
		mapController = mapView.getController();
		locationOverlay = new PlaceLocationOverlay(this, mapView);

		resultList = (ListView) findViewById(R.id.listview);
		footerView = LayoutInflater.from(this).inflate(R.layout.list_group_footer, null);
		footerView.findViewById(R.id.continue_req).setOnClickListener(new PlaceNextPageClickListener(this));
		resultAdapter = new PoiListAdapter(poiResults, this);
		resultList.setAdapter(resultAdapter);
		resultList.setOnItemClickListener(new PlaceItemClickListener(this));
		resultList.setOnScrollListener(new PlaceScrollListener(this));

		resultHandler = new PlaceSearchHandler(this);
		searchService = new MKSearch();
		searchService.init(null, new PlaceSearchListener(this));

		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(new PlaceLocationListener(this));
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		locationClient.setLocOption(option);
		locationClient.start();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == backButton) {
			finish();
		} else if (v == reloadButton) {
			new Thread(new ReloadPlaceRunnable(this)).start();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (locationClient != null)
			locationClient.stop();
	}
}
