package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrora.statistics.SessionTracker;
import com.szy.weibo.service.Weibo;
import com.umeng.analytics.MobclickAgent;
import com.weibo.net.r;

import java.io.File;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The upload page of a photo: shows the picture (extra filePath), takes a description from
 * Photo_upload_des, shares to Sina / QQ Weibo if chosen and uploads the photo to the album
 * (ShareToWeiboTask). Gives back photoID to the page that started it for a result.
 */
public class Photo_upload_pic extends Activity implements View.OnClickListener {
	private String logTag = "Photo_upload_pic";
	private Button backButton;
	private Button uploadButton;
	Button sinaShareButton;
	private Button qqShareButton;
	private TextView descView;
	private ImageView photoView;
	LinearLayout loadingLayout;
	String filePath;
	String description = "";
	String photoID;
	boolean sinaEnabled = false;
	boolean qqEnabled = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.className = logTag;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.photo_upload_pic);
		filePath = getIntent().getStringExtra("filePath");
		backButton = (Button) findViewById(R.id.photo_upload_back);
		backButton.setOnClickListener(this);
		uploadButton = (Button) findViewById(R.id.photo_upload_ok);
		uploadButton.setOnClickListener(this);
		sinaShareButton = (Button) findViewById(R.id.photo_upload_sina);
		sinaShareButton.setOnClickListener(this);
		qqShareButton = (Button) findViewById(R.id.photo_upload_qq);
		qqShareButton.setOnClickListener(this);
		descView = (TextView) findViewById(R.id.photo_upload_des);
		descView.setOnClickListener(this);
		photoView = (ImageView) findViewById(R.id.photo_upload_image);
		if (filePath != null)
			photoView.setImageBitmap(AppUtils.decodeBitmap(filePath));
		loadingLayout = (LinearLayout) findViewById(R.id.photo_upload_loading);
		loadingLayout.setVisibility(View.GONE);
		loadingLayout.setOnTouchListener(new PhotoUploadTouchListener(this));
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == descView) {
			startActivityForResult(new Intent(this, Photo_upload_des.class), 1);
		} else if (v == sinaShareButton) {
			sinaEnabled = !sinaEnabled;
			sinaShareButton.setBackgroundResource(sinaEnabled ? R.drawable.btn_sina_checkbox_checked : R.drawable.btn_sina_checkbox);
			if (sinaEnabled && TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(this).getString("sina_token", "")))
				authorizeSina();
		} else if (v == qqShareButton) {
			qqEnabled = !qqEnabled;
			qqShareButton.setBackgroundResource(qqEnabled ? R.drawable.btn_qq_checkbox_checked : R.drawable.btn_qq_checkbox);
		} else if (v == uploadButton) {
			loadingLayout.setVisibility(View.VISIBLE);
			new Thread(new ShareToWeiboTask(this)).start();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
			description = data.getStringExtra("content");
			descView.setText(description);
		}
	}

	private void authorizeSina() {
		r weibo = r.b();
		r.a("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET");
		weibo.a("http://baidu.com");
		weibo.a(this, new PhotoUploadPicWeiboAuthListener(this));
	}

	private String shareText() {
		String status = description == null || description.length() == 0 ? "分享照片" : description;
		return status.length() > 140 ? status.substring(0, 139) : status;
	}

	/** Posts the photo to Sina Weibo: 1 done, 0 failed, else Weibo's error code. */
	static int shareToSina(Photo_upload_pic activity, String token) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("source", r.d());
		params.put("status", activity.shareText());
		params.put("access_token", token);
		return Topic.uploadPic(activity.filePath, params);
	}

	/** The Sina token has expired: forgets it, uploads without sharing and asks to sign in again. */
	static void handleSinaAuthError(Photo_upload_pic activity) {
		PreferenceManager.getDefaultSharedPreferences(activity).edit().remove("sina_token").commit();
		activity.sinaEnabled = false;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, "新浪微博授权已过期,请重新授权", Toast.LENGTH_SHORT).show();
				activity.sinaShareButton.setBackgroundResource(R.drawable.btn_sina_checkbox);
				activity.loadingLayout.setVisibility(View.GONE);
				activity.authorizeSina();
			}
		});
	}

	/** Posts the photo to Tencent Weibo with the saved token. */
	static void shareToQq(Photo_upload_pic activity) {
		SharedPreferences settings = activity.getSharedPreferences("AccessToken", 0);
		String token = settings.getString("accessToken", "");
		String secret = settings.getString("accessTokenSecret", "");
		try {
			String result = new Weibo().addWithPic(token, secret, "json", activity.shareText(), "127.0.0.1",
					new String[] { activity.filePath });
			if (result != null)
				activity.runOnUiThread(new QqShareSuccessToast(activity));
			else
				activity.runOnUiThread(new QqShareFailToast(activity));
		} catch (Exception e) {
			e.printStackTrace();
			activity.runOnUiThread(new QqShareFailNotice(activity));
		}
	}

	/** After the upload: hands the new photo's id back to the page that asked for it. */
	static void onUploadDone(Photo_upload_pic activity) {
		if (activity.photoID != null) {
			Intent data = new Intent();
			data.putExtra("photoID", activity.photoID);
			activity.setResult(RESULT_OK, data);
		}
	}

	/** Uploads the photo with its description, dated imgdate (yyyyMMdd, or today when null). */
	final void uploadPhoto(String imgdate) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new PhotoUploadPicNetworkUnavailableToast(this));
				runOnUiThread(new PhotoUploadPicDelayedHideTask(this));
				return;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		DefaultHttpClient client = HttpClientFactory.createClient();
		client.getParams().setIntParameter("http.socket.timeout", 60000);
		client.getParams().setIntParameter("http.connection.timeout", 60000);
		HttpPost post = new HttpPost("http://api.photo-album.example/tlife/album/upload");
		try {
			Charset utf8 = Charset.forName("UTF-8");
			MultipartEntity entity = new MultipartEntity();
			entity.addPart("title", new StringBody(description == null ? "" : description, utf8));
			if (imgdate != null)
				entity.addPart("imgdate", new StringBody(imgdate, utf8));
			entity.addPart("pic", new FileBody(new File(filePath)));
			post.setEntity(entity);
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = client.execute(post);
			String result = EntityUtils.toString(response.getEntity());
			JSONObject json;
			try {
				json = new JSONObject(result);
			} catch (JSONException e) {
				runOnUiThread(new PhotoUploadPicBusyNetworkToast(this));
				return;
			}
			String ret = json.getString("ret");
			String msg = json.getString("msg");
			if (ret.equals("0")) {
				photoID = json.getJSONObject("data").getString("pid");
				runOnUiThread(new UploadSuccessToast(this));
			} else if (ret.equals("100001")) {
				runOnUiThread(new NotLoggedInUploadToast(this));
			} else {
				runOnUiThread(new ShowUploadMessageRunnable(this, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new RequestTimeoutUploadToast(this));
		} catch (UnknownHostException e) {
			runOnUiThread(new PhotoUploadPicNetworkBusyToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new PhotoUploadPicRequestErrorToast(this, e));
		} finally {
			runOnUiThread(new PhotoUploadPicDelayedHideTask(this));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppConfig.className = logTag;
		MobclickAgent.onResume(this);
		SessionTracker.resume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.stop(this);
	}
}
