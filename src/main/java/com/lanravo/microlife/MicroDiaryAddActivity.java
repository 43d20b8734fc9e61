package com.lanravo.microlife;

import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lanravo.adapter.MicroDiaryImageAdapter;
import com.lanravo.model.ImageItem;
import com.umeng.analytics.MobclickAgent;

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
 * Writes a new diary: text, and the pictures picked for it (App.imageList) or a voice recording.
 * Extra flag: "addTextIB", "addRecordIB" or "addPhotoIB".
 */
public class MicroDiaryAddActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private String pageName = "MicroDiaryAddActivity";
	private String flag;
	private App app;
	private EditText textInput;
	private Button backButton;
	private Button sendButton;
	private Button recordButton;
	private GridView imageGrid;
	private LinearLayout loadingLayout;
	private MicroDiaryImageAdapter imageAdapter;
	private MediaRecorder mediaRecorder;
	private File audioFile;
	private boolean recording;

	private void toast(final String text) {
		runOnUiThread(new Runnable() {
			public void run() {
				loadingLayout.setVisibility(View.GONE);
				Toast.makeText(MicroDiaryAddActivity.this, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/** Posts the diary; true when the server kept it. */
	final boolean addDiary(String text) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				toast("网络不可用");
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		DefaultHttpClient client = HttpClientFactory.createHttpClient();
		client.setCookieStore(Login.getCookieStore(getApplicationContext()));
		client.getParams().setIntParameter("http.socket.timeout", 60000);
		client.getParams().setIntParameter("http.connection.timeout", 60000);
		HttpPost post = new HttpPost("http://open.app.example/diary/add");
		try {
			MultipartEntity entity = new MultipartEntity();
			entity.addPart("text", new StringBody(text, Charset.forName("UTF-8")));
			entity.addPart("client_flag", new StringBody("diaryapp"));
			entity.addPart("os", new StringBody("android"));
			for (int i = 0; i < app.imageList.size(); i++) {
				entity.addPart("pic" + i, new FileBody(new File(((ImageItem) app.imageList.get(i)).getData())));
			}
			if (audioFile != null && audioFile.exists()) {
				entity.addPart("audio", new FileBody(audioFile));
			}
			post.setEntity(entity);
			HttpResponse response = client.execute(post);
			JSONObject json;
			try {
				json = new JSONObject(EntityUtils.toString(response.getEntity()));
			} catch (JSONException ex) {
				toast("网络繁忙,请稍后再试！");
				return false;
			}
			if ("0".equals(json.getString("ret"))) {
				return true;
			} else if ("261101".equals(json.getString("ret"))) {
				toast("没有登录或登录超时");
			} else {
				toast(json.getString("msg"));
			}
		} catch (ConnectTimeoutException e) {
			toast("请求超时");
		} catch (Exception e) {
			e.printStackTrace();
			toast(e.getMessage() != null ? e.getMessage() : "请求失败");
		}
		return false;
	}

	private void toggleRecording() {
		try {
			if (recording) {
				mediaRecorder.stop();
				mediaRecorder.release();
				mediaRecorder = null;
				recording = false;
				recordButton.setText(R.string.diary_record_again);
			} else {
				audioFile.getParentFile().mkdirs();
				mediaRecorder = new MediaRecorder();
				mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
				mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
				mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
				mediaRecorder.prepare();
				mediaRecorder.start();
				recording = true;
				recordButton.setText(R.string.diary_record_stop);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (mediaRecorder != null) {
				mediaRecorder.release();
				mediaRecorder = null;
			}
			recording = false;
			Toast.makeText(this, "录音失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View view) {
		if (view == backButton) {
			finish();
		} else if (view == recordButton) {
			toggleRecording();
		} else if (view == sendButton) {
			if (recording) {
				toggleRecording();
			}
			final String text = textInput.getText().toString().trim();
			if ("".equals(text) && app.imageList.size() == 0 && (audioFile == null || !audioFile.exists())) {
				Toast.makeText(this, "请输入日记内容！", Toast.LENGTH_SHORT).show();
				return;
			}
			AppUtils.hideSoftInput(this);
			loadingLayout.setVisibility(View.VISIBLE);
			new Thread(new Runnable() {
				public void run() {
					if (addDiary(text)) {
						runOnUiThread(new Runnable() {
							public void run() {
								app.imageList.clear();
								Toast.makeText(MicroDiaryAddActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
								finish();
							}
						});
					}
				}
			}).start();
		} else {
			super.onClick(view);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position < app.imageList.size()) {
			Intent intent = new Intent(this, MicroDiaryPhotoBigActivity.class);
			intent.putExtra("flag", "1");
			intent.putExtra("selection", position);
			startActivityForResult(intent, 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		imageAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.className = pageName;
		setContentView(R.layout.micro_diary_new);
		app = (App) getApplication();
		flag = getIntent().getStringExtra("flag");
		textInput = (EditText) findViewById(R.id.micro_diary_new_text);
		backButton = (Button) findViewById(R.id.micro_diary_new_back);
		backButton.setOnClickListener(this);
		sendButton = (Button) findViewById(R.id.micro_diary_new_send);
		sendButton.setOnClickListener(this);
		recordButton = (Button) findViewById(R.id.micro_diary_new_record);
		recordButton.setOnClickListener(this);
		loadingLayout = (LinearLayout) findViewById(R.id.micro_diary_new_loading);
		imageGrid = (GridView) findViewById(R.id.micro_diary_new_images);
		imageAdapter = new MicroDiaryImageAdapter(this, app.imageList);
		imageGrid.setAdapter(imageAdapter);
		imageGrid.setOnItemClickListener(this);
		audioFile = new File(LoadingActivity.sdPath + "/diaryapp/voice/diary_record.amr");
		if (audioFile.exists()) {
			audioFile.delete();
		}
		recordButton.setVisibility("addRecordIB".equals(flag) ? View.VISIBLE : View.GONE);
		imageGrid.setVisibility("addPhotoIB".equals(flag) ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mediaRecorder != null) {
			mediaRecorder.release();
			mediaRecorder = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppConfig.className = pageName;
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
