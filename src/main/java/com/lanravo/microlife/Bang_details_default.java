package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * 帮详情 of an ordinary bang: cover, up to four pictures, title, intro and description. Started
 * from Bang's details header with the extra "bid".
 */
public class Bang_details_default extends Activity implements View.OnClickListener {

	private String tag = "Bang_details_default";

	String bangId;

	LinearLayout rootLayout;

	private Button backButton;

	ImageView coverImage;

	ImageView[] picImages = new ImageView[4];

	ProgressBar[] progressBars = new ProgressBar[4];

	TextView titleView, shortDescView, descView;

	static void hideLoading(Bang_details_default details) {
		details.runOnUiThread(new BangDetailsHideRunnable(details));
	}

	final Boolean loadBangDetailsTopic(String bid) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new BangDetailsNetworkToast(this));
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
				runOnUiThread(new DetailsBusyToast(this));
				return false;
			}
			String retValue = jsonObject.getString("ret");
			String msgValue = jsonObject.getString("msg");
			if (retValue.equalsIgnoreCase("0")) {
				JSONObject data = jsonObject.getJSONObject("data");
				runOnUiThread(new BangDetailsLoader(this, data.optString("pics"), data.getString("bpic"),
						data.getString("title"), data.optString("intro"), data.optString("description")));
				return true;
			} else if (retValue.equals("100001")) {
				runOnUiThread(new BangDetailsNotLoggedInToast(this));
				finish();
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new BangDetailsErrorToast(this, msgValue));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new BangDetailsDefaultDetailsTimeoutToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new BangDetailsErrorTask(this, e));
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
		setContentView(R.layout.bang_details_default);
		bangId = getIntent().getStringExtra("bid");
		backButton = (Button) findViewById(R.id.title_back);
		backButton.setOnClickListener(this);
		rootLayout = (LinearLayout) findViewById(R.id.loadingLayout);
		rootLayout.setOnTouchListener(new BangDetailsDefaultConsumeTouchListener(this));
		coverImage = (ImageView) findViewById(R.id.details_cover);
		picImages[0] = (ImageView) findViewById(R.id.details_pic1);
		picImages[1] = (ImageView) findViewById(R.id.details_pic2);
		picImages[2] = (ImageView) findViewById(R.id.details_pic3);
		picImages[3] = (ImageView) findViewById(R.id.details_pic4);
		progressBars[0] = (ProgressBar) findViewById(R.id.details_pb1);
		progressBars[1] = (ProgressBar) findViewById(R.id.details_pb2);
		progressBars[2] = (ProgressBar) findViewById(R.id.details_pb3);
		progressBars[3] = (ProgressBar) findViewById(R.id.details_pb4);
		titleView = (TextView) findViewById(R.id.details_title);
		shortDescView = (TextView) findViewById(R.id.details_intro);
		descView = (TextView) findViewById(R.id.details_desc);
		rootLayout.setVisibility(View.VISIBLE);
		new Thread(new BangDetailsShowRunnable(this)).start();
	}
}
