package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.net.SocketException;
import java.nio.charset.Charset;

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
 * 我的资料：改昵称、签名（经 Sig）和头像，与宝宝状态、生日、性别、预产期一起提交。
 */
public class Settings_my_information extends Activity implements View.OnClickListener {

	private String logTag = "Settings_my_information";
	private Button backButton;
	private Button saveButton;
	ImageView avatarImage;
	ProgressBar avatarProgress;
	LinearLayout loadingLayout;
	EditText nicknameEdit;
	TextView signatureText;
	boolean avatarChanged = false;
	String babyType;
	long birthday;
	int gender;
	long expectedBirthday;

	// 提交资料（multipart POST /user/member/update）；path 为 null 时不传头像
	final Boolean uploadUserInfo(String path, String nickname, String signature, String type, String birth,
			String bbgender, String edo) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new ShareNetworkUnavailableSettingsToast(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		DefaultHttpClient client = HttpClientFactory.createClient();
		HttpPost post = new HttpPost("http://open.api.example/user/member/update");
		client.getParams().setIntParameter("http.socket.timeout", 60000);
		client.getParams().setIntParameter("http.connection.timeout", 60000);
		try {
			Charset utf8 = Charset.forName("UTF-8");
			MultipartEntity entity = new MultipartEntity();
			if (path != null) {
				entity.addPart("picture", new FileBody(new File(path)));
				entity.addPart("postype", new StringBody("2"));
				entity.addPart("is_hdhead", new StringBody("1"));
			}
			entity.addPart("nickname", new StringBody(nickname, utf8));
			entity.addPart("signature", new StringBody(signature, utf8));
			entity.addPart("type", new StringBody(type));
			entity.addPart("birth", new StringBody(birth));
			entity.addPart("gender", new StringBody(bbgender));
			entity.addPart("edo", new StringBody(edo));
			post.setEntity(entity);
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = client.execute(post);
			JSONObject json;
			try {
				json = new JSONObject(EntityUtils.toString(response.getEntity()));
			} catch (JSONException e) {
				runOnUiThread(new SettingsMessageToast(this, "网络繁忙,请稍后再试!"));
				return false;
			}
			String ret = json.getString("ret");
			String msg = json.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				Login.setNickname(getApplicationContext(), nickname);
				Login.setSignature(getApplicationContext(), signature);
				Login.setFace(getApplicationContext(), json.getJSONObject("data").getString("face"));
				sendBroadcast(new Intent("refresh_wo_de_action"));
				runOnUiThread(new SettingsMyInformationProfileUpdateSuccessToast(this));
			} else if (ret.equals("100001")) {
				runOnUiThread(new SettingsMyInformationLoginRequiredToast(this));
				finish();
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new SettingsMessageToast(this, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new MyInfoTimeoutToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new MyInfoSaveFailedToast(this, e));
		}
		return false;
	}

	// 收起加载中
	static void access$2400(Settings_my_information settings) {
		settings.runOnUiThread(new ShareHideProgressTask(settings));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		if (requestCode == 2) {
			signatureText.setText(data.getStringExtra("sig"));
		} else if (requestCode == 1) {
			String path = LoadingActivity.sdPath + "/lmbang/lamabang_temp.jpg";
			new File(path).getParentFile().mkdirs();
			AppUtils.copyImageFromUri(this, path, data.getData());
			avatarImage.setImageBitmap(AppUtils.decodeFile(path));
			avatarChanged = true;
		}
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == saveButton) {
			loadingLayout.setVisibility(View.VISIBLE);
			new Thread(new ShareSubmitTask(this)).start();
		} else if (v == signatureText) {
			Intent intent = new Intent(this, Sig.class);
			intent.putExtra("sig", signatureText.getText().toString());
			startActivityForResult(intent, 2);
		} else if (v == avatarImage) {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			startActivityForResult(intent, 1);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.className = logTag;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settings_my_information);
		backButton = (Button) findViewById(R.id.backButton);
		backButton.setOnClickListener(this);
		saveButton = (Button) findViewById(R.id.saveButton);
		saveButton.setOnClickListener(this);
		loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
		loadingLayout.setOnTouchListener(new MyInfoTouchBlocker(this));
		nicknameEdit = (EditText) findViewById(R.id.nicknameEdit);
		nicknameEdit.setText(Login.getNickname(getApplicationContext()));
		signatureText = (TextView) findViewById(R.id.signatureText);
		signatureText.setText(Login.get(getApplicationContext(), "signature"));
		signatureText.setOnClickListener(this);
		avatarImage = (ImageView) findViewById(R.id.avatarImage);
		avatarImage.setOnClickListener(this);
		avatarProgress = (ProgressBar) findViewById(R.id.avatarProgress);
		avatarProgress.setOnTouchListener(new MyInfoTouchBlockerAlt(this));
		babyType = Login.getBabyStatus(getApplicationContext());
		birthday = Login.getBabyDate(getApplicationContext());
		gender = Login.getBabyGender(getApplicationContext());
		expectedBirthday = Login.getBabyDate(getApplicationContext());
		Bitmap bitmap = null;
		if (Login.avatarKey != null) {
			bitmap = MainTab.getWidgetB(getApplicationContext()).loadBitmap(Login.avatarKey, Login.avatarKey,
					new SettingsMyInformationAvatarLoadCallback(this), false);
		}
		if (bitmap != null) {
			avatarImage.setImageBitmap(bitmap);
			avatarProgress.setVisibility(View.GONE);
		}
	}
}
