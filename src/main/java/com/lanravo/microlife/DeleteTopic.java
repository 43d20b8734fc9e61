/*
 * Lets a user with admin options delete a topic, or a reply when a "cid" extra is given, with a
 * chosen reason, notes, a message and a score toggle. onCreate reads the title, ids and list
 * position from the intent and the reason list from the "admin_option_json" preference. Submitting
 * shows the loading overlay and starts DeleteTopicRefreshRunnable on a new thread, while
 * submitDelete does the blocking POST and posts each toast and overlay change back with
 * runOnUiThread. When the reply carries data.content, that text and the position are set as the
 * activity result.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeleteTopic extends Activity implements View.OnClickListener {
	TextView hintView;
	TextView messageView;
	private TextView titleLabel;
	private TextView headerLabel;	
	private RelativeLayout reasonLayout;
	private RelativeLayout submitLayout;
	TextView reasonView;
	private String postId;
	private int position;
	RelativeLayout optionLayout;
	private TextView titleView;
	private TextView notesView;
	private Button closeButton;
	private Button scoreToggle;
	private CharSequence titleText;
	private RelativeLayout rootLayout;
	LinearLayout loadingLayout;
	int paddingPx;
	/**
	 * Parallel arrays built from the "deltopic" options: index i holds both the description shown
	 * and the optionid sent to the server. selectedIndex is the entry preselected in the reason
	 * dialog.
	 */
	String[] reasonDescs;
	String[] reasonIds;
	private SharedPreferences prefs;
	String optionId;
	private String topicId;
	int selectedIndex = 0;
	/**
	 * Starts at 1 and flips between 1 and 0 on each tap of scoreToggle. It is sent as "isscore".
	 */
	private int scoreFlag = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.delete_topic);
		headerLabel = (TextView) findViewById(R.id.sub_header_label);
		titleLabel = (TextView) findViewById(R.id.delete_topic_title);
		scoreToggle = (Button) findViewById(R.id.toggle_score);
		scoreToggle.setOnClickListener(this);
		closeButton = (Button) findViewById(R.id.titleactivity_leftbutton);
		closeButton.setOnClickListener(this);
		notesView = (TextView) findViewById(R.id.notes);
		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		// An empty or missing title toasts and returns, skipping the rest of setup. Only
		// scoreToggle and closeButton have listeners by then, so the screen can't submit.
		if (TextUtils.isEmpty(title)) {
			Toast.makeText(this, "帖子标题不能为空", Toast.LENGTH_LONG).show();
			return;
		}
		paddingPx = AppUtils.dipToPx(this, 20.0F);
		// The title is rendered as HTML, with DeleteTopicImageGetter supplying the drawables for
		// any image sources.
		titleText = Html.fromHtml(title, new DeleteTopicImageGetter(this), null);
		topicId = intent.getStringExtra("tid");
		postId = intent.getStringExtra("cid");
		// The position is -1 when the caller passed none. It is only echoed back in the result.
		position = intent.getIntExtra("position", -1);
		submitLayout = (RelativeLayout) findViewById(R.id.delete_confirm);
		submitLayout.setOnClickListener(this);
		optionLayout = (RelativeLayout) findViewById(R.id.select_type_layout);
		rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
		titleView = (TextView) findViewById(R.id.activity_title);
		reasonLayout = (RelativeLayout) findViewById(R.id.reason_type_layout);
		reasonLayout.setOnClickListener(this);
		reasonView = (TextView) findViewById(R.id.reason_type_text);
		hintView = (TextView) findViewById(R.id.putong);
		messageView = (TextView) findViewById(R.id.message);
		hintView.setTextColor(getResources().getColor(R.color.typeDescColor));
		loadingLayout = (LinearLayout) findViewById(R.id.getmore_loading);
		loadingLayout.setOnTouchListener(new DeleteTopicNoTouchListener(this));
		// No cid means the whole topic is being deleted. submitDelete uses the same test to choose
		// its "action".
		if(TextUtils.isEmpty(postId)){
			titleLabel.setText("删除话题");
			headerLabel.setText("删除话题");
		}else{
			titleLabel.setText("删除回复");
			headerLabel.setText("删除回复");
		}
		titleView.setText(titleText);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		try {
			// When the stored text or its deltopic array can't be parsed, the error is only
			// printed, and reasonDescs, reasonIds and optionId stay null.
			JSONObject jsonObject = new JSONObject(prefs.getString("admin_option_json", ""));
			JSONArray jsonArray = jsonObject.getJSONArray("deltopic");
			reasonDescs = new String[jsonArray.length()];
			reasonIds = new String[jsonArray.length()];
			for (int i = 0; i < jsonArray.length(); i++) {
				reasonDescs[i] = jsonArray.getJSONObject(i).getString("desc");
				reasonIds[i] = jsonArray.getJSONObject(i).getString("optionid");
			}
			// The first reason is the default, which matches selectedIndex starting at 0.
			reasonView.setText(reasonDescs[0]);
			optionId = reasonIds[0];
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Login.setTiledBackground(getApplicationContext(), rootLayout);	
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// resultCode 0 is Activity.RESULT_CANCELED, so cancelled results are ignored. A result for
		// request 763 puts its "content" extra into messageView, which submitDelete sends as
		// "msg".
		if (resultCode != 0) {
			switch (requestCode) {
			case 763:
				if (intent != null) {
					String reasonText = intent.getStringExtra("content");
					messageView.setText(reasonText);
				}
				break;
			}
		}
	}

	private Html.ImageGetter imageGetter = new Html.ImageGetter() {
		@Override
		public Drawable getDrawable(String source) {
			Drawable drawable = null;
			if (source.equalsIgnoreCase("file:///img_bi.png")) {
				int resId = R.drawable.img_bi;
				drawable = getResources().getDrawable(resId);
				BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
				Bitmap smallIcon = AppUtils.decodeResource(getResources(), resId, 16);
				bitmapDrawable = new BitmapDrawable(smallIcon);
				drawable = bitmapDrawable;
			}
			drawable.setBounds(0, 2, 42, 32);
			return drawable;
		}
	};

	@Override
	public void onClick(View v) {
		if (v == scoreToggle) {
			if(scoreFlag == 1){
				scoreToggle.setBackgroundResource(R.drawable.button_feeddown);
				scoreFlag = 0;
			}else{
				scoreToggle.setBackgroundResource(R.drawable.button_feedup);
				scoreFlag = 1;
			}
		} else if (v == submitLayout) {
			// The overlay goes up on the UI thread before the worker starts. submitDelete posts a
			// hide on each of its exits.
			loadingLayout.setVisibility(View.VISIBLE);
    		new Thread(new DeleteTopicRefreshRunnable(this)).start();
		} else if (v == closeButton) {
			finish();
		} else if (v == reasonLayout) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// The dialog preselects selectedIndex and hands the pick to
			// DeleteTopicTypeClickListener.
			builder.setSingleChoiceItems(reasonDescs, selectedIndex, new DeleteTopicTypeClickListener(this));
			builder.setTitle("删除原因");
			builder.create().show();
		}
	}

	/**
	 * Runs on a worker thread. It checks connectivity, builds the form, refuses option "4" without
	 * a message, then POSTs to admin/operation. ret "0" toasts success, "100001" toasts and sends
	 * the user to Login, and other codes toast the server's msg. Every path returns false, so the
	 * outcome shows only through toasts and the activity result.
	 */
	final Boolean submitDelete() {
		try {
			// A SocketException from this check is only printed, and the request goes ahead
			// anyway.
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new Runnable() {
					public void run() {
						loadingLayout.setVisibility(View.GONE);
						Toast.makeText(DeleteTopic.this, HttpUrls.NETWORK_UNAVAILABLE_MSG, Toast.LENGTH_LONG).show();
					}
				});
				return false;
			}
			
		} catch (SocketException e2) {
			e2.printStackTrace();
		}
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost httpPost = new HttpPost("http://open.app.example/admin/operation");
		// Read and connect timeouts are both 60000 ms. A connect timeout reaches the
		// ConnectTimeoutException handler below.
		httpClient.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT, 60000);
		httpClient.getParams().setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 60000);

		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("isscore",scoreFlag+""));
			params.add(new BasicNameValuePair("optionid", optionId));
			// A reply deletion sends action "post" plus the cid. A topic deletion sends action
			// "topic" and no cid. tid goes out in both cases.
			if(!TextUtils.isEmpty(postId)){
				params.add(new BasicNameValuePair("action","post"));
				params.add(new BasicNameValuePair("cid", postId));
			}else{
				params.add(new BasicNameValuePair("action","topic"));
			}
			params.add(new BasicNameValuePair("operation", "delete"));
			params.add(new BasicNameValuePair("tid", topicId));
			params.add(new BasicNameValuePair("notes", notesView.getText()
					.toString()));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", "" + System.currentTimeMillis()));
			params.add(new BasicNameValuePair("client_flag", "clientapp"));
			String client_ver = AppUtils.getClientVersion(this);
			if (client_ver != null) {
				params.add(new BasicNameValuePair("client_ver", client_ver));
			}
			// Option "4" needs a message. An empty messageView stops here, before any request is
			// made, and the overlay is hidden.
			if(optionId.equalsIgnoreCase("4") && TextUtils.isEmpty(messageView.getText().toString())){
				runOnUiThread(new Runnable() {
					public void run() {
						loadingLayout.setVisibility(View.GONE);
						Toast.makeText(DeleteTopic.this, "请先编辑提示信息", Toast.LENGTH_LONG).show();						
					}
				});
				return false;
			}
			params.add(new BasicNameValuePair("msg", messageView.getText().toString()));

			httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			// The stored login cookies are attached so the request carries the user's session.
			CookieStore cs = Login.getCookieStore(getApplicationContext());
			httpClient.setCookieStore(cs);
			HttpResponse response = httpClient.execute(httpPost);

			HttpEntity entity = response.getEntity();
			String result = EntityUtils.toString(entity);
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(result);
				// The result is set as soon as "data" is present, before ret is checked. -1 is
				// Activity.RESULT_OK, and the caller gets the new content together with the row
				// position.
				if (jsonObject.has("data")) {
					String content = jsonObject.getJSONObject("data").getString("content");
					Intent intent = new Intent();
					intent.putExtra("content", content);
					intent.putExtra("position", position);
					setResult(-1, intent);
				}
			} catch (JSONException e) {
				runOnUiThread(new Runnable() {
					public void run() {
						loadingLayout.setVisibility(View.GONE);
						Toast.makeText(DeleteTopic.this, HttpUrls.NETBUSY_MSG, Toast.LENGTH_LONG).show();
					}
				});
				return false;
			}
			// A missing "ret" or "msg" throws JSONException outside the inner try. The generic
			// handler catches it and shows a request error.
			String ret = jsonObject.getString("ret");
			final String msg = jsonObject.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(DeleteTopic.this, "删除成功", Toast.LENGTH_LONG).show();
					}
				});
			} else if (ret.equals("100001")) {
				runOnUiThread(new Runnable() {
					public void run () {
						Toast.makeText(DeleteTopic.this,
								HttpUrls.NOT_LOGGED_IN_MSG,
								Toast.LENGTH_LONG).show();
					}
				});
				// The screen is finished and Login is started straight after the toast is posted,
				// so the toast appears while Login opens.
				finish();
				startActivity(new Intent(DeleteTopic.this, Login.class));
			} else {
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(DeleteTopic.this, msg, Toast.LENGTH_LONG).show();
					}
				});
			}
			// Hides the overlay after any of the three ret outcomes.
			runOnUiThread(new Runnable() {
				public void run() {
					loadingLayout.setVisibility(View.GONE);
				}
			});
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new Runnable() {
				public void run() {
					loadingLayout.setVisibility(View.GONE);
					Toast.makeText(getApplicationContext(), HttpUrls.REQUEST_TIME_OUT_MSG,
							Toast.LENGTH_SHORT).show();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			// The exception text is copied into a final local so the posted Runnable can use it.
			final String errMsg = e.toString();
			runOnUiThread(new Runnable() {
				public void run() {
					loadingLayout.setVisibility(View.GONE);
					Toast.makeText(getApplicationContext(),
							HttpUrls.REQUEST_ERROR_MSG + errMsg,
							Toast.LENGTH_SHORT).show();
				}
			});
		}

		return false;
	}

	// Entry point used by the helper tasks of this screen.
	static void hideLoading(DeleteTopic topic) {
		// Static, so a helper that holds only the activity can queue
		// DeleteTopicDelayedHideRunnable on the UI thread.
		topic.runOnUiThread(new DeleteTopicDelayedHideRunnable(topic));
	}

}
