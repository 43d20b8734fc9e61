package com.lanravo.microlife;

import android.app.TabActivity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lanravo.widget.ImageLoader;
import com.szy.weibo.service.Weibo;
import com.umeng.analytics.MobclickAgent;
import com.weibo.net.r;
import com.weibo.net.x;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import java.io.File;

/**
 * The main screen after sign-in: a tab bar over the six tab groups (我的帮, 关注, 广场, 我的, 附近, 分享),
 * with the unread badges, the silent re-login at start and the image loader the whole app shares.
 */
public class MainTab extends TabActivity implements View.OnClickListener {
	/** The one image loader; sharedWidget, sharedWidgetB and imageLoader all name it. */
	public static ImageLoader imageLoader;
	public static ImageLoader sharedWidget;
	public static ImageLoader sharedWidgetB;

	public static int unreadDoingCount;
	public static int unreadNotifyCount;
	public static int unreadPmCount;
	public static int unreadDiaryCount;
	public static int unreadRecommendCount;
	public static int unreadChoiceCount;
	/** True once the tab screen is gone; the tab pages stop their list loads then. */
	public static boolean isActivityFinished;

	App appInstance;
	SharedPreferences defaultPrefs;
	BDLocation lastLocation;
	LocationClient locationClient;
	/** "province,city" of the last fix. */
	String cachedRef;
	/** An action broadcast once the re-login is done. */
	String pendingStatus;
	ImageView inviteImage;
	ImageView topImage;
	/** The new-tip on the 分享 tab. */
	Button mainNewTipButton;
	View loadingPanel;
	TextView loadingText;
	LinearLayout menuLayout;
	private ShareDialogHandler promptHandler;
	private BroadcastReceiver tabReceiver;
	private updateUnreadCount unreadReceiver;

	public static synchronized ImageLoader getImageLoader(Context context) {
		if (imageLoader == null) {
			imageLoader = new ImageLoader(context.getApplicationContext());
			sharedWidget = imageLoader;
			sharedWidgetB = imageLoader;
		}
		return imageLoader;
	}

	public static ImageLoader getWidgetB(Context context) {
		return getImageLoader(context);
	}

	public static ImageLoader ensureWidgetB(Context context) {
		return getImageLoader(context);
	}

	public static ImageLoader ensureImageLoader(Context context) {
		return getImageLoader(context);
	}

	public static ImageLoader getPictureLoader(Context context) {
		return getImageLoader(context);
	}

