package com.lanravo.microlife;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanravo.adapter.FriendListAdapter;
import com.lanravo.adapter.PictureGridAdapter;
import com.lanravo.image.VoiceRecorder;
import com.lanravo.model.DiaryDetail;
import com.lanravo.model.ExtraInfo;
import com.lanravo.model.VideoRecord;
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
 * One diary entry: its text, voice or pictures, its likes and its comments, with delete, edit and
 * share for the author. Extra: diary_id.
 */
public class MicroDiaryDetailsActivity extends BaseActivity implements View.OnClickListener, MediaPlayer.OnCompletionListener {
	private String pageName = "MicroDiaryDetailsActivity";
	static final String REFRESH_ACTION = "refresh_micro_diary_details";

	String diaryId;
	DiaryDetail diary = new DiaryDetail();
	DiaryDetail accountInfo = new DiaryDetail();
	List pictures = new ArrayList();
	List friendList = new ArrayList();
	List likeUsers = new ArrayList();
	List likePages = new ArrayList();
	int likeType = 0;
	String likeCount = "0";
	int likePageCount = 0;
	String audioUrl;
	int audioDuration;
	String audioTimeString;
	int downloadResult = -1;
	MediaPlayer mediaPlayer;
	VoiceRecorder recorder;
	boolean stopped;
	int imageSize;
	Html.ImageGetter imageGetter = new DiaryImageGetter(this);
	Handler handler = new DetailsMessageHandler(this);

	LinearLayout loadingLayout;
	ProgressBar progressView;
	ListView friendListView;
	FriendListAdapter friendAdapter;
	GridView pictureGrid;
	PictureGridAdapter pictureAdapter;
	LinearLayout contentLayout;
	LinearLayout pictureTextLayout;
	TextView pictureText;
	TextView addTextView;
	TextView editTextView;
	TextView statusView;
	ImageView audioIcon;
	TextView audioTimeText;
	LinearLayout textLayout;
	TextView contentText;
	TextView noContentView;
	LinearLayout detailHeader;
	TextView emptyView;
	LinearLayout bottomBar;
	Button likeButton;
	Drawable likeDrawable;
	TextView likeCountText;
	Button commentButton;
	LinearLayout likePanel;
	ImageView likeIcon;
	TextView likeText;
	TextView likeSummaryText;
	ViewPager likePager;
	DiaryPagerAdapter likePagerAdapter;
	ImageView[] pageIndicators = new ImageView[10];
	PopupWindow popupDialog;
	private Button backButton;
	private Button moreButton;
	private RefreshReceiver refreshReceiver;
	private RecordingStateReceiver2 recordingReceiver;

	final void dismissLoading() {
		loadingLayout.setVisibility(View.GONE);
	}

