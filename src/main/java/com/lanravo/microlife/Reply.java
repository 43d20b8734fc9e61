package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.lanravo.db.chat.TouristReplyDao;
import com.weibo.net.r;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a reply to a topic or to one floor of it, with faces and a picture, and can post it to
 * Sina and Tencent Weibo as well.
 */
public class Reply extends Activity implements View.OnClickListener {
	/** The face drawables, in the order of the face pages. */
	static final int[] FACES = { R.drawable.ef0001ef, R.drawable.ef0002ef, R.drawable.ef0003ef, R.drawable.ef0004ef,
			R.drawable.ef0005ef, R.drawable.ef0006ef, R.drawable.ef0007ef, R.drawable.ef0008ef, R.drawable.ef0009ef,
			R.drawable.ef0010ef };

	EditText contentInput;
	ImageView syncSinaButton;
	private ImageView syncTencentButton;
	ImageView avatarView;
	private ImageView pictureView;
	LinearLayout faceContainer;
	LinearLayout loadingLayout;
	private Button backButton;
	private Button sendButton;
	private Button faceButton;
	private Button pictureButton;
	private Button deleteKeyButton;
	private ViewPager facePager;

	boolean isSinaBound = false;
	boolean isTencentBound = false;
	String oauthToken;
	String oauthTokenSecret;
	String picturePath;
	boolean isTourist = false;
	int replyNum = 0;
	TouristReplyDao touristHelper;
	ReplySentHandler uiHandler;

	private String topicId;
	private String commentId;
	private String floor;

