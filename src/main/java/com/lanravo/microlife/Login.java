package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.weibo.net.r;
import com.weibo.net.x;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录界面 (account and password, or QQ / Sina Weibo), with in-place sign-up; also the signed-in
 * member's session (cookies, uid, profile fields) that the other screens read.
 */
public class Login extends BaseActivity {

	private static final String logTag = "Login";
	private static final String PREFS = "login_info";
	static final String SERVER = "http://open.app.example";

	public static String emptyUserNameMsg = "请输入邮箱!";
	public static String invalidEmailMsg = "邮箱格式不正确!";
	public static CookieStore cookieStore;
	/** Screens to close together (group chat). */
	public static List<Activity> activityList = new ArrayList<Activity>();
	public static List<Activity> items = activityList;
	public static String appId = "YOUR_QQ_APP_ID";
	public static String permissions = "get_simple_userinfo,add_share";
	public static String uid;
	/** The member's baby birthday, in seconds. */
	public static long birth;
	/** The member's avatar URL, also the key it is cached under. */
	public static String avatarKey;

	EditText accountInput;
	EditText passwordInput;
	LinearLayout loadingLayout;
	TextView loadingText;
	BDLocation location;
	LocationClient locationClient;
	/** "province,city" of the location. */
	String status;
	Tencent tencent;
	Tencent apiClient;
	/** QQ openid (LoginTokenCallback keeps it here). */
	String accessToken;
	/** QQ access token. */
	String openId;
	long lastUpdate;
	StringTriple weiboUser;
	StringTriple qqWeiboUser;
	boolean flag;
	boolean agreementChecked = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.className = logTag;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login);
		loadingLayout = (LinearLayout) findViewById(R.id.llProgress);
		loadingText = (TextView) loadingLayout.findViewById(R.id.tvHint);
		loadingLayout.setOnTouchListener(new LoginTouchBlocker(this));
		accountInput = (EditText) findViewById(R.id.input_account);
		passwordInput = (EditText) findViewById(R.id.input_password);
		accountInput.setText(PreferenceManager.getDefaultSharedPreferences(this).getString("userName", ""));
		findViewById(R.id.login_button).setOnClickListener(this);
		findViewById(R.id.register_button).setOnClickListener(this);
		findViewById(R.id.forget_password_iv).setOnClickListener(this);
		findViewById(R.id.loginAsTencentQQ).setOnClickListener(this);
		findViewById(R.id.loginAsSinaWeiBo).setOnClickListener(this);
		CheckBox agreement = (CheckBox) findViewById(R.id.agreement_cb);
		agreement.setChecked(agreementChecked);
		agreement.setOnCheckedChangeListener(new LoginAutoLoginCheckListener(this));
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(new BaiduLocationListener(this));
		locationClient.start();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.login_button:
		case R.id.register_button:
			String account = accountInput.getText().toString().trim();
			String password = passwordInput.getText().toString();
			if (account.length() <= 0) {
				Toast.makeText(this, emptyUserNameMsg, Toast.LENGTH_LONG).show();
				return;
			}
			if (!AppUtils.isValidEmail(account)) {
				Toast.makeText(this, invalidEmailMsg, Toast.LENGTH_LONG).show();
				return;
			}
			if (v.getId() == R.id.login_button) {
				loadingLayout.setVisibility(View.VISIBLE);
				loadingText.setText("登录中...");
				new Thread(new LoginWithLocationWorkerThread(this, account, Md5Util.md5(password))).start();
			} else if (agreementChecked) {
				loadingLayout.setVisibility(View.VISIBLE);
				loadingText.setText("注册中...");
				new Thread(new LoginSubmitTask(this)).start();
			}
			break;
		case R.id.forget_password_iv:
			startActivity(new Intent(this, ForgetPassword.class));
			break;
		case R.id.loginAsTencentQQ:
			tencent = Tencent.createInstance(appId, getApplicationContext());
			apiClient = tencent;
			tencent.login(this, permissions, new LoginTokenCallback(this, this));
			break;
		case R.id.loginAsSinaWeiBo:
			flag = false;
			r.a("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET");
			r.b().a("http://baidu.com");
			r.b().a(this, new SinaAuthListener(this));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		locationClient.stop();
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
	}

	// ---- sign-in and sign-up against the server

	static String post(Context context, String path, List<NameValuePair> params) throws Exception {
		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		HttpPost post = new HttpPost(SERVER + path);
		post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
		httpclient.setCookieStore(getCookieStore(context));
		HttpResponse response = httpclient.execute(post);
		cookieStore = httpclient.getCookieStore();
		AppUtils.saveCookieStore(context, cookieStore);
		return EntityUtils.toString(response.getEntity(), "UTF-8");
	}

	/**
	 * Signs in with account and password (its md5, as kept in the preferences); true when the
	 * server took them.
	 * Refusals and failures are shown on the activity (and hide the Login screen's progress).
	 */
	public static boolean doLogin(Activity activity, String account, String password) {
		Login login = activity instanceof Login ? (Login) activity : null;
		try {
			if (!AppUtils.isNetworkAvailable(activity)) {
				activity.runOnUiThread(login != null ? new LoginOfflineToast(login) : new RegisterNetworkUnavailableRunnable(activity));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("email", account));
			params.add(new BasicNameValuePair("password", password));
			JSONObject root;
			try {
				root = new JSONObject(post(activity, "/user/member/login", params));
			} catch (JSONException e) {
				activity.runOnUiThread(login != null ? new LoginBusyToast(login) : new RegisterNetworkBusyRunnable(activity));
				return false;
			}
			String ret = root.getString("ret");
			String msg = root.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				saveMember(activity, root.getJSONObject("data"));
				if (login != null) {
					new LoginSavePreferencesTask(login, account, password).run();
				}
				PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("tourist_binding", true).commit();
				return true;
			}
			activity.runOnUiThread(login != null ? new LoginMessageToast(login, msg) : new PromotionMessageToastRunnable(activity, msg));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			activity.runOnUiThread(login != null ? new LoginTimeoutTask(login) : new RegisterTimeoutToastRunnable(activity));
		} catch (Exception e) {
			e.printStackTrace();
			activity.runOnUiThread(login != null ? new LoginFailureTask(login, e) : new ExceptionToastRunnable(e, activity));
		}
		return false;
	}

	/** Signs up with email and md5 password from the Login screen; on success opens MainTab. */
	final Boolean register(Activity activity, Context context, String email, String password) {
		try {
			if (!AppUtils.isNetworkAvailable(context)) {
				activity.runOnUiThread(new LoginShowNetworkUnavailableToast(this, context));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("email", email));
			params.add(new BasicNameValuePair("password", password));
			JSONObject root;
			try {
				root = new JSONObject(post(context, "/user/member/reg", params));
			} catch (JSONException e) {
				activity.runOnUiThread(new LoginShowNetworkBusyToast(this, context));
				return false;
			}
			String ret = root.getString("ret");
			String msg = root.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				if (root.has("data")) {
					saveMember(context, root.getJSONObject("data"));
				}
				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
				editor.putBoolean("tourist_binding", true);
				editor.putBoolean("isNeedAutoLogin", true);
				editor.putInt("loginType", 1);
				editor.putString("userName", email);
				editor.putString("password", password);
				editor.commit();
				activity.runOnUiThread(new LoginAndOpenMain(this, activity, context, email));
				return true;
			}
			activity.runOnUiThread(new ShowLoginMessageToast(this, context, msg));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			activity.runOnUiThread(new ShowTimeoutToastWithContext(this, context));
		} catch (Exception e) {
			e.printStackTrace();
			activity.runOnUiThread(new ShowErrorToastWithContext(this, e, context));
		}
		return false;
	}

	/**
	 * Signs in with a Weibo ("weibo", loginType 2) or QQ ("qq", loginType 3) account; the server
	 * makes a member for an account it has not seen. From the Login screen, opens MainTab.
	 */
	public static boolean loginWeibo(Activity activity, String type, String openUid, StringTriple user, int loginType) {
		Login login = activity instanceof Login ? (Login) activity : null;
		String nickname = user != null && user.third != null ? user.third : "";
		try {
			if (!AppUtils.isNetworkAvailable(activity)) {
				activity.runOnUiThread(login != null ? new ShowNetworkUnavailableAndHide(login) : new RegisterNetworkUnavailableRunnable(activity));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("type", type));
			params.add(new BasicNameValuePair("openid", openUid));
			params.add(new BasicNameValuePair("nickname", nickname));
			if (user != null && user.second != null) {
				params.add(new BasicNameValuePair("face", user.second));
			}
			JSONObject root;
			try {
				root = new JSONObject(post(activity, "/user/member/openlogin", params));
			} catch (JSONException e) {
				activity.runOnUiThread(login != null ? new LoginBusyToastTask(login) : new RegisterNetworkBusyRunnable(activity));
				return false;
			}
			if (root.getString("ret").equalsIgnoreCase("0")) {
				saveMember(activity, root.getJSONObject("data"));
				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
				editor.putBoolean("tourist_binding", true);
				editor.putBoolean("isNeedAutoLogin", true);
				editor.putInt("loginType", loginType);
				editor.commit();
				if (login != null) {
					activity.runOnUiThread(new LoginNavigateWithNickTask(login, nickname));
				}
				return true;
			}
			activity.runOnUiThread(login != null ? new LoginMessageToastTask(login, root.getString("msg"))
					: new PromotionMessageToastRunnable(activity, root.getString("msg")));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			activity.runOnUiThread(login != null ? new LoginTimeoutNotice(login) : new RegisterTimeoutToastRunnable(activity));
		} catch (Exception e) {
			e.printStackTrace();
			activity.runOnUiThread(login != null ? new LoginErrorToast(login, e) : new ExceptionToastRunnable(e, activity));
		}
		return false;
	}

	final boolean loginWeibo(String type, String openUid, StringTriple user, int loginType) {
		return loginWeibo(this, type, openUid, user, loginType);
	}

	final boolean loginWithPlatform(String type, String openUid, StringTriple user, int loginType) {
		return loginWeibo(this, type, openUid, user, loginType);
	}

	final boolean loginWithQq(String openUid, String nickname, String password, String avatarUrl) {
		qqWeiboUser = new StringTriple();
		qqWeiboUser.first = "";
		qqWeiboUser.second = avatarUrl;
		qqWeiboUser.third = nickname;
		return loginWeibo(this, "qq", openUid, qqWeiboUser, 3);
	}

	/** Whether the QQ sign-in goes on to ask QQ for the user's profile: once it gave an openid. */
	static boolean shouldProceedLogin(Login login) {
		return login.accessToken != null && login.accessToken.length() > 0;
	}

	/** The Weibo user's profile (JSON), or null. */
	static String fetchWeiboUser(com.weibo.net.a token, String weiboUid) {
		x params = new x();
		params.a("access_token", token.a());
		params.a("uid", weiboUid);
		try {
			return r.b().a(r.a + "users/show.json", params, "GET");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Tells the server the member's place (province, city, longitude j, latitude w) and device. */
	public static boolean updateMember(Activity activity, String province, String city, String longitude, String latitude) {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			if (province != null) {
				params.add(new BasicNameValuePair("province", province));
			}
			if (city != null) {
				params.add(new BasicNameValuePair("city", city));
			}
			if (longitude != null) {
				params.add(new BasicNameValuePair("j", longitude));
			}
			if (latitude != null) {
				params.add(new BasicNameValuePair("w", latitude));
			}
			params.add(new BasicNameValuePair("version", AppUtils.getVersionName(activity)));
			params.add(new BasicNameValuePair("vendor", AppUtils.getDeviceModel()));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("osver", AppUtils.getOsVersion()));
			params.add(new BasicNameValuePair("device", AppUtils.getDeviceId(activity)));
			params.add(new BasicNameValuePair("market", "aYouyi"));
			JSONObject root = new JSONObject(post(activity, "/user/member/update", params));
			if (root.getString("ret").equalsIgnoreCase("0")) {
				saveMember(activity, root.getJSONObject("data"));
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/** The request is over: the progress goes away shortly after (whatever came of it). */
	static void loadConfig(Login login) {
		login.runOnUiThread(new DelayedHideProgress(login));
	}

	/** Reports the install (channel, device, screen) to the server after sign-in or sign-up. */
	public static Boolean promote(Activity activity, Context context, String email, String uuid, String logintype) {
		return Register.submitPromotion(activity, context, email, uuid, logintype);
	}

	// ---- the signed-in member

	static SharedPreferences prefs(Context context) {
		SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		if (uid == null) {
			// after a restart the static copies start from what was stored
			uid = prefs.getString("uid", null);
			birth = prefs.getLong("bbbirthday", 0);
			avatarKey = prefs.getString("face", null);
		}
		return prefs;
	}

	/** Keeps the member's fields as the server gives them (sign-in, sign-up, member update). */
	static void saveMember(Context context, JSONObject data) throws JSONException {
		setUid(context, data.getString("uid"));
		setNickname(context, data.optString("nickname"));
		setFace(context, data.optString("face"));
		setFace200(context, data.optString("face200"));
		setSrcFace(context, data.optString("srcface"));
		setSignature(context, data.optString("signature"));
		setProvince(context, data.optString("province"));
		setCity(context, data.optString("city"));
		setGender(context, data.optInt("bbgender", -1));
		setBirth(context, data.optLong("bbbirthday"));
		setHdHead(context, data.optInt("is_hdhead"));
		setIsPhoto(context, data.optInt("isphoto"));
		setIsReply(context, data.optInt("isreply"));
		setIsRemind(context, data.optString("isremind", "1"));
		setNearShow(context, data.optString("nearshow", "1"));
		setTaobaoNickname(context, data.optString("taouid"));
		setGid(context, data.optString("gid"));
		setUserRole(context, data.optString("role"));
		// a bang admin's rights and the delete reasons, as the admin screens read them
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("admin_rights_json", data.optString("admin_rights"))
				.putString("admin_option_json", data.optString("admin_option")).commit();
		setAccount(context, data.optString("email"));
		String bbtype = data.optString("bbtype");
		setBabyType(context, bbtype.equals("1") ? "2" : bbtype.equals("3") ? "0" : bbtype.equals("4") ? "3" : "1");
		setType(context, bbtype.equals("1") ? "2" : bbtype.equals("3") ? "0" : "1");
	}

	static String get(Context context, String key) {
		return prefs(context).getString(key, "");
	}

	static void put(Context context, String key, String value) {
		prefs(context).edit().putString(key, value == null ? "" : value).commit();
	}

	/** The signed-in member's uid; null before any sign-in. */
	public static String getUid(Context context) {
		return prefs(context).getString("uid", null);
	}

	public static void setUid(Context context, String value) {
		put(context, "uid", value);
		uid = value;
	}

	/** The session's cookies: those of the last sign-in, kept across starts. */
	public static CookieStore getCookieStore(Context context) {
		if (cookieStore == null) {
			cookieStore = AppUtils.getCookieStore(context);
		}
		return cookieStore;
	}

	public static String getNickname(Context context) {
		return get(context, "nickname");
	}

	public static String getNickName(Context context) {
		return getNickname(context);
	}

	public static String getUserName(Context context) {
		return getNickname(context);
	}

	public static void setNickname(Context context, String value) {
		put(context, "nickname", value);
	}

	public static String getAccount(Context context) {
		return get(context, "email");
	}

	static void setAccount(Context context, String value) {
		put(context, "email", value);
	}

	public static String getFace(Context context) {
		return get(context, "face");
	}

	public static String getAvatarUrl(Context context) {
		return getFace(context);
	}

	public static void setFace(Context context, String value) {
		put(context, "face", value);
		avatarKey = value;
	}

	public static void setFace200(Context context, String value) {
		put(context, "face200", value);
	}

	public static String getSrcFace(Context context) {
		return get(context, "srcface");
	}

	public static void setSrcFace(Context context, String value) {
		put(context, "srcface", value);
	}

	public static void setSignature(Context context, String value) {
		put(context, "signature", value);
	}

	public static String getProvince(Context context) {
		return get(context, "province");
	}

	public static void setProvince(Context context, String value) {
		put(context, "province", value);
	}

	public static String getCity(Context context) {
		return get(context, "city");
	}

	public static void setCity(Context context, String value) {
		put(context, "city", value);
	}

	public static int getBabyGender(Context context) {
		return prefs(context).getInt("bbgender", -1);
	}

	public static void setGender(Context context, int value) {
		prefs(context).edit().putInt("bbgender", value).commit();
	}

	/** The baby's birthday (or due date), in seconds. */
	public static long getBabyDate(Context context) {
		return prefs(context).getLong("bbbirthday", 0);
	}

	public static void setBirth(Context context, long value) {
		prefs(context).edit().putLong("bbbirthday", value).commit();
		birth = value;
	}

	public static void setBabyBirthday(Context context, long value) {
		setBirth(context, value);
	}

	public static int getIsHdHead(Context context) {
		return prefs(context).getInt("is_hdhead", 0);
	}

	public static void setHdHead(Context context, int value) {
		prefs(context).edit().putInt("is_hdhead", value).commit();
	}

	public static void setIsHdHead(Context context, int value) {
		setHdHead(context, value);
	}

	public static int getIsPhoto(Context context) {
		return prefs(context).getInt("isphoto", 0);
	}

	public static void setIsPhoto(Context context, int value) {
		prefs(context).edit().putInt("isphoto", value).commit();
	}

	public static int getIsReply(Context context) {
		return prefs(context).getInt("isreply", 0);
	}

	public static void setIsReply(Context context, int value) {
		prefs(context).edit().putInt("isreply", value).commit();
	}

	public static String getIsRemind(Context context) {
		return prefs(context).getString("isremind", "1");
	}

	public static void setIsRemind(Context context, String value) {
		put(context, "isremind", value);
	}

	public static String getNearShow(Context context) {
		return prefs(context).getString("nearshow", "1");
	}

	static void setNearShow(Context context, String value) {
		put(context, "nearshow", value);
	}

	public static void setTaobaoNickname(Context context, String value) {
		put(context, "taouid", value);
	}

	public static String getGid(Context context) {
		return get(context, "gid");
	}

	public static void setGid(Context context, String value) {
		put(context, "gid", value);
	}

	/** The member's role on the server ("5": administrator). */
	public static String getUserRole(Context context) {
		return get(context, "role");
	}

	static void setUserRole(Context context, String value) {
		put(context, "role", value);
	}

	public static String getType(Context context) {
		return get(context, "type");
	}

	/** The baby's stage as the profile screens show it ("0" expecting, "1" born, ...); null before any sign-in. */
	public static String getBabyStatus(Context context) {
		return prefs(context).getString("babytype", null);
	}

	public static void setBabyType(Context context, String value) {
		put(context, "babytype", value);
	}

	public static void setType(Context context, String value) {
		put(context, "type", value);
	}

	/** Lays the app's repeating background pattern on a view. */
	public static void setTiledBackground(Context context, View view) {
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.repeat_background);
		BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
		drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		view.setBackgroundDrawable(drawable);
	}

	public static void initScrollView(Context context, View view) {
		setTiledBackground(context, view);
	}

	public static void initRootLayout(Context context, View view) {
		setTiledBackground(context, view);
	}
}