	final void refreshView() {
		dismissLoading();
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

	/** Loads the diary, its pictures and its comments; true when they were loaded. */
	final boolean loadData() {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NetworkUnavailableTip(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		try {
			List params = new ArrayList();
			params.add(new BasicNameValuePair("diary_id", diaryId));
			HttpResponse response = newClient().execute(newPost("/diary/detail", params));
			String sResponse = EntityUtils.toString(response.getEntity());
			JSONObject json;
			try {
				json = new JSONObject(sResponse);
			} catch (JSONException ex) {
				runOnUiThread(new NetworkBusyTip(this));
				return false;
			}
			String ret = json.getString("ret");
			String msg = json.getString("msg");
			if (ret.equals("0")) {
				JSONObject data = json.getJSONObject("data");
				DiaryDetail d = new DiaryDetail();
				d.setUid(data.getString("uid"));
				d.setContent(data.getString("text"));
				d.setAudioUrl(data.getString("audio"));
				audioUrl = d.getAudioUrl();
				likeType = data.getInt("is_like");
				likeCount = data.getString("like_num");
				List pics = new ArrayList();
				JSONArray jpics = data.getJSONArray("pics");
				for (int i = 0; i < jpics.length(); i++) {
					JSONObject jpic = jpics.getJSONObject(i);
					VideoRecord vr = new VideoRecord();
					vr.setHeight(jpic.getInt("pic_id"));
					vr.setPath(jpic.getString("picture"));
					vr.setTitle(jpic.getString("picture"));
					pics.add(vr);
				}
				List comments = new ArrayList();
				JSONArray jcomments = data.getJSONArray("comments");
				for (int i = 0; i < jcomments.length(); i++) {
					JSONObject jc = jcomments.getJSONObject(i);
					ExtraInfo extra = new ExtraInfo();
					extra.setNote(jc.getString("dateline"));
					extra.setName(jc.getString("content"));
					extra.setPhone(jc.getString("uid"));
					extra.setEmail(jc.getString("nickname"));
					extra.setAddress(jc.getString("face"));
					comments.add(extra);
				}
				diary = d;
				accountInfo.setUid(d.getContent());
				accountInfo.setSecret(pics.size() > 0 ? " " + ((VideoRecord) pics.get(0)).getPath() : "");
				// pictures and friendList are shown by the adapters: the loaded lists take their place on the UI thread
				runOnUiThread(new DetailsRefresher(this, pics, comments));
				return true;
			} else if (ret.equals("261101")) {
				runOnUiThread(new LoginRequiredMessage(this));
				finish();
				startActivity(new Intent(this, Login.class));
			} else if (ret.equals("261301")) {
				runOnUiThread(new MissingDiaryIdToast(this));
			} else if (ret.equals("261302")) {
				runOnUiThread(new DiaryNotFoundToast(this));
			} else {
				runOnUiThread(new ToastMessageAndRetry(this, msg));
			}
		} catch (ConnectTimeoutException e) {
			runOnUiThread(new RequestTimeoutRetry(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RequestErrorRetry(this, e));
		}
		return false;
	}

	/** Deletes this diary; true when the server deleted it. */
	final boolean deleteDiary() {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NetworkUnavailableRetry(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		try {
			List params = new ArrayList();
			params.add(new BasicNameValuePair("diary_id", diaryId));
			HttpResponse response = newClient().execute(newPost("/diary/delete", params));
			JSONObject json;
			try {
				json = new JSONObject(EntityUtils.toString(response.getEntity()));
			} catch (JSONException ex) {
				runOnUiThread(new NetworkBusyRetry(this));
				return false;
			}
			String ret = json.getString("ret");
			if (ret.equals("0")) {
				runOnUiThread(new RefreshRunnable(this));
				return true;
			} else if (ret.equals("261101")) {
				runOnUiThread(new LoginRequiredTip(this));
			} else {
				runOnUiThread(new ToastMessageAndRefresh(this, json.getString("msg")));
			}
		} catch (ConnectTimeoutException e) {
			runOnUiThread(new MicroDiaryDetailsActivityDeleteRequestTimeoutNotice(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RequestErrorNotice(this, e));
		}
		return false;
	}

	/** Loads who liked this diary and shows them, 18 a page. */
	final Boolean loadLikeUsers() {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new MicroDiaryDetailsActivityLikeUsersNetworkUnavailableNotice(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		try {
			List params = new ArrayList();
			params.add(new BasicNameValuePair("diary_id", diaryId));
			HttpResponse response = newClient().execute(newPost("/diary/like/list", params));
			JSONObject json;
			try {
				json = new JSONObject(EntityUtils.toString(response.getEntity()));
			} catch (JSONException ex) {
				runOnUiThread(new MicroDiaryDetailsActivityLikeUsersNetworkBusyNotice(this));
				return false;
			}
			String ret = json.getString("ret");
			if (ret.equals("0")) {
				JSONObject data = json.getJSONObject("data");
				JSONArray likes = data.getJSONArray("list");
				likeType = data.getInt("is_like");
				likeCount = likes.length() + "";
				likeUsers.clear();
				// a new list: the pager still shows the old pages until LikesDisplayUpdater gives it these
				likePages = new ArrayList();
				for (int i = 0; i < likes.length(); i++) {
					HashMap map = new HashMap();
					map.put("pic", likes.getJSONObject(i).getString("face"));
					map.put("uid", likes.getJSONObject(i).getString("uid"));
					likeUsers.add(map);
				}
				likePageCount = Math.min(10, (likeUsers.size() + 17) / 18);
				runOnUiThread(new LikesDisplayUpdater(this, likes));
				runOnUiThread(new RefreshOnlyRunnable(this));
				return true;
			} else if (ret.equals("261101")) {
				runOnUiThread(new LoginRequiredNotice(this));
			} else {
				runOnUiThread(new ToastMessage(this, json.getString("msg")));
			}
		} catch (ConnectTimeoutException e) {
			runOnUiThread(new MicroDiaryDetailsActivityLikeUsersRequestTimeoutToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new MicroDiaryDetailsActivityLikeUsersRequestErrorToast(this, e));
		}
		return false;
	}

	/** Likes or unlikes this diary; likeType tells the new state. */
	final boolean toggleLike() {
		try {
			List params = new ArrayList();
			params.add(new BasicNameValuePair("diary_id", diaryId));
			HttpResponse response = newClient().execute(newPost("/diary/like", params));
			JSONObject json;
			try {
				json = new JSONObject(EntityUtils.toString(response.getEntity()));
			} catch (JSONException ex) {
				runOnUiThread(new MicroDiaryDetailsActivityToggleLikeNetworkBusyToast(this));
				return false;
			}
			String ret = json.getString("ret");
			if (ret.equals("0")) {
				JSONObject data = json.getJSONObject("data");
				likeType = data.getInt("is_like");
				runOnUiThread(new LikeCountToast(this));
				// LikeStateUpdater counts from the number before this toggle.
				likeCount = (data.getInt("like_num") + (likeType == 1 ? -1 : 1)) + "";
				runOnUiThread(new MicroDiaryDetailsActivityToggleLikeRefreshRunnable(this));
				return true;
			} else if (ret.equals("261101")) {
				runOnUiThread(new LoginRequiredToast(this));
			} else {
				runOnUiThread(new MessageToastRefresher(this, json.getString("msg")));
			}
		} catch (ConnectTimeoutException e) {
			runOnUiThread(new TimeoutToastRefresher(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ExceptionToastRefresher(this, e));
		}
		return false;
	}

	final void loadDiaryData() {
		loadingLayout.setVisibility(View.VISIBLE);
		new LoginCheckThread(this).start();
	}

	final void updateView() {
		progressView.setVisibility(View.VISIBLE);
		new Thread(new ProgressHideTask(this)).start();
	}

	final void refreshDetails() {
		updateView();
	}

	static void loadDetails(MicroDiaryDetailsActivity activity) {
		activity.loadDiaryData();
	}

	static void reloadAll(MicroDiaryDetailsActivity activity) {
		activity.pictures.clear();
		activity.friendList.clear();
		activity.likeUsers.clear();
		activity.likePages = new ArrayList();
	}

	static void onSinaAuthorized(MicroDiaryDetailsActivity activity, String token) {
		new Thread(new MicroDiaryDetailsActivitySinaShareRunnable(activity, r.b().c())).start();
	}

	static void showShareError(MicroDiaryDetailsActivity activity) {
		PreferenceManager.getDefaultSharedPreferences(activity).edit().remove("sina_token").commit();
		activity.authorizeSina();
	}

	final void authorizeSina() {
		r.b().a(this, new MicroDiaryDetailsActivitySinaAuthListener(this));
	}

	private void share() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		String token = prefs.getString("sina_token", "");
		if (token == null || "".equals(token)) {
			authorizeSina();
		} else {
			r.b().a(new com.weibo.net.a(token, prefs.getString("sina_secret", "")));
			onSinaAuthorized(this, token);
		}
	}

	private void playAudio() {
		if (downloadResult != 0) {
			return;
		}
		try {
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
				return;
			}
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(Environment.getExternalStorageDirectory().getAbsolutePath()
					+ "/lmbang/voice/other_temp_audio.mp3");
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// A clip played to its end lets its player go, so the next tap plays it again.
	public void onCompletion(MediaPlayer mp) {
		mp.release();
		mediaPlayer = null;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == 280) {
			return new AlertDialog.Builder(this).setMessage("确定删除这篇日记吗？")
					.setPositiveButton("确定", new DialogConfirmListener(this))
					.setNegativeButton("取消", new DialogDismissListener(this)).create();
		}
		return super.onCreateDialog(id);
	}

	@Override
	public void onClick(View view) {
		if (view == backButton) {
			finish();
		} else if (view == moreButton) {
			View more = LayoutInflater.from(this).inflate(R.layout.micro_diary_more, null);
			Button delete = (Button) more.findViewById(R.id.micro_diary_more_delete);
			Button share = (Button) more.findViewById(R.id.micro_diary_more_share);
			delete.setOnClickListener(this);
			share.setOnClickListener(this);
			delete.setVisibility(Login.getUid(this).equals(diary.getUid()) ? View.VISIBLE : View.GONE);
			popupDialog = new PopupWindow(more, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
			popupDialog.setOnDismissListener(new PopupDismissListener(this));
			popupDialog.showAsDropDown(moreButton);
		} else if (view.getId() == R.id.micro_diary_more_delete) {
			popupDialog.dismiss();
			showDialog(280);
		} else if (view.getId() == R.id.micro_diary_more_share) {
			popupDialog.dismiss();
			share();
		} else if (view == commentButton) {
			Intent intent = new Intent(this, MicroDiaryReplyActivity.class);
			intent.putExtra("flag", pageName);
			intent.putExtra("diary_id", diaryId);
			startActivity(intent);
		} else if (view == addTextView || view == editTextView) {
			Intent intent = new Intent(this, MicroDiaryETitleActivity.class);
			intent.putExtra("diary_id", diaryId);
			intent.putExtra("text", diary.getContent());
			startActivityForResult(intent, 1);
		} else if (view == audioIcon) {
			playAudio();
		} else if (view == likeCountText) {
			if (likePanel.getVisibility() == View.VISIBLE) {
				likePanel.setVisibility(View.GONE);
			} else {
				likePanel.setVisibility(View.VISIBLE);
				updateView();
			}
		} else {
			super.onClick(view);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			sendBroadcast(new Intent(REFRESH_ACTION));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.className = pageName;
		setContentView(R.layout.micro_diary_details);
		diaryId = getIntent().getStringExtra("diary_id");
		imageSize = AppUtils.dip2px(this, 20.0F);
		recorder = new VoiceRecorder(this);

		loadingLayout = (LinearLayout) findViewById(R.id.micro_diary_details_loading);
		loadingLayout.setOnTouchListener(new ConsumeTouchListenerTwo(this));
		backButton = (Button) findViewById(R.id.micro_diary_details_back);
		backButton.setOnClickListener(this);
		moreButton = (Button) findViewById(R.id.micro_diary_details_more);
		moreButton.setOnClickListener(this);
		friendListView = (ListView) findViewById(R.id.micro_diary_details_comments);
		bottomBar = (LinearLayout) findViewById(R.id.micro_diary_details_bottom);
		likeButton = (Button) findViewById(R.id.micro_diary_details_like);
		likeButton.setOnClickListener(new LikeToggleListener(this));
		likeCountText = (TextView) findViewById(R.id.micro_diary_details_like_count);
		likeCountText.setOnClickListener(this);
		commentButton = (Button) findViewById(R.id.micro_diary_details_comment);
		commentButton.setOnClickListener(this);
		likePanel = (LinearLayout) findViewById(R.id.micro_diary_like_panel);
		likePanel.setOnTouchListener(new MicroDiaryDetailsActivityConsumeTouchListener(this));
		likeIcon = (ImageView) findViewById(R.id.micro_diary_like_icon);
		likeText = (TextView) findViewById(R.id.micro_diary_like_text);
		likeSummaryText = (TextView) findViewById(R.id.micro_diary_like_summary);
		likePager = (ViewPager) findViewById(R.id.micro_diary_like_pager);
		progressView = (ProgressBar) findViewById(R.id.micro_diary_like_progress);
		LinearLayout dots = (LinearLayout) findViewById(R.id.micro_diary_like_dots);
		for (int i = 0; i < 10; i++) {
			pageIndicators[i] = (ImageView) dots.getChildAt(i);
		}

		View head = LayoutInflater.from(this).inflate(R.layout.micro_diary_details_head, null);
		detailHeader = (LinearLayout) head.findViewById(R.id.micro_diary_details_header);
		contentLayout = (LinearLayout) head.findViewById(R.id.micro_diary_details_content);
		pictureGrid = (GridView) head.findViewById(R.id.micro_diary_details_pictures);
		pictureTextLayout = (LinearLayout) head.findViewById(R.id.micro_diary_details_picture_text_layout);
		pictureText = (TextView) head.findViewById(R.id.micro_diary_details_picture_text);
		addTextView = (TextView) head.findViewById(R.id.micro_diary_details_add_text);
		addTextView.setOnClickListener(this);
		editTextView = (TextView) head.findViewById(R.id.micro_diary_details_edit_text);
		editTextView.setOnClickListener(this);
		statusView = (TextView) head.findViewById(R.id.micro_diary_details_status);
		audioIcon = (ImageView) head.findViewById(R.id.micro_diary_details_audio);
		audioIcon.setOnClickListener(this);
		audioTimeText = (TextView) head.findViewById(R.id.micro_diary_details_audio_time);
		textLayout = (LinearLayout) head.findViewById(R.id.micro_diary_details_text_layout);
		contentText = (TextView) head.findViewById(R.id.micro_diary_details_text);
		noContentView = (TextView) head.findViewById(R.id.micro_diary_details_no_content);
		emptyView = (TextView) head.findViewById(R.id.micro_diary_details_empty);
		friendListView.addHeaderView(head);
		friendAdapter = new FriendListAdapter(this, friendList);
		friendListView.setAdapter(friendAdapter);

		refreshReceiver = new RefreshReceiver(this);
		registerReceiver(refreshReceiver, new IntentFilter(REFRESH_ACTION));
		recordingReceiver = new RecordingStateReceiver2(this, (byte) 0);
		registerReceiver(recordingReceiver, new IntentFilter("is_recording"));

		handler.post(new LoadWhenIdleTask(this));
		handler.postDelayed(new DeferredLoadTask(this), 500L);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(refreshReceiver);
		unregisterReceiver(recordingReceiver);
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		stopped = false;
		AppConfig.className = pageName;
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		stopped = true;
	}
}