	/** Puts a face at the cursor: its name (ef0001ef) shown as the face's picture. */
	static void insertFace(Reply reply, EditText edit, int resId) {
		String tag = reply.getResources().getResourceEntryName(resId);
		Drawable drawable = reply.getResources().getDrawable(resId);
		int size = AppUtils.dip2px(reply, 20.0F);
		drawable.setBounds(0, 0, size, size);
		SpannableString face = new SpannableString(tag);
		face.setSpan(new ImageSpan(drawable), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		edit.getText().insert(Math.max(0, edit.getSelectionStart()), face);
	}

	static void hideLoading(Reply reply) {
		reply.runOnUiThread(new HideReplyViewRunnable(reply));
	}

	/** Sends the reply; true when the server took it. */
	static boolean sendComment(Reply reply, Context context) {
		if (Topic.offline(reply)) {
			reply.runOnUiThread(new NetworkUnavailableReplyToast(reply));
			return false;
		}
		DefaultHttpClient client = HttpClientFactory.getHttpClient();
		client.getParams().setIntParameter("http.socket.timeout", 60000);
		client.getParams().setIntParameter("http.connection.timeout", 60000);
		HttpPost request = new HttpPost("http://open.topics.example/topic/reply");
		try {
			Charset utf8 = Charset.forName("UTF-8");
			MultipartEntity entity = new MultipartEntity();
			entity.addPart("tid", new StringBody(reply.topicId, utf8));
			if (!TextUtils.isEmpty(reply.commentId)) {
				entity.addPart("cid", new StringBody(reply.commentId, utf8));
				entity.addPart("floor", new StringBody(reply.floor == null ? "0" : reply.floor, utf8));
			}
			entity.addPart("content", new StringBody(reply.contentInput.getText().toString(), utf8));
			if (reply.picturePath != null && new File(reply.picturePath).exists())
				entity.addPart("picture", new FileBody(new File(reply.picturePath)));
			request.setEntity(entity);
			client.setCookieStore(Login.getCookieStore(reply.getApplicationContext()));
			HttpResponse response = client.execute(request);
			String result = EntityUtils.toString(response.getEntity());
			JSONObject json;
			try {
				json = new JSONObject(result);
			} catch (JSONException e) {
				reply.runOnUiThread(new NetworkBusyReplyToast(reply));
				return false;
			}
			String ret = json.getString("ret");
			if (ret.equals("0")) {
				reply.runOnUiThread(new ReplySuccessRunnable(reply, context));
				return true;
			} else if (ret.equals("100001")) {
				reply.runOnUiThread(new ReplyNotLoggedInToast(reply));
				hideLoading(reply);
				reply.startActivity(new Intent(reply, Login.class));
			} else {
				reply.runOnUiThread(new ReplyMessageToast(reply, context, json.getString("msg")));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			reply.runOnUiThread(new ReplyTimeoutToast(reply));
		} catch (Exception e) {
			e.printStackTrace();
			reply.runOnUiThread(new ReplyErrorToast(reply, e));
		}
		return false;
	}

	/** Posts the reply's text to Sina Weibo with the token of the Weibo sign-in. */
	static void shareToSina(Reply reply) {
		String token = r.b().c() == null ? "" : r.b().c().a();
		if (TextUtils.isEmpty(token))
			return;
		String status = reply.contentInput.getText().toString();
		if (status.length() > 140)
			status = status.substring(0, 139);
		if (reply.picturePath == null) {
			Topic.postStatus(token, r.d(), status);
		} else {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("source", r.d());
			params.put("status", status);
			params.put("access_token", token);
			Topic.uploadPic(reply.picturePath, params);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == sendButton) {
			if (TextUtils.isEmpty(contentInput.getText().toString().trim())) {
				Toast.makeText(this, "回复内容不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			loadingLayout.setVisibility(View.VISIBLE);
			new Thread(new ReplySubmitTask(this)).start();
		} else if (v == faceButton) {
			faceContainer.setVisibility(faceContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		} else if (v == pictureButton) {
			startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
		} else if (v == syncSinaButton) {
			if (r.b().c() == null) {
				r weibo = r.b();
				r.a("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET");
				weibo.a("http://baidu.com");
				weibo.a(this, new ReplyWeiboAuthListener(this));
				return;
			}
			isSinaBound = !isSinaBound;
			syncSinaButton.setImageResource(isSinaBound ? R.drawable.img_sina : R.drawable.img_sina_n);
		} else if (v == syncTencentButton) {
			SharedPreferences prefs = getSharedPreferences("AccessToken", 0);
			oauthToken = prefs.getString("accessToken", null);
			oauthTokenSecret = prefs.getString("accessTokenSecret", null);
			if (oauthToken == null) {
				Toast.makeText(this, "请先绑定腾讯微博", Toast.LENGTH_SHORT).show();
				return;
			}
			isTencentBound = !isTencentBound;
			syncTencentButton.setImageResource(isTencentBound ? R.drawable.img_tencent : R.drawable.img_tencent_n);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 2 && resultCode == RESULT_OK && data != null && data.getData() != null) {
			Uri uri = data.getData();
			Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst())
					picturePath = cursor.getString(0);
				cursor.close();
			} else {
				picturePath = uri.getPath();
			}
			pictureView.setVisibility(View.VISIBLE);
			pictureView.setImageURI(uri);
		}
	}

	/** One page of faces for the face pager. */
	private GridView facePage(int from, int to, android.widget.AdapterView.OnItemClickListener listener) {
		List<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
		for (int i = from; i < to; i++) {
			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put("face", FACES[i]);
			items.add(item);
		}
		GridView grid = new GridView(this);
		grid.setNumColumns(7);
		grid.setAdapter(new SimpleAdapter(this, items, R.layout.reply_face_item, new String[] { "face" },
				new int[] { R.id.reply_face }));
		grid.setOnItemClickListener(listener);
		return grid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.reply);
		uiHandler = new ReplySentHandler(this);
		touristHelper = new TouristReplyDao(this);
		isTourist = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("tourist_binding", false);

		Intent intent = getIntent();
		topicId = intent.getStringExtra("tid");
		commentId = intent.getStringExtra("cid");
		floor = intent.getStringExtra("floor");
		replyNum = intent.getIntExtra("replaynum", 0);

		backButton = (Button) findViewById(R.id.reply_back);
		backButton.setOnClickListener(this);
		sendButton = (Button) findViewById(R.id.reply_send);
		sendButton.setOnClickListener(this);
		contentInput = (EditText) findViewById(R.id.reply_content);
		contentInput.addTextChangedListener(new NoOpTextWatcher(this));
		if (!TextUtils.isEmpty(floor))
			contentInput.setHint("回复" + floor + "楼");
		avatarView = (ImageView) findViewById(R.id.reply_avatar);
		String face = intent.getStringExtra("bang_tou_xiang_url");
		if (face != null && face.length() > 0) {
			Bitmap bitmap = MainTab.getImageLoader(getApplicationContext()).loadImage(face, face,
					new ReplyImageLoadListener(this), false);
			if (bitmap != null)
				avatarView.setImageBitmap(bitmap);
		}
		pictureView = (ImageView) findViewById(R.id.reply_picture);
		pictureButton = (Button) findViewById(R.id.reply_picture_button);
		pictureButton.setOnClickListener(this);
		syncSinaButton = (ImageView) findViewById(R.id.reply_sync_sina);
		syncSinaButton.setOnClickListener(this);
		syncTencentButton = (ImageView) findViewById(R.id.reply_sync_tencent);
		syncTencentButton.setOnClickListener(this);
		faceButton = (Button) findViewById(R.id.reply_face_button);
		faceButton.setOnClickListener(this);
		faceContainer = (LinearLayout) findViewById(R.id.reply_face_panel);
		faceContainer.setOnTouchListener(new ConsumeReplyTouchListenerAlt(this));
		deleteKeyButton = (Button) findViewById(R.id.reply_face_delete);
		deleteKeyButton.setOnClickListener(new DeleteKeyClickListener(this));
		facePager = (ViewPager) findViewById(R.id.reply_face_pager);
		List<View> pages = new ArrayList<View>();
		pages.add(facePage(0, 2, new ReplyGridItemClickListener(this, java.util.Arrays.copyOfRange(FACES, 0, 2))));
		pages.add(facePage(2, 4, new ReplyItemClickListener(this, java.util.Arrays.copyOfRange(FACES, 2, 4))));
		pages.add(facePage(4, 6, new ReplyListItemClickListener(this, java.util.Arrays.copyOfRange(FACES, 4, 6))));
		pages.add(facePage(6, 8, new ReplyPickerItemClickListener(this, java.util.Arrays.copyOfRange(FACES, 6, 8))));
		pages.add(facePage(8, 10, new FollowItemClickListener(this, java.util.Arrays.copyOfRange(FACES, 8, 10))));
		facePager.setAdapter(new ReplyPagerAdapter(this, pages));
		loadingLayout = (LinearLayout) findViewById(R.id.reply_loading);
		loadingLayout.setOnTouchListener(new ConsumeReplyTouchListener(this));
	}
}
