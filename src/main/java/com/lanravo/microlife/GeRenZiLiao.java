/*
 * Shows one user's profile screen, either the viewer's own page or someone else's. It fetches a
 * single profile document over HTTP and uses it to fill the header, the counts and four lists.
 * From the screen the viewer can follow, message, block, report or, on their own page, replace the
 * avatar. The blocking request methods here are called from plain threads, and results reach the
 * UI through runOnUiThread tasks or through four Handler instances that take the parsed photo,
 * group, comment and topic lists. Fields such as uid, fromTab, isSilenced and the banner size are
 * shared between those threads and the UI callbacks, so onCreate must bind the views and read uid
 * before any load starts.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.widget.TextFormatter;

import java.io.File;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * When fromTab is set the screen runs inside a tab: row clicks open through
 * WoDe_First_Page.openTab, Back is not consumed here, and view recycling and session tracking are
 * skipped.
 */
public class GeRenZiLiao extends BaseActivity implements View.OnClickListener {

	LinearLayout sectionA;
	LinearLayout sectionB;
	MyGridView photoGrid;
	ThumbnailGridAdapter thumbnailAdapter;

	/**
	 * A boxed flag read by both follow buttons. Nothing in this class assigns it, so it must be
	 * set before either follow button is clicked, or unboxing null throws a NullPointerException.
	 */
	Boolean isFollowed;

	/**
	 * The parsed signature is kept here across a block and an unblock, so the 568 result in
	 * onActivityResult can put the text back after a suspension cleared it.
	 */
	CharSequence signatureText;

	private LinearLayout tagLayout;
	LinearLayout editPanel;
	Button panelButton;
	private Button pickPhotoButton;
	private Button takePhotoButton;
	private Button closePanelButton;

	/**
	 * Null when the screen is opened as a standalone activity. Otherwise it is the tab key passed
	 * to WoDe_First_Page.openTab, and it also switches the back-key, view-recycling and
	 * session-tracking behaviour.
	 */
	private String fromTab;

	private View loadMoreView;
	private Button loadMoreButton;
	private ProgressBar loadMoreProgress;

	/**
	 * tempFile and tempUri name the same appcache file. The camera writes to it, the crop step
	 * overwrites it in place, and the threads started after a crop or a gallery pick read that
	 * same path.
	 */
	private File tempFile;
	private Uri tempUri;

	private SharedPreferences prefs;
	private String logTag =  "GeRenZiLiao";

	RelativeLayout topBar;
	LinearLayout albumLayout;
	RelativeLayout bottomBar;

	LinearLayout blackPanel;
	Button blockButton;

	Button syncButton;
	Button loadButton;
	private Button blockPanelButton;
	/**
	 * Holds 0 or 1, first from the server's is_silence_icon and later from the block and unblock
	 * results. It decides whether blockButton opens Block_user or Unblock_user.
	 */
	int isSilenced = 0;
	/**
	 * Copied from the beblacklist field on each profile load.
	 */
	int beBlacklisted = 0;

	LinearLayout loadingLayout;
	ProgressBar loadingBar;
	TextView statusText;

	Button refreshButton;
	Button followButton;
	Button followButtonTop;
	Button refreshButtonTop;

	private Button messageButton;
	private Button backButton;

	ImageView avatarView;
	ImageView headerView;

	private ImageView vipIcon;
	TextView vipText;
	ImageView vipBadge1;
	ImageView vipBadge2;
	ImageView vipBadge3;
	TextView nameTag1;
	TextView nameTag2;
	TextView nameTag3;

	TextView titleView;

	TextView locationView;
	TextView ageText;
	ImageView genderIcon;

	TextView fanCountText;
	TextView followCountText;
	TextView groupCountText;
	TextView replyCountText;
	TextView favCountText;

	TextView labelText1;
	TextView labelText2;
	TextView labelText3;

	LinearLayout bangRow;
	LinearLayout followRow;
	LinearLayout fansRow;
	LinearLayout favoritesRow;

	RelativeLayout followerRow;
	RelativeLayout photoRow;
	RelativeLayout commentRow;
	RelativeLayout diaryRow;

	private LinearLayout topicsRow;
	private LinearLayout repliesRow;

	private LinearLayout groupEntry;
	TextView diaryCountText;

	TextView signatureView;
	TextView birthView;
	TextView levelView;

	Gallery bannerGallery;
	LinearLayout bannerContainer;

	int paddingPx;
	TextView blockLabel;
	TextView diaryLabel;
	TextView groupLabel;
	TextView replyLabel;
	TextView topicLabel;
	TextView distanceText;
	TextView followedLabel;
	TextView followerCountText;
	TextView microblogCountText;
	TextView topicCountText;
	TextView nicknameText;
	TextView occupationText;
	TextView pregnancyText;
	TextView blacklistedView;
	ImageView avatarEditIcon;
	ProgressBar avatarProgress;
	ProgressBar photoProgress;
	LinearLayout contentLayout;
	LinearLayout gridSection;
	LinearLayout groupSection;
	LinearLayout postSection;
	LinearLayout topicSection;
	LinearLayout groupContainer;
	LinearLayout postContainer;
	LinearLayout topicContainer;
	LinearLayout indicatorLayout;
	RelativeLayout headerLayout;
	Button viewPictureButton;
	String blockReason;
	int followButtonType = 0;
	int imageSize;
	ArrayList gridList = new ArrayList();
	ArrayList<HashMap<String, Object>> topicList = new ArrayList<HashMap<String, Object>>();
	ArrayList<HashMap<String, String>> groupList = new ArrayList<HashMap<String, String>>();
	HashMap<String, String> imageMap = new HashMap<String, String>();

	LinearLayout moreRow;

	String uid;
	String nickname;

	ArrayList photoItems = new ArrayList();
	ArrayList groupItems = new ArrayList();
	ArrayList commentItems = new ArrayList();
	/**
	 * Banner ad maps with the keys pic, title, url, clicks, width and height, filled by
	 * loadProfile only for verified profiles.
	 */
	ArrayList bannerItems = new ArrayList();
	/**
	 * -1.0 means no coordinate. loadProfile overwrites these only when the server sends something
	 * other than the text null.
	 */
	double longitude = -1.0; // 用戶經度
	double latitude = -1.0; // 用戶緯度

	private Boolean isLoading = false;
	private LinearLayout diaryLayout;

	String srcFace; // 儲存來自伺服器的原圖地址。

	/**
	 * Created and started only in onCreate's valid-uid branch, which is why onDestroy checks for
	 * null before stopping it.
	 */
	public LocationClient locationClient = null; // for baidu location service
	public GeRenZiLiaoLocationListener locationListener = new GeRenZiLiaoLocationListener(this);
	BDLocation currentLocation;

	/**
	 * A value greater than zero makes loadProfile take the verified-profile branch instead of the
	 * ordinary one.
	 */
	int isVerified = 0;

	/**
	 * Width and height of the tallest banner ad seen so far. The comparison is strict, so on a tie
	 * the first ad wins. Example: ads of 200x80 and then 300x80 leave bannerWidth 200 and
	 * bannerHeight 80.
	 */
	int bannerWidth = 0;
	int bannerHeight = 0;

	/**
	 * Each handler receives one parsed list. The message's what is 0 for a fresh load and 1 when
	 * loadProfile runs with isLoadingMore true.
	 */
	private PostListHandler postHandler;
	private TitleListHandler titleHandler;
	private GroupListHandler groupHandler;
	private GeRenZiLiaoTopicListHandler topicHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Points the crash handler's shared class name at this screen. onResume sets it again
		// every time the screen comes back to the front.
		CrashHandler.className = logTag;

		// The handlers are created on the main thread here, before any loader thread can post
		// parsed lists to them.
		topicHandler = new GeRenZiLiaoTopicListHandler(this);
		postHandler = new PostListHandler(this);
		titleHandler = new TitleListHandler(this);
		groupHandler = new GroupListHandler(this);

