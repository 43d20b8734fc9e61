package com.lanravo.microlife;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Shows a group's (or a location message's) place on the map (extras "lat", "lon", "groupName",
 * "from") and offers navigation to it, which needs the Baidu map app.
 */
public class GroupChatPlaceShow extends BaseActivity {

	private Button backButton;
	private Button naviButton;
	private MapView mapView;
	private PopupOverlay popupOverlay;

	LocationClient locationClient;
	BDLocation locationResult;
	// the member's own position (ShowLocationListener fills it in)
	double endLatitude;
	double endLongitude;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_chat_place_show);
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		naviButton = (Button) findViewById(R.id.navi_btn);
		naviButton.setOnClickListener(this);
		TextView nameView = (TextView) findViewById(R.id.title);
		if (getIntent().getStringExtra("groupName") != null)
			nameView.setText(getIntent().getStringExtra("groupName"));
		LinearLayout coverLayout = (LinearLayout) findViewById(R.id.cover_layout);
		coverLayout.setOnTouchListener(new NoTouchListener(this));

		mapView = (MapView) findViewById(R.id.bmapView);
		try {
			double lat = Double.parseDouble(getIntent().getStringExtra("lat"));
			double lon = Double.parseDouble(getIntent().getStringExtra("lon"));
			mapView.getController().setCenter(new GeoPoint((int) (lat * 1E6), (int) (lon * 1E6)));
			((TextView) findViewById(R.id.place_text)).setText(lat + ", " + lon);
		} catch (Exception e) {
			e.printStackTrace();
		}
		popupOverlay = new PopupOverlay(mapView, new PopupLogListener(this));

		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(new ShowLocationListener(this));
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
		} else if (v == naviButton) {
			new AlertDialog.Builder(this).setTitle("提示").setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？")
					.setPositiveButton("确认", new NavigationDialogClickListener(this))
					.setNegativeButton("取消", new DismissDialogListener(this)).create().show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (locationClient != null)
			locationClient.stop();
	}
}
