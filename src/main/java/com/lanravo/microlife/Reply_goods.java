package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;
import android.widget.Toast;

import com.lanravo.db.chat.TouristReplyDao;
import com.weibo.net.r;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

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
 * Replies to a goods (Taobao) topic: text, faces and a picture, optionally posted to Tencent
 * Weibo as well.
 */
public class Reply_goods extends Activity implements View.OnClickListener {
	EditText contentEdit;
	ImageView imageView;
	ImageView authIcon;
	LinearLayout progressView;
	TextView tipView;
	private LinearLayout facePanel;
	private Button backButton;
	private Button sendButton;
	private Button faceButton;
	private Button pictureButton;

	boolean hasPicture = false;
	boolean shareToWeibo = false;
	String picPath;
	private String pictureUrl;
	String accessToken;
	String openId;
	boolean isCancelled = false;
	int pageIndex = 0;
	TouristReplyDao pageLoader;
	ReplyGoodsHandler handler;

	private String topicId;
	private String commentId;
	private String floor;

	static void insertFace(Reply_goods replyGoods, EditText edit, int resId) {
		String tag = replyGoods.getResources().getResourceEntryName(resId);
		Drawable drawable = replyGoods.getResources().getDrawable(resId);
		int size = AppUtils.dip2px(replyGoods, 20.0F);
		drawable.setBounds(0, 0, size, size);
		SpannableString face = new SpannableString(tag);
		face.setSpan(new ImageSpan(drawable), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		edit.getText().insert(Math.max(0, edit.getSelectionStart()), face);
	}

	static void dismissProgress(Reply_goods replyGoods) {
		final Reply_goods owner = replyGoods;
		replyGoods.runOnUiThread(new Runnable() {
			public void run() {
				owner.progressView.setVisibility(View.GONE);
			}
		});
	}

	/** Uploads the chosen picture; its address goes with the reply. */
	static void uploadPicture(Reply_goods replyGoods) {
		try {
			DefaultHttpClient client = HttpClientFactory.getHttpClient();
			HttpPost request = new HttpPost("http://open.topics.example/upload/image");
			MultipartEntity entity = new MultipartEntity();
			entity.addPart("picture", new FileBody(new File(replyGoods.picPath)));
			request.setEntity(entity);
			client.setCookieStore(Login.getCookieStore(replyGoods.getApplicationContext()));
			JSONObject json = new JSONObject(EntityUtils.toString(client.execute(request).getEntity()));
			if (json.getString("ret").equals("0"))
				replyGoods.pictureUrl = json.getJSONObject("data").getString("url");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Sends the reply; true when the server took it. */
	static boolean sendReply(Reply_goods replyGoods, Context context) {
		if (Topic.offline(replyGoods)) {
			replyGoods.runOnUiThread(new ReplyGoodsNetworkUnavailableToast(replyGoods));
			return false;
		}
		DefaultHttpClient client = HttpClientFactory.getHttpClient();
		client.getParams().setIntParameter("http.socket.timeout", 60000);
		client.getParams().setIntParameter("http.connection.timeout", 60000);
		HttpPost request = new HttpPost("http://open.topics.example/topic/reply");
		try {
			Charset utf8 = Charset.forName("UTF-8");
			MultipartEntity entity = new MultipartEntity();
			entity.addPart("tid", new StringBody(replyGoods.topicId, utf8));
			if (!TextUtils.isEmpty(replyGoods.commentId)) {
				entity.addPart("cid", new StringBody(replyGoods.commentId, utf8));
				entity.addPart("floor", new StringBody(replyGoods.floor == null ? "0" : replyGoods.floor, utf8));
			}
			entity.addPart("content", new StringBody(replyGoods.contentEdit.getText().toString(), utf8));
			if (replyGoods.pictureUrl != null)
				entity.addPart("picture_url", new StringBody(replyGoods.pictureUrl, utf8));
			request.setEntity(entity);
			client.setCookieStore(Login.getCookieStore(replyGoods.getApplicationContext()));
			String result = EntityUtils.toString(client.execute(request).getEntity());
			JSONObject json;
			try {
				json = new JSONObject(result);
			} catch (JSONException e) {
				replyGoods.runOnUiThread(new ReplyGoodsNetworkBusyToast(replyGoods));
				return false;
			}
			String ret = json.getString("ret");
			if (ret.equals("0")) {
				replyGoods.runOnUiThread(new ReplyGoodsReplySuccessRunnable(replyGoods, context));
				return true;
			} else if (ret.equals("100001")) {
				replyGoods.runOnUiThread(new ReplyGoodsNotLoggedInToast(replyGoods));
				dismissProgress(replyGoods);
				replyGoods.startActivity(new Intent(replyGoods, Login.class));
			} else {
				replyGoods.runOnUiThread(new ShowMessageAndDismiss(replyGoods, context, json.getString("msg")));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			replyGoods.runOnUiThread(new ReplyGoodsRequestTimeoutToast(replyGoods));
		} catch (Exception e) {
			e.printStackTrace();
			replyGoods.runOnUiThread(new ShowErrorAndDismiss(replyGoods, e));
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == sendButton) {
			if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
				Toast.makeText(this, "回复内容不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			runOnUiThread(new ReplyGoodsShowProgressRunnable(this));
			new Thread(new SendReplyTask(this)).start();
		} else if (v == faceButton) {
			facePanel.setVisibility(facePanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		} else if (v == pictureButton) {
			startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
		} else if (v == authIcon) {
			accessToken = PreferenceManager.getDefaultSharedPreferences(this).getString("qq_oauth_token", null);
			openId = PreferenceManager.getDefaultSharedPreferences(this).getString("qq_oauth_token_secret", null);
			if (accessToken == null) {
				r weibo = r.b();
				r.a("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET");
				weibo.a("http://baidu.com");
				weibo.a(this, new ReplyGoodsWeiboAuthListener(this));
				return;
			}
			shareToWeibo = !shareToWeibo;
			authIcon.setImageResource(shareToWeibo ? R.drawable.img_tencent : R.drawable.img_tencent_n);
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
					picPath = cursor.getString(0);
				cursor.close();
			} else {
				picPath = uri.getPath();
			}
			hasPicture = picPath != null;
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageURI(uri);
		}
	}

	private GridView facePage(int[] faces, android.widget.AdapterView.OnItemClickListener listener) {
		List<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
		for (int face : faces) {
			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put("face", face);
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
		setContentView(R.layout.reply_goods);
		handler = new ReplyGoodsHandler(this);
		pageLoader = new TouristReplyDao(this);
		isCancelled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("tourist_binding", false);

		Intent intent = getIntent();
		topicId = intent.getStringExtra("tid");
		commentId = intent.getStringExtra("cid");
		floor = intent.getStringExtra("floor");
		pageIndex = intent.getIntExtra("replaynum", 0);

		backButton = (Button) findViewById(R.id.reply_goods_back);
		backButton.setOnClickListener(this);
		sendButton = (Button) findViewById(R.id.reply_goods_send);
		sendButton.setOnClickListener(this);
		contentEdit = (EditText) findViewById(R.id.reply_goods_content);
		contentEdit.addTextChangedListener(new EmptyTextWatcher(this));
		imageView = (ImageView) findViewById(R.id.reply_goods_picture);
		String goodsPic = intent.getStringExtra("pic");
		if (goodsPic != null && goodsPic.length() > 0) {
			Bitmap bitmap = MainTab.getImageLoader(getApplicationContext()).loadImage(goodsPic, goodsPic,
					new SetBitmapCallback(this), false);
			if (bitmap != null)
				imageView.setImageBitmap(bitmap);
		}
		pictureButton = (Button) findViewById(R.id.reply_goods_picture_button);
		pictureButton.setOnClickListener(this);
		authIcon = (ImageView) findViewById(R.id.reply_goods_sync);
		authIcon.setOnClickListener(this);
		tipView = (TextView) findViewById(R.id.reply_goods_tip);
		faceButton = (Button) findViewById(R.id.reply_goods_face_button);
		faceButton.setOnClickListener(this);
		facePanel = (LinearLayout) findViewById(R.id.reply_goods_face_panel);
		facePanel.setOnTouchListener(new ReplyGoodsConsumeTouchListener(this));
		((Button) findViewById(R.id.reply_goods_face_delete)).setOnClickListener(new ReplyGoodsBackspaceClickListener(this));
		int[] faces = Reply.FACES;
		List<View> pages = new ArrayList<View>();
		pages.add(facePage(Arrays.copyOfRange(faces, 0, 2), new EmojiItemClickListener(this, Arrays.copyOfRange(faces, 0, 2))));
		pages.add(facePage(Arrays.copyOfRange(faces, 2, 4), new EmoticonClickListener(this, Arrays.copyOfRange(faces, 2, 4))));
		pages.add(facePage(Arrays.copyOfRange(faces, 4, 6), new FaceGridClickListener(this, Arrays.copyOfRange(faces, 4, 6))));
		pages.add(facePage(Arrays.copyOfRange(faces, 6, 8), new FaceItemClickListener(this, Arrays.copyOfRange(faces, 6, 8))));
		pages.add(facePage(Arrays.copyOfRange(faces, 8, 10), new SmileyItemClickListener(this, Arrays.copyOfRange(faces, 8, 10))));
		((ViewPager) findViewById(R.id.reply_goods_face_pager)).setAdapter(new ReplyGoodsViewPagerAdapter(this, pages));
		progressView = (LinearLayout) findViewById(R.id.reply_goods_loading);
		progressView.setOnTouchListener(new ReplyGoodsConsumeTouchListener(this));
		tipView.setVisibility(View.VISIBLE);
		runOnUiThread(new HideAfterDelayRunnable(this));
	}
}