		// This must come before setContentView; once content has been added, the window feature
		// request is rejected.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Converts 20dp to pixels for this device's density.
		paddingPx = AppUtils.dip2px(this, 20);

		setContentView(R.layout.ge_ren_zi_liao);

		loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
		blockLabel = (TextView) findViewById(R.id.blockLabel);
		diaryLabel = (TextView) findViewById(R.id.diaryLabel);
		groupLabel = (TextView) findViewById(R.id.groupLabel);
		replyLabel = (TextView) findViewById(R.id.replyLabel);
		topicLabel = (TextView) findViewById(R.id.topicLabel);
		distanceText = (TextView) findViewById(R.id.distanceText);
		followedLabel = (TextView) findViewById(R.id.followedLabel);
		followerCountText = (TextView) findViewById(R.id.followerCountText);
		microblogCountText = (TextView) findViewById(R.id.microblogCountText);
		topicCountText = (TextView) findViewById(R.id.topicCountText);
		nicknameText = (TextView) findViewById(R.id.nicknameText);
		occupationText = (TextView) findViewById(R.id.occupationText);
		pregnancyText = (TextView) findViewById(R.id.pregnancyText);
		blacklistedView = (TextView) findViewById(R.id.blacklistedView);
		avatarEditIcon = (ImageView) findViewById(R.id.avatarEditIcon);
		avatarProgress = (ProgressBar) findViewById(R.id.avatarProgress);
		photoProgress = (ProgressBar) findViewById(R.id.photoProgress);
		contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
		gridSection = (LinearLayout) findViewById(R.id.gridSection);
		groupSection = (LinearLayout) findViewById(R.id.groupSection);
		postSection = (LinearLayout) findViewById(R.id.postSection);
		topicSection = (LinearLayout) findViewById(R.id.topicSection);
		groupContainer = (LinearLayout) findViewById(R.id.groupContainer);
		postContainer = (LinearLayout) findViewById(R.id.postContainer);
		topicContainer = (LinearLayout) findViewById(R.id.topicContainer);
		indicatorLayout = (LinearLayout) findViewById(R.id.indicatorLayout);
		headerLayout = (RelativeLayout) findViewById(R.id.headerLayout);
		viewPictureButton = (Button) findViewById(R.id.viewPictureButton);
		// The loading overlay is visible from the start and gets its own touch listener, so it
		// covers the screen before any data arrives.
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.setOnTouchListener(new GeRenZiLiaoNoOpTouchListener(this));

		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		bannerGallery = (Gallery) findViewById(R.id.bannerGallery);
		bannerGallery.setOnItemClickListener(new ListItemUrlClickListener(this));

		diaryCountText = (TextView) findViewById(R.id.diaryCountText);

		groupEntry = (LinearLayout) findViewById(R.id.groupEntry);
		groupEntry.setOnClickListener(this);

		headerView = (ImageView) findViewById(R.id.header);

		albumLayout = (LinearLayout) findViewById(R.id.album);

		followButtonTop = (Button) findViewById(R.id.followButtonTop);
		followButtonTop.setOnClickListener(this);

		refreshButtonTop = (Button) findViewById(R.id.refreshButtonTop);
		refreshButtonTop.setOnClickListener(this);

		topBar = (RelativeLayout) findViewById(R.id.topBar);
		bottomBar = (RelativeLayout) findViewById(R.id.bottomBar);

