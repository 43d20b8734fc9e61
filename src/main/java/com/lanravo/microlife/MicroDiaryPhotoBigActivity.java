package com.lanravo.microlife;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanravo.model.VideoRecord;
import com.lanravo.widget.TextFormatter;
import com.umeng.analytics.MobclickAgent;
import com.weibo.net.r;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A diary's pictures full screen: page through them, like one and see who liked it, comment on it,
 * share it to Weibo, delete it. Extras: diary_id, text, flag ("2" with pictures and selection from
 * the details grid, "3" from the timeline or calendar, "1" to preview the pictures picked for a new
 * diary, App.imageList).
 */
public class MicroDiaryPhotoBigActivity extends BaseActivity implements View.OnClickListener {
	String logTag = "MicroDiaryPhotoBigActivity";
	public static int screenWidth;
	public static int screenHeight;

	String diaryId;
	String text;
	String sourceType;
	List<VideoRecord> pictures = new ArrayList<VideoRecord>();
	List imageChoices = new ArrayList();
	App app;
	int currentIndex;
	int currentPosition;
	int selectedIndex;
	boolean controlsHidden;
	int margin;
	int likeState;
	List likerList = new ArrayList();
	List popupItems = new ArrayList();
	int pageCount;
	Handler handler = new PhotoBigHandler(this);

	Gallery gallery;
	LinearLayout emptyLayout;
	LinearLayout commentLayout;
	LinearLayout bottomBar;
	TextView pageIndexText;
	TextView pageCountText;
	TextView positionText;
	TextView artistText;
	TextView albumText;
	TextView likeCountText;
	TextView replyCountText;
	ImageView likeButton;
	Drawable likeDrawable;
	Drawable emptyDrawable;
	LinearLayout progressLayout;
	PopupWindow popupWindow;
	ImageView popupAvatar;
	TextView popupNameText;
	TextView popupCountText;
	ProgressBar popupProgress;
	ViewPager photoPager;
	MicroDiaryPhotoBigActivityPhotoPagerAdapter adapter;
	ImageView[] pageDots = new ImageView[10];
	private Button backButton;
	private Button commentButton;
	private Button shareButton;
	private Button deleteButton;

	final void hideProgress() {
		progressLayout.setVisibility(View.GONE);
	}

	private HttpPost newPost(String path, List params) throws Exception {
		HttpPost post = new HttpPost("http://open.app.example" + path);
		params.add(new BasicNameValuePair("os", "android"));
		params.add(new BasicNameValuePair("timestamp", System.currentTimeMillis() + ""));
		params.add(new BasicNameValuePair("client_flag", "diaryapp"));
		String clientver = AppUtils.getClientVersion(this);
		if (clientver != null) {
			params.add(new BasicNameValuePair("client_ver", clientver));
		}
		post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
		return post;
	}

	private DefaultHttpClient newClient() {
		DefaultHttpClient client = HttpClientFactory.createHttpClient();
		client.setCookieStore(Login.getCookieStore(getApplicationContext()));
		client.getParams().setIntParameter("http.socket.timeout", 60000);
		client.getParams().setIntParameter("http.connection.timeout", 60000);
		return client;
	}

