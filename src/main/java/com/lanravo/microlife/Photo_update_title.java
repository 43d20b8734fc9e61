/*
 * Lets the user edit the title of the single photo whose id arrives as the "pid" intent extra.
 * Save rejects an empty title, shows a touch-blocking loading overlay and starts a worker thread,
 * and updateTitle posts the id and title to the album service. On success the activity sets
 * RESULT_OK and finishes; every failure posts a toast through runOnUiThread and returns false.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Photo_update_title extends Activity implements View.OnClickListener{
	private String tag = "Photo_update_title";
	private Button backButton;
	private Button saveButton;
	EditText titleInput;
	/**
	 * This may be null if the launching intent carries no "pid" extra.
	 */
	String photoId;
	LinearLayout loadingView;

	@Override
	protected void onCreate(Bundle savedInstantBundle){
		super.onCreate(savedInstantBundle);
		AppConfig.className=tag;	
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.photo_title_update);
		loadingView=(LinearLayout)findViewById(R.id.loading_view);
		// Returning true stops taps from reaching the form while a save is in progress.
		loadingView.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}	
		});
		backButton=(Button)findViewById(R.id.photo_wall_back);
		backButton.setOnClickListener(this);
		saveButton=(Button)findViewById(R.id.photo_wall_save_button);
		saveButton.setOnClickListener(this);
		titleInput=(EditText)findViewById(R.id.photo_title_text);
		
		photoId=getIntent().getStringExtra("pid");
		
		// The keyboard is kept open so the title field is ready for typing at once.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}

	/**
	 * Depth-first cleanup that detaches background drawables from their views and empties each
	 * view group. Exceptions are ignored so that onDestroy can finish.
	 */
	private void recycleView(View target){
		if(target.getBackground()!=null)
			target.getBackground().setCallback(null);
		try{
			if(target instanceof ViewGroup){
				for(int i=0;i<((ViewGroup)target).getChildCount();i++){
					recycleView(((ViewGroup)target).getChildAt(i));
				}
				((ViewGroup)target).removeAllViews();
			}
		}catch(Exception e){}	
	}

	//在UI线程中更新页面
	void postTitleUiUpdate(){
		// Can be called from the worker thread, because the update is posted to the UI thread.
		runOnUiThread(new PhotoUpdateTitleDelayedHideRunnable(this));
	}

	@Override
	public void onClick(View v) {
		if(v==backButton){//退出按钮
			finish();
		}else if(v==saveButton){//保存按钮
			// A blank title is rejected before any network call, and the loading overlay is not
			// shown.
			if(titleInput.getText().toString()==null||titleInput.getText().toString().length()<=0){
				Toast.makeText(Photo_update_title.this, "请输入标题", 0).show();
			}else{
				loadingView.setVisibility(View.VISIBLE);
				new Thread(new SaveTitleRunnable(this)).start();
			}
		}
	}

	/**
	 * Sends pid and the current text of the input field as the new title. It returns false on
	 * every path; on success it ends the activity with RESULT_OK, so the caller learns of success
	 * through onActivityResult.
	 */
	Boolean updateTitle(String pid){//上传照片标题
		//获取网络状态

		try{
			if(!AppUtils.isNetworkAvailable(Photo_update_title.this)){
				runOnUiThread(new PhotoUpdateTitleNetworkUnavailableToast(this));
				return false;
			}
		}catch(SocketException e2){
			e2.printStackTrace();
		}

		// This system property applies to the whole process, not just this request.
		System.setProperty("http.keepAlive", "false");
		DefaultHttpClient httpClient = HttpClientFactory.create();
		HttpPost httpPost = new HttpPost("http://api.photo-album.example/tlife/album/edit");
		HttpParams httpParams= httpClient.getParams();
		// Read and connect timeouts are 30 s here, half the 60 s used on the photo wall.
		httpParams.setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 30000);
		httpParams.setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 30000);
		try{
			List params= new ArrayList();
			params.add(new BasicNameValuePair("pid",pid));
			// The title is read from the field when the request is sent, not when save was
			// pressed.
			params.add(new BasicNameValuePair("title",titleInput.getText().toString()));
			httpPost.setEntity(new UrlEncodedFormEntity(params,HTTP.UTF_8));	
			httpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse httpResponse = httpClient.execute(httpPost);

			String response= EntityUtils.toString(httpResponse.getEntity());
			JSONObject jsonObj = null;
			String ret;
			String msg;
			try{
				jsonObj= new JSONObject(response);
			}catch (JSONException e) {
				runOnUiThread(new PhotoUpdateTitleNetworkBusyToast(this));
				return false;	
			}
			ret= jsonObj.getString("ret");
			msg= jsonObj.getString("msg");		
			if(ret.equalsIgnoreCase("0")){
				// The launching activity receives RESULT_OK, while this method still returns
				// false.
				setResult(RESULT_OK);
				finish();
			}else if(ret.equals("100001")){
				// This ret code only shows a not-logged-in toast, with no redirect to the login
				// page.
				runOnUiThread(new PhotoUpdateTitleNotLoggedInToast(this));
			}else{
				runOnUiThread(new PhotoUpdateTitleShowMessageRunnable(this,msg));
			}

		}catch(ConnectTimeoutException e){	
			e.printStackTrace();
			runOnUiThread(new PhotoUpdateTitleRequestTimeoutToast(this));
		}catch(UnknownHostException e){
			runOnUiThread(new PhotoUpdateTitleNetworkBusyRetryToast(this));
			return false;
		}catch(Exception e){
			e.printStackTrace();
			runOnUiThread(new ShowErrorToastRunnable(this,e));
		}
		return false;
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		recycleView(this.findViewById(R.id.photo_wall_main));
		System.gc();
	}
	@Override
	protected void onPause() {
		super.onPause();

		MobclickAgent.onPause(this);

	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		AppConfig.className=tag;
		SessionTracker.resume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.stop(this);
	}
}
