package com.lanravo.microlife;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanravo.model.ImageSet;
import com.lanravo.model.ImageSize;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加帮: the bang catalogue by category (an expandable list), each bang joined or quit from its
 * row. Started by WoDeBangActivity for result 298 with the extra "cid" (the category tab shown).
 */
public class WoDeBangAddActivity extends BaseActivity {

	private String logTag = "WoDeBangAddActivity";

	Context context;

	String cid = "1";

	ExpandableListView expandableList;

	com.lanravo.adapter.BangListAdapter adapter;

	/** ImageSet per category: name, and ImageSize per bang (width isjoin, height bid, tag title, label bpic). */
	List categories = new ArrayList();

	LinearLayout loadingLayout;

	Handler handler = new AddActivityHandler(this);

	boolean dataLoaded = false;

	ImageView iconView;

	Drawable placeholder;

	private Button backButton;

	final void hideLoading() {
		runOnUiThread(new WoDeBangAddActivityDelayedHideTask(this));
	}

	final Boolean loadCategories() {
		try {
			if (!AppUtils.isNetworkAvailable(context)) {
				runOnUiThread(new WoDeBangAddActivityNetworkUnavailableToast(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		DefaultHttpClient client = HttpClientFactory.createClient();
		HttpPost request = new HttpPost("http://open.appserver.example/bang/category");
		client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 60000);
		client.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 60000);
		runOnUiThread(new WoDeBangAddActivityShowViewRunnable(this));
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("cid", cid));
			request.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse httpResponse = client.execute(request);
			String strResult = EntityUtils.toString(httpResponse.getEntity());
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(strResult);
			} catch (JSONException e2) {
				runOnUiThread(new WoDeBangAddActivityNetworkBusyToast(this));
				return false;
			}
			String ret = jsonObject.getString("ret");
			String msg = jsonObject.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				categories.clear();
				JSONArray cateArray = jsonObject.getJSONArray("data");
				for (int i = 0; i < cateArray.length(); i++) {
					JSONObject cateObject = cateArray.getJSONObject(i);
					ImageSet category = new ImageSet();
					category.setName(cateObject.getString("name"));
					List<ImageSize> bangs = new ArrayList<ImageSize>();
					JSONArray bangArray = cateObject.getJSONArray("list");
					for (int j = 0; j < bangArray.length(); j++) {
						JSONObject bangObject = bangArray.getJSONObject(j);
						ImageSize bang = new ImageSize();
						bang.setHeight(bangObject.getInt("bid"));
						bang.setTag(bangObject.getString("title"));
						bang.setLabel(bangObject.getString("bpic"));
						bang.setWidth(bangObject.getInt("isjoin"));
						bangs.add(bang);
					}
					category.setImages(bangs);
					category.setCount(bangs.size());
					categories.add(category);
				}
				return true;
			} else if (ret.equals("100001")) {
				runOnUiThread(new WoDeBangAddActivityNotLoggedInToast(this));
				finish();
				startActivity(new Intent(WoDeBangAddActivity.this, Login.class));
			} else if (ret.equals("261701")) {
				runOnUiThread(new WoDeBangAddActivityMissingDiaryIdToast(this));
			} else {
				runOnUiThread(new WoDeBangAddActivityMessageToastTask(this, msg));
			}
		} catch (ConnectTimeoutException e1) {
			e1.printStackTrace();
			runOnUiThread(new WoDeBangAddActivityRequestTimeoutToast(this));
		} catch (UnknownHostException e2) {
			runOnUiThread(new WoDeBangAddActivityNetworkBusyNotice(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new WoDeBangAddActivityRequestErrorToastTask(this, e));
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
			return;
		}
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.className = logTag;
		setContentView(R.layout.wo_de_bang_add);
		context = this;
		if (getIntent().getStringExtra("cid") != null) {
			cid = getIntent().getStringExtra("cid");
		}
		backButton = (Button) findViewById(R.id.title_back);
		backButton.setOnClickListener(this);
		loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.setOnTouchListener(new WoDeBangAddActivityTouchConsumeListener(this));
		expandableList = (ExpandableListView) findViewById(R.id.expandableListView);
		expandableList.setGroupIndicator(null);
		expandableList.setOnGroupClickListener(new GroupArrowClickListener(this));
		new WoDeBangAddActivityLoginCheckThread(this).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppConfig.className = logTag;
	}
}
