/*
 * Collects a baby profile after sign-up across three tabs: a birthday with gender, a due date, and
 * a third that needs only a nickname. Date fields open a date dialog whose chosen year, month and
 * day flow through updateSelectedDate into epoch seconds in birthTime or dueTime. Submit validates
 * the current tab, shows a loading overlay and starts a worker thread. updateProfile sends a
 * multipart request with profile, device and optional location fields, and on ret "0" copies the
 * returned profile into Login's stored values. A location client started in onCreate is stopped,
 * with its listener removed, in onDestroy.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.util.Calendar;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterDetails extends Activity implements OnClickListener{

	private String logTag = "RegisterDetails";
	private EditText tab1Nickname;
	private EditText tab2Nickname;
	private EditText tab3Nickname;
	private Button cancelButton;
	private Button submitButton,extraButton;
	LinearLayout loadingLayout;
	EditText dueDateInput;
	EditText birthInput;
	private ImageView maleImage,femaleImage;
	TabHost tabHost;
    /**
     * Date the dialog opens with and updateSelectedDate reads; starts at today in onCreate, and
     * month is zero-based as in Calendar.
     */
    int year;
	int month;
	int day;
	private String nickname;
	/**
	 * Epoch seconds of the chosen date; 0 means none was picked, which submit treats as missing.
	 */
	long birthTime=0;
	long dueTime=0;
	/**
	 * -1 until a gender image is tapped; the male image sets 0 and the female image sets 1.
	 */
	int gender = -1;
	public LocationClient locationClient = null;
	public RegisterDetailsLocationReceiver locationListener = new RegisterDetailsLocationReceiver(this);
	BDLocation location;
	
	/**
	 * Inflates the tab indicator layout for index 0 to 2; any other index returns null.
	 */
	private LinearLayout createTabView(int index){
		
		LinearLayout contentView = null;
		switch (index) {
		case 0:
			contentView = (LinearLayout)(LayoutInflater.from(this).inflate(R.layout.create_tab_1, null, false));
			break;
		case 1:
			contentView = (LinearLayout)(LayoutInflater.from(this).inflate(R.layout.create_tab_2, null, false));
			break;
		case 2:
			contentView = (LinearLayout)(LayoutInflater.from(this).inflate(R.layout.create_tab_3, null, false));
			break;
		default:
			break;
		}
		return contentView;
	}
	
	/**
	 * Blocking profile update that must run on a worker thread; it returns true only when ret is
	 * "0" and every required data field parses, otherwise it shows a toast through runOnUiThread
	 * and returns false.
	 */
	final Boolean updateProfile(String nickname,String type,String date,String gender,String edo,String picture,String province,String city,String j,String w){
		 
		try {
			// As in sign-up, a SocketException here is only logged and the request proceeds.
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new RegisterDetailsNetworkUnavailableToast(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		String url = "http://open.app.example/user/member/update";
		HttpPost post = new HttpPost(url);
		httpclient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 30000);
		httpclient.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 30000);
		try {
			MultipartEntity entity = new MultipartEntity();
			// picture is a file path; null or empty sends no picture part.
			if(picture!=null && picture.length()>0){
				entity.addPart("picture", new FileBody(new File(picture)));
			}
			entity.addPart("type", new StringBody(type));
			// Text that may hold non-ASCII gets an explicit UTF-8 charset; parts built without one
			// use the StringBody default.
			entity.addPart("nickname", new StringBody(nickname,Charset.forName("UTF-8")));
			entity.addPart("birth", new StringBody(date));
			entity.addPart("gender", new StringBody(gender));
			entity.addPart("edo", new StringBody(edo));
			entity.addPart("postype", new StringBody("1"));
			String version = AppUtils.getVersionName(this);
			if(version!=null){
				entity.addPart("version", new StringBody(version));
			}
			entity.addPart("vendor", new StringBody(AppUtils.getDeviceModel(),Charset.forName("UTF-8")));
			entity.addPart("os", new StringBody("android"));
			entity.addPart("osver", new StringBody(AppUtils.getOsVersion(),Charset.forName("UTF-8")));
			entity.addPart("device", new StringBody(AppUtils.getDeviceId(this),Charset.forName("UTF-8")));
			entity.addPart("market", new StringBody("aYouyi",Charset.forName("UTF-8")));
			
			// province is skipped when null or empty, but city, j and w are sent whenever they are
			// non-null, even if empty.
			if(province!=null&&province.length()>0){
				entity.addPart("province", new StringBody(province,Charset.forName("UTF-8")));
			}
			if(city!=null){
				entity.addPart("city", new StringBody(city,Charset.forName("UTF-8")));
			}
			if(j!=null){
				entity.addPart("j", new StringBody(j));
			}
			if(w!=null){
				entity.addPart("w", new StringBody(w));
			}
			// The push token defaults to an empty string and is only sent when a non-empty one is
			// stored.
			String geTuiPushToken = PreferenceManager.getDefaultSharedPreferences(this).getString("geTuiPushToken","");
			if(geTuiPushToken !=null && geTuiPushToken.length()>0){
				entity.addPart("pushtoken", new StringBody(geTuiPushToken));
			}
			post.setEntity(entity);
			// Uses the stored session cookies so the server knows which member to update; the
			// response cookies are not saved here.
			httpclient.setCookieStore(Login.getCookieStore(this.getApplicationContext()));
			HttpResponse response = httpclient.execute(post);
			String strResult = EntityUtils.toString(response.getEntity());
			Log.v("tag", strResult+"strResult");
			JSONObject root = null;
			try {
				root = new JSONObject(strResult);
			} catch (JSONException e) {
				runOnUiThread(new NetworkBusyDetailsToast(this));
				return false;
			}
			String ret = root.getString("ret");
			final String msg = root.getString("msg");
			Log.v("tag", ret+"ret");
			Log.v("tag", msg+"msg");
			// Each required data key is read with getString, getInt or getLong, which throw when
			// it is missing; the generic handler then returns false even though earlier values
			// were already stored.
			if(ret.equalsIgnoreCase("0")){
				int isphoto = root.getJSONObject("data").getInt("isphoto");
				Login.setIsPhoto(getApplicationContext(), isphoto);
				nickname = root.getJSONObject("data").getString("nickname");
				Login.setNickname(getApplicationContext(), nickname);
				String uid = root.getJSONObject("data").getString("uid");
				Login.setUid(getApplicationContext(), uid);
				int bbgender = root.getJSONObject("data").getInt("bbgender");
				Login.setGender(getApplicationContext(), bbgender);
				int gender2 = root.getJSONObject("data").getInt("bbgender");
				Login.setGender(getApplicationContext(), gender2);
				String face200 = root.getJSONObject("data").getString("face200");
				Login.setFace200(getApplicationContext(), face200);
				String face = root.getJSONObject("data").getString("face");
				Login.setFace(getApplicationContext(), face);
				String srcface = root.getJSONObject("data").getString("srcface");
				Login.setSrcFace(getApplicationContext(), srcface);
				String signature = root.getJSONObject("data").getString("signature");
				Login.setSignature(getApplicationContext(), signature);
				String pro = root.getJSONObject("data").getString("province");
				Login.setProvince(getApplicationContext(), pro);
				String cit = root.getJSONObject("data").getString("city");
				Login.setCity(getApplicationContext(), cit);
				long birth = root.getJSONObject("data").getLong("bbbirthday");
				Login.setBirth(getApplicationContext(), birth);
				int isHDHead = root.getJSONObject("data").getInt("is_hdhead");
				Login.setHdHead(getApplicationContext(), isHDHead);
				// isremind is stored only when present, so an absent key leaves it untouched here.
				if(root.getJSONObject("data").has("isremind")){
					String isremind = root.getJSONObject("data").getString("isremind");
					Login.setIsRemind(getApplicationContext(), isremind);
				}
				// taouid and gid are reset to an empty string when absent, so stale values from an
				// earlier account do not survive.
				if(root.getJSONObject("data").has("taouid")){
					String remark = root.getJSONObject("data").getString("taouid");
					Login.setTaobaoNickname(getApplicationContext(), remark);
				}
				else{
					Login.setTaobaoNickname(getApplicationContext(), "");
				}
				if(root.getJSONObject("data").has("gid")){
					String register_org_id = root.getJSONObject("data").getString("gid");
					Login.setGid(getApplicationContext(), register_org_id);
				}
				else{
					Login.setGid(getApplicationContext(), "");
				}
				// Maps the server's bbtype to the locally stored type: "1" becomes "2", "3"
				// becomes "0", and anything else, such as "2", becomes "1".
				String bbtype = root.getJSONObject("data").getString("bbtype");
				if(bbtype.equals("1")){
					Login.setType(getApplicationContext(), "2");
				}
				else if(bbtype.equals("3")){
					Login.setType(getApplicationContext(), "0");
				}
				else{
					Login.setType(getApplicationContext(), "1");
				}
				return true;
			}
			else{
				runOnUiThread(new ShowDetailsMessageToast(this, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new DetailsTimeoutToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RegisterDetailsShowRequestErrorToast(this, e));
		}
		return false;
	}
	
	// Writes the picked date into the date field of the current tab and stores it as seconds
	static void updateSelectedDate(RegisterDetails details) {
		// The current tab decides which field gets the date: tab 0 fills the birthday, tab 1 the
		// due date, and on tab 2 nothing changes.
		int tab = ((TabHost)details.findViewById(R.id.register_tabhost)).getCurrentTab();
		if(tab == 0){
			// Shown as month-day-year with the zero-based month shifted by one, so month 0 day 5
			// reads "1-5-" followed by the year and a trailing space.
			details.birthInput.setText(new StringBuilder().append(details.month + 1).append("-").append(details.day).append("-").append(details.year).append(" "));
			Calendar cal = Calendar.getInstance();
			cal.set(Calendar.YEAR, details.year);
			cal.set(Calendar.MONTH, details.month);
			cal.set(Calendar.DAY_OF_MONTH, details.day);
			// Hour, minute and second are zeroed but milliseconds stay from getInstance; the
			// integer division by 1000 drops them, giving local midnight in seconds.
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			details.birthTime = cal.getTime().getTime() / 1000L;
		}
		else if(tab == 1){
			// Same formatting and midnight conversion as the birthday branch, but the result lands
			// in dueTime.
			details.dueDateInput.setText(new StringBuilder().append(details.month + 1).append("-").append(details.day).append("-").append(details.year).append(" "));
			Calendar cal = Calendar.getInstance();
			cal.set(Calendar.YEAR, details.year);
			cal.set(Calendar.MONTH, details.month);
			cal.set(Calendar.DAY_OF_MONTH, details.day);
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			details.dueTime = cal.getTime().getTime() / 1000L;
		}
	}
	
	/**
	 * Built at field initialisation with this activity, so it is ready before onCreate opens any
	 * dialog.
	 */
	private OnDateSetListener dateSetListener = new RegisterDetailsDateSetListener(this);
	
	@Override
	protected Dialog onCreateDialog(int id) {
		
	  // Only id 0, the date dialog, is created; it starts at the current year, month and day
	  // fields. Android keeps a managed dialog after its first showDialog, so later openings reuse
	  // that instance.
	  switch (id) {
	  case 0:
		  return new DatePickerDialog(this, dateSetListener, year, month, day);
	  }
	  return null;
	}
	
	@Override
	public void onClick(View v) {

		if(v == submitButton ){
			// The overlay is shown first and hidden again on every validation failure below.
			loadingLayout.setVisibility(View.VISIBLE);
			int tab = tabHost.getCurrentTab();
			String nicknameText = "";
			String type = "";
			switch (tab) {
			case 0:
				nicknameText = ((EditText)findViewById(R.id.tab1_name)).getEditableText().toString();
				// type is the tab index as text: "0", "1" or "2".
				type = tab + "";
				if(birthTime==0){
					if(loadingLayout!=null){
						loadingLayout.setVisibility(View.GONE);
					}
					Toast.makeText(this, "宝宝生日不能为空", Toast.LENGTH_LONG).show();
					return;
				}
				if(gender ==-1){
					if(loadingLayout!=null){
						loadingLayout.setVisibility(View.GONE);
					}
					Toast.makeText(this, "请选择宝宝性别", Toast.LENGTH_LONG).show();
					return;
				}
				// Tab 0 clears dueTime and tab 1 clears birthTime; tab 2 clears only dueTime, so a
				// birthday picked earlier on tab 0 stays in birthTime.
				dueTime=0;
				break;
			case 1:
				nicknameText = ((EditText)findViewById(R.id.tab2_name)).getEditableText().toString();
				type = tab + "";
				if(dueTime==0){
					if(loadingLayout!=null){
						loadingLayout.setVisibility(View.GONE);
					}
					Toast.makeText(this, "宝宝预产期不能为空", Toast.LENGTH_LONG).show();
					return;
				}
				birthTime = 0;
				break;
			case 2:
				nicknameText = ((EditText)findViewById(R.id.tab3_name)).getEditableText().toString();
				type = tab + "";
				dueTime=0;
				break;
			default:
				break;
			}
			// The nickname check runs after the tab checks; a nickname of spaces passes because
			// only length is tested.
			if(nicknameText==null || nicknameText.length()==0){
				Toast.makeText(this, "昵称不能为空", Toast.LENGTH_LONG).show();
				if(loadingLayout!=null){
					loadingLayout.setVisibility(View.GONE);
				}
				return;
			}
			// The worker thread gets the nickname and type; the overlay stays visible while it
			// runs.
			Thread th = new Thread(new SubmitRegistrationTask(this,nicknameText,type));
			th.start();
			
		}
		else if(v == birthInput || v==dueDateInput){
			showDialog(0);
		}
		else if(v == maleImage){
			// Swaps the two images so only the chosen gender is in colour and records 0 for male.
			maleImage.setImageResource(R.drawable.male);
			femaleImage.setImageResource(R.drawable.female_gray);
			gender = 0;
		}
		else if(v == femaleImage){
			// Mirror of the male branch; records 1 for female.
			maleImage.setImageResource(R.drawable.male_gray);
			femaleImage.setImageResource(R.drawable.female);
			gender = 1;
		}
		else if(v == cancelButton ){
			finish();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
	    AppConfig.className = logTag;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.register_details);
		loadingLayout = (LinearLayout)findViewById(R.id.llProgress);
		TextView hintTextView = (TextView)loadingLayout.findViewById(R.id.tvHint);
		hintTextView.setText("提交资料中...");
		// The overlay gets its own touch listener, set before any submit can show it.
		loadingLayout.setOnTouchListener(new RegisterDetailsConsumeTouchListener(this));
		cancelButton = (Button)findViewById(R.id.cancel);
		tab1Nickname = (EditText)findViewById(R.id.tab1_name);
		tab2Nickname = (EditText)findViewById(R.id.tab2_name);
		tab3Nickname = (EditText)findViewById(R.id.tab3_name);
		cancelButton.setOnClickListener(this);
		submitButton = (Button)findViewById(R.id.create_submit);
		extraButton = (Button)findViewById(R.id.create_extra);
		dueDateInput = (EditText)findViewById(R.id.tab2_birthday);
		maleImage = (ImageView)findViewById(R.id.tab1_male);
		femaleImage = (ImageView)findViewById(R.id.tab1_female);
		submitButton.setOnClickListener(this);
		extraButton.setOnClickListener(this);
		maleImage.setOnClickListener(this);
		femaleImage.setOnClickListener(this);
		birthInput = (EditText)findViewById(R.id.tab1_birthday);
		birthInput.setOnClickListener(this);
		dueDateInput.setOnClickListener(this);
		// Touch listeners are added as well as click listeners on both date fields.
		dueDateInput.setOnTouchListener(new ShowDialogTouchListener(this));
		birthInput.setOnTouchListener(new ShowDialogTouchListenerAlt(this));
		tabHost = (TabHost)findViewById(R.id.register_tabhost);
		// setup must run before addTab because this TabHost is looked up by id rather than hosted
		// by a TabActivity.
		tabHost.setup();
		TabHost.TabSpec spec1 = tabHost.newTabSpec("tab1").setIndicator(createTabView(0)).setContent(R.id.tab1_linearlayout);
		tabHost.addTab(spec1);
		TabHost.TabSpec spec2 = tabHost.newTabSpec("tab2").setIndicator(createTabView(1)).setContent(R.id.tab2_linearlayout);
		tabHost.addTab(spec2);
		TabHost.TabSpec spec3 = tabHost.newTabSpec("tab3").setIndicator(createTabView(2)).setContent(R.id.tab3_linearlayout);
		tabHost.addTab(spec3);
		// Switching to tab 1 and back leaves tab 0, the birthday tab, selected at start.
		tabHost.setCurrentTab(1);
		tabHost.setCurrentTab(0);
		// The dialog's starting date defaults to today.
		Calendar cal = Calendar.getInstance();
		year = cal.get(Calendar.YEAR);
		month = cal.get(Calendar.MONTH);
		day = cal.get(Calendar.DAY_OF_MONTH);
		Intent intent = getIntent();
		// A nick_name extra prefills all three tabs' nickname fields; without one they keep their
		// layout defaults.
		nickname = intent.getStringExtra("nick_name");
		if(nickname !=null){
			tab1Nickname.setText(nickname);
			tab2Nickname.setText(nickname);
			tab3Nickname.setText(nickname);
		}
		Context applicationContext = getApplicationContext();
		locationClient = new LocationClient(applicationContext);
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("gcj02"); // 设置坐标类型
		option.setServiceName("com.baidu.location.service_v2.9");
		// Requests location updates every 300 with the cache disabled, so results come from fresh
		// fixes.
		option.setScanSpan(300);
		option.disableCache(true);
		locationClient.setLocOption(option);
		// Starts location updates for the listener; onDestroy stops them, so the two must stay
		// paired.
		locationClient.start();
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
	  AppConfig.className = logTag;
	  SessionTracker.onResume(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.onStop(this);
	}
	
	@Override
	protected void onDestroy() {
		// The listener is removed before the client is stopped, and both happen before
		// super.onDestroy.
		if(locationClient!=null){
			locationClient.unRegisterLocationListener(locationListener);
			locationClient.stop();
		}
		super.onDestroy();
	}
}
