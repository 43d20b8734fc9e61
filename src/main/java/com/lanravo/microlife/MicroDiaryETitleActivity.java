/*
 * Edits the title text of one micro diary entry, identified by the diary_id extra, and saves it
 * with a multipart POST. onCreate fills the field from the text extra when it is non-empty. The
 * save button starts TitleSaveThread only when the field has text, and updateDiary performs the
 * blocking request, returning true only when ret is "0". Leaving with text still in the field, by
 * the back key or the back button, opens SaveDraft with request code 7, and onActivityResult
 * finishes this screen when that returns result code 0.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;

import java.net.SocketException;
import java.nio.charset.Charset;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class MicroDiaryETitleActivity extends BaseActivity implements View.OnClickListener {
	EditText titleField;
	private Button backButton;
	private Button saveButton;
	private String diaryId;
	private String pageName = "MicroDiaryETitleActivity";
	private String originalText = "";
	Handler handler = new TitleEditHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CrashHandler.className = pageName;
		setContentView(R.layout.input_micro_diary_title);
		backButton = (Button)findViewById(R.id.top_back_btn);
		backButton.setOnClickListener(this);
		saveButton = (Button)findViewById(R.id.top_save_btn);
		saveButton.setOnClickListener(this);
		titleField = (EditText)findViewById(R.id.micro_diary_title_et);
		diaryId = getIntent().getStringExtra("diary_id");
		// The extra is used only when it is non-null and non-empty; otherwise originalText keeps
		// its empty default and the field starts blank.
		if (getIntent().getStringExtra("text")!=null&&!"".equals(getIntent().getStringExtra("text"))) {
			originalText = getIntent().getStringExtra("text");
			titleField.setText(originalText);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		CrashHandler.className = pageName;
        MobclickAgent.onResume(this);
		SessionTracker.onResume(MicroDiaryETitleActivity.this);
	}
	@Override
	protected void onPause() {
		super.onPause();
        MobclickAgent.onPause(this);
	}
	@Override
	protected void onStart() {
		super.onStart();
	}
	@Override
	protected void onStop() {
		super.onStop();
    	SessionTracker.onStop(MicroDiaryETitleActivity.this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	public  boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is intercepted, and only when the field holds text. In that case it
		// returns true, so the default back handling does not finish the activity.
		boolean flag = false;
		if (event.getKeyCode()==KeyEvent.KEYCODE_BACK) {
			if (!(TextUtils.isEmpty(titleField.getText().toString()))) {
				Intent intent1 = new Intent(this, SaveDraft.class);
				startActivityForResult(intent1, 7);
				flag=true;
			}else{
				flag = super.onKeyDown(keyCode, event);
			}

		}else{
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
	/**
	 * Must run off the UI thread. Errors are shown as toasts posted to the UI thread, and every
	 * path except ret "0" returns false, including the early return when no network is available.
	 */
	final Boolean updateDiary(final Context context){
		try {
			if(!AppUtils.isNetworkAvailable(MicroDiaryETitleActivity.this)){
	    		runOnUiThread(new MicroDiaryETitleActivityNetworkUnavailableToast(MicroDiaryETitleActivity.this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
			final DefaultHttpClient HttpClient = HttpClientFactory.createClient();
			final HttpPost httpPost = new HttpPost("http://open.app.example/diary/update");
			// Socket and connect timeouts are 60000 ms each.
			HttpClient.getParams().setIntParameter("http.socket.timeout", 60000);
	        HttpClient.getParams().setIntParameter("http.connection.timeout", 60000);
			try {
				MultipartEntity entity = new MultipartEntity();
				entity.addPart("diary_id", new StringBody(diaryId, Charset.forName("UTF-8")));
				// An empty title leaves the text part out entirely, so only diary_id is sent.
				if (titleField.getText().toString()!=null && !"".equals(titleField.getText().toString())) {
					entity.addPart("text", new StringBody(titleField.getText().toString(), Charset.forName("UTF-8")));
				}
				httpPost.setEntity(entity);
				HttpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
				HttpResponse httpResponse = HttpClient.execute(httpPost);
				String strResult = EntityUtils.toString(httpResponse.getEntity());
				JSONObject jsonData;
				try{
					jsonData = new JSONObject(strResult);
				}catch(JSONException exp){
					runOnUiThread(new MicroDiaryETitleActivityNetworkBusyToast(MicroDiaryETitleActivity.this));
					return false;
				}
				String ret = jsonData.getString("ret");
				String msg = jsonData.getString("msg");
				// The response must also contain timestamp; if it is missing, the JSONException
				// falls through to the generic catch and shows the update-failed toast.
				String timestamp = jsonData.getString("timestamp");
				Log.v("tag", ret+"ret");
				if(ret.equalsIgnoreCase("0")){
					return true;
				}else{
					runOnUiThread(new ContextToast(MicroDiaryETitleActivity.this, context, msg));
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				runOnUiThread(new ProtocolErrorToast(MicroDiaryETitleActivity.this, e));
			} catch (ConnectTimeoutException exp) {
				exp.printStackTrace();
				runOnUiThread(new TitleTimeoutToast(MicroDiaryETitleActivity.this));
			} catch (Exception e) {
				e.printStackTrace();
				runOnUiThread(new UpdateDiaryFailedToast(MicroDiaryETitleActivity.this, e, context));
			}
		return false;
	}
	@Override
	public void onClick(View v){
		if (v==backButton) {
			AppUtils.hideSoftInput(MicroDiaryETitleActivity.this);
			if (!(TextUtils.isEmpty(titleField.getText().toString()))) {
				Intent intent1 = new Intent(this, SaveDraft.class);
				startActivityForResult(intent1, 7);
			}else{
				finish();
			}
		}else if (v==saveButton) {
			AppUtils.hideSoftInput(MicroDiaryETitleActivity.this);
			if (!(titleField.getText().toString()==null) && !"".equals(titleField.getText().toString())) {
				new TitleSaveThread(this).start();
			}else{
				Toast.makeText(this, "微日记标题为空!", Toast.LENGTH_SHORT).show();
			}
			
		}else {
			// Clicks on any other view are passed to BaseActivity.
			super.onClick(v);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 7:
			// Result code 0 is Activity.RESULT_CANCELED, and it closes this screen; any other
			// result leaves the editor open with its text intact.
			if (resultCode==0) {
				finish();
			}
			break;
		}
	}
}
