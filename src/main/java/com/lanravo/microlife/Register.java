/*
 * Handles sign-up by email and password. The click handler checks the form, shows a loading
 * overlay and starts a background thread. register posts the credentials as a URL-encoded form and
 * keeps the returned cookies; on a ret of "0" it saves auto-login preferences and queues
 * navigation on the UI thread. submitPromotion is a static companion that posts device details
 * with an MD5 signature, reusing the stored cookie store. Both network methods report every
 * outcome through runOnUiThread, so they are meant to run off the main thread, and a receiver
 * registered in onCreate closes the screen on the close broadcast.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Register extends Activity implements OnClickListener{

	private String logTag = "Register";
	/**
	 * Finishes this screen when the close broadcast arrives; it is set in onCreate and
	 * unregistered in onDestroy, so the two calls must stay paired.
	 */
	private closeActivity closeReceiver;
	private String passwordTooShortMessage="密码太短了!";
	private String passwordTooLongMessage="密码太长了!";
	EditText emailInput;
	EditText passwordInput;
	private EditText confirmPasswordInput;
	private Button submitButton;
	private Button cancelButton;
	LinearLayout loadingLayout;
	/**
	 * Default shared preferences, set in onCreate; register writes to it, so register must not be
	 * called before onCreate has run.
	 */
	private SharedPreferences sp;
	
	/**
	 * Blocking sign-up call: it executes HTTP synchronously and routes every toast and the
	 * navigation back through activity.runOnUiThread, so callers must be on a worker thread.
	 */
	final Boolean register(Activity activity,Context context,String email,String password){
		try {
			// A SocketException from the availability check is only logged, and the request still
			// goes ahead.
			if (!AppUtils.isNetworkAvailable(context)) {
				activity.runOnUiThread(new RegisterUnavailableToastRunnable(this, context));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		String url = "http://open.app.example/user/member/reg";
		HttpPost post = new HttpPost(url);
		// Read and connect timeouts are both 30000 ms; a connect timeout ends up in the
		// ConnectTimeoutException branch below.
		httpclient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 30000);
		httpclient.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 30000);
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("email", email));
			params.add(new BasicNameValuePair("password", password));
			// Fields are encoded as UTF-8 so non-ASCII characters in the email or password reach
			// the server intact.
			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			HttpResponse response = httpclient.execute(post);
			// Response cookies replace the shared Login store and are persisted whatever ret says,
			// so later requests such as submitPromotion can reuse the session.
			Login.cookieStore = httpclient.getCookieStore();
			AppUtils.saveCookieStore(context, Login.cookieStore);
			String strResult = EntityUtils.toString(response.getEntity());
			JSONObject root = null;
			try {
				// A body that is not JSON, such as an error page, gets the network-busy toast
				// instead of the generic error toast.
				root = new JSONObject(strResult);
			} catch (JSONException e) {
				activity.runOnUiThread(new RegisterShowNetworkBusyToast(this, context));
				return false;
			}
			// getString throws JSONException when ret or msg is missing; that is caught by the
			// generic Exception handler below.
			String ret = root.getString("ret");
			final String msg = root.getString("msg");
			// ret "0" means success; any other value shows the server's msg as a toast.
			if(ret.equalsIgnoreCase("0")){
				sp.edit().putBoolean("tourist_binding",false).commit();
				activity.runOnUiThread(new RegisterThenOpenMainTab(this, activity, context, email));
				// Stores the credentials with isNeedAutoLogin set and loginType 1, so a later
				// start can sign in with them; the navigation runnable was already queued and can
				// run before this commit.
				Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
				editor.putBoolean("isNeedAutoLogin", true);
				editor.putInt("loginType", 1);
				editor.putString("userName", email);
				editor.putString("password", password);
				editor.commit();
			}
			else{
				activity.runOnUiThread(new ShowToastMessage(this, context, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			activity.runOnUiThread(new ShowRegisterTimeoutToast(this, context));
		} catch (Exception e) {
			e.printStackTrace();
			activity.runOnUiThread(new RegisterErrorToastRunnable(this, e, context));
		}
		return false;
	}
	
	/**
	 * Static so other screens can call it; it needs an Activity for the display size and for
	 * posting to the UI thread, and uuid and logintype are posted and signed exactly as given.
	 */
	public static Boolean submitPromotion(Activity activity,Context context,String email,String uuid,String logintype){
		try {
			if (!AppUtils.isNetworkAvailable(context)) {
				activity.runOnUiThread(new RegisterNetworkUnavailableRunnable(context));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		String url = "http://open.app.example/common/promotion/android";
		HttpPost post = new HttpPost(url);
		httpclient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 30000);
		httpclient.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 30000);
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			String channel = "aYouyi";
			String device = AppUtils.getDeviceModel();
			String imei = AppUtils.getImei(context);
			String mac = AppUtils.getMacAddress(context);
			Display display = activity.getWindowManager().getDefaultDisplay();
			int width = display.getWidth();
			int height = display.getHeight();
			// Width and height in pixels joined with "*", so 480 by 800 becomes "480*800".
			String resolution = width+"*"+height;
			String bedd = "SIGN_KEY_PLACEHOLDER";
			// The signed string lists the fields as key=value pairs joined by &, in alphabetical
			// key order, with the key appended last; the server must rebuild the same string, so
			// any change to a posted value must be mirrored here.
			String strSign = "channel="+channel +"&"+"device="+device+"&"+"email="+email+"&"+"imei="+imei+"&"+"logintype="+logintype+"&"+"mac="+mac+"&"+"resolution="+resolution+"&"+"uuid="+uuid+"&"+"key="+bedd;
			String md5 = Md5Util.md5(strSign);
			params.add(new BasicNameValuePair("channel", channel));
			params.add(new BasicNameValuePair("device", device));
			params.add(new BasicNameValuePair("email", email));
			params.add(new BasicNameValuePair("imei", imei));
			params.add(new BasicNameValuePair("mac", mac));
			// The key itself is never posted; only the MD5 digest of the joined string goes out as
			// sign.
			params.add(new BasicNameValuePair("sign", md5));
			params.add(new BasicNameValuePair("uuid", uuid));
			params.add(new BasicNameValuePair("logintype", logintype));
			params.add(new BasicNameValuePair("resolution", resolution));
			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			// Sends the stored session cookies so the request runs for the signed-in user.
			httpclient.setCookieStore(Login.getCookieStore(context));
			HttpResponse response = httpclient.execute(post);
			// Unlike register, the updated store is kept in memory only and not saved with
			// saveCookieStore.
			Login.cookieStore = httpclient.getCookieStore();
			String strResult = EntityUtils.toString(response.getEntity());
			JSONObject root = null;
			try {
				root = new JSONObject(strResult);
			} catch (JSONException e) {
				activity.runOnUiThread(new RegisterNetworkBusyRunnable(context));
				return false;
			}
			String ret = root.getString("ret");
			final String msg = root.getString("msg");
			if(ret.equalsIgnoreCase("0")){
				// On success a no-op runnable is posted, so nothing visible happens.
				activity.runOnUiThread(new NoOpRunnable());
			}
			else{
				activity.runOnUiThread(new PromotionMessageToastRunnable(context, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			activity.runOnUiThread(new RegisterTimeoutToastRunnable(context));
		} catch (Exception e) {
			e.printStackTrace();
			activity.runOnUiThread(new ExceptionToastRunnable(e, context));
		}
		return false;
	}
	
	/**
	 * Lets a worker thread end the sign-up state by posting RegisterDelayedHideRunnable to this
	 * screen's UI thread instead of touching views directly.
	 */
	static void onRegisterFinished(Register register) {
		register.runOnUiThread(new RegisterDelayedHideRunnable(register));
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}
	
	/**
	 * Checks run in order and stop at the first failure with a toast: empty email, bad email
	 * format, fewer than 6 characters, more than 32, mismatched confirmation. A 5-character
	 * password fails; 6 and 32 pass.
	 */
	public void onClick(View v) {
		if(v == submitButton){
			String email= emailInput.getText().toString();
			String password = passwordInput.getText().toString();
			String confirmPassword = confirmPasswordInput.getText().toString();
			if(email.length()<=0){
				Toast.makeText(Register.this, Login.emptyUserNameMsg, Toast.LENGTH_LONG).show();
				return;
			}
			if(!AppUtils.isValidEmail(email)){
				Toast.makeText(Register.this, Login.invalidEmailMsg, Toast.LENGTH_LONG).show();
				return;
			}
			if(password.length()<6){
				Toast.makeText(Register.this, passwordTooShortMessage, Toast.LENGTH_LONG).show();
				return;
			}
			if(password.length()>32){
				Toast.makeText(Register.this, passwordTooLongMessage, Toast.LENGTH_LONG).show();
				return;
			}
			if(!confirmPassword.equals(password)){
				Toast.makeText(this, "两次输入的密码不一样!", Toast.LENGTH_LONG).show();
				return;
			}
			// The overlay is made visible before the worker thread starts, and nothing here hides
			// it again.
			loadingLayout.setVisibility(View.VISIBLE);
			Thread registerThread = new Thread(new RegisterSubmitRunnable(this));
			registerThread.start();
		}
		else if(v == cancelButton){
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Marks this screen as current in AppConfig; onResume sets it again when the user returns
		// from another screen.
		AppConfig.className = logTag;
		// Must come before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.register);
		sp = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
		loadingLayout = (LinearLayout)findViewById(R.id.llProgress);
		TextView hintTextView = (TextView)loadingLayout.findViewById(R.id.tvHint);
		hintTextView.setText("注册中...");
		loadingLayout.setOnTouchListener(new RegisterTouchBlockListener(this));
		cancelButton = (Button)findViewById(R.id.cancel);
		emailInput = (EditText)findViewById(R.id.email);
		passwordInput = (EditText)findViewById(R.id.password);
		confirmPasswordInput = (EditText)findViewById(R.id.confirmPassword);
		submitButton = (Button)findViewById(R.id.submit);
		submitButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		RelativeLayout loginBox = (RelativeLayout)findViewById(R.id.loginBox);
		Login.setTiledBackground(this, loginBox);
		// The action string must match the one used by senders and the check in
		// closeActivity.onReceive.
		final IntentFilter closeFilter = new IntentFilter("close_activity_action");
		closeReceiver = new closeActivity();
		registerReceiver(closeReceiver, closeFilter);
		emailInput.requestFocus();
		// Focus is requested first, and the keyboard task runs 300 ms later on the Timer's own
		// thread.
		new Timer().schedule(new RegisterShowKeyboardTask(this), 300);
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		unregisterReceiver(closeReceiver);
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
	
	public class closeActivity extends BroadcastReceiver {
		
		@Override
		public void onReceive(Context context, Intent intent) {
		    String action = intent.getAction();
		    // Only the close action finishes the screen; other actions are ignored.
		    if(action.equals("close_activity_action")){
		    	finish();
		    }
		}
	}
}