	public static ImageLoader getAvatarLoader(Context context) {
		return getImageLoader(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_tab);
		isActivityFinished = false;
		new ApplicationInitRunnable(this).run();
		defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		getImageLoader(this);
		loadingPanel = findViewById(R.id.main_tab_loading_panel);
		loadingPanel.setOnTouchListener(new TouchBlocker(this));
		loadingText = (TextView) findViewById(R.id.main_tab_loading_text);
		menuLayout = (LinearLayout) findViewById(R.id.main_tab_menu);
		findViewById(R.id.main_tab_menu_camera).setOnClickListener(this);
		findViewById(R.id.main_tab_menu_album).setOnClickListener(this);
		findViewById(R.id.main_tab_menu_cancel).setOnClickListener(this);

		TabHost tabHost = getTabHost();
		// 我的帮 gets what sign-in passed on (needTuiJian, jiaRuBang_al).
		Intent bang = new Intent(this, MaMaBang.class);
		if (getIntent().getExtras() != null) {
			bang.putExtras(getIntent().getExtras());
		}
		addTab(tabHost, "我的帮", R.layout.main_tab_indicator_1, R.drawable.main_tab_indicator_select_1, bang);
		addTab(tabHost, "关注", R.layout.main_tab_indicator_2, R.drawable.main_tab_indicator_select_2, new Intent(this, GuanZhu.class));
		topImage = (ImageView) addTab(tabHost, "广场", R.layout.main_tab_indicator_3, R.drawable.main_tab_indicator_select_3,
				new Intent(this, GuangChang.class)).findViewById(R.id.unread_jing_hua_flag_iv);
		inviteImage = (ImageView) addTab(tabHost, "我的", R.layout.main_tab_indicator_4, R.drawable.main_tab_indicator_select_4,
				new Intent(this, WoDe.class)).findViewById(R.id.unread_yao_qing_count_flag_iv);
		addTab(tabHost, "附近", R.layout.main_tab_indicator_5, R.drawable.main_tab_indicator_select_5, new Intent(this, Fu_jin.class));
		// 分享 (FenXiang): its new-tip shows until the tab is first chosen (TabChangeListener sets main_new).
		mainNewTipButton = (Button) addTab(tabHost, "分享", R.layout.main_tab_indicator_6, R.drawable.main_tab_indicator_select_6,
				new Intent(this, FenXiang.class)).findViewById(R.id.main_new_tip_btn);
		mainNewTipButton.setVisibility(defaultPrefs.getBoolean("main_new", false) ? View.GONE : View.VISIBLE);
		tabHost.setOnTabChangedListener(new TabChangeListener(this));
		runOnUiThread(new UnreadBadgeRunnable(this));
		runOnUiThread(new TabBadgeRunnable(this));
		new TempFileHandler(this).sendEmptyMessage(51);
		// A member without an HD avatar is asked for one until she answers the prompt.
		promptHandler = new ShareDialogHandler(this);
		if (getSharedPreferences(Login.getUid(getApplicationContext()), 0).getBoolean("is_need_hd_head_tip", true)
				&& Login.getIsHdHead(getApplicationContext()) != 1) {
			promptHandler.sendEmptyMessage(1);
		}

		// The tab groups hide the bar while a page is pushed and show it again (needHide=false); a
		// sign-out anywhere sends the user back to Login.
		tabReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if ("Back_To_Login_Activity".equals(intent.getAction())) {
					startActivity(new Intent(MainTab.this, Login.class));
					finish();
					return;
				}
				getTabWidget().setVisibility(intent.getBooleanExtra("needHide", false) ? View.GONE : View.VISIBLE);
			}
		};
		IntentFilter tabFilter = new IntentFilter("hideOrShowTab");
		tabFilter.addAction("Back_To_Login_Activity");
		registerReceiver(tabReceiver, tabFilter);
		unreadReceiver = new updateUnreadCount(this);
		IntentFilter unreadFilter = new IntentFilter("refresh_user_unread_action");
		unreadFilter.addAction("mamahelp_refresh_guang_zhu_action_location");
		registerReceiver(unreadReceiver, unreadFilter);
		new Thread(new UnreadCountSaver(unreadReceiver, getApplicationContext())).start();

		// A saved sign-in is renewed once the first location fix comes (MainTabLocationReceiver).
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(new MainTabLocationReceiver(this));
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("gcj02");
		locationClient.setLocOption(option);
		locationClient.start();
		// A QQ / Weibo sign-in passes the account's nickname on (nick_name): the profile after
		// sign-up (RegisterDetails) is filled in with it.
		if (getIntent().hasExtra("nick_name")) {
			startActivity(new Intent(this, RegisterDetails.class).putExtra("nick_name", getIntent().getStringExtra("nick_name")));
		}
	}

	private View addTab(TabHost tabHost, String label, int layout, int icon, Intent intent) {
		View indicator = LayoutInflater.from(this).inflate(layout, null);
		((ImageView) indicator.findViewById(R.id.iv_tab_icon)).setImageResource(icon);
		((TextView) indicator.findViewById(R.id.tv_tab_title)).setText(label);
		tabHost.addTab(tabHost.newTabSpec(label).setIndicator(indicator).setContent(intent));
		return indicator;
	}

	/**
	 * Signs in again with what the last sign-in saved: account and password (loginType 1), Weibo (2)
	 * or QQ (3). Runs on the main thread when the location fix comes.
	 */
	final void autoLogin(MainTab tab) {
		SharedPreferences prefs = tab.defaultPrefs;
		if (!prefs.getBoolean("isNeedAutoLogin", false)) {
			return;
		}
		int loginType = prefs.getInt("loginType", -1);
		if (loginType >= 1 && loginType <= 3) {
			tab.loadingText.setText("登录中...");
			tab.loadingPanel.setVisibility(View.VISIBLE);
		}
		switch (loginType) {
		case 1:
			new Thread(new LocationLoginRunnable(tab, tab, prefs.getString("userName", ""), prefs.getString("password", ""))).start();
			break;
		case 2:
			new Thread(new WeiboLoginRunnable(tab, prefs.getString("sina_uid", ""), prefs.getString("sina_nickname", ""))).start();
			break;
		case 3:
			new Thread(new QqLoginRunnable(tab, prefs.getString("tencent_uid", ""), prefs.getString("tencent_nickname", ""))).start();
			break;
		default:
			break;
		}
	}

	/** Signs in with account and password; true when the server took them. */
	final boolean loginWithPassword(String userName, String password) {
		return Login.doLogin(this, userName, password);
	}

	/** Signs in with a Weibo ("weibo") or QQ ("qq") account, then reports the place like the others. */
	final void weiboLogin(String type, String uid, String nickname) {
		StringTriple user = new StringTriple();
		user.first = "";
		user.second = "";
		user.third = nickname;
		Login.loginWeibo(this, type, uid, user, "qq".equals(type) ? 3 : 2);
		cachedRef = AppUtils.getPlace(this, lastLocation);
		new LoginRefreshRunnable(this).run();
	}

	final void setPendingStatus(String status) {
		pendingStatus = status;
	}

	final void setAppInstance(Application application) {
		appInstance = (App) application;
	}

	/** Ends the busy state: the loading panel goes away (callable from any thread). */
	final void showLoginError() {
		runOnUiThread(new Runnable() {
			public void run() {
				loadingPanel.setVisibility(View.GONE);
			}
		});
	}

	/** Uploads the picture at path as the member's HD avatar, as the profile screen does. */
	final void uploadAvatar(String path) {
		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		HttpPost post = new HttpPost("http://open.app.example/user/member/update");
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NetworkErrorToastRunnable(this));
				return;
			}
			MultipartEntity entity = new MultipartEntity();
			entity.addPart("picture", new FileBody(new File(path)));
			entity.addPart("postype", new StringBody("2"));
			entity.addPart("is_hdhead", new StringBody("1"));
			post.setEntity(entity);
			httpclient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = httpclient.execute(post);
			JSONObject root = new JSONObject(EntityUtils.toString(response.getEntity()));
			if ("0".equals(root.getString("ret"))) {
				Login.setFace(getApplicationContext(), root.getJSONObject("data").getString("face"));
				Login.setIsHdHead(getApplicationContext(), 1);
				runOnUiThread(new ProfileUpdateSuccessToastRunnable(this));
			} else {
				runOnUiThread(new MessageToastRunnable(this, root.getString("msg")));
			}
		} catch (ConnectTimeoutException e) {
			runOnUiThread(new MainTabRequestTimeoutToastRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new AvatarUploadErrorToastRunnable(this, e));
		}
	}

	/** The new-avatar menu: take a photo, pick one from the album, or close the menu. */
	public void onClick(View v) {
		menuLayout.setVisibility(View.GONE);
		if (v.getId() == R.id.main_tab_menu_camera) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(avatarPath())));
			startActivityForResult(intent, 1);
		} else if (v.getId() == R.id.main_tab_menu_album) {
			startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
		}
	}

	private static String avatarPath() {
		return LoadingActivity.sdPath + "/lmbang/lamabang_temp.jpg";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == 2) {
			new File(avatarPath()).getParentFile().mkdirs();
			if (AppUtils.saveImageFromUri(this, avatarPath(), data.getData()) == null) {
				return;
			}
		}
		loadingText.setText("上传中...");
		loadingPanel.setVisibility(View.VISIBLE);
		new Thread(new TempPhotoUpdateRunnable(this)).start();
	}

	/** Tells the server how the member answered the share prompt: "1" shared, "2" later. */
	final void reportAppShare(String type) {
		try {
			DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
			httpclient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpPost post = new HttpPost("http://open.app.example/user/member/appshare");
			MultipartEntity entity = new MultipartEntity();
			entity.addPart("type", new StringBody(type));
			post.setEntity(entity);
			EntityUtils.toString(httpclient.execute(post).getEntity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String shareText() {
		return "推荐给你一个妈妈们交流育儿的应用：" + getString(R.string.app_name);
	}

	/** Recommends the app on Sina Weibo with the member's Weibo token. */
	final void loginWithQqUuid(String token) {
		try {
			r weibo = r.b();
			weibo.a(new com.weibo.net.a(token, "YOUR_WEIBO_APP_SECRET"));
			x params = new x();
			params.a("source", "YOUR_WEIBO_APP_KEY");
			params.a("status", shareText());
			weibo.a(r.a + "statuses/update.json", params, "POST");
			runOnUiThread(new ShareSuccessToastRunnable(this));
			new MainTabRefreshRunnable(this).run();
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ShareFailToastRunnable(this));
		}
	}

	/** Recommends the app on Tencent Weibo, with the app's share picture, with the saved token. */
	final void shareWithPhotoToWeibo() {
		SharedPreferences settings = getSharedPreferences("AccessToken", 0);
		String result = new Weibo().addWithPic(settings.getString("accessToken", ""), settings.getString("accessTokenSecret", ""),
				"json", shareText(), "127.0.0.1", new String[] { AppPaths.wizardForwardPicPath });
		if (result != null) {
			runOnUiThread(new ShareSuccessRunnable(this));
			reportAppShare("1");
		} else {
			runOnUiThread(new ShareFailedRunnable(this));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		isActivityFinished = true;
		locationClient.stop();
		unregisterReceiver(tabReceiver);
		unregisterReceiver(unreadReceiver);
		super.onDestroy();
	}

	/**
	 * Asks the server for the unread counts (doing, notify, pm, diary, recommend, choice), then shows
	 * them on the tab bar and tells the 关注 page.
	 */
	final void refreshUnreadCount(Context context) throws Exception {
		DefaultHttpClient httpclient = HttpClientFactory.createHttpClient();
		httpclient.setCookieStore(Login.getCookieStore(context));
		HttpResponse response = httpclient.execute(new HttpPost("http://open.app.example/user/member/unread"));
		JSONObject root = new JSONObject(EntityUtils.toString(response.getEntity()));
		if ("0".equals(root.getString("ret"))) {
			JSONObject data = root.getJSONObject("data");
			unreadDoingCount = data.optInt("doing_count");
			unreadNotifyCount = data.optInt("notify_count");
			unreadPmCount = data.optInt("pm_count");
			unreadDiaryCount = data.optInt("diary_count");
			unreadRecommendCount = data.optInt("recommend_count");
			unreadChoiceCount = data.optInt("choice_count");
		}
		runOnUiThread(new UnreadBadgeRunnable(this));
		runOnUiThread(new TabBadgeRunnable(this));
		sendBroadcast(new Intent("refresh_guang_zhu_tab"));
	}

	/**
	 * Told when a page wants the counts fetched again (refresh_user_unread_action) or has read some
	 * itself (mamahelp_refresh_guang_zhu_action_location).
	 */
	public static class updateUnreadCount extends BroadcastReceiver {
		final MainTab tab;

		updateUnreadCount(MainTab tab) {
			this.tab = tab;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			new Thread(new UnreadCountSaver(this, context.getApplicationContext())).start();
		}
	}
}
