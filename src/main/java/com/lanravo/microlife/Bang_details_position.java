package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.net.SocketException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帮详情 of a bang with a place (topictype 3): title, intro and where it is. Started from Bang's
 * details header with the extras "bid", "lat" and "lon".
 */
public class Bang_details_position extends Activity implements View.OnClickListener {

	private String tag = "Bang_details_position";

	String bangId;

	LinearLayout rootLayout;

	private Button backButton;

	TextView titleView, descView, positionView;

	final void hideProgress() {
		runOnUiThread(new HideFooterPanel(this));
	}

	final Boolean loadDetails(String bid) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NetworkUnavailableBangToast(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		DefaultHttpClient httpClient = HttpClientFactory.getHttpClient();
		HttpGet httpGet = new HttpGet("http://open.community.example/bang/details?bid=" + bid);
		httpClient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 60 * 1000);
		httpClient.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 60 * 1000);
		try {
			httpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse httpResponse = httpClient.execute(httpGet);
			String strResult = EntityUtils.toString(httpResponse.getEntity());
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(strResult);
			} catch (JSONException e) {
				runOnUiThread(new BangDetailsPositionMessageToast(this, "网络繁忙,请稍后再试!"));
				return false;
			}
			String retValue = jsonObject.getString("ret");
			String msgValue = jsonObject.getString("msg");
			if (retValue.equalsIgnoreCase("0")) {
				final JSONObject data = jsonObject.getJSONObject("data");
				runOnUiThread(new Runnable() {
					public void run() {
						titleView.setText(data.optString("title"));
						descView.setText(data.optString("intro"));
					}
				});
				hideProgress();
				return true;
			} else if (retValue.equals("100001")) {
				runOnUiThread(new BangDetailsPositionNotLoggedInToastTask(this));
				finish();
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new BangDetailsPositionMessageToast(this, msgValue));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new BangDetailsPositionTimeoutToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new BangDetailsPositionErrorTask(this, e));
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(1);
		AppConfig.className = tag;
		setContentView(R.layout.bang_details_position);
		bangId = getIntent().getStringExtra("bid");
		backButton = (Button) findViewById(R.id.title_back);
		backButton.setOnClickListener(this);
		rootLayout = (LinearLayout) findViewById(R.id.loadingLayout);
		rootLayout.setOnTouchListener(new BangDetailsPositionTouchListener(this));
		titleView = (TextView) findViewById(R.id.details_title);
		descView = (TextView) findViewById(R.id.details_intro);
		positionView = (TextView) findViewById(R.id.details_position);
		positionView.setText(getIntent().getStringExtra("lat") + ", " + getIntent().getStringExtra("lon"));
		rootLayout.setVisibility(View.VISIBLE);
		new Thread(new DetailsRefreshTask(this)).start();
	}
}
