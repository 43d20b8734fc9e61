package com.lanravo.microlife;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanravo.model.AllowedGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates a group: name (at most 10 characters), size tier (the AllowedGroup tiers GroupChatMy
 * passes as "al"), category (GroupChatClassifyActivity), place (GroupChatPlace) and icon.
 */
public class GroupChatNew extends BaseActivity {

	private static final int PICK_CLASSIFY = 1;
	private static final int PICK_CITY = 2;
	private static final int PICK_ICON = 3;

	private Button backButton;
	private Button createButton;
	private TextView classifyText;
	private TextView cityText;
	private TextView roleText;
	private ImageView iconImage;

	EditText nameEdit;
	TextView memberCountText;
	LinearLayout panel;
	LinearLayout touchLayout;
	ArrayList members = new ArrayList();
	String memberScale = "";
	String classifyId = "";
	String cityName = "";
	String cityLatitude = "";
	String cityLongitude = "";
	String jsonResult = "";

	final String getSdCardPath() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	/** Hides the loading layer (after a short delay). */
	final void removeSheetLoading() {
		runOnUiThread(new DelayHideRunnable(this));
	}

	/** Uploads the chosen icon; its answer (the picture's data) is kept in jsonResult. */
	final Boolean uploadPicture(Context context, String filePath) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NetworkUnavailableToastRunnable(this));
				runOnUiThread(new DismissChatProgressRunnable(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		HttpPost httppost = new HttpPost("http://open.example/upload/picture");
		httpclient.getParams().setIntParameter("http.socket.timeout", 60000);
		httpclient.getParams().setIntParameter("http.connection.timeout", 60000);
		try {
			MultipartEntity mpEntity = new MultipartEntity();
			mpEntity.addPart("category", new StringBody("group"));
			mpEntity.addPart("os", new StringBody("android"));
			mpEntity.addPart("timestamp", new StringBody(System.currentTimeMillis() + ""));
			mpEntity.addPart("client_flag", new StringBody("sampleapp"));
			String version = AppUtils.getVersionName(this);
			if (version != null)
				mpEntity.addPart("client_ver", new StringBody(version));
			mpEntity.addPart("file", new FileBody(new File(filePath)));
			httppost.setEntity(mpEntity);
			httpclient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = httpclient.execute(httppost);
			String strResult = EntityUtils.toString(response.getEntity());
			JSONObject jsonObj;
			try {
				jsonObj = new JSONObject(strResult);
			} catch (JSONException e) {
				runOnUiThread(new NetworkBusyToastRunnable(this));
				runOnUiThread(new DismissChatProgressRunnable(this));
				return false;
			}
			String ret = jsonObj.getString("ret");
			String msg = jsonObj.getString("msg");
			if (ret.equals("0")) {
				jsonResult = jsonObj.getJSONObject("data").toString();
				runOnUiThread(new DismissChatProgressRunnable(this));
				return true;
			} else if (ret.equals("100001")) {
				runOnUiThread(new NotLoggedInToastRunnable(this));
			} else {
				runOnUiThread(new ShowContextToastRunnable(this, context, msg));
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			runOnUiThread(new ClientErrorToastRunnable(this, e));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new RequestTimeoutOnlyToastRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ImageSendFailedRunnable(this, e, context));
		}
		runOnUiThread(new DismissChatProgressRunnable(this));
		return false;
	}

	/** Asks the server to create the group; on success the screen closes. */
	final Boolean createGroup(String name, String scale, String classify, String longitude, String latitude,
			String city, String picture, String tag) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NetworkUnavailableDismissRunnable(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		HttpPost httppost = new HttpPost("http://api.group.example/group/create");
		httpclient.getParams().setIntParameter("http.socket.timeout", 60000);
		httpclient.getParams().setIntParameter("http.connection.timeout", 60000);
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("title", name));
			params.add(new BasicNameValuePair("level", scale));
			params.add(new BasicNameValuePair("classify_id", classify));
			params.add(new BasicNameValuePair("lon", longitude));
			params.add(new BasicNameValuePair("lat", latitude));
			params.add(new BasicNameValuePair("city", city));
			params.add(new BasicNameValuePair("picture", picture));
			params.add(new BasicNameValuePair("tagname", tag));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", System.currentTimeMillis() + ""));
			params.add(new BasicNameValuePair("client_flag", "sampleapp"));
			String version = AppUtils.getVersionName(this);
			if (version != null)
				params.add(new BasicNameValuePair("client_ver", version));
			httppost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			httpclient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = httpclient.execute(httppost);
			String strResult = EntityUtils.toString(response.getEntity());
			JSONObject jsonObj;
			try {
				jsonObj = new JSONObject(strResult);
			} catch (JSONException e) {
				runOnUiThread(new NetworkBusyDismissRunnable(this));
				return false;
			}
			String ret = jsonObj.getString("ret");
			String msg = jsonObj.getString("msg");
			if (ret.equals("0")) {
				runOnUiThread(new GroupCreatedFinishRunnable(this));
				return true;
			} else if (ret.equals("100001")) {
				runOnUiThread(new NotLoggedInToastRunnable(this));
				removeSheetLoading();
				finish();
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new ShowToastAndDismissRunnable(this, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new RequestTimeoutToastRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RequestFailedToastRunnable(this, e));
		}
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_chat_new);

		Object[] al = (Object[]) getIntent().getSerializableExtra("al");
		if (al != null)
			for (int i = 0; i < al.length; i++)
				members.add((AllowedGroup) al[i]);

		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		createButton = (Button) findViewById(R.id.create_btn);
		createButton.setOnClickListener(this);
		nameEdit = (EditText) findViewById(R.id.group_name_edit);
		nameEdit.addTextChangedListener(new GroupNameWatcher(this));
		memberCountText = (TextView) findViewById(R.id.member_count_text);
		memberCountText.setOnClickListener(this);
		panel = (LinearLayout) findViewById(R.id.member_scale_panel);
		for (int i = 0; i < members.size(); i++) {
			AllowedGroup group = (AllowedGroup) members.get(i);
			TextView row = (TextView) LayoutInflater.from(this).inflate(R.layout.group_scale_item, panel, false);
			row.setText(group.getMaxNum() + "人");
			row.setOnClickListener(new TagItemClickListener(this, i));
			panel.addView(row);
		}
		classifyText = (TextView) findViewById(R.id.classify_text);
		classifyText.setOnClickListener(this);
		cityText = (TextView) findViewById(R.id.city_text);
		cityText.setOnClickListener(this);
		iconImage = (ImageView) findViewById(R.id.group_icon);
		iconImage.setOnClickListener(this);
		roleText = (TextView) findViewById(R.id.create_role);
		roleText.setOnClickListener(this);
		touchLayout = (LinearLayout) findViewById(R.id.touch_layout);
		touchLayout.setOnTouchListener(new ChatTouchConsumeListener(this));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == backButton) {
			finish();
		} else if (v == memberCountText) {
			panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		} else if (v == classifyText) {
			startActivityForResult(new Intent(this, GroupChatClassifyActivity.class), PICK_CLASSIFY);
		} else if (v == cityText) {
			startActivityForResult(new Intent(this, GroupChatPlace.class), PICK_CITY);
		} else if (v == iconImage) {
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*");
			startActivityForResult(intent, PICK_ICON);
		} else if (v == roleText) {
			startActivity(new Intent(this, GroupChatCreateRole.class));
		} else if (v == createButton) {
			String name = nameEdit.getText().toString().trim();
			if (name.length() == 0) {
				Toast.makeText(this, "请输入群名称", Toast.LENGTH_SHORT).show();
			} else if (memberScale.length() == 0) {
				Toast.makeText(this, "请选择群人数", Toast.LENGTH_SHORT).show();
			} else if (classifyId.length() == 0) {
				Toast.makeText(this, "请选择群分类", Toast.LENGTH_SHORT).show();
			} else {
				touchLayout.setVisibility(View.VISIBLE);
				new Thread(new SaveSelectedTagRunnable(this, name, classifyText.getText().toString())).start();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK || data == null)
			return;
		if (requestCode == PICK_CLASSIFY) {
			classifyId = data.getStringExtra("classify_id");
			classifyText.setText(data.getStringExtra("classify_name"));
		} else if (requestCode == PICK_CITY) {
			cityName = data.getStringExtra("city_name");
			cityLatitude = data.getStringExtra("city_lati");
			cityLongitude = data.getStringExtra("city_long");
			cityText.setText(cityName);
		} else if (requestCode == PICK_ICON && data.getData() != null) {
			try {
				File file = new File(getSdCardPath() + "/lmbang/qun_temp.jpg");
				file.getParentFile().mkdirs();
				InputStream in = getContentResolver().openInputStream(data.getData());
				OutputStream out = new FileOutputStream(file);
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) > 0)
					out.write(buf, 0, n);
				in.close();
				out.close();
				iconImage.setImageURI(Uri.fromFile(file));
				touchLayout.setVisibility(View.VISIBLE);
				new Thread(new SetTempPhotoPathRunnable(this)).start();
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this, "读取图片失败", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
