/*
 * Tab screen of entry rows that open people, diary and group-chat screens, some only for a
 * logged-in user. Three preference booleans, showNear, showHot and showMyGroup, start false and
 * keep a badge visible on their row; tapping the row stores true and hides the badge for good. The
 * join-group row calls the server directly and reports the outcome through toasts posted to the UI
 * thread.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.net.SocketException;
import java.net.UnknownHostException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import com.elrora.statistics.SessionTracker;

public class HotMomActivity extends BaseActivity implements View.OnClickListener{
	
	private String className = "HotMomActivity";
	//附近的人 等
	private RelativeLayout nearbyPeopleEntry;
	private RelativeLayout tongLingEntry;
	private RelativeLayout memberListEntry;
	private RelativeLayout diaryEntry;
	//---------------
	private RelativeLayout groupChatEntry;
	private RelativeLayout joinGroupEntry;
	private RelativeLayout myGroupEntry;
	private RelativeLayout hotGroupEntry;
	private RelativeLayout nearGroupEntry;
	private RelativeLayout searchGroupEntry;
	//----------------
	private Button nearBadge;
	private Button hotBadge;
	private Button myGroupBadge;
	private SharedPreferences preferences;
	/**
	 * Read once in onCreate; true means the row has been opened at least once and its badge stays
	 * hidden.
	 */
	private Boolean showNear,showHot,showMyGroup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		AppConfig.className = this.className;
		
		setContentView(R.layout.ui_tab_mama_bang);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		
		//-----------------------------------
		nearbyPeopleEntry = (RelativeLayout)findViewById(R.id.RL_Group6);
		nearbyPeopleEntry.setOnClickListener(this);
		tongLingEntry = (RelativeLayout)findViewById(R.id.RL_Group7);
		tongLingEntry.setOnClickListener(this);
		memberListEntry = (RelativeLayout)findViewById(R.id.RL_Group8);
		memberListEntry.setOnClickListener(this);
		diaryEntry = (RelativeLayout)findViewById(R.id.RL_Group9);
		diaryEntry.setOnClickListener(this);
		//---------------------------------------
		groupChatEntry = (RelativeLayout)findViewById(R.id.RL_Group12);
		groupChatEntry.setOnClickListener(this);
		joinGroupEntry =  (RelativeLayout)findViewById(R.id.RL_Group13);
		joinGroupEntry.setOnClickListener(this);
		myGroupEntry =  (RelativeLayout)findViewById(R.id.RL_Group1);
		myGroupEntry.setOnClickListener(this);
		hotGroupEntry =  (RelativeLayout)findViewById(R.id.RL_Group3);
		hotGroupEntry.setOnClickListener(this);
		nearGroupEntry =  (RelativeLayout)findViewById(R.id.RL_Group4);
		nearGroupEntry.setOnClickListener(this);
		searchGroupEntry =  (RelativeLayout)findViewById(R.id.RL_Group2);
		searchGroupEntry.setOnClickListener(this);	
		//-----------------
		myGroupBadge = (Button)findViewById(R.id.B_B6);
		hotBadge = (Button)findViewById(R.id.B_F4);
		nearBadge = (Button)findViewById(R.id.B_Q4);
		// A missing key reads as false, so on a fresh install all three badges are shown.
		showNear = preferences.getBoolean("showNear", false);
		showHot = preferences.getBoolean("showHot", false);
		showMyGroup = preferences.getBoolean("showMyGroup", false);
		if(!showNear){
			nearBadge.setVisibility(View.VISIBLE);						
		}
		if(!showHot){
			hotBadge.setVisibility(View.VISIBLE);						
		}
		if(!showMyGroup){
			myGroupBadge.setVisibility(View.VISIBLE);						
		}
		
	}
	
	@Override
	public void onClick(View v) {
		
		// Rows that need an account check that the uid from Login is non-null and non-empty;
		// otherwise they show a toast, open Login and finish this screen.
		if(v == nearbyPeopleEntry){
			Intent activity = new Intent(this,Fu_jin_la_ma.class);
			startActivity(activity);
		}else if(v == tongLingEntry){
			if(Login.getUid(getApplicationContext())!=null&&Login.getUid(getApplicationContext()).length()>0){
				Intent activity = new Intent(this,Tong_ling_baobao_list.class);
				startActivity(activity);
			}else{
				Toast.makeText(this, "您还没有登录，或者登录超时", Toast.LENGTH_LONG).show();
				startActivity(new Intent(this,Login.class));
				finish();
			}
		}else if(v == memberListEntry){
			Intent intent = new Intent(this,GuangChang_member_list.class);
			intent.putExtra("title", "辣妈达人");
			intent.putExtra("t", "6");
			intent.putExtra("orderBy", 2);
			intent.putExtra("btype", "");
			startActivity(intent);
		}else if(v == diaryEntry){
			if (Login.getUid(getApplicationContext()) != null && Login.getUid(getApplicationContext()).length() > 0) {
			Intent activity = new Intent(this, MicroDiaryActivity.class);
			activity.putExtra("uid", Login.getUid(this));
			activity.putExtra("ref", "diary");
			startActivity(activity);
			}else{
				Toast.makeText(HotMomActivity.this, "您还没有登录，或者登录超时", Toast.LENGTH_LONG).show();
				startActivity(new Intent(HotMomActivity.this,Login.class));
				finish();
			}
		}else if(v == myGroupEntry){
			// The flag is committed and the badge hidden before the login check, so the badge
			// clears even when the user is sent to Login.
			SharedPreferences.Editor editor = preferences.edit();  
			editor.putBoolean("showMyGroup", true);  
			editor.commit();
			myGroupBadge.setVisibility(View.GONE);			
			if(Login.getUid(getApplicationContext())!=null&&Login.getUid(getApplicationContext()).length()>0){
				Intent intent = new Intent(this, GroupChatMy.class);
				intent.putExtra("uid", Login.getUid(this));
				startActivity(intent);
			}else{
				Toast.makeText(this, "您还没有登录，或者登录超时", Toast.LENGTH_LONG).show();
				startActivity(new Intent(this,Login.class));
				finish();
			}
		}else if(v == groupChatEntry){
			Intent activity = new Intent(this,GroupChatActivity.class);
			startActivity(activity);			
		}else if(v == nearGroupEntry){
			SharedPreferences.Editor editor = preferences.edit();  
			editor.putBoolean("showNear", true);  
			editor.commit();
			nearBadge.setVisibility(View.GONE);
			Intent activity = new Intent(this,GroupChatNear.class);
			startActivity(activity);			
		}else if(v == joinGroupEntry){
			joinGroup();
			
		}else if(v == hotGroupEntry){
			SharedPreferences.Editor editor = preferences.edit();  
			editor.putBoolean("showHot", true);  
			editor.commit();
			hotBadge.setVisibility(View.GONE);
			Intent intent = new Intent();
			intent.setClass(this, GroupChatHot.class);
			startActivity(intent);
		}else if(v == searchGroupEntry){
			Intent intent = new Intent();
			intent.setClass(this, GroupChatSearch.class);
			startActivity(intent);
		}else{
			// Views that are not one of these rows go to BaseActivity's own click handling.
			super.onClick(v);
		}		
	}
	
	
	/**
	 * Asks the server to join the group with the fixed gid in the URL, using the shared login
	 * cookies and one-minute timeouts.
	 */
	private boolean joinGroup(){
		try {
			if(!AppUtils.isNetworkAvailable(this)){
				runOnUiThread(new ShowNetworkUnavailableToast(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}

		// Runs on whatever thread calls it; here that is onClick, and all toasts are posted with
		// runOnUiThread.
		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();

		HttpGet httpGet;
		HttpResponse httpResponse;

		httpGet = new HttpGet("http://api.group.momapp.example/main/joingroup?gid=10002");
		httpclient.setCookieStore(Login.getCookieStore(this.getApplicationContext()));
		httpclient.getParams().setIntParameter("http.socket.timeout", 60000); 
		httpclient.getParams().setIntParameter("http.connection.timeout", 60000); 

		try {
			httpResponse = httpclient.execute(httpGet);
			String strResult = EntityUtils.toString(httpResponse.getEntity());
			JSONObject json;
			try {
				json = new JSONObject(strResult);
			} catch (JSONException e) {
				runOnUiThread(new ShowNetworkBusyToast(this));
				return false;
			}
			String ret = json.getString("ret");
			String msg = json.getString("msg");
			// A response without a timestamp field throws a JSONException here, which reaches the
			// generic catch and shows the error toast.
			String timestamp = json.getString("timestamp");
			// The server's msg is always shown first; for any ret other than "100001" a second
			// toast with the same msg follows and false is returned.
			runOnUiThread(new HotMomActivityShowMessageToast(this, msg));

			if (ret.equalsIgnoreCase("100001")) {
				return true;
			} else {
				runOnUiThread(new ShowMessageToastAlt(this, msg));
				return false;
			}

		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new ShowTimeoutToast(this));
			return false;
		} catch (UnknownHostException e) {
			runOnUiThread(new ShowNetworkBusyToastAlt(this));
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ShowErrorToast(this, e));
			return false;
		}

	}

	
	
	
	protected void onDestroy()
	{
		super.onDestroy();
		
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The back key is never passed to super, so this activity does not handle it itself.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	//pause
	protected void onPause()
	{
		super.onPause();		
		MobclickAgent.onPause(this);		
	}
	
	//resume
	protected void onResume()
	{
		super.onResume();
		AppConfig.className = this.className;
		MobclickAgent.onResume(this);
		// A tracking session starts on every resume and ends in onStop, so each visible period is
		// one session.
		SessionTracker.startSession(this);	
	}
	
	@Override
	protected void onStop() 
	{
		super.onStop();
		SessionTracker.endSession(this);
	}

}