	/** Loads the diary's pictures with their like and comment counts; true when loaded. */
	final boolean loadDiaryDetail() {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NetUnavailableReload(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		try {
			List params = new ArrayList();
			params.add(new BasicNameValuePair("diary_id", diaryId));
			HttpResponse response = newClient().execute(newPost("/diary/detail", params));
			JSONObject json;
			try {
				json = new JSONObject(EntityUtils.toString(response.getEntity()));
			} catch (JSONException ex) {
				runOnUiThread(new BusyToastReload(this));
				return false;
			}
			String ret = json.getString("ret");
			if (ret.equals("0")) {
				JSONArray jpics = json.getJSONObject("data").getJSONArray("pics");
				List<VideoRecord> loaded = new ArrayList<VideoRecord>();
				for (int i = 0; i < jpics.length(); i++) {
					JSONObject jpic = jpics.getJSONObject(i);
					VideoRecord vr = new VideoRecord();
					vr.setHeight(jpic.getInt("pic_id"));
					vr.setTitle(jpic.getString("picture"));
					vr.setPath(jpic.getString("picture"));
					vr.setArtist(jpic.getString("like_num"));
					vr.setAlbum(jpic.getString("comment_num"));
					vr.setYear(jpic.getInt("is_like"));
					loaded.add(vr);
				}
				if (loaded.size() == 0) {
					runOnUiThread(new MessageToastReload(this, "这篇日记没有图片"));
					return false;
				}
				pictures = loaded;
				if (currentIndex >= pictures.size()) {
					currentIndex = pictures.size() - 1;
				}
				currentPosition = currentIndex;
				runOnUiThread(new MicroDiaryPhotoBigActivityReloadTask(this));
				return true;
			} else if (ret.equals("261101")) {
				runOnUiThread(new MicroDiaryPhotoBigActivityNotLoggedInToast(this));
			} else {
				runOnUiThread(new MessageToastReload(this, json.getString("msg")));
			}
		} catch (ConnectTimeoutException e) {
			runOnUiThread(new TimeoutToastReload(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ErrorMessageToastReload(this, e));
		}
		return false;
	}

	/** Deletes the picture shown; true when the server deleted it. */
	final boolean deletePicture() {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NetUnavailableToastRefresh(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		try {
			List params = new ArrayList();
			params.add(new BasicNameValuePair("pic_id", pictures.get(currentPosition).getHeight() + ""));
			HttpResponse response = newClient().execute(newPost("/diary/picture/delete", params));
			JSONObject json;
			try {
				json = new JSONObject(EntityUtils.toString(response.getEntity()));
			} catch (JSONException ex) {
				runOnUiThread(new BusyToastRefresh(this));
				return false;
			}
			String ret = json.getString("ret");
			if (ret.equals("0")) {
				sendBroadcast(new Intent(MicroDiaryDetailsActivity.REFRESH_ACTION));
				runOnUiThread(new ReloadOnly(this));
				return true;
			} else if (ret.equals("261101")) {
				runOnUiThread(new NotLoggedInToastOnly(this));
			} else {
				runOnUiThread(new MicroDiaryPhotoBigActivityMessageToastRefresh(this, json.getString("msg")));
			}
		} catch (ConnectTimeoutException e) {
			runOnUiThread(new TimeoutToastRefreshOnly(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new MicroDiaryPhotoBigActivityErrorToastRefresh(this, e));
		}
		return false;
	}

	/** Loads who liked the picture shown, 18 a page. */
	final Boolean loadLikeList() {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NetUnavailableToastReload(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		try {
			List params = new ArrayList();
			params.add(new BasicNameValuePair("pic_id", pictures.get(currentPosition).getHeight() + ""));
			HttpResponse response = newClient().execute(newPost("/diary/picture/like/list", params));
			JSONObject json;
			try {
				json = new JSONObject(EntityUtils.toString(response.getEntity()));
			} catch (JSONException ex) {
				runOnUiThread(new NetBusyToastRefresh(this));
				return false;
			}
			String ret = json.getString("ret");
			if (ret.equals("0")) {
				JSONObject data = json.getJSONObject("data");
				JSONArray likers = data.getJSONArray("list");
				likeState = data.getInt("is_like");
				likerList.clear();
				popupItems.clear();
				for (int i = 0; i < likers.length(); i++) {
					HashMap map = new HashMap();
					map.put("pic", likers.getJSONObject(i).getString("face"));
					map.put("uid", likers.getJSONObject(i).getString("uid"));
					likerList.add(map);
				}
				pageCount = Math.min(10, (likerList.size() + 17) / 18);
				runOnUiThread(new MicroDiaryPhotoBigActivityLikeStateUpdater(this, likers));
				runOnUiThread(new ReloadBare(this));
				return true;
			} else if (ret.equals("261101")) {
				runOnUiThread(new NotLoggedInToastBare(this));
			} else {
				runOnUiThread(new MessageToastBare(this, json.getString("msg")));
			}
		} catch (ConnectTimeoutException e) {
			runOnUiThread(new TimeoutToastBare(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RequestErrorToastReload(this, e));
		}
		return false;
	}

	/** Likes or unlikes the picture shown; likeState tells the new state. */
	final boolean toggleLike() {
		try {
			selectedIndex = currentPosition;
			VideoRecord picture = pictures.get(selectedIndex);
			List params = new ArrayList();
			params.add(new BasicNameValuePair("pic_id", picture.getHeight() + ""));
			HttpResponse response = newClient().execute(newPost("/diary/picture/like", params));
			JSONObject json;
			try {
				json = new JSONObject(EntityUtils.toString(response.getEntity()));
			} catch (JSONException ex) {
				runOnUiThread(new NetBusyToastRefresh(this));
				return false;
			}
			if (json.getString("ret").equals("0")) {
				JSONObject data = json.getJSONObject("data");
				likeState = data.getInt("is_like");
				// LikeCountUpdater counts from the number before this toggle.
				picture.setArtist((data.getInt("like_num") + (likeState == 1 ? -1 : 1)) + "");
				runOnUiThread(new LikeCountUpdater(this));
				picture.setArtist(data.getString("like_num"));
				picture.setYear(likeState);
				return true;
			} else if (json.getString("ret").equals("261101")) {
				runOnUiThread(new NotLoggedInToastBare(this));
			} else {
				runOnUiThread(new MessageToastBare(this, json.getString("msg")));
			}
		} catch (ConnectTimeoutException e) {
			runOnUiThread(new TimeoutToastBare(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RequestErrorToastReload(this, e));
		}
		return false;
	}

	/** Deletes the picture shown (DeletePictureListener confirmed it). */
	final void startLoadDetail() {
		progressLayout.setVisibility(View.VISIBLE);
		new PhotoDeleteThread(this).start();
	}

	/** The Weibo token was refused (21314-21317): it is forgotten and the user signs in again. */
	static void handleAuthError(MicroDiaryPhotoBigActivity activity) {
		PreferenceManager.getDefaultSharedPreferences(activity).edit().remove("sina_token").commit();
		activity.authorize();
	}

	private void authorize() {
		r.b().a(this, new com.weibo.net.v() {
			public void a() {
			}

			public void a(Bundle values) {
				com.weibo.net.a accessToken = new com.weibo.net.a(values.getString("access_token"), "YOUR_WEIBO_APP_SECRET");
				accessToken.a(values.getString("expires_in"));
				PreferenceManager.getDefaultSharedPreferences(MicroDiaryPhotoBigActivity.this).edit()
						.putString("sina_uid", values.getString("uid")).putString("sina_token", accessToken.a())
						.putString("sina_secret", accessToken.c()).commit();
				r.b().a(accessToken);
				new Thread(new ShareTask(MicroDiaryPhotoBigActivity.this, accessToken)).start();
			}

			public void a(com.weibo.net.e error) {
			}

			public void a(com.weibo.net.w error) {
			}
		});
	}

	private void share() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		String token = prefs.getString("sina_token", "");
		if (token == null || "".equals(token)) {
			authorize();
		} else {
			com.weibo.net.a accessToken = new com.weibo.net.a(token, prefs.getString("sina_secret", ""));
			r.b().a(accessToken);
			new Thread(new ShareTask(this, accessToken)).start();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == 280) {
			return new AlertDialog.Builder(this).setMessage("确定删除这张图片吗？")
					.setPositiveButton("确定", new DeletePictureListener(this))
					.setNegativeButton("取消", new RemoveDialogListener(this)).create();
		}
		return super.onCreateDialog(id);
	}

	@Override
	public void onClick(View view) {
		if (view == backButton) {
			finish();
		} else if (view == deleteButton) {
			showDialog(280);
		} else if (view == shareButton) {
			share();
		} else if (view == commentButton) {
			Intent intent = new Intent(this, MicroDiaryReplyActivity.class);
			intent.putExtra("flag", logTag);
			intent.putExtra("pic_id", pictures.get(currentPosition).getHeight() + "");
			startActivityForResult(intent, 2);
		} else if (view == likeCountText) {
			View popup = LayoutInflater.from(this).inflate(R.layout.micro_diary_like, null);
			popupAvatar = (ImageView) popup.findViewById(R.id.micro_diary_like_icon);
			popupNameText = (TextView) popup.findViewById(R.id.micro_diary_like_text);
			popupCountText = (TextView) popup.findViewById(R.id.micro_diary_like_summary);
			popupProgress = (ProgressBar) popup.findViewById(R.id.micro_diary_like_progress);
			photoPager = (ViewPager) popup.findViewById(R.id.micro_diary_like_pager);
			LinearLayout dots = (LinearLayout) popup.findViewById(R.id.micro_diary_like_dots);
			for (int i = 0; i < 10; i++) {
				pageDots[i] = (ImageView) dots.getChildAt(i);
			}
			popupAvatar.setOnClickListener(new StartLoadingClickListener(this));
			popupWindow = new PopupWindow(popup, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
			popupWindow.showAtLocation(gallery, android.view.Gravity.BOTTOM, 0, 0);
			popupProgress.setVisibility(View.VISIBLE);
			new Thread(new PhotoLoadTask(this)).start();
		} else {
			super.onClick(view);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 2 && resultCode == RESULT_OK && data != null && !"1".equals(sourceType)) {
			pictures.get(currentPosition).setAlbum(data.getIntExtra("replyNum", 0) + "");
			replyCountText.setText("(" + data.getIntExtra("replyNum", 0) + ")");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.className = logTag;
		setContentView(R.layout.micro_diary_show_max_image);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		margin = AppUtils.dip2px(this, 20.0F);
		app = (App) getApplication();

		diaryId = getIntent().getStringExtra("diary_id");
		text = getIntent().getStringExtra("text");
		sourceType = getIntent().getStringExtra("flag");
		currentIndex = getIntent().getIntExtra("selection", 0);
		currentPosition = currentIndex;
		if (getIntent().getSerializableExtra("pictures") != null) {
			pictures = (List<VideoRecord>) getIntent().getSerializableExtra("pictures");
		}

		progressLayout = (LinearLayout) findViewById(R.id.micro_diary_photo_loading);
		gallery = (Gallery) findViewById(R.id.micro_diary_photo_gallery);
		gallery.setOnItemSelectedListener(new PhotoSelectionListener(this));
		gallery.setOnItemClickListener(new ItemClickToggleListener(this));
		emptyLayout = (LinearLayout) findViewById(R.id.micro_diary_photo_top);
		commentLayout = (LinearLayout) findViewById(R.id.micro_diary_photo_bottom);
		backButton = (Button) findViewById(R.id.micro_diary_photo_back);
		backButton.setOnClickListener(this);
		pageIndexText = (TextView) findViewById(R.id.micro_diary_photo_index);
		pageCountText = pageIndexText;
		positionText = pageIndexText;
		bottomBar = (LinearLayout) findViewById(R.id.micro_diary_photo_text_bar);
		TextView textView = (TextView) findViewById(R.id.micro_diary_photo_text);
		textView.setText(Html.fromHtml(TextFormatter.format(text == null ? "" : text), new MicroDiaryPhotoBigActivityDrawableImageGetter(this), null));
		likeButton = (ImageView) findViewById(R.id.micro_diary_photo_like);
		likeButton.setOnClickListener(new StartLoadingClickListener(this));
		likeCountText = (TextView) findViewById(R.id.micro_diary_photo_like_count);
		likeCountText.setOnClickListener(this);
		artistText = likeCountText;
		commentButton = (Button) findViewById(R.id.micro_diary_photo_comment);
		commentButton.setOnClickListener(this);
		replyCountText = (TextView) findViewById(R.id.micro_diary_photo_comment_count);
		albumText = replyCountText;
		shareButton = (Button) findViewById(R.id.micro_diary_photo_share);
		shareButton.setOnClickListener(this);
		deleteButton = (Button) findViewById(R.id.micro_diary_photo_delete);
		deleteButton.setOnClickListener(this);

		if ("1".equals(sourceType)) {
			imageChoices = app.imageList;
			likeButton.setVisibility(View.GONE);
			likeCountText.setVisibility(View.GONE);
			commentButton.setVisibility(View.GONE);
			replyCountText.setVisibility(View.GONE);
			shareButton.setVisibility(View.GONE);
			gallery.setAdapter(new PhotoThumbnailAdapter(this, this));
			gallery.setSelection(currentIndex);
			hideProgress();
		} else {
			new ActionCheckThread(this).start();
		}
		handler.postDelayed(new MicroDiaryPhotoBigActivityDelayedHideRunnable(this), 3000L);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppConfig.className = logTag;
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
