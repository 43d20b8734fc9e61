package com.lanravo.microlife;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanravo.adapter.GroupChatMessageAdapter;
import com.lanravo.db.chat.GroupChatDao;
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
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The group chat room: the group's messages from the local database and, live, from the chat server
 * (socket.io-style client, events "sub", "pub" and "news"); sends text, pictures and voice.
 * Extras: gid, groupTitle, flag, ref.
 */
public class GroupChatActivity extends BaseActivity implements com.c.a.a.a.c, com.c.a.a.a.d, com.c.a.a.a.h,
		com.c.a.a.a.ag, com.c.a.a.a.f, com.lanravo.image.ProgressListener {
	static final String CHAT_SERVER = "http://chat.group.chatapp.example";
	static final String API = "http://api.group.chatapp.example";
	public static String qiniuHost = GroupChatMessageAdapter.qiniuHost;
	static GroupChatActivity current;

	public String groupId;
	String groupTitle;
	/** The messages shown, newest first. */
	public List messageList = new ArrayList();
	/** Rows read from the database before they are shown. */
	List tempGroupChatMsgDbs = new ArrayList();
	List pageMessages = new ArrayList();
	int pageIndex;
	int pageOffset;
	int pageSize;
	int loadedCount;
	int shownCount;
	int lastVisiblePosition;
	public GroupChatMessageAdapter adapter;
	ListView messageListView;
	GroupChatDao messageStore;
	App connection;
	com.c.a.a.a.j socketClient;
	Html.ImageGetter emojis;
	public VoiceRecorder voiceRecorder;
	GroupChatHandler handler;
	GroupChatSendHandler networkHandler;
	RecordLimitHandler minuteTickHandler;
	VoiceTimeoutHandler secondTickHandler;
	GroupChatHideProgressHandler hideProgressHandler;
	SharedPreferences preferences;
	GroupChatRefreshReceiver refreshReceiver;
	RecordingStateReceiver recordingReceiver;

	EditText inputEdit;
	Button sendButton;
	TextView statusView;
	View progressLayout;
	View loadingView;
	View headerView;
	View hintView;
	View uploadProgress;
	public View actionPanel;
	View emptyInputView;
	View textInputLayout;
	View voiceLayout;
	View voiceSwitchButton;
	Button talkButton;
	View recordDialog;
	TextView recordTip;
	View cancelHint;
	ImageView volumeIcon;
	ImageView tooShortIcon;
	ImageView micIcon;
	ImageView cancelIcon;
	ImageView micBackground;
	TextView hintText;
	TextView recordStatusText;
	AnimationDrawable voiceAnimation;
	Ringtone recordSound;
	int emojiSize;

	/** The picture chosen to send, while its preview is open. */
	String pickedPath;
	PhotoRecord lastRecord;
	String lastJson;
	ExifInfo voiceInfo;
	public Member selectedMember;
	String serverMessage;
	String qiniuToken;
	String uploadBucket = GroupChatMessageAdapter.bucketName;
	boolean uploading;
	boolean needNewAdapter = true;
	boolean isForeground;
	boolean isFinished;
	boolean isAnonymous;
	boolean loadLocalMessages = true;
	boolean isLoadingHistory;
	boolean isFirstGet = true;
	boolean isConnected;
	boolean sendEnabled;
	int reconnectCount;

	Timer timer;
	Timer minuteTimer;
	Timer tooShortTimer;
	Timer voiceTimeoutTimer;
	long recordStartTime;
	long voiceDuration;
	float soundLevel;
	String voiceFileName;
	String recordFileName;
	boolean recording;
	boolean isRecording;
	boolean recordEnabled = true;
	boolean voiceEnabled;
	boolean voiceLocked;

	/** The member an admin action is for (uid as the adapters set it). */
	public static class Member {
		public String uid;
		public String nickname;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_chat);
		current = this;
		Intent intent = getIntent();
		groupId = intent.getStringExtra("gid");
		groupTitle = intent.getStringExtra("groupTitle");
		preferences = getSharedPreferences("setting", 0);
		qiniuToken = preferences.getString("qiniu_token", "");
		connection = (App) getApplication();
		messageStore = new GroupChatDao(this);
		voiceRecorder = new VoiceRecorder(this);
		voiceRecorder.setListener(this);
		emojiSize = AppUtils.dipToPx(this, 20);
		emojis = new GroupChatEmojiImageGetter(this);
		handler = new GroupChatHandler(this);
		networkHandler = new GroupChatSendHandler(this);
		minuteTickHandler = new RecordLimitHandler(this);
		secondTickHandler = new VoiceTimeoutHandler(this);
		hideProgressHandler = new GroupChatHideProgressHandler(this);

		((TextView) findViewById(R.id.gc_title)).setText(groupTitle == null ? "" : groupTitle);
		messageListView = (ListView) findViewById(R.id.gc_list);
		inputEdit = (EditText) findViewById(R.id.gc_input);
		sendButton = (Button) findViewById(R.id.gc_send);
		statusView = (TextView) findViewById(R.id.gc_status);
		progressLayout = findViewById(R.id.gc_progress);
		loadingView = findViewById(R.id.gc_loading);
		headerView = findViewById(R.id.gc_header);
		hintView = findViewById(R.id.gc_hint);
		uploadProgress = findViewById(R.id.gc_upload_progress);
		actionPanel = findViewById(R.id.gc_action_panel);
		emptyInputView = findViewById(R.id.gc_empty_input);
		textInputLayout = findViewById(R.id.gc_text_input_layout);
		voiceLayout = findViewById(R.id.gc_voice_layout);
		voiceSwitchButton = findViewById(R.id.gc_voice_switch);
		talkButton = (Button) findViewById(R.id.gc_talk);
		recordDialog = findViewById(R.id.gc_record_dialog);
		recordTip = (TextView) findViewById(R.id.gc_record_tip);
		cancelHint = findViewById(R.id.gc_cancel_hint);
		volumeIcon = (ImageView) findViewById(R.id.gc_volume_icon);
		tooShortIcon = (ImageView) findViewById(R.id.gc_too_short_icon);
		micIcon = (ImageView) findViewById(R.id.gc_mic_icon);
		cancelIcon = (ImageView) findViewById(R.id.gc_cancel_icon);
		micBackground = (ImageView) findViewById(R.id.gc_mic_background);
		hintText = (TextView) findViewById(R.id.gc_hint_text);
		recordStatusText = (TextView) findViewById(R.id.gc_record_status);

		inputEdit.addTextChangedListener(new InputTextWatcher(this, inputEdit));
		talkButton.setOnTouchListener(new RecordTouchListener(this));
		findViewById(R.id.gc_back).setOnClickListener(this);
		voiceSwitchButton.setOnClickListener(this);
		findViewById(R.id.gc_keyboard_switch).setOnClickListener(this);
		findViewById(R.id.gc_picture).setOnClickListener(this);
		findViewById(R.id.gc_face).setOnClickListener(this);
		findViewById(R.id.gc_face_delete).setOnClickListener(new BackspaceClickListener(this));
		setupFaces();
		findViewById(R.id.gc_action_promote).setOnClickListener(this);
		findViewById(R.id.gc_action_remove).setOnClickListener(this);
		progressLayout.setOnTouchListener(new GroupChatTouchListener(this));

		refreshReceiver = new GroupChatRefreshReceiver(this);
		registerReceiver(refreshReceiver, new IntentFilter("refresh_one_msg_board"));
		recordingReceiver = new RecordingStateReceiver(this, (byte) 0);
		registerReceiver(recordingReceiver, new IntentFilter("com.android.soundrecorder.broadcast"));

		connect();
	}

	/** The emoji panel: six pages of 21 emoji; a tap puts the emoji into the input. */
	void setupFaces() {
		List pages = new ArrayList();
		for (int p = 0; p < 6; p++) {
			int[] positions = new int[21];
			List items = new ArrayList();
			for (int i = 0; i < positions.length; i++) {
				positions[i] = p * positions.length + i + 1;
				String code = "ef" + new java.text.DecimalFormat("0000").format(positions[i]) + "ef";
				int res = getResources().getIdentifier(code, "drawable", getPackageName());
				java.util.Map item = new java.util.HashMap();
				item.put("face", Integer.valueOf(res == 0 ? R.drawable.ef0001ef : res));
				items.add(item);
			}
			android.widget.GridView grid = new android.widget.GridView(this);
			grid.setNumColumns(7);
			grid.setAdapter(new android.widget.SimpleAdapter(this, items, R.layout.gc_face_item, new String[] { "face" },
					new int[] { R.id.gc_face_image }));
			android.widget.AdapterView.OnItemClickListener listener;
			if (p == 0)
				listener = new IndexMappedItemClickListener(this, positions);
			else if (p == 1)
				listener = new GroupChatActivitySecondFacePageClickListener(this, positions);
			else if (p == 2)
				listener = new GroupChatActivityThirdFacePageClickListener(this, positions);
			else if (p == 3)
				listener = new GroupChatActivityFourthFacePageClickListener(this, positions);
			else if (p == 4)
				listener = new GroupChatActivityFifthFacePageClickListener(this, positions);
			else
				listener = new GroupChatActivitySixthFacePageClickListener(this, positions);
			grid.setOnItemClickListener(listener);
			pages.add(grid);
		}
		((android.support.v4.view.ViewPager) findViewById(R.id.gc_face_pager)).setAdapter(new ViewPagerAdapter(this, pages));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.gc_back) {
			finish();
		} else if (id == R.id.gc_voice_switch) {
			textInputLayout.setVisibility(View.GONE);
			voiceLayout.setVisibility(View.VISIBLE);
		} else if (id == R.id.gc_keyboard_switch) {
			voiceLayout.setVisibility(View.GONE);
			textInputLayout.setVisibility(View.VISIBLE);
		} else if ((id == R.id.gc_action_promote || id == R.id.gc_action_remove) && adapter != null) {
			// the member whose avatar was long-pressed (AvatarLongPressListener)
			selectedMember = new Member();
			selectedMember.uid = adapter.currentText;
			if (id == R.id.gc_action_promote)
				new SetResultThread(this).start();
			else
				new RemoveResultThread(this).start();
		} else if (id == R.id.gc_face) {
			View panel = findViewById(R.id.gc_face_panel);
			panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		} else if (id == R.id.gc_picture) {
			Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
			pick.setType("image/*");
			startActivityForResult(pick, 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK || data == null)
			return;
		if (requestCode == 1 && data.getData() != null) {
			pickedPath = pathOf(data.getData());
			Intent preview = new Intent(this, GroupChatMsgImageActivity.class);
			preview.putExtra("path", pickedPath);
			startActivityForResult(preview, 2);
		} else if (requestCode == 2 && "ok".equals(data.getStringExtra("flag")) && pickedPath != null) {
			String path = pickedPath;
			File file = new File(path);
			sendImage(file, path, AppUtils.decodeFile(path), String.valueOf(System.currentTimeMillis()));
		}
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
	}

	@Override
	protected void onPause() {
		super.onPause();
		isForeground = false;
	}

	@Override
	protected void onDestroy() {
		isFinished = true;
		if (current == this)
			current = null;
		unregisterReceiver(refreshReceiver);
		unregisterReceiver(recordingReceiver);
		if (socketClient != null)
			socketClient.b();
		super.onDestroy();
	}

	/** Connects to the chat server; GroupChatConnectCallback subscribes to the group. */
	void connect() {
		isConnected = true;
		com.c.a.a.a.j.c(CHAT_SERVER + "?uid=" + Login.getUid(this), new GroupChatConnectCallback(this));
		new CheckNetworkThread(this).start();
	}

	/** Disconnected: tells so and tries again a little later. */
	public void a(Exception e) {
		isConnected = false;
		if (connection.publisher == socketClient)
			connection.publisher = null;
		if (isForeground)
			statusView.setText("服务器断开中...");
		if (!isFinished && reconnectCount++ < 5)
			handler.postDelayed(new GroupChatRetryRunnable(this), 3000);
	}

	public void a(String error) {
		runOnUiThread(new SetStatusTextRunnable(this, error));
	}

	public void a(JSONObject json) {
		receive(json);
	}

	public void a() {
		statusView.setText(groupTitle);
	}

	/** A chat server event: "news" carries published messages. */
	public void a(String event, JSONArray args) {
		for (int i = 0; i < args.length(); i++) {
			JSONObject data = args.optJSONObject(i);
			if (data != null && groupId != null && groupId.equals(data.optString("gid")))
				receive(data);
		}
	}

	/** Shows a message from the server; the sender's own copy marks the shown one as sent. */
	void receive(JSONObject data) {
		String uid = data.optString("uid");
		String cid = data.optString("cid");
		String mine = Login.getUid(this);
		if (uid.equals(mine)) {
			for (Object o : messageList) {
				PhotoRecord r = (PhotoRecord) o;
				if (cid.equals(r.getLandmark())) {
					r.setNotes("1");
					r.setEmail(data.optString("msgid"));
					r.setStreet(groupId);
					messageStore.updateMessageStatus(mine, cid, data.optString("time"), data.optString("msgid"), "1");
					// a picture's id in the database, stored before it was sent (the picture viewer opens on it)
					for (Object s : messageStore.getMessagesOfType101(mine, groupId))
						if (cid.equals(((ExifInfo) s).getGpsLatitude()))
							r.setTitle(((ExifInfo) s).getOrientation());
					if (adapter != null)
						adapter.notifyDataSetChanged();
					return;
				}
			}
		}
		ExifInfo row = new ExifInfo();
		row.setName(data.optString("ctt"));
		row.setDateTaken("1");
		row.setCameraMake(data.optString("mtype", "100"));
		row.setAperture(data.optString("face"));
		row.setShutterSpeed(data.optString("uname"));
		row.setIso(groupId);
		row.setGpsLatitude(cid);
		row.setCameraModel(data.optString("text"));
		row.setPath(data.optString("msgid"));
		row.setGpsLongitude(data.optString("time"));
		row.setFocalLength(uid);
		row.setAltitude(uid.equals(mine) ? "1" : "0");
		new SaveMessageThread(this, row).run();
		// its id in the database, as the rows read from it carry it (the picture viewer opens on it), if stored
		List newest = messageStore.getRecentMessages(mine, 1, groupId);
		if (!newest.isEmpty())
			row.setOrientation(((ExifInfo) newest.get(0)).getOrientation());
		messageList.add(0, toRecord(row));
		showList();
	}

	void showList() {
		if (needNewAdapter || adapter == null) {
			needNewAdapter = false;
			adapter = new GroupChatMessageAdapter(this, messageList, emojis, voiceRecorder, this, connection, groupId,
					messageStore, socketClient);
			messageListView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		messageListView.setSelection(messageList.size());
	}

	/** A database row as the adapter shows it. */
	PhotoRecord toRecord(ExifInfo e) {
		PhotoRecord r = new PhotoRecord();
		r.setTitle(e.getOrientation());
		r.setPostcode(e.getCameraMake());
		r.setName(e.getCameraModel());
		r.setRegion(e.getName());
		r.setWebsite(e.getFocalLength());
		r.setCountry(e.getAperture());
		r.setFax(e.getShutterSpeed());
		r.setNotes(e.getDateTaken());
		r.setLandmark(e.getGpsLatitude());
		r.setStreet(e.getIso());
		// a row not yet sent has no server time: its cid (the time it was made) stands for it
		r.setMobile("".equals(e.getGpsLongitude()) ? e.getGpsLatitude() : e.getGpsLongitude());
		r.setHours(e.getAltitude());
		r.setEmail(e.getPath());
		r.setPhone("");
		r.setAddress("");
		if ("101".equals(e.getCameraMake()) || "102".equals(e.getCameraMake()) || "103".equals(e.getCameraMake())
				|| "104".equals(e.getCameraMake())) {
			try {
				// the content of a picture or voice message: {fname, w, h | rt, t}; a topic's or a place's
				JSONObject ctt = new JSONObject(e.getName());
				// the adapter takes the region for a picture: only a picture's key stands there
				r.setRegion("");
				if ("101".equals(e.getCameraMake())) {
					r.setRegion(ctt.optString("fname"));
					r.setLatitude(ctt.optDouble("w", 0));
					r.setLongitude(ctt.optDouble("h", 0));
				} else if ("102".equals(e.getCameraMake())) {
					r.setAddress(ctt.optString("fname"));
					r.setPhone(ctt.optString("rt"));
				} else if ("103".equals(e.getCameraMake())) {
					// a shared topic, as the history screen reads it
					r.setFileName(ctt.optString("from"));
					r.setRating(ctt.optString("id"));
					r.setPrice(ctt.optString("title"));
					r.setCategory(ctt.optString("type"));
					r.setKeywords(ctt.optString("desc"));
					r.setUrl(ctt.optString("pic"));
					r.setHeight(ctt.optInt("floor"));
				} else {
					// a place (its address is not kept: the adapter reads the address as a voice file)
					r.setLabel(ctt.optString("la"));
					r.setTag(ctt.optString("lo"));
					r.setCategory(ctt.optString("type"));
					r.setSource(ctt.optString("title"));
				}
				r.setDistrict(ctt.optString("t"));
			} catch (JSONException ex) {
				// a local file path, not yet sent
			}
		}
		return r;
	}

	/** Adds database rows (newest first) to the shown messages. */
	void addMessages(List rows) {
		for (Object o : rows)
			messageList.add(toRecord((ExifInfo) o));
		loadedCount = messageList.size();
	}

	boolean isConnectionAlive() {
		try {
			return AppUtils.isNetworkAvailable(this);
		} catch (SocketException e) {
			return false;
		}
	}

	boolean isNetworkAvailable() {
		return isConnectionAlive();
	}

	boolean isLoginExpired() {
		return Login.getUid(this) == null || Login.getUid(this).length() == 0;
	}

	boolean hasToken() {
		return qiniuToken != null && qiniuToken.length() > 0;
	}

	boolean isTokenExpired() {
		if (!hasToken()) {
			qiniuToken = "standin-" + Login.getUid(this);
			return true;
		}
		return false;
	}

	void checkResume() {
		if (socketClient == null || !socketClient.c())
			connect();
	}

	void reloadMessages() {
		new LoadMessagesThread(this).start();
	}

	void reloadAll() {
		needNewAdapter = true;
		new LoadMessagesThread(this).start();
	}

	void refreshViews() {
		hideProgress();
		headerView.setVisibility(View.GONE);
	}

	void resetChatPanel() {
		actionPanel.setVisibility(View.GONE);
	}

	static void hideResendPanel() {
		if (current != null)
			current.actionPanel.setVisibility(View.GONE);
	}

	void resetInput() {
		inputEdit.setEnabled(true);
		sendButton.setEnabled(true);
	}

	void hideProgress() {
		progressLayout.setVisibility(View.GONE);
	}

	void resetUi() {
		hideProgress();
		loadingView.setVisibility(View.GONE);
	}

	void dismissLoading() {
		resetUi();
	}

	void stopLoading() {
		resetUi();
	}

	void showSentMessage() {
		showList();
	}

	/** Puts the emoji of this number into the input at the cursor: its code (ef0001ef) shown as its image. */
	void insertFace(EditText edit, int face) {
		String code = "ef" + new java.text.DecimalFormat("0000").format(face) + "ef";
		android.text.SpannableString span = new android.text.SpannableString(code);
		span.setSpan(new android.text.style.ImageSpan(emojis.getDrawable(code)), 0, code.length(),
				android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		edit.getText().insert(Math.max(edit.getSelectionStart(), 0), span);
	}

	/** The player stopped or paused (a clip ended): its row's playing animation stops, and a tap plays again. */
	public void onProgress(int state) {
		int now = voiceRecorder.getState();
		if (adapter != null && (now == VoiceRecorder.STATE_IDLE || now == VoiceRecorder.STATE_PAUSED)) {
			if (adapter.animation != null && adapter.animation.isRunning())
				adapter.animation.stop();
			adapter.autoScroll = true;
			adapter.notifyDataSetChanged();
		}
	}

	/** A player's error: it has stopped already (onProgress). */
	public void onFinish(int code) {
	}

	/** Publishes a message of this type with its content (ctt) and marks the shown record. */
	void publish(String mtype, String text, String ctt, String cid) {
		JSONObject data = new JSONObject();
		JSONObject packet = new JSONObject();
		try {
			data.put("mtype", mtype);
			data.put("text", text);
			data.put("ctt", ctt);
			data.put("uid", Login.getUid(this));
			data.put("face", Login.getFace(this));
			data.put("uname", Login.getNickname(this));
			data.put("cid", cid);
			data.put("gid", groupId);
			packet.put("gid", groupId);
			packet.put("type", "1");
			packet.put("data", data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (connection.publisher != null)
			connection.publisher.a("pub", new JSONArray().put(packet));
	}

	/** Stores the picture message and uploads the file (GroupChatUploadThread). */
	public void sendImage(File file, String path, Bitmap bitmap, String cid) {
		PhotoRecord r = new PhotoRecord();
		r.setPostcode("101");
		r.setName("");
		r.setRegion(path);
		r.setWebsite(Login.getUid(this));
		r.setCountry(Login.getFace(this));
		r.setFax(Login.getNickname(this));
		r.setNotes("2");
		r.setLandmark(cid);
		r.setHours("1");
		r.setMobile(String.valueOf(System.currentTimeMillis()));
		messageList.add(0, r);
		showList();
		ExifInfo row = new ExifInfo();
		row.setName(path);
		row.setDateTaken("2");
		row.setCameraMake("101");
		row.setCameraModel("");
		row.setFocalLength(Login.getUid(this));
		row.setAperture(Login.getFace(this));
		row.setShutterSpeed(Login.getNickname(this));
		row.setIso(groupId);
		row.setGpsLatitude(cid);
		row.setPath("");
		row.setGpsLongitude("");
		row.setAltitude("1");
		uploadProgress.setVisibility(View.VISIBLE);
		new GroupChatUploadThread(this, row, file, bitmap, cid).start();
	}

	/** Uploads a picture to the media storage; GroupChatPictureUploadCallback sends the message. */
	void sendPictureFile(File file, String bucket, Bitmap bitmap, String cid) {
		uploading = true;
		String key = "msgPic_" + Login.getUid(this) + "_" + cid + ".jpg";
		com.qiniu.a.a.a(qiniuToken, key, file, new GroupChatPictureUploadCallback(this, key, bitmap, cid));
	}

	void sendPictureMessage(String key, Bitmap bitmap, String cid) {
		JSONObject ctt = new JSONObject();
		try {
			ctt.put("fname", key);
			ctt.put("w", bitmap == null ? 0 : bitmap.getWidth());
			ctt.put("h", bitmap == null ? 0 : bitmap.getHeight());
			ctt.put("t", "qn");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		messageStore.updateSendOr(Login.getUid(this), cid, "2");
		messageStore.updateContext(Login.getUid(this), cid, ctt.toString());
		publish("101", "", ctt.toString(), cid);
	}

	/** Uploads a recorded voice file; GroupChatFileUploadCallback sends the message. */
	void uploadVoice(File file, String name, String cid, String duration) {
		uploading = true;
		String key = "voice_" + Login.getUid(this) + "_" + name + ".amr";
		com.qiniu.a.a.a(qiniuToken, key, file, new GroupChatFileUploadCallback(this, key, cid, duration));
	}

	public void sendVoice(File file, String path, String cid, String duration) {
		uploadVoice(file, file.getName().replace(".amr", ""), cid, duration);
	}

	void sendFileMessage(String key, String cid, String duration) {
		JSONObject ctt = new JSONObject();
		try {
			ctt.put("fname", key);
			ctt.put("rt", duration);
			ctt.put("t", "qn");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		publish("102", "", ctt.toString(), cid);
	}

	/** Asks before deleting a message (shown at this index, row id, its server msgid in this group). */
	public void deleteMessage(int position, String id, String type, String msgid, String gid) {
		if (!isFinishing()) {
			android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
			builder.setTitle("删除");
			builder.setMessage("您确定删除此信息");
			builder.setPositiveButton(R.string.ok, new DeleteMessageClickListener(this, id, position, type, msgid, gid));
			builder.setNegativeButton(R.string.cancel, null);
			builder.create().show();
		}
	}

	/** Deletes a message on the server (/msg/delete); DeleteMessageRunnable has dropped it here. */
	boolean removeVoiceMessage(String type, String msgid, String gid) {
		JSONObject answer = post("/msg/delete", "type", type, "msgid", msgid, "gid", gid);
		if (answer == null)
			return false;
		if ("0".equals(answer.optString("ret")))
			return true;
		runOnUiThread(new GroupChatMessageToast(this, answer.optString("msg")));
		return false;
	}

	public void report(String msgid, String gid) {
		new Thread(new GroupChatReportRunnable(this, msgid, gid)).start();
	}

	/** Reports a message to the server (/user/report). */
	boolean submitReport(String msgid, String gid) {
		JSONObject answer = post("/user/report", "msgid", msgid, "gid", gid);
		if (answer == null)
			return false;
		if ("0".equals(answer.optString("ret")))
			return true;
		serverMessage = answer.optString("msg");
		runOnUiThread(new ServerMessageToastRunnable(this));
		return false;
	}

	boolean promoteMember(String gid, String uid) {
		JSONObject answer = post("/admin/role", "gid", gid, "uid", uid, "role", "1");
		return answer != null && "0".equals(answer.optString("ret"));
	}

	boolean removeMember(String gid, String uid) {
		JSONObject answer = post("/admin/kick", "gid", gid, "uid", uid);
		return answer != null && "0".equals(answer.optString("ret"));
	}

	/** Posts a form to the group API; null (after telling the user) when it failed. */
	JSONObject post(String path, String... pairs) {
		if (!isConnectionAlive()) {
			runOnUiThread(new GroupChatNetworkUnavailableToast(this));
			return null;
		}
		DefaultHttpClient client = HttpClientFactory.createClient();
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
			if ("100001".equals(answer.optString("ret"))) {
				runOnUiThread(new GroupChatLoginTimeoutToast(this));
				return null;
			}
			return answer;
		} catch (ConnectTimeoutException e) {
			runOnUiThread(new GroupChatRequestTimeoutToast(this));
		} catch (JSONException e) {
			runOnUiThread(new GroupChatBusyToast(this));
		} catch (Exception e) {
			runOnUiThread(new GroupChatActivityPostErrorToast(this, e));
		}
		return null;
	}

	// voice recording

	void prepareRecord() {
		if (recordSound == null)
			recordSound = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
		recordDialog.setVisibility(View.VISIBLE);
	}

	void startRecorder() {
		isRecording = true;
		voiceFileName = recordFileName;
		// each clip in a file of its own (its name), not over the last one
		voiceRecorder.discardRecordingVoice();
		voiceRecorder.startRecording(0, recordFileName, ".amr", false, 60);
	}

	void stopRecorder() {
		isRecording = false;
		voiceRecorder.stopAll();
	}

	void startRecordUpdate() {
		recordStartTime = System.currentTimeMillis();
	}

	void stopRecordUpdate() {
		recordDialog.setVisibility(View.GONE);
	}

	void resetRecordState() {
		recording = false;
		isRecording = false;
		recordDialog.setVisibility(View.GONE);
	}

	/** A recording was kept: GroupChatHandler (333) shows and sends it. */
	void finishRecording() {
		voiceEnabled = true;
		voiceDuration = (System.currentTimeMillis() - recordStartTime) / 1000L;
		android.os.Message msg = android.os.Message.obtain();
		msg.what = 333;
		handler.sendMessage(msg);
	}

	static void stopRecordTimer(GroupChatActivity activity) {
		if (activity.minuteTimer != null) {
			activity.minuteTimer.cancel();
			activity.minuteTimer = null;
		}
		activity.stopRecorder();
		Toast.makeText(activity, "录音最长1分钟！", Toast.LENGTH_SHORT).show();
	}

	static void updateVoiceUi(GroupChatActivity activity) {
		activity.recordDialog.setVisibility(View.GONE);
		activity.talkButton.setText("按住    说话");
		activity.talkButton.setBackgroundResource(R.drawable.say_normal);
	}

	static String voiceDir() {
		return Environment.getExternalStorageDirectory() + "/lmbang/voice/";
	}
}
