package com.lanravo.microlife;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanravo.adapter.PrivateChatAdapter;
import com.lanravo.db.chat.SecretChatMsgDao;
import com.lanravo.image.VoiceRecorder;
import com.lanravo.model.ExifInfo;
import com.lanravo.model.PhotoRecord;

import java.io.File;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The private chat with one member: the messages kept in the local table secret_chat_msg and, live,
 * those of the chat server (socket.io-style client; a type "2" room named by the other member's
 * uid). Extras: uid, nickname, unread, ref.
 */
public class SendSecretSmsNew extends BaseActivity implements View.OnClickListener, com.c.a.a.a.c,
		com.c.a.a.a.d, com.c.a.a.a.h, com.c.a.a.a.ag, com.c.a.a.a.f, com.lanravo.image.ProgressListener {
	static final String CHAT_SERVER = "http://chat.group.chatapp.example";
	static final String API = "http://api.group.example";
	public static String qiniuDomain = PrivateChatAdapter.bucketHost;
	/** The row whose voice clip is playing, -1 for none. */
	public static int playPosition = -1;

	/** The other member's uid (the room's name). */
	public String groupId;
	String nickname;
	/** The messages shown, newest first. */
	public List messages = new ArrayList();
	/** Rows read from the database before they are shown. */
	List dbMessages = new ArrayList();
	int pageIndex;
	boolean firstLoad = true;
	boolean needNewAdapter = true;
	public PrivateChatAdapter adapter;
	ListView listView;
	SecretChatMsgDao chatDb;
	Html.ImageGetter useCache;
	public VoiceRecorder voiceHelper;
	App userInfo;
	com.c.a.a.a.j connection;
	SharedPreferences prefs;
	SendSecretHandler uiHandler;
	SendSecretSmsNewConnectionHandler networkHandler;
	String qiniuToken;
	PhotoRecord currentMessage;
	String lastSentJson;
	int emojiSize;

	EditText inputEdit;
	Button sendButton;
	TextView statusView;
	View progressView;
	String connectedText;
	boolean socketConnected;
	boolean disconnected;
	boolean historyEnabled = true;
	boolean isForeground;
	boolean initialized;
	boolean cancelled;
	int retryCount;
	/** Recording: the level the volume image shows, the clip's name and whether it is long enough. */
	float amplitude;
	View volumeView;
	boolean recordValid;
	String voiceName;
	String cid;
	int lastPosition;
	long voiceDuration;
	boolean uploading;
	String uploadKey;
	int loadedPage;
	int pendingPage;
	int fetchedCount;
	/** The text ShowStatusToastRunnable shows. */
	String statusMessage;
	TextView titleText;
	View extraButton;
	View emoticonPanel;

	/** Hold-to-talk: "1" when this member may send voice to the other (a fan of the other: readFanStatus). */
	String fanStatus;
	Button voiceButton;
	View recordingLayout;
	View slideUpLayout;
	View voiceIcon;
	View voiceHint;
	View cancelIcon;
	View cancelHint;
	TextView statusText;
	Timer recordTimer;
	Timer tickTimer;
	Timer levelTimer;
	long recordStartTime;
	boolean recording;
	/** The first release after the button is set up only arms it. */
	boolean touchPending = true;
	SendSecretSmsNewVoiceTimeoutHandler timeoutHandler;
	HideViewHandler tickHandler;
	SmsSendReceiver recorderReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.send_secret_sms);
		Intent intent = getIntent();
		groupId = intent.getStringExtra("uid");
		nickname = intent.getStringExtra("nickname");
		prefs = getSharedPreferences("setting", 0);
		qiniuToken = prefs.getString("qiniu_token", "");
		userInfo = (App) getApplication();
		chatDb = new SecretChatMsgDao(this);
		voiceHelper = new VoiceRecorder(this);
		voiceHelper.setListener(this);
		emojiSize = AppUtils.dipToPx(this, 20);
		useCache = new SmsImageGetter(this);
		uiHandler = new SendSecretHandler(this);
		networkHandler = new SendSecretSmsNewConnectionHandler(this);
		timeoutHandler = new SendSecretSmsNewVoiceTimeoutHandler(this);
		tickHandler = new HideViewHandler(this);
		new FanStatusThread(this).start();

		connectedText = nickname == null ? "" : nickname;
		titleText = (TextView) findViewById(R.id.sss_title);
		titleText.setText(connectedText);
		listView = (ListView) findViewById(R.id.sss_list);
		((PullToRefreshListView) listView).setonRefreshListener(new ReloadCallbackImpl(this));
		inputEdit = (EditText) findViewById(R.id.sss_input);
		sendButton = (Button) findViewById(R.id.sss_send);
		statusView = (TextView) findViewById(R.id.sss_status);
		progressView = findViewById(R.id.sss_progress);
		extraButton = findViewById(R.id.sss_extra);
		emoticonPanel = findViewById(R.id.sss_emoticons);
		inputEdit.addTextChangedListener(new SmsInputWatcher(this, inputEdit));
		extraButton.setOnClickListener(this);
		voiceButton = (Button) findViewById(R.id.sss_voice);
		voiceButton.setOnTouchListener(new VoiceRecordTouchListener(this));
		recordingLayout = findViewById(R.id.sss_recording);
		slideUpLayout = findViewById(R.id.sss_too_short);
		voiceIcon = findViewById(R.id.sss_voice_icon);
		voiceHint = findViewById(R.id.sss_voice_hint);
		cancelIcon = findViewById(R.id.sss_cancel_icon);
		cancelHint = findViewById(R.id.sss_cancel_hint);
		statusText = (TextView) findViewById(R.id.sss_record_status);
		volumeView = findViewById(R.id.sss_volume);
		findViewById(R.id.sss_back).setOnClickListener(this);
		findViewById(R.id.sss_clear).setOnClickListener(this);

		recorderReceiver = new SmsSendReceiver(this, (byte) 0);
		registerReceiver(recorderReceiver, new IntentFilter("com.android.soundrecorder.broadcast"));

		new CheckLoginThread(this).start();
	}

	/** Connects once, after the screen first shows (DeferredInitRunnable). */
	final void initialize() {
		initialized = true;
		connect();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.sss_back) {
			finish();
		} else if (v.getId() == R.id.sss_extra) {
			Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
			pick.setType("image/*");
			startActivityForResult(pick, 1);
		} else if (v.getId() == R.id.sss_clear) {
			new AlertDialog.Builder(this).setTitle("清空聊天记录").setMessage("确定清空与" + connectedText + "的聊天记录吗？")
					.setPositiveButton("确定", new ClearChatConfirmListener(this)).setNegativeButton("取消", null).show();
		}
	}

	/** Puts the emoji of this number into the input at the cursor: its code (ef0001ef) shown as its image. */
	final void insertFace(EditText edit, int face) {
		String code = "ef" + new java.text.DecimalFormat("0000").format(face) + "ef";
		SpannableString span = new SpannableString(code);
		span.setSpan(new ImageSpan(useCache.getDrawable(code)), 0, code.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		edit.getText().insert(Math.max(edit.getSelectionStart(), 0), span);
	}

	static void selectEmoticon(SendSecretSmsNew activity, EditText edit, int face) {
		activity.insertFace(edit, face);
	}

	/** Makes sure the folder the clips are recorded to is there. */
	static void prepareRecording() {
		new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/lmbang/voice").mkdirs();
	}

	static void startRecordingAnimation(SendSecretSmsNew activity) {
		if (activity.voiceIcon.getBackground() instanceof AnimationDrawable)
			((AnimationDrawable) activity.voiceIcon.getBackground()).start();
	}

	static void stopRecordingAnimation(SendSecretSmsNew activity) {
		if (activity.voiceIcon.getBackground() instanceof AnimationDrawable)
			((AnimationDrawable) activity.voiceIcon.getBackground()).stop();
	}

	/** Reads the microphone level every 200 ms; SendSecretHandler (335) shows it. */
	static void startVoiceLevel(SendSecretSmsNew activity) {
		activity.levelTimer = new Timer();
		activity.levelTimer.schedule(new VoiceLevelTask(activity), 200L, 200L);
	}

	static void stopVoiceLevel(SendSecretSmsNew activity) {
		if (activity.levelTimer != null) {
			activity.levelTimer.cancel();
			activity.levelTimer = null;
		}
	}

	/** The level of the running recording (0 when none), for SendSecretHandler's volume image. */
	final void readVoiceLevel() {
		MediaRecorder recorder = RecorderService.recorder;
		amplitude = recorder == null ? 0 : recorder.getMaxAmplitude();
		uiHandler.sendEmptyMessage(335);
	}

	/** Ends the recording the service runs. */
	final void releaseRecorder() {
		if (RecorderService.isRecording())
			RecorderService.stopRecording(this);
	}

	/** The one-minute limit is reached: the clip is stopped and kept. */
	final void stopRecorder() {
		stopVoiceLevel(this);
		stopRecordingAnimation(this);
		releaseRecorder();
		recordingLayout.setVisibility(View.GONE);
	}

	final void resetRecordButton() {
		voiceButton.setText("按住    说话");
		voiceButton.setBackgroundResource(R.drawable.voice_button);
	}

	/** Pull-down: the next page of older messages from the database. */
	final void refresh() {
		new Thread(new SendSecretSmsNewLoadMoreRunnable(this)).start();
		((PullToRefreshListView) listView).onRefreshComplete();
	}

	/** A voice clip stopped playing: no row plays any more. */
	final void resetPlayState() {
		playPosition = -1;
	}

	/** The player stopped or paused (a clip ended): its row's playing animation stops, and a tap plays again. */
	public void onProgress(int state) {
		int now = voiceHelper.getState();
		if (adapter != null && (now == VoiceRecorder.STATE_IDLE || now == VoiceRecorder.STATE_PAUSED)) {
			if (adapter.loadingAnimation != null && adapter.loadingAnimation.isRunning())
				adapter.loadingAnimation.stop();
			adapter.useCache = true;
			adapter.notifyDataSetChanged();
		}
	}

	/** A player's error: it has stopped already (onProgress). */
	public void onFinish(int code) {
	}

	/** Asks before deleting one message (its row id, type, sender and server id). */
	public final void deleteMessage(int index, String id, String type, String uid, String msgid) {
		new AlertDialog.Builder(this).setTitle("删除").setMessage("确定删除这条消息吗？")
				.setPositiveButton("确定", new DeleteConfirmListener(this, id, index, msgid, type, uid))
				.setNegativeButton("取消", null).show();
	}

	/** Reports a message (its sender and server id). */
	public final void reportMessage(String uid, String msgid) {
		progressView.setVisibility(View.VISIBLE);
		new Thread(new PrivateMessageReportRunnable(this, msgid, uid)).start();
	}

	/** Deletes one of my messages on the server (/msg/delete). */
	final boolean deleteRemoteMessage(String msgid, String type) {
		if (msgid == null || msgid.length() == 0)
			return true;
		JSONObject answer = post("/msg/delete", "msgid", msgid, "gid", groupId, "type", "2");
		return answer != null && "0".equals(answer.optString("ret"));
	}

	/** Reports a message to the server (/user/report). */
	final boolean report(String uid, String msgid) {
		JSONObject answer = post("/user/report", "msgid", msgid, "gid", groupId, "uid", uid, "type", "2");
		return answer != null && "0".equals(answer.optString("ret"));
	}

	/** Clears this conversation here and on the server (/msg/clear). */
	final boolean clearRecords() {
		chatDb.deleteConversation(Login.getUid(this), groupId);
		JSONObject answer = post("/msg/clear", "gid", groupId, "type", "2");
		return answer != null && "0".equals(answer.optString("ret"));
	}

	/** Posts a form to the chat API; null (after telling why) when it did not answer "ok" or worse. */
	JSONObject post(String path, String... pairs) {
		if (!checkNetwork()) {
			runOnUiThread(new SmsNetUnavailableToast(this));
			return null;
		}
		DefaultHttpClient client = HttpClientFactory.createHttpClient();
		HttpPost request = new HttpPost(API + path);
		client.getParams().setIntParameter("http.socket.timeout", 60000);
		client.getParams().setIntParameter("http.connection.timeout", 60000);
		try {
			List params = new ArrayList();
			for (int i = 0; i + 1 < pairs.length; i += 2)
				params.add(new BasicNameValuePair(pairs[i], pairs[i + 1]));
			request.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = client.execute(request);
			JSONObject answer = new JSONObject(EntityUtils.toString(response.getEntity()));
			if ("100001".equals(answer.optString("ret")))
				runOnUiThread(new LoginRequiredToastRunnable(this));
			else if (!"0".equals(answer.optString("ret")))
				runOnUiThread(new SmsMessageToast(this, answer.optString("msg")));
			return answer;
		} catch (ConnectTimeoutException e) {
			runOnUiThread(new SmsTimeoutToast(this));
		} catch (JSONException e) {
			runOnUiThread(new SmsBusyToast(this));
		} catch (Exception e) {
			runOnUiThread(new SmsErrorToast(this, e));
		}
		return null;
	}

	/** A picked picture: shown at once as sending, stored, uploaded and then sent (UploadImageThread). */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != 1 || resultCode != RESULT_OK || data == null || data.getData() == null)
			return;
		String path = pathOf(data.getData());
		File file = new File(path);
		Bitmap bitmap = AppUtils.decodeFile(path);
		String cid = String.valueOf(System.currentTimeMillis());
		uploadKey = cid + "_" + file.getName();
		ExifInfo row = new ExifInfo();
		row.setCameraMake("101");
		row.setCameraModel("");
		row.setName(path);
		row.setFocalLength(Login.getUid(this));
		row.setAperture(Login.getFace(this));
		row.setShutterSpeed(Login.getUserName(this));
		row.setDateTaken("2");
		row.setIso(groupId);
		row.setGpsLatitude(cid);
		row.setGpsLongitude(cid);
		row.setAltitude("1");
		messages.add(0, toRecord(row));
		// shown from the file here; stored as a picture message arrives: {fname, w, h, t}
		row.setName(imageContent(uploadKey, bitmap));
		if (adapter == null) {
			adapter = new PrivateChatAdapter(this, messages, useCache, voiceHelper, this, userInfo, groupId, chatDb,
					connection);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		listView.setSelection(messages.size());
		new UploadImageThread(this, row, file, bitmap, cid).start();
	}

	/** The file a picked picture's URI stands for. */
	private String pathOf(android.net.Uri uri) {
		if ("file".equals(uri.getScheme()))
			return uri.getPath();
		Cursor c = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (c == null)
			return uri.getPath();
		try {
			int column = c.getColumnIndex(MediaStore.Images.Media.DATA);
			if (column >= 0 && c.moveToFirst() && c.getString(column) != null)
				return c.getString(column);
		} finally {
			c.close();
		}
		return uri.getPath();
	}

	@Override
	protected void onResume() {
		super.onResume();
		isForeground = true;
		uiHandler.post(new DeferredInitRunnable(this));
		if (disconnected)
			uiHandler.post(new ReconnectRunnable(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		isForeground = false;
	}

	@Override
	protected void onDestroy() {
		cancelled = true;
		unregisterReceiver(recorderReceiver);
		if (connection != null)
			connection.b();
		// the board shows this conversation as read again
		userInfo.gid = groupId;
		userInfo.type = "2";
		sendBroadcast(new Intent("refresh_one_msg_board"));
		super.onDestroy();
	}

	/** Connects to the chat server; ChatConnectCallback subscribes to this conversation. */
	void connect() {
		com.c.a.a.a.j.c(CHAT_SERVER + "?uid=" + Login.getUid(this), new ChatConnectCallback(this));
	}

	final boolean checkLogin() {
		String uid = Login.getUid(this);
		return uid != null && uid.length() > 0;
	}

	final boolean checkNetwork() {
		try {
			return AppUtils.isNetworkAvailable(this);
		} catch (SocketException e) {
			return false;
		}
	}

	/** Adds database rows (newest first) to the shown messages. */
	final void loadMessages(List rows) {
		for (Object o : rows)
			messages.add(toRecord((ExifInfo) o));
	}

	/** A database row as PrivateChatAdapter shows it. */
	static PhotoRecord toRecord(ExifInfo e) {
		PhotoRecord r = new PhotoRecord();
		r.setPostcode(e.getCameraMake());
		r.setName(e.getCameraModel());
		r.setRegion(e.getName());
		r.setWebsite(e.getFocalLength());
		r.setCountry(e.getAperture());
		r.setNickname(e.getShutterSpeed());
		r.setTitle(e.getOrientation());
		r.setEmail(e.getFocalLength());
		r.setNotes(e.getDateTaken());
		r.setLandmark(e.getGpsLatitude());
		r.setStreet(e.getPath());
		String time = e.getGpsLongitude();
		if (time == null || time.length() == 0)
			time = e.getGpsLatitude();
		r.setMobile(time);
		r.setHours(e.getAltitude());
		if ("101".equals(e.getCameraMake()) || "102".equals(e.getCameraMake())) {
			try {
				// a picture's or voice message's content: {fname, w, h | rt, t}
				JSONObject ctt = new JSONObject(e.getName());
				if ("101".equals(e.getCameraMake())) {
					r.setRegion(ctt.optString("fname"));
					r.setLatitude(ctt.optDouble("w", 0));
					r.setLongitude(ctt.optDouble("h", 0));
				} else {
					// a voice message holds its clip and length only: no picture
					r.setRegion("");
					r.setAddress(ctt.optString("fname"));
					r.setPhone(ctt.optString("rt"));
				}
				r.setDistrict(ctt.optString("t"));
			} catch (JSONException ex) {
				// not yet sent
			}
		} else if ("104".equals(e.getCameraMake())) {
			try {
				// a place's content, as the group chat reads it: {address, la, lo, type, title}; no picture
				JSONObject ctt = new JSONObject(e.getName());
				r.setRegion("");
				r.setLabel(ctt.optString("la"));
				r.setTag(ctt.optString("lo"));
				r.setSource(ctt.optString("title"));
			} catch (JSONException ex) {
				// not a place's content
			}
		}
		return r;
	}

	/** Whether this member follows the other, as the other's page tells (isfollow): only a fan sends voice. */
	final void readFanStatus() {
		DefaultHttpClient client = HttpClientFactory.createHttpClient();
		client.setCookieStore(Login.getCookieStore(getApplicationContext()));
		try {
			HttpResponse response = client.execute(new HttpGet("http://open.api.example/user/detail/new?uid=" + groupId));
			fanStatus = new JSONObject(EntityUtils.toString(response.getEntity())).getJSONObject("data").optString("isfollow");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final boolean isConnected() {
		return userInfo.publisher != null && userInfo.publisher.c();
	}

	/** A Qiniu upload token; the stand-in's storage takes any, so one is made when none is kept. */
	final boolean refreshQiniuToken() {
		if (qiniuToken == null || qiniuToken.length() == 0) {
			qiniuToken = "standin-" + Login.getUid(this);
			return true;
		}
		return false;
	}

	/** Uploads a recorded clip; FileUploadListener sends the message once it is stored. */
	final void uploadVoice(File file, String name, String cid, String duration) {
		refreshQiniuToken();
		uploading = true;
		com.qiniu.a.a.a(qiniuToken, name + ".amr", file, new FileUploadListener(this, name + ".amr", cid, duration));
	}

	/** Uploads a picture; ImageUploadListener sends the message once it is stored. */
	final void uploadImage(File file, String key, Bitmap bitmap, String cid) {
		uploading = true;
		com.qiniu.a.a.a(qiniuToken, key, file, new ImageUploadListener(this, key, bitmap, cid));
	}

	/** Sends a picture again that failed to go out (its local file, path, bitmap and cid). */
	public final void resendImage(File file, String path, Bitmap bitmap, String cid) {
		refreshQiniuToken();
		uploadImage(file, cid + "_" + file.getName(), bitmap, cid);
	}

	/** Sends a voice clip again that failed to go out (its local file, path, cid and length). */
	public final void resendFile(File file, String path, String cid, String duration) {
		uploadVoice(file, file.getName().replace(".amr", ""), cid, duration);
	}

	/** Sends a voice message whose clip is stored under key. */
	final void sendFileMessage(String key, String cid, String duration) {
		JSONObject ctt = new JSONObject();
		try {
			ctt.put("fname", key).put("rt", duration).put("t", "qn");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		publish("102", "", ctt.toString(), cid);
	}

	/** Sends a picture message whose file is stored under key. */
	final void sendImageMessage(String key, Bitmap bitmap, String cid) {
		publish("101", "", imageContent(key, bitmap), cid);
	}

	/** A picture message's content, as the chat room's: {fname, w, h, t}. */
	static String imageContent(String key, Bitmap bitmap) {
		JSONObject ctt = new JSONObject();
		try {
			ctt.put("fname", key).put("w", bitmap == null ? 0 : bitmap.getWidth()).put("h", bitmap == null ? 0 : bitmap.getHeight())
					.put("t", "qn");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ctt.toString();
	}

	/** Publishes one message to this conversation's room. */
	void publish(String mtype, String text, String ctt, String cid) {
		JSONObject data = new JSONObject();
		JSONObject packet = new JSONObject();
		try {
			data.put("mtype", mtype).put("text", text).put("ctt", ctt).put("uid", Login.getUid(this))
					.put("face", Login.getFace(this)).put("uname", Login.getUserName(this)).put("cid", cid)
					.put("gid", groupId);
			packet.put("gid", groupId).put("type", "2").put("data", data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (userInfo.publisher != null)
			userInfo.publisher.a("pub", new JSONArray().put(packet));
	}

	final void onMessagesLoaded() {
		dismissProgress();
	}

	final void onConnected() {
		disconnected = false;
		statusView.setText(connectedText);
	}

	final void dismissProgress() {
		progressView.setVisibility(View.GONE);
	}

	final void refreshList() {
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	/** Connects again from a fresh retry count. */
	final void reconnect() {
		retryCount = 0;
		connect();
	}

	/** One more try after a drop. */
	final void retryConnect() {
		connect();
	}

	/** Disconnected: tells so and tries again a little later. */
	public void a(Exception e) {
		disconnected = true;
		socketConnected = false;
		if (userInfo.publisher == connection)
			userInfo.publisher = null;
		if (isForeground)
			statusView.setText("服务器断开中...");
		if (!cancelled && retryCount++ < 5)
			uiHandler.postDelayed(new DelayedLoadRunnable(this), 3000);
	}

	public void a(String error) {
		statusView.setText(error);
	}

	public void a(JSONObject json) {
		receive(json);
	}

	public void a() {
		onConnected();
	}

	/** A chat server event: "news" and "msg" carry published messages. */
	public void a(String event, JSONArray args) {
		for (int i = 0; i < args.length(); i++) {
			JSONObject data = args.optJSONObject(i);
			if (data != null)
				receive(data);
		}
	}

	/** Shows a message of this conversation; the sender's own copy marks the shown one as sent. */
	void receive(JSONObject data) {
		String uid = data.optString("uid");
		String mine = Login.getUid(this);
		boolean fromPeer = uid.equals(groupId) && mine != null && mine.equals(data.optString("gid"));
		boolean echo = uid.equals(mine) && groupId != null && groupId.equals(data.optString("gid"));
		if (!fromPeer && !echo)
			return;
		String cid = data.optString("cid");
		if (echo) {
			for (Object o : messages) {
				PhotoRecord r = (PhotoRecord) o;
				if (cid.equals(r.getLandmark())) {
					r.setNotes("1");
					r.setStreet(data.optString("msgid"));
					chatDb.updateSendOr(mine, cid, "1");
					// a picture's id in the database, stored before it was sent (the picture viewer opens on it)
					for (Object s : chatDb.getMessagesByType(mine, groupId))
						if (cid.equals(((ExifInfo) s).getGpsLatitude()))
							r.setTitle(((ExifInfo) s).getOrientation());
					refreshList();
					return;
				}
			}
		}
		ExifInfo row = new ExifInfo();
		row.setCameraMake(data.optString("mtype", "100"));
		row.setCameraModel(data.optString("text"));
		row.setName(data.optString("ctt"));
		row.setFocalLength(uid);
		row.setAperture(data.optString("face"));
		row.setShutterSpeed(data.optString("uname"));
		row.setDateTaken("1");
		row.setIso(groupId);
		row.setGpsLatitude(cid);
		row.setPath(data.optString("msgid"));
		row.setGpsLongitude(data.optString("time"));
		row.setAltitude(echo ? "1" : "0");
		chatDb.insertMessage(row, mine);
		// its id in the database, as the rows read from it carry it (the picture viewer opens on it), if stored
		List newest = chatDb.getRecentMessages(mine, 1, groupId);
		if (!newest.isEmpty())
			row.setOrientation(((ExifInfo) newest.get(0)).getOrientation());
		messages.add(0, toRecord(row));
		if (adapter == null) {
			adapter = new PrivateChatAdapter(this, messages, useCache, voiceHelper, this, userInfo, groupId, chatDb,
					connection);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		listView.setSelection(messages.size());
	}
}