		// Reads the same default preferences as prefs. The admin rights JSON parsed below lives
		// there.
		SharedPreferences adminPrefs = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());

		blackPanel = (LinearLayout) findViewById(R.id.blackPanel);

		blockButton = (Button) findViewById(R.id.blockButton);
		blockButton.setOnClickListener(this);

		// 只有擁有 banuser 權限時才顯示封號按鈕。
		if (Login.getUserRole(getApplicationContext()).equals("5")) {
			try {
				// Only role 5 reaches this parse. If the stored rights are absent or not valid
				// JSON, the exception is swallowed. If the banuser key is missing, the button
				// keeps the visibility the layout gives it.
				JSONObject jo = new JSONObject(adminPrefs.getString(
						"admin_rights_json", ""));
				if (jo.has("banuser")) {
					if (jo.getInt("banuser") == 1)
						blockButton.setVisibility(View.VISIBLE);
					else
						blockButton.setVisibility(View.GONE);
				}
			} catch (Exception ex) {
			}

		} else {
			blockButton.setVisibility(View.GONE);
		}

		syncButton = (Button) findViewById(R.id.syncButton);
		syncButton.setOnClickListener(this);
		loadButton = (Button) findViewById(R.id.loadButton);
		loadButton.setOnClickListener(this);

		blockPanelButton = (Button) findViewById(R.id.blockPanelButton);
		blockPanelButton.setOnClickListener(this);

		blackPanel.setOnTouchListener(new GeRenZiLiaoBlackPanelConsumeTouchListener(this));

		panelButton = (Button) findViewById(R.id.panelButton);
		panelButton.setOnClickListener(this);
		editPanel = (LinearLayout) findViewById(R.id.editPanel);
		pickPhotoButton = (Button) findViewById(R.id.pickPhotoButton);
		pickPhotoButton.setOnClickListener(this);
		takePhotoButton = (Button) findViewById(R.id.takePhotoButton);
		takePhotoButton.setOnClickListener(this);
		closePanelButton = (Button) findViewById(R.id.closePanelButton);
		closePanelButton.setOnClickListener(this);

		editPanel.setOnTouchListener(new GeRenZiLiaoEditPanelConsumeTouchListener(this));

		titleView = (TextView) findViewById(R.id.customTitle);

		topicsRow = (LinearLayout) findViewById(R.id.topicsRow);
		diaryLayout = (LinearLayout) findViewById(R.id.diaryLayout);
		repliesRow = (LinearLayout) findViewById(R.id.repliesRow);

		topicsRow.setOnClickListener(this);
		diaryLayout.setOnClickListener(this);
		repliesRow.setOnClickListener(this);

		// The avatar temp file sits under LoadingActivity.sdPath. The camera, crop and gallery
		// intents all write to this one path.
		tempFile = new File(LoadingActivity.sdPath + "/appcache/avatar_temp.jpg");
		tempUri = Uri.parse("file://" + "/" + LoadingActivity.sdPath
				+ "/appcache/avatar_temp.jpg");

		labelText1 = (TextView) findViewById(R.id.labelText1);
		labelText2 = (TextView) findViewById(R.id.labelText2);
		labelText3 = (TextView) findViewById(R.id.labelText3);

		followerRow = (RelativeLayout) findViewById(R.id.followerRow);
		photoRow = (RelativeLayout) findViewById(R.id.photoRow);
		commentRow = (RelativeLayout) findViewById(R.id.commentRow);
		diaryRow = (RelativeLayout) findViewById(R.id.diaryRow);

		backButton = (Button) findViewById(R.id.backButton);
		backButton.setOnClickListener(this);

		// fromTab and uid come from the launching intent. onNewIntent replaces both when the
		// activity is reused.
		fromTab = getIntent().getStringExtra("fromTab");

		uid = getIntent().getStringExtra("uid"); // 這裡的uid是被查看資料的用戶uid

		// A missing login sends the back-to-login broadcast, finishes and skips all further setup.
		// A missing uid only shows a toast, and the views bound in the else branch stay unbound.
		if (Login.getUid(getApplicationContext()) == null) {
			Toast.makeText(this, "您还没有登录，或者登录超时", Toast.LENGTH_LONG).show();
			sendBroadcast(new Intent("Back_To_Login_Activity"));
			finish();
		} else if (uid == null) {
			Toast.makeText(this, "用户信息出错", Toast.LENGTH_LONG).show();
		} else {

			messageButton = (Button) findViewById(R.id.messageButton);
			messageButton.setOnClickListener(this);

			moreRow = (LinearLayout) findViewById(R.id.moreRow);

			sectionB = (LinearLayout) findViewById(R.id.sectionB);
			sectionA = (LinearLayout) findViewById(R.id.sectionA);

			photoGrid = (MyGridView) findViewById(R.id.photoGrid);

			tagLayout = (LinearLayout) findViewById(R.id.tags);
			vipBadge1 = (ImageView) findViewById(R.id.vipBadge1);
			vipBadge2 = (ImageView) findViewById(R.id.vipBadge2);
			vipBadge3 = (ImageView) findViewById(R.id.vipBadge3);
			nameTag1 = (TextView) findViewById(R.id.nameTag1);
			nameTag2 = (TextView) findViewById(R.id.nameTag2);
			nameTag3 = (TextView) findViewById(R.id.nameTag3);
			locationView = (TextView) findViewById(R.id.locationView);
			ageText = (TextView) findViewById(R.id.ageText);
			genderIcon = (ImageView) findViewById(R.id.genderIcon);
			loadingBar = (ProgressBar) findViewById(R.id.loadingBar);

			vipIcon = (ImageView) findViewById(R.id.vipIcon);
			vipText = (TextView) findViewById(R.id.vipText);

			followButton = (Button) findViewById(R.id.followButton);
			followButton.setOnClickListener(this);
			refreshButton = (Button) findViewById(R.id.refreshButton);
			refreshButton.setOnClickListener(this);

			statusText = (TextView) findViewById(R.id.statusText);
			avatarView = (ImageView) findViewById(R.id.avatarView);
			fanCountText = (TextView) findViewById(R.id.fanCountText);
			followCountText = (TextView) findViewById(R.id.followCountText);
			groupCountText = (TextView) findViewById(R.id.groupCountText);
			replyCountText = (TextView) findViewById(R.id.replyCountText);
			favCountText = (TextView) findViewById(R.id.favCountText);
			signatureView = (TextView) findViewById(R.id.signatureView);
			birthView = (TextView) findViewById(R.id.birthView);
			levelView = (TextView) findViewById(R.id.levelView);

			bangRow = (LinearLayout) findViewById(R.id.bangRow);
			followRow = (LinearLayout) findViewById(R.id.followRow);
			fansRow = (LinearLayout) findViewById(R.id.fansRow);
			favoritesRow = (LinearLayout) findViewById(R.id.favoritesRow);

			bangRow.setOnClickListener(this);
			followRow.setOnClickListener(this);
			fansRow.setOnClickListener(this);
			favoritesRow.setOnClickListener(this);

			loadMoreView = LayoutInflater.from(this).inflate(
					R.layout.load_more_footer, null);
			loadMoreButton = (Button) loadMoreView
					.findViewById(R.id.loadMoreButton);
			loadMoreProgress = (ProgressBar) loadMoreView
					.findViewById(R.id.loadMoreProgressBar);

			loadMoreButton.setOnClickListener(new ProfileResetClickListener(this));

			// On one's own profile, the message button and the VIP marks are hidden and the _self
			// row backgrounds are used. Any other uid gets the normal backgrounds and a visible
			// message button.
			if (uid.equals(Login.getUid(getApplicationContext()))) {

				messageButton.setVisibility(View.GONE);

				vipIcon.setVisibility(View.GONE);
				vipText.setVisibility(View.GONE);

				bangRow.setBackgroundResource(R.drawable.bang_row_bg_self);
				followRow.setBackgroundResource(R.drawable.follow_row_bg_self);
				fansRow.setBackgroundResource(R.drawable.fans_row_bg_self);

				favoritesRow
						.setBackgroundResource(R.drawable.favorites_row_bg_self);

			} else {
				bangRow.setBackgroundResource(R.drawable.bang_row_bg);
				followRow.setBackgroundResource(R.drawable.follow_row_bg);
				fansRow.setBackgroundResource(R.drawable.fans_row_bg);
				favoritesRow
						.setBackgroundResource(R.drawable.favorites_row_bg);

				messageButton.setVisibility(View.VISIBLE);
			}

			// 初始化百度定位服務
			Context myContext = getApplicationContext();
			// The location client uses the application context. Its options are GPS on, gcj02
			// coordinates, a scan span of 300, cache disabled and a fixed service name, and it
			// starts at once with locationListener registered.
			locationClient = new LocationClient(myContext);
			locationClient.registerLocationListener(locationListener);
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true);
			option.setCoorType("gcj02");
			option.setServiceName("com.baidu.location.service_v2.9");
			option.setScanSpan(300);
			option.disableCache(true);
			locationClient.setLocOption(option);
			locationClient.start();

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The listener is unregistered before stop, so no later location fix is delivered to this
		// destroyed activity.
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(locationListener);
			locationClient.stop();
		}

		// Only standalone screens (fromTab null) tear down their view tree and request a garbage
		// collection.
		if (fromTab == null) {
			recycleViews(findViewById(R.id.container));
			System.gc();
		}

		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.pause();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Inside a tab, Back returns false so this activity does not consume it. Other keys, and
		// every key in standalone mode, get the default handling.
		if (fromTab == null) {
			return super.onKeyDown(keyCode, event);
		} else {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				return false;
			} else {
				return super.onKeyDown(keyCode, event);
			}
		}
	}

	// 顯示用戶個人資訊
	Boolean loadProfile(Boolean isLoadingMore) {

		// Runs a blocking GET and posts every UI change through runOnUiThread or the list
		// handlers, so it must be called off the main thread. It returns false on every path, so
		// callers learn the outcome only from those posts. A SocketException from the network
		// check is only logged, and the request goes ahead anyway.
		try {

			if (AppUtils.isNetworkAvailable(GeRenZiLiao.this)) {

			} else {

				runOnUiThread(new NetworkErrorRefresh(this));

				return false;
			}
		} catch (SocketException e2) {
			e2.printStackTrace();
		}

		// The viewed profile's uid is appended unencoded as the only query parameter.
		String url = "http://open.api.example/user/detail/new?uid=" + uid;

		DefaultHttpClient client = HttpClientFactory
				.create();
		HttpGet get = new HttpGet(url);
		// Socket and connect timeouts are both 60 seconds. A connect timeout ends in the
		// ConnectTimeoutException branch at the bottom.
		client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,
				60000);
		client.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 60000);

		try {

			// The logged-in session's cookies authenticate the request.
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = client.execute(get);
			HttpEntity entity = response.getEntity();
			String strResult = EntityUtils.toString(entity);

			JSONObject jo = null;

			try {

				// A body that is not JSON posts the busy message and ends the load with nothing
				// else shown.
				jo = new JSONObject(strResult);

			} catch (JSONException jsonEx) {
				runOnUiThread(new BusyRefresh(this));
				return false;
			}

			// ret 0 means success and 100001 means the login has expired. Any other code shows the
			// server's msg text.
			String ret = jo.getString("ret");
			String msg = jo.getString("msg");

			if (ret.equalsIgnoreCase("0")) {

				// is_verify decides between the verified header, which has banner ads and a
				// background image, and the ordinary profile fields such as birthday, city, level
				// and coordinates.
				isVerified = jo.getJSONObject("data").getInt("is_verify");

				JSONObject userInfo = jo.getJSONObject("data").getJSONObject(
						"userinfo");

				int isphoto = userInfo.getInt("isphoto");

				String topic_count = jo.getJSONObject("data").getString(
						"topic_count");
				String comment_count = jo.getJSONObject("data").getString(
						"comment_count");

				String group_count = jo.getJSONObject("data").getString(
						"group_count");

				String photos = userInfo.getString("photos");
				int fansnum = userInfo.getInt("fansnum");

				int bangs = userInfo.getInt("bangs");
				int favorites = userInfo.getInt("favorites");

				int idolnum = userInfo.getInt("idolnum");

				beBlacklisted = userInfo.getInt("beblacklist");

				isSilenced = userInfo.getInt("is_silence_icon");

				String nickname = userInfo.getString("nickname");

				// 儲存暱稱
				prefs.edit().putString("nickname", nickname.trim()).commit();

				int isfollow = jo.getJSONObject("data").getInt("isfollow");

				String face = userInfo.getString("face");
				// 保存頭像地址。
				prefs.edit().putString("face", face.trim()).commit();
				srcFace = userInfo.getString("srcface");

				String authtype = userInfo.getString("authtype");

				// bbgender is read and thrown away, but a missing key still throws a JSONException
				// and aborts the load through the general error branch. The verify type read below
				// behaves the same way.
				userInfo.getString("bbgender");
				String auth_name = userInfo.getString("authname");

				if (isVerified > 0) {

					JSONObject verifyInfo = jo.getJSONObject("data")
							.getJSONObject("verify");
					String backgroundImg = verifyInfo
							.getString("background_img");
					verifyInfo.getInt("type");
					final String description = verifyInfo
							.getString("description");

					// 如果有認證橫幅廣告
					if (jo.getJSONObject("data").getJSONObject("verify")
							.has("banner_ads")) {

						bannerContainer = (LinearLayout) findViewById(R.id.bannerContainer);

						JSONArray bannerAds = jo.getJSONObject("data")
								.getJSONObject("verify")
								.getJSONArray("banner_ads");

						// Each ad's map is stored, the tallest size is tracked, and one
						// AddStarImageTask is posted per ad, so n ads post n UI tasks. Example:
						// heights 60, 90 and 90 end with bannerHeight 90 and the width of the
						// second ad.
						for (int i = 0; i < bannerAds.length(); i++) {

							HashMap hm = new HashMap();

							JSONObject ad = bannerAds.getJSONObject(i);

							final int width = ad.getInt("width");
							final int height = ad.getInt("height");

							hm.put("pic", ad.getString("picture"));
							hm.put("title", ad.getString("title"));
							hm.put("url", ad.getString("url"));
							hm.put("clicks", ad.getString("clicks"));

							hm.put("height", height);
							hm.put("width", width);

							if (height > bannerHeight) {
								bannerHeight = height;
								bannerWidth = width;
							}

							bannerItems.add(hm);

							runOnUiThread(new AddStarImageTask(this));

						}

					}

					final String authInfo = auth_name;
					final String uName = nickname;
					final String type_name = authtype;
					final String header_face = face;
					final String backg_img = backgroundImg;
					final int ifollow = isfollow;

					// 在UI線程顯示認證用戶資料。
					runOnUiThread(new ProfileHeaderUpdateTask(this,
							description, uName, type_name, authInfo,
							header_face, backg_img, ifollow));

				} else {
					// The formatted signature is rendered as HTML, with imageGetter resolving
					// inline images. It is kept in signatureText so the unblock result can restore
					// it.
					signatureText = Html.fromHtml(TextFormatter.format(userInfo
							.getString("signature")), imageGetter, null);// 个性签名
					// The topics field, not the signature, is what gets passed on as url_signature
					// below.
					String topics = userInfo.getString("topics");

					int scores = userInfo.getInt("scores");

					String bbBirthday = userInfo.getString("bbbirthday");

					String bbType = userInfo.getString("bbtype");

					userInfo.getString("province");
					String city = userInfo.getString("city");
					String lvicon = userInfo.getString("lvicon");
					String lv = userInfo.getString("lv");
					String daren = userInfo.getString("daren");
					// daren is a list separated by ||. For example, "a||b" splits into two
					// entries, while a string without the separator gives a single entry.
					String[] darenArr = daren.split("\\|\\|");

					// A coordinate may arrive as the text null, and in that case the -1.0 default
					// stays. getDouble also accepts a numeric string.
					if (userInfo.getString("jingdu") != null
							&& !userInfo.getString("jingdu").equals("null")) {
						longitude = userInfo.getDouble("jingdu");
					}

					if (userInfo.getString("weidu") != null
							&& !userInfo.getString("weidu").equals("null")) {
						latitude = userInfo.getDouble("weidu");
					}

					final String url_face = face;
					final String url_nickname = nickname;
					final String url_birth = bbBirthday;
					final String url_bbType = bbType;
					final String url_city = city;
					final String url_lv = lv;
					final String url_lvIcon = lvicon;
					final String url_signature = topics;
					final int url_scores = scores;
					final String[] url_darenArr = darenArr;

					// 在UI線程顯示普通用戶資料。
					runOnUiThread(new ProfileRefresher(this,
							isphoto, isfollow, url_darenArr, url_lv,
							url_lvIcon, url_face, url_nickname, url_bbType,
							url_birth, url_city, url_signature, url_scores));
				}

				// 取得粉絲等信息
				runOnUiThread(new UpdateCountsRunnable(this,
						bangs, idolnum, fansnum,
						favorites, photos, topic_count, comment_count,
						group_count));

				// List parsing has its own catch. A JSONException here is only logged; the header
				// and counts have already been posted, so just this load's lists are never
				// delivered. A malformed dateline throws NumberFormatException instead, which
				// escapes to the outer error handler.
				try {

					// 解析來自伺服器的微話題列表。
					ArrayList topicList = new ArrayList();

					JSONArray topic_list = jo.getJSONObject("data")
							.getJSONArray("topic_list");

					for (int i = 0; i < topic_list.length(); i++) {
						JSONObject topicItem = topic_list.getJSONObject(i);

						String topic_id = topicItem.getString("id");
						String topic_dateline = topicItem.getString("dateline");

						// The dateline arrives as a number string and AppUtils.formatDateline
						// turns it into display text.
						topic_dateline = AppUtils.formatDateline(Long
								.parseLong(topic_dateline));

						// 處理話題標題內容。
						CharSequence topicTitleWithHtmlEntity = Html
								.fromHtml(
										TextFormatter.format(topicItem
												.getString("title")),
										imageGetter, null);

						String topic_favorites = topicItem.getString("favorites");
						String topic_comments = topicItem.getString("comments");
						String topic_bpic = topicItem.getString("bpic"); 
						
						
						String topic_bid = topicItem.getString("bid");
						String topic_bangname = topicItem.getString("bangname"); 
						String picture = topicItem.getString("picture"); 
						int choice = topicItem.getInt("choice");

						HashMap hmTopic = new HashMap();

						
						
						// is_tao_bao_product is true only when product_id exists and is not the
						// text null in any letter case. Both other paths store false.
						if (topicItem.has("product_id")) {
							
							String productId = topicItem.getString("product_id");
							
							if (productId != null
									&& !productId.equalsIgnoreCase("null")) {
								hmTopic.put("is_tao_bao_product", true);

							} else {
								hmTopic.put("is_tao_bao_product", false);
							}

						} else {
							hmTopic.put("is_tao_bao_product", false);
						}
						

						hmTopic.put("choice", choice);
						hmTopic.put("topic_dateline", topic_dateline);
						hmTopic.put("topic_title", topicTitleWithHtmlEntity);
						hmTopic.put("topic_tid", topic_id);

						hmTopic.put("topic_favorites", topic_favorites);
						hmTopic.put("topic_comments", topic_comments);
						
						hmTopic.put("topic_bangname", topic_bangname);
						hmTopic.put("topic_bpic", topic_bpic);
						hmTopic.put("topic_content_pic", picture);
						
						hmTopic.put("topic_bid", topic_bid);

						topicList.add(hmTopic);

					}

					// 解析來自伺服器的群組列表。
					ArrayList groupList = new ArrayList();

					JSONArray group_list = jo.getJSONObject("data")
							.getJSONArray("group_list");

					for (int i = 0; i < group_list.length(); i++) {

						JSONObject groupItem = group_list.getJSONObject(i);

						String gid = groupItem.getString("gid");
						String title = groupItem.getString("title");

						String level = groupItem.getString("level");
						String members = groupItem.getString("members");
						String icon = groupItem.getString("icon");

						String introduction = groupItem
								.getString("introduction");

						HashMap hmGroup = new HashMap();

						hmGroup.put("gid", gid);
						hmGroup.put("title", title);
						hmGroup.put("level", level);

						hmGroup.put("members", members);
						hmGroup.put("icon", icon);
						hmGroup.put("introduction", introduction);

						groupList.add(hmGroup);

					}

					// 解析來自伺服器的微話題評論列表。
					ArrayList commentList = new ArrayList();

					JSONArray comment_list = jo.getJSONObject("data")
							.getJSONArray("comment_list");

					for (int i = 0; i < comment_list.length(); i++) {
						JSONObject commentItem = comment_list.getJSONObject(i);

						String tid = commentItem.getString("tid");
						String dateline = commentItem.getString("dateline");

						dateline = AppUtils.formatDateline(Long.parseLong(dateline));

						// 处理评论回复内容。
						CharSequence contentWithHtmlEntity = Html.fromHtml(
								TextFormatter.format(commentItem
										.getString("content")),
								imageGetter, null);

						String bname = commentItem.getString("bname");

						HashMap hmComment = new HashMap();

						hmComment.put("tid", tid);
						hmComment.put("dateline", dateline);
						hmComment.put("content", contentWithHtmlEntity);
						hmComment.put("bname", bname);

						commentList.add(hmComment);

					}

					// photo_list is read only when isphoto is 1. For profiles without photos,
					// titleHandler gets no message at all.
					if (isphoto == 1) {

						ArrayList photoList = new ArrayList();

						JSONArray photo_list = jo.getJSONObject("data")
								.getJSONArray("photo_list");

						for (int i = 0; i < photo_list.length(); i++) {

							JSONObject photoItem = photo_list.getJSONObject(i);

							String pid = photoItem.getString("pid");
							String thumbnail = photoItem
									.getString("thumbnail");
							String original = photoItem.getString("original");
							int width = photoItem.getInt("width");
							int height = photoItem.getInt("height");

							HashMap hmPhoto = new HashMap();

							hmPhoto.put("pid", pid);
							hmPhoto.put("thumbnail", thumbnail);
							hmPhoto.put("original", original);
							hmPhoto.put("width", width);
							hmPhoto.put("height", height);

							photoList.add(hmPhoto);

						}

						// The messages go out in the order photos, groups, comments, topics. Each
						// message's what is 1 for a load-more call and 0 otherwise.
						titleHandler.obtainMessage(isLoadingMore ? 1 : 0,
								photoList).sendToTarget();

					}

					groupHandler.obtainMessage(isLoadingMore ? 1 : 0, groupList)
							.sendToTarget();

					postHandler.obtainMessage(isLoadingMore ? 1 : 0,
							commentList).sendToTarget();

					topicHandler.obtainMessage(isLoadingMore ? 1 : 0, topicList)
							.sendToTarget();

				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else if (ret.equals("100001")) {

				// On login expiry the notice is posted first; then this thread finishes the
				// activity and starts the login screen.
				runOnUiThread(new NotLoggedInNoticeRunnable(this));

				finish();
				Intent intent = new Intent(this, Login.class);
				startActivity(intent);

			} else {
				runOnUiThread(new GeRenZiLiaoProfileShowMessageRefreshRunnable(this,
						msg));
			}

		} catch (ConnectTimeoutException cte) {
			// Connect timeouts get their own message. Every other failure, including a missing
			// JSON key, goes to the general error task along with the exception.
			cte.printStackTrace();

			runOnUiThread(new ShowTimeoutRefreshRunnable(this));

		} catch (Exception e) {
			e.printStackTrace();

			runOnUiThread(new GeRenZiLiaoShowErrorRefreshRunnable(this,
					e));
		}

		return false;

	}

	/**
	 * Used by every Html.fromHtml call in this class to load images embedded in formatted text. It
	 * is initialised with the other field declarations, before onCreate runs.
	 */
	private Html.ImageGetter imageGetter = new GeRenZiLiaoHtmlImageGetter(
			GeRenZiLiao.this);

	/**
	 * Posts the image at picPath as a multipart profile update and, on success, copies the
	 * returned member fields into Login's storage. The call blocks on HTTP, so it must run off the
	 * main thread. A null picPath sends the form without a picture part.
	 */
	Boolean uploadAvatar(String picPath) {

		try {

			if (AppUtils.isNetworkAvailable(GeRenZiLiao.this)) {

			} else {

				runOnUiThread(new GeRenZiLiaoShowNetworkUnavailableRunnable(this));

				return false;
			}
		} catch (SocketException e2) {
			e2.printStackTrace();
		}

		String url = "http://open.api.example/user/member/update";

		DefaultHttpClient client = HttpClientFactory.create();
		HttpPost post = new HttpPost(url);
		client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,
				60000);
		client.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 60000);

		try {

			MultipartEntity form = new MultipartEntity();

			if (picPath != null) {
				File file = new File(picPath);
				FileBody filebody = new FileBody(file);
				form.addPart("picture", filebody);
			}

			// Fixed form fields are sent with every upload: postype 2, is_hdhead 1, os, a
			// millisecond timestamp and client_flag. client_ver is added only when the version
			// name is known.
			form.addPart("postype", new StringBody("2"));

			//上传的头像是高清头像类型
			form.addPart("is_hdhead", new StringBody("1"));			
			
			form.addPart("os", new StringBody("android"));
			form.addPart("timestamp", new StringBody(System
					.currentTimeMillis() + ""));
			form.addPart("client_flag", new StringBody("appclient"));

			String clientVersion = AppUtils.getVersionName(GeRenZiLiao.this);

			if (clientVersion != null) {
				form.addPart("client_ver", new StringBody(clientVersion));
			}

			post.setEntity(form);

			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = client.execute(post);
			HttpEntity entity = response.getEntity();
			String strResult = EntityUtils.toString(entity);
			JSONObject jo = new JSONObject(strResult);
			String ret = jo.getString("ret");
			String msg = jo.getString("msg");

			// The setters run in order. If a later key is missing, the JSONException reaches the
			// general catch after the earlier fields have already been saved.
			if (ret.equalsIgnoreCase("0")) {

				Login.setIsPhoto(getApplicationContext(), jo.getJSONObject(
						"data").getInt("isphoto"));

				Login.setNickname(getApplicationContext(), jo.getJSONObject(
						"data").getString("nickname"));

				Login.setUid(getApplicationContext(), jo.getJSONObject(
						"data").getString("uid"));

				Login.setSignature(getApplicationContext(), jo.getJSONObject(
						"data").getString("signature"));

				Login.setProvince(getApplicationContext(), jo.getJSONObject(
						"data").getString("province"));

				Login.setCity(getApplicationContext(), jo.getJSONObject(
						"data").getString("city"));

				Login.setBabyBirthday(getApplicationContext(), jo.getJSONObject(
						"data").getLong("bbbirthday"));

				Login.setFace200(getApplicationContext(), jo.getJSONObject(
						"data").getString("face200"));

				Login.setFace(getApplicationContext(), jo.getJSONObject(
						"data").getString("face"));
				
				//返回高清头像的地址。
				Login.setSrcFace(getApplicationContext(), jo.getJSONObject(
						"data").getString("srcface"));
				
				Login.setIsHdHead(getApplicationContext(), jo.getJSONObject(
						"data").getInt("is_hdhead"));

				// Server bbtype values are stored under different codes: 2 becomes 1, 1 becomes 2,
				// 3 becomes 0, 4 becomes 3 and 0 becomes 9. Any other value leaves the stored baby
				// type unchanged.
				String bbType = jo.getJSONObject("data").getString("bbtype");

				if (bbType.equals("2")) {
					Login.setBabyType(getApplicationContext(),
							"1");
				} else if (bbType.equals("1")) {
					Login.setBabyType(getApplicationContext(),
							"2");
				} else if (bbType.equals("3")) {
					Login.setBabyType(getApplicationContext(),
							"0");
				}

				else if (bbType.equals("4")) {
					Login.setBabyType(getApplicationContext(),
							"3");
				} else if (bbType.equals("0")) {
					Login.setBabyType(getApplicationContext(),
							"9");
				}

				runOnUiThread(new ShowUpdateSuccessToastRunnable(this));

			} else if (ret.equals("100001")) {

				runOnUiThread(new ShowLoginExpiredToastRunnable(this));

				finish();
				Intent intent = new Intent(this, Login.class);
				startActivity(intent);

			} else {

				runOnUiThread(new ShowMessageThenRefreshRunnable(this, msg));

			}

		} catch (ConnectTimeoutException cte) {
			cte.printStackTrace();

			runOnUiThread(new ShowTimeoutThenRefreshRunnable(this));

		} catch (Exception e) {
			e.printStackTrace();

			runOnUiThread(new AvatarUploadErrorRunnable(this, e));
		}
		return false;
	}

	/**
	 * hideLoading and dismissLoading both do nothing but call refresh.
	 */
	void hideLoading() {
		refresh();
	}

	void dismissLoading() {
		refresh();
	}

	/**
	 * Only posts ScheduleHideRunnable to the UI thread, so loader threads may call it directly. It
	 * is final, so subclasses cannot change it.
	 */
	final void refresh() {

		runOnUiThread(new ScheduleHideRunnable(this));
	}

	/**
	 * Walks the tree depth first. Each view's background drops its callback, and each group's
	 * children are recursed into before the group removes them all. An exception inside a group
	 * ends that group's walk silently.
	 */
	private void recycleViews(View vg) {

		if (vg.getBackground() != null) {
			vg.getBackground().setCallback(null);
		}

		try {
			if (vg instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) vg).getChildCount(); i++) {
					recycleViews(((ViewGroup) vg).getChildAt(i));
				}
				((ViewGroup) vg).removeAllViews();
			}
		} catch (Exception ex) {

		}
	}

	// 以 POST 方式把指定用戶加入或移出黑名單，act 為操作類型。
	static void changeBlacklist(GeRenZiLiao activity, String fuid, int act) {

		try {

			if (AppUtils.isNetworkAvailable(activity)) {

			} else {

				activity.runOnUiThread(new ShowNetworkUnavailableToastRunnable(activity));

				return;
			}
		} catch (SocketException e2) {
			e2.printStackTrace();
		}

		// Unlike blockUser, this sends fuid and act as a UTF-8 form POST, with the common client
		// fields and 30-second timeouts. act goes out as decimal text, so 1 is sent as "1".
		String url = "http://open.api.example/user/member/black";

		DefaultHttpClient client = HttpClientFactory.create();
		HttpPost post = new HttpPost(url);
		client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,
				30000);
		client.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 30000);

		try {

			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("fuid", fuid));
			params.add(new BasicNameValuePair("act", act + ""));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", System
					.currentTimeMillis() + ""));
			params.add(new BasicNameValuePair("client_flag", "appclient"));

			String clientVersion = AppUtils.getVersionName(activity);

			if (clientVersion != null) {
				params.add(new BasicNameValuePair("client_ver", clientVersion));
			}

			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));

			client.setCookieStore(Login.getCookieStore(activity
					.getApplicationContext()));
			HttpResponse response = client.execute(post);
			HttpEntity entity = response.getEntity();
			String strResult = EntityUtils.toString(entity);

			JSONObject jo = null;

			try {
				jo = new JSONObject(strResult);
			} catch (JSONException jsonEx) {
				activity.runOnUiThread(new GeRenZiLiaoShowNetworkBusyRunnable(activity));
				return;
			}

			String ret = jo.getString("ret");
			String msg = jo.getString("msg");

			// Success only posts DismissLoadingRunnable; the profile is not reloaded here.
			if (ret.equalsIgnoreCase("0")) {

				activity.runOnUiThread(new DismissLoadingRunnable(activity));

			} else if (ret.equals("100001")) {

				activity.runOnUiThread(new GeRenZiLiaoShowLoginExpiredToastRunnable(activity));

				activity.finish();
				Intent intent = new Intent(activity, Login.class);
				activity.startActivity(intent);

			} else {

				activity.runOnUiThread(new GeRenZiLiaoBlacklistShowMessageRefreshRunnable(activity,
						msg));

			}

		} catch (ConnectTimeoutException cte) {
			cte.printStackTrace();

			activity.runOnUiThread(new ShowTimeoutToastRunnable(activity));

		} catch (Exception e) {
			e.printStackTrace();

			activity.runOnUiThread(new ShowErrorThenRefreshRunnable(activity, e));
		}
	}

	// 關注當前查看的用戶
	static void followUser(GeRenZiLiao activity) {

		try {

			if (AppUtils.isNetworkAvailable(activity)) {

			} else {

				activity.runOnUiThread(new NetworkUnavailableNotifyRunnable(activity));

				return;
			}
		} catch (SocketException e2) {
			e2.printStackTrace();
		}

		// The follow request is a GET carrying the viewed uid, read from the activity at call
		// time, so a uid changed by onNewIntent is the one used.
		String url = "http://open.api.example/haoyou/new?uid=" + activity.uid;

		DefaultHttpClient client = HttpClientFactory.create();
		HttpGet get = new HttpGet(url);
		client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,
				60000);
		client.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 60000);

		try {

			client.setCookieStore(Login.getCookieStore(activity
					.getApplicationContext()));
			HttpResponse response = client.execute(get);
			HttpEntity entity = response.getEntity();
			String strResult = EntityUtils.toString(entity);

			JSONObject jo = null;

			try {
				jo = new JSONObject(strResult);
			} catch (JSONException jsonEx) {
				activity.runOnUiThread(new NetworkBusyNotifyRunnable(activity));
				return;
			}

			String ret = jo.getString("ret");
			String msg = jo.getString("msg");

			if (ret.equalsIgnoreCase("0")) {

				activity.runOnUiThread(new FollowSuccessTask(activity));

			} else if (ret.equals("100001")) {

				activity.runOnUiThread(new NotLoggedInRefreshTask(activity));

				activity.finish();
				Intent intent = new Intent(activity, Login.class);
				activity.startActivity(intent);

			} else {

				activity.runOnUiThread(new ShowMessageRefreshTask(activity, msg));

			}

		} catch (ConnectTimeoutException cte) {
			cte.printStackTrace();

			activity.runOnUiThread(new RequestTimeoutNotifyRunnable(activity));

		} catch (Exception e) {
			e.printStackTrace();

			activity.runOnUiThread(new RequestErrorNotifyRunnable(activity, e));
		}
	}

	// 取消關注當前查看的用戶
	static void unfollowUser(GeRenZiLiao activity) {

		try {

			if (AppUtils.isNetworkAvailable(activity)) {

			} else {

				activity.runOnUiThread(new NetworkUnavailableRefreshTask(activity));

				return;
			}
		} catch (SocketException e2) {
			e2.printStackTrace();
		}

		// The unfollow URL names its target with fuid rather than uid.
		String url = "http://open.api.example/haoyou/cancel?fuid=" + activity.uid;

		DefaultHttpClient client = HttpClientFactory.create();
		HttpGet get = new HttpGet(url);
		client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,
				60000);
		client.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 60000);

		try {

			client.setCookieStore(Login.getCookieStore(activity
					.getApplicationContext()));
			HttpResponse response = client.execute(get);
			HttpEntity entity = response.getEntity();
			String strResult = EntityUtils.toString(entity);

			JSONObject jo = null;

			try {
				jo = new JSONObject(strResult);
			} catch (JSONException jsonEx) {
				activity.runOnUiThread(new GeRenZiLiaoNetworkBusyRefreshTask(activity));
				return;
			}

			String ret = jo.getString("ret");
			String msg = jo.getString("msg");

			if (ret.equalsIgnoreCase("0")) {

				activity.runOnUiThread(new UnfollowSuccessTask(activity));

			} else if (ret.equals("100001")) {

				activity.runOnUiThread(new GeRenZiLiaoNotLoggedInRunnable(activity));

				activity.finish();
				Intent intent = new Intent(activity, Login.class);
				activity.startActivity(intent);

			} else {

				activity.runOnUiThread(new GeRenZiLiaoShowMessageRunnable(activity,
						msg));

			}

		} catch (ConnectTimeoutException cte) {
			cte.printStackTrace();

			activity.runOnUiThread(new RequestTimeoutRefreshTask(activity));

		} catch (Exception e) {
			e.printStackTrace();

			activity.runOnUiThread(new RequestFailedRefreshTask(activity, e));
		}
	}

	// 把指定用戶加入黑名單，成功後重新載入資料。
	static void blockUser(GeRenZiLiao activity, String fuid) {

		try {

			if (AppUtils.isNetworkAvailable(activity)) {

			} else {

				activity.runOnUiThread(new GeRenZiLiaoNetworkUnavailableRunnable(activity));

				return;
			}
		} catch (SocketException e2) {
			e2.printStackTrace();
		}

		// Blocking sends a GET with fuid and act=1 in the query string, with 60-second timeouts.
		String url = "http://open.api.example/user/member/black?fuid=" + fuid
				+ "&act=1";

		DefaultHttpClient client = HttpClientFactory.create();
		HttpGet get = new HttpGet(url);
		client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,
				60000);
		client.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 60000);

		try {

			client.setCookieStore(Login.getCookieStore(activity
					.getApplicationContext()));
			HttpResponse response = client.execute(get);
			HttpEntity entity = response.getEntity();
			String strResult = EntityUtils.toString(entity);

			JSONObject jo = null;

			try {
				jo = new JSONObject(strResult);
			} catch (JSONException jsonEx) {
				activity.runOnUiThread(new GeRenZiLiaoNetworkBusyRunnable(activity));
				return;
			}

			String ret = jo.getString("ret");
			String msg = jo.getString("msg");

			// On success this same thread reloads the profile synchronously with isLoadingMore
			// true, so the list handlers receive what 1. Only after that does it post refresh.
			if (ret.equalsIgnoreCase("0")) {

				activity.loadProfile(true);
				activity.refresh();

			} else if (ret.equals("100001")) {

				activity.runOnUiThread(new GeRenZiLiaoNotLoggedInToastTask(activity));

				activity.finish();
				Intent intent = new Intent(activity, Login.class);
				activity.startActivity(intent);

			} else {

				activity.runOnUiThread(new GeRenZiLiaoShowMessageTask(activity, msg));

			}

		} catch (ConnectTimeoutException cte) {
			cte.printStackTrace();

			activity.runOnUiThread(new GeRenZiLiaoRequestTimeoutRunnable(activity));

		} catch (Exception e) {
			e.printStackTrace();

			activity.runOnUiThread(new GeRenZiLiaoRequestErrorRunnable(activity, e));
		}
	}

	// 舉報指定用戶
	static void reportUser(GeRenZiLiao activity, String reportedUid) {

		try {

			if (AppUtils.isNetworkAvailable(activity)) {

			} else {

				activity.runOnUiThread(new GeRenZiLiaoNetworkUnavailableTask(activity));

				return;
			}
		} catch (SocketException e2) {
			e2.printStackTrace();
		}

		// The report is a form POST whose uid field names the reported user. The reporter is
		// identified only by the session cookies.
		String url = "http://open.api.example/user/report";

		DefaultHttpClient client = HttpClientFactory.create();
		HttpPost post = new HttpPost(url);
		client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,
				30000);
		client.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 30000);

		try {

			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("uid", reportedUid));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", System
					.currentTimeMillis() + ""));
			params.add(new BasicNameValuePair("client_flag", "appclient"));

			String clientVersion = AppUtils.getVersionName(activity);

			if (clientVersion != null) {
				params.add(new BasicNameValuePair("client_ver", clientVersion));
			}

			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));

			client.setCookieStore(Login.getCookieStore(activity
					.getApplicationContext()));
			HttpResponse response = client.execute(post);
			HttpEntity entity = response.getEntity();
			String strResult = EntityUtils.toString(entity);

			JSONObject jo = null;

			try {
				jo = new JSONObject(strResult);
			} catch (JSONException jsonEx) {
				activity.runOnUiThread(new GeRenZiLiaoNetworkBusyTask(activity));
				return;
			}

			String ret = jo.getString("ret");
			String msg = jo.getString("msg");

			if (ret.equalsIgnoreCase("0")) {

				activity.runOnUiThread(new ReportSuccessRunnable(activity));

			} else if (ret.equals("100001")) {

				activity.runOnUiThread(new ShowNotLoggedInToastRunnable(activity));

				activity.finish();
				Intent intent = new Intent(activity, Login.class);
				activity.startActivity(intent);

			} else {

				activity.runOnUiThread(new ShowTextRunnable(activity, msg));

			}

		} catch (ConnectTimeoutException cte) {
			cte.printStackTrace();

			activity.runOnUiThread(new GeRenZiLiaoRequestTimeoutTask(activity));

		} catch (Exception e) {
			e.printStackTrace();

			activity.runOnUiThread(new RequestFailedTask(activity, e));
		}
	}

	/**
	 * This touches a view, so it must be called on the main thread. The overlay is shown before
	 * the reload thread starts.
	 */
	static void startLoadingTask(GeRenZiLiao activity) {

		activity.loadingLayout.setVisibility(View.VISIBLE);

		new Thread(new GeRenZiLiaoReloadProfileRunnable(activity)).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {

		case 533: // 拍照完成后的结果，跳转到系统裁剪
			if (resultCode == Activity.RESULT_OK) {// RESULT_OK=-1
				Uri uri = Uri.fromFile(tempFile);

				// The camera photo is cropped in place: the same Uri is both the input and
				// EXTRA_OUTPUT. The crop is a 1:1 square at 600x600, saved as a JPEG file rather
				// than returned as a bitmap, and its result comes back as 534.
				Intent intent = new Intent("com.android.camera.action.CROP");
				intent.setDataAndType(uri, "image/*");
				intent.putExtra("crop", "true");
				intent.putExtra("aspectX", 1);
				intent.putExtra("aspectY", 1);
				intent.putExtra("outputX", 600);
				intent.putExtra("outputY", 600);
				intent.putExtra("scale", true);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri); // 传入目标文件
				intent.putExtra("return-data", false); // 是否将数据保留在Bitmap中返回
				intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG
						.toString());
				intent.putExtra("noFaceDetection", true);
				startActivityForResult(intent, 534); // 传入标识码

			}
			break;

		case 565: // 黑名单封号功能返回时的判断。
			if (resultCode == Activity.RESULT_OK) {
				// The block screen reported success, so the button now offers unblocking and the
				// suspended icon replaces the signature text.
				isSilenced = 1;

				blockButton.setText("解封");
				signatureView.setText(null);
				signatureView
						.setBackgroundResource(R.drawable.suspend_sign_icon);

			}
			break;

        case 568: // 黑名单解封功能返回时的判断。
			if (resultCode == Activity.RESULT_OK) {
				isSilenced = 0;
				
				blockButton.setText("封号");
				// Restores the signature saved by loadProfile and removes the suspended
				// background.
				signatureView.setText(signatureText);
				signatureView.setBackgroundDrawable(null);
				
			}
			break;	
			
		case 534: // 裁剪完成后的结果
			if (resultCode != Activity.RESULT_OK)
				break;

			// The cropped file is shown at once; then a TempImageRunnable thread starts while the
			// overlay covers the screen.
			avatarView.setImageDrawable(Drawable.createFromPath(tempFile
					.getAbsolutePath()));
			loadingLayout.setVisibility(View.VISIBLE);
			new Thread(new TempImageRunnable(this)).start();

			break;

		// Gallery result: the picker was asked to crop into tempUri, so the same temp file is
		// shown and a TempImageRetryRunnable thread starts. Failures here are only logged.
		case 1:

			if (resultCode == Activity.RESULT_OK) {// RESULT_OK=-1

				try {

					loadingLayout.setVisibility(View.VISIBLE);

					avatarView.setImageDrawable(Drawable.createFromPath(tempFile
							.getAbsolutePath()));

					new Thread(new TempImageRetryRunnable(
							this)).start();

				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			break;

		default:
			break;

		}

	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onClick(View view) {

		// Dispatches by view identity. Row clicks pass the viewed uid on, and open inside the tab
		// when fromTab is set.
		if (view == backButton) {
			finish();
		} else if (view == bangRow) {

			Intent intent = new Intent(this, JiaRuDeMamaBang.class);
			intent.putExtra("uid", uid);

			if (fromTab != null) {
				WoDe_First_Page.openTab(intent, fromTab);
			} else {
				startActivity(intent);
			}

		} else if (view == followRow) {

			Intent intent;

			// isMyGuangZhu is true when the viewed uid equals the logged-in uid, compared ignoring
			// case.
			intent = new Intent(this, Guang_zhu_hao_you.class);
			intent.putExtra("uid", uid);

			// 是否是我自己的關注列表
			intent.putExtra("isMyGuangZhu", uid.equalsIgnoreCase(Login
					.getUid(this)));

			if (fromTab != null) {
				WoDe_First_Page.openTab(intent, fromTab);
			} else {
				startActivity(intent);
			}

		} else if (view == fansRow) {

			Intent intent = new Intent(this, Fans.class);
			intent.putExtra("uid", uid);

			if (fromTab != null) {
				WoDe_First_Page.openTab(intent, fromTab);
			} else {
				startActivity(intent);
			}

		} else if (view == favoritesRow) {

			Intent intent = new Intent(this, ShouCang.class);
			intent.putExtra("uid", uid);

			if (fromTab != null) {
				WoDe_First_Page.openTab(intent, fromTab);
			} else {
				startActivity(intent);
			}

		} else if (view == followButton || view == followButtonTop) {

			loadingLayout.setVisibility(View.VISIBLE);

			// Not followed starts ProfileSyncRunnable and followed starts ProfileFetchRunnable,
			// each on a new thread behind the overlay.
			if (!isFollowed) {

				new Thread(new ProfileSyncRunnable(
						this)).start();

			} else {

				new Thread(new ProfileFetchRunnable(
						this)).start();

			}

		} else if (view == messageButton) {

			Intent intent = new Intent(this, SendSecretSmsNew.class);
			intent.putExtra("uid", uid);
			intent.putExtra("nickname", nickname);
			startActivity(intent);

		} else if (view == refreshButton || view == refreshButtonTop) {

			loadingLayout.setVisibility(View.VISIBLE);

			new Thread(new GeRenZiLiaoLoadMoreProfileRunnable(this)).start();

		} else if (view == topicsRow) {

			Intent intent = new Intent(this, GeRenZiLiao_topic_list.class);
			intent.putExtra("uid", uid);

			intent.putExtra("title", "全部话题");

			startActivity(intent);

		} else if (view == repliesRow) {

			Intent intent = new Intent(this, GeRenZiLiao_reply_list.class);
			intent.putExtra("uid", uid);
			intent.putExtra("title", "全部回复");

			startActivity(intent);

		} else if (view == groupEntry) {

			Intent intent = new Intent(this, GeRenZiLiao_group_list.class);
			intent.putExtra("uid", uid);

			startActivity(intent);

		} else if (view == diaryLayout) {

			Intent intent = new Intent(this, MicroDiaryActivity.class);

			intent.putExtra("uid", uid);

			intent.putExtra("ref", "personal");

			startActivity(intent);

		} else if (view == avatarView || view == headerView) {

			editPanel.setVisibility(View.VISIBLE);

			AnimationSet set = new AnimationSet(true);

			// The edit panel slides up over 500 ms, from one panel height below its place to its
			// place.
			TranslateAnimation animation = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.RELATIVE_TO_SELF, 1f,
					TranslateAnimation.RELATIVE_TO_SELF, 0f);

			animation.setDuration(500);
			set.addAnimation(animation);

			editPanel.startAnimation(set);

		} else if (view == closePanelButton) {

			AnimationSet set = new AnimationSet(true);

			// The reverse slide runs over 500 ms, but the panel is set GONE right after the
			// animation starts.
			TranslateAnimation animation = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.RELATIVE_TO_SELF, 1f);

			animation.setDuration(500);
			set.addAnimation(animation);

			editPanel.startAnimation(set);

			editPanel.setVisibility(View.GONE);

		} else if (view == pickPhotoButton) {

			// Asks the picker to crop to a 600x600 square and write the result into tempUri. The
			// result returns as request code 1.
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);

			intent.setType("image/*");

			intent.putExtra("crop", "true");
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", 600);
			intent.putExtra("outputY", 600);
			intent.putExtra("scale", true);
			intent.putExtra("return-data", false);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri); // 传入目标文件
			intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG
					.toString());
			intent.putExtra("noFaceDetection", true);

			startActivityForResult(intent, 1);

			editPanel.setVisibility(View.GONE);

		} else if (view == takePhotoButton) {

			Intent intent = new Intent(
					android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

			// The camera writes the full photo to tempFile; the 533 result then starts the crop.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));

			startActivityForResult(intent, 533);

			editPanel.setVisibility(View.GONE);

		} else if (view == syncButton) {

			// Each of these two buttons starts its own loader thread behind the overlay and closes
			// the panel.
			loadingLayout.setVisibility(View.VISIBLE);

			Thread t = new Thread(new ProfileLoadRunnable(this));
			t.start();

			blackPanel.setVisibility(View.GONE);

		} else if (view == loadButton) {

			loadingLayout.setVisibility(View.VISIBLE);

			Thread t = new Thread(new ProfileCallbackRunnable(this));
			t.start();

			blackPanel.setVisibility(View.GONE);

		} else if (view == blockPanelButton) {

			AnimationSet set = new AnimationSet(true);

			TranslateAnimation animation = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.RELATIVE_TO_SELF, 1f);

			animation.setDuration(500);
			set.addAnimation(animation);

			blackPanel.startAnimation(set);

			blackPanel.setVisibility(View.GONE);

		} else if (view == blockButton) {

			// isSilenced picks the screen: 0 opens Block_user, expecting a 565 result, and any
			// other value opens Unblock_user, expecting 568.
			if (isSilenced == 0) {
				Intent intent = new Intent(GeRenZiLiao.this, Block_user.class);
				intent.putExtra("uid", uid);
				intent.putExtra("nickname", nickname);				
				startActivityForResult(intent, 565);
			} else {
				Intent intent = new Intent(GeRenZiLiao.this, Unblock_user.class);
				intent.putExtra("uid", uid);
				intent.putExtra("nickname", nickname);				
				startActivityForResult(intent, 568);
			}
			

			blackPanel.setVisibility(View.GONE);
			
		}

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		loadingLayout.setVisibility(View.VISIBLE);

		// Reusing the activity replaces fromTab and uid, sets the message button for own profile
		// versus another's, and reloads on a new thread. Views still show the previous profile
		// until that load replaces them.
		this.fromTab = intent.getStringExtra("fromTab");

		uid = intent.getStringExtra("uid");

		if (uid.equals(Login.getUid(getApplicationContext()))) {
			messageButton.setVisibility(View.GONE);
		} else {
			messageButton.setVisibility(View.VISIBLE);
		}

		new Thread(new GeRenZiLiaoLoadMoreProfileRunnable(this)).start();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// The analytics pause pairs with the call in onResume. The shared widget on MainTab is
		// also paused whenever this screen leaves the front.
		MobclickAgent.onPause(this);

		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.pause();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

		// The crash handler's class name is set again here because the screen is returning to the
		// front.
		CrashHandler.className = logTag;

		// Session tracking runs only for standalone screens, matching the check in onStop.
		if (fromTab == null) {
			SessionTracker.onResume(this);
		}

	}

	@Override
	protected void onStop() {
		super.onStop();

		if (fromTab == null) {
			SessionTracker.onStop(this);
		}

	}

}
