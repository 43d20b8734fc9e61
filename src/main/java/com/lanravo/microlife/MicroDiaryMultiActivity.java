/*
 * Shows the micro-diary entries recorded for one date, which the launching intent passes in under
 * "date". onCreate reads that date, prepares the shared diaryList and starts a DiaryListLoadThread
 * bound to the activity. loadDiaries posts the date and the user id with the stored login cookies,
 * turns each returned entry into an Address and appends it to diaryList. It reports trouble
 * through toast runnables posted to the UI thread, and a server code for an expired login closes
 * the screen and opens Login.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.adapter.MicroDiaryMultiAdapter;
import com.lanravo.model.Address;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日期多条信息
 *
 */
public class MicroDiaryMultiActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Copied into AppConfig.className in both onCreate and onResume, so the shared value names
	 * this screen whenever it comes to the front.
	 */
	private String pageName = "MicroDiaryMultiActivity";

	private Button backButton;
	private TextView dateText;

	GridView gridView;
	MicroDiaryMultiAdapter adapter;
	/**
	 * Filled by loadDiaries, so it must exist before the load thread starts, which is why onCreate
	 * creates it before starting the thread.
	 */
	List diaryList;

	/**
	 * Holds the intent's "date" extra after onCreate; the same string is both shown in dateText
	 * and sent as the request's date field.
	 */
	private String date = "";

	Handler handler = new DiaryListHandler(this);

	/**
	 * 请求日期微记信息列表
	 */
	public final boolean loadDiaries() {

		// 判断网络
		try {
			// A SocketException from this check is only logged, so the request then goes ahead as
			// if the network were up.
			if (!AppUtils.isNetworkAvailable(MicroDiaryMultiActivity.this)) {// 提示网络错误
				this.runOnUiThread(new ListNetworkUnavailableToast(MicroDiaryMultiActivity.this));
				return false;
			}

		} catch (SocketException e) {
			e.printStackTrace();
		}

		DefaultHttpClient httpClient = HttpClientFactory.createClient();

		String url = "http://open.app.example/diary/day";

		HttpPost httppost = new HttpPost(url);

		//设置cookie
		CookieStore cookieStore = Login.getCookieStore(getApplicationContext());
		httpClient.setCookieStore(cookieStore);

		// 设置参数
		HttpParams params = httpClient.getParams();

		// Both limits are 60000 ms, so a stalled connect or read gives up after 60 seconds and
		// lands in the exception handlers below.
		params.setIntParameter("http.socket.timeout", 60000);
		params.setIntParameter("http.connection.timeout", 60000);

		try {

			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			nvps.add(new BasicNameValuePair("uid", Login.getUid(MicroDiaryMultiActivity.this)));
			nvps.add(new BasicNameValuePair("date", date));

            httppost.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));

			// 返回数据
			HttpResponse response = httpClient.execute(httppost);

			String str = EntityUtils.toString(response.getEntity());

			JSONObject jToken;

			try {
				jToken = new JSONObject(str);
			} catch (JSONException localJSONException) {
				// A body that is not valid JSON, such as an HTML error page, is shown as a
				// busy-network toast and counts as a failure.
				this.runOnUiThread(new ListNetworkBusyToast(MicroDiaryMultiActivity.this));
				return false;
			}

			String ret = jToken.getString("ret");
			String msg = jToken.getString("msg");
			String time = jToken.getString("timestamp");

			// equalsIgnoreCase on a numeric code behaves like equals, so only "0" counts as
			// success.
			if (ret.equalsIgnoreCase("0")) {

				// 解析数据实体
				try {

					JSONObject data = jToken.getJSONObject("data");
					JSONArray jArray = data.getJSONArray("list");

					for (int i = 0; i < jArray.length(); i++) {
						// Each Address carries one diary entry, with its fields stored through the
						// setter pairs below, so any code that reads diaryList must use the same
						// pairing.
						Address extra = new Address();
						JSONObject jData = jArray.getJSONObject(i);

						// 日记id
						extra.setPostalCode(jData.getString("diary_id"));
						// 文字内容
						extra.setCity(jData.getString("text"));
						// 音频地址
						extra.setDistrict(jData.getString("audio"));
						// 日记封面
						extra.setStreet(jData.getString("cover"));
						//发布时间
						extra.setProvince(jData.getString("dateline"));
						//图片数
						extra.setDetail(jData.getString("pic_num"));

						diaryList.add(extra);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

				return true;
			} else if (ret.equals("261501")) {// 261501：未登录或者用户信息已过期
				runOnUiThread(new MicroDiaryMultiActivityNotLoggedInToast(MicroDiaryMultiActivity.this));
				// Neither this branch nor the next one returns, so control reaches the final
				// return false after the screen is finished.
				finish();
				this.startActivity(new Intent(this, Login.class));
			}else if (ret.equals("261502")) {// 261502: 程序处理错误--缺少时间参数
				this.runOnUiThread(new MissingDateParamToast(MicroDiaryMultiActivity.this));
				finish();
			}
			else {
				runOnUiThread(new ListMessageToast(MicroDiaryMultiActivity.this, msg));
				return false;
			}

		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new ListTimeoutToast(MicroDiaryMultiActivity.this));
			return false;
		} catch (UnknownHostException e) {

			runOnUiThread(new ListBusyToast(MicroDiaryMultiActivity.this));
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ListExceptionToast(MicroDiaryMultiActivity.this, e));
			return false;
		}

		return false;
	}

	@Override
	public void onClick(View v) {
		// Any other clicked view is passed on to BaseActivity, and that includes dateText, which
		// also uses this listener.
		if (v == backButton) {
			finish();
		} else {
			super.onClick(v);
		}
	}

	/**
	 * 初始化控件事件
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.className = this.pageName;
		setContentView(R.layout.diary_multi_main);

		date = getIntent().getStringExtra("date");

		diaryList = new ArrayList();

		backButton = (Button) findViewById(R.id.backButton);
		backButton.setOnClickListener(this);

		dateText = (TextView) findViewById(R.id.dateText);
		dateText.setText(date);
		dateText.setOnClickListener(this);

		gridView = (GridView) findViewById(R.id.gridView1);

		// The thread is started last, after date, diaryList and the views are set, because the
		// loading work reads them.
		Thread thread = new DiaryListLoadThread(this);
		thread.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppConfig.className = this.pageName;
		MobclickAgent.onResume(this);
		SessionTracker.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.onStop(this);
	}
}
