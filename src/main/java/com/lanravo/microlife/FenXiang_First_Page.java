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
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.szy.weibo.service.Weibo;
import com.weibo.net.r;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发新帖: writes a new topic in a bang (title, text, faces, a tag, a picture) and can post it to
 * Sina and Tencent Weibo as well. Extras "bid" and "bang_tou_xiang_url".
 */
public class FenXiang_First_Page extends Activity implements View.OnClickListener {
	/** The face drawables, in the order of the face pages. */
	static final int[] FACES = { R.drawable.ef0001ef, R.drawable.ef0002ef, R.drawable.ef0003ef, R.drawable.ef0004ef,
			R.drawable.ef0005ef, R.drawable.ef0006ef, R.drawable.ef0007ef, R.drawable.ef0008ef, R.drawable.ef0009ef,
			R.drawable.ef0010ef };

	EditText titleEdit;
	EditText contentEdit;
	ImageView bangAvatar;
	ProgressBar progressBar;
	LinearLayout progressView;
	LinearLayout emojiPanel;
	ImageView sinaToggle;
	private ImageView qqToggle;
	private ImageView pictureView;
	TextView cityView;
	private Button backButton;
	private Button sendButton;
	private Button faceButton;
	private Button pictureButton;

	String bangId;
	/** 1: faces and the delete key go to the title, 2: to the text. */
	int voiceTarget = 2;
	String[] tagNames;
	private String[] tagIds;
	/** The tag chosen, -1 for none. */
	int spareCounter = -1;
	boolean sinaEnabled = false;
	boolean qqEnabled = false;
	private String picturePath;
	private TagChooserHandler tagHandler;
	private String pageName = "FenXiang_First_Page";

	/** Hides the loading layer (200 ms later, on the main thread). */
	final void cancelProgress() {
		runOnUiThread(new HideProgressDelayRunnable(this));
	}

	/** Puts a face at the cursor of the field in use (edit when neither has it): its name (ef0001ef) shown as the face's picture. */
	final void inputToFocusedUI(EditText edit, int resId) {
		edit = contentEdit.isFocused() ? contentEdit : titleEdit.isFocused() ? titleEdit : edit;
		String tag = getResources().getResourceEntryName(resId);
		Drawable drawable = getResources().getDrawable(resId);
		int size = AppUtils.dip2px(this, 20.0F);
		drawable.setBounds(0, 0, size, size);
		SpannableString face = new SpannableString(tag);
		face.setSpan(new ImageSpan(drawable), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		edit.getText().insert(Math.max(0, edit.getSelectionStart()), face);
	}

	private String shareText() {
		String status = titleEdit.getText().toString() + " " + contentEdit.getText().toString();
		return status.length() > 140 ? status.substring(0, 139) : status;
	}

	/** Posts the topic to Sina Weibo with the saved token: 1 done, 0 failed, else Weibo's error code. */
	final int postToWeibo() {
		String token = PreferenceManager.getDefaultSharedPreferences(this).getString("sina_token", "");
		if (picturePath == null)
			return Topic.postStatus(token, r.d(), shareText());
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("source", r.d());
		params.put("status", shareText());
		params.put("access_token", token);
		return Topic.uploadPic(picturePath, params);
	}

	/** The Sina token has expired: forgets it and asks to sign in to Sina again. */
	final void handleSinaShareError() {
		PreferenceManager.getDefaultSharedPreferences(this).edit().remove("sina_token").commit();
		sinaEnabled = false;
		cancelProgress();
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				sinaToggle.setImageResource(R.drawable.push_close_style);
				Toast.makeText(FenXiang_First_Page.this, "新浪微博授权已过期,请重新授权", Toast.LENGTH_SHORT).show();
				authorizeSina();
			}
		});
	}

	/** Posts the topic to Tencent Weibo with the saved token. */
	final void postToQQ() {
		SharedPreferences settings = getSharedPreferences("AccessToken", 0);
		String token = settings.getString("accessToken", "");
		String secret = settings.getString("accessTokenSecret", "");
		try {
			String result = picturePath == null ? new Weibo().add(token, secret, "json", shareText(), "127.0.0.1")
					: new Weibo().addWithPic(token, secret, "json", shareText(), "127.0.0.1", new String[] { picturePath });
			if (result != null)
				runOnUiThread(new FenXiangFirstPageQqShareSuccessToast(this));
			else
				runOnUiThread(new FenXiangFirstPageQqShareFailToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new QqShareFailFallbackToast(this));
		}
	}

	/** Posts the topic to the bang on the app's server. */
	final void shareWeb(Context context) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NetworkUnavailableRefreshRunnable(this));
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		DefaultHttpClient client = HttpClientFactory.getHttpClient();
		client.getParams().setIntParameter("http.socket.timeout", 60000);
		client.getParams().setIntParameter("http.connection.timeout", 60000);
		HttpPost request = new HttpPost("http://open.community.example/topic/add");
		try {
			Charset utf8 = Charset.forName("UTF-8");
			MultipartEntity entity = new MultipartEntity();
			entity.addPart("bid", new StringBody(bangId, utf8));
			entity.addPart("title", new StringBody(titleEdit.getText().toString(), utf8));
			entity.addPart("content", new StringBody(contentEdit.getText().toString(), utf8));
			if (spareCounter >= 0 && tagIds != null)
				entity.addPart("tagid", new StringBody(tagIds[spareCounter], utf8));
			if (picturePath != null && new File(picturePath).exists())
				entity.addPart("picture", new FileBody(new File(picturePath)));
			request.setEntity(entity);
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = client.execute(request);
			String result = EntityUtils.toString(response.getEntity());
			JSONObject json;
			try {
				json = new JSONObject(result);
			} catch (JSONException e) {
				runOnUiThread(new NetworkBusyRefreshRunnable(this));
				return;
			}
			String ret = json.getString("ret");
			if (ret.equals("0")) {
				runOnUiThread(new ShareSuccessBroadcast(this, context));
			} else if (ret.equals("100001")) {
				runOnUiThread(new FenXiangFirstPageNotLoggedInToast(this));
				cancelProgress();
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new FenXiangFirstPageShareMessageToast(this, context, json.getString("msg")));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new FenXiangFirstPageShareTimeoutToast(this));
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			runOnUiThread(new ShareRequestFailed(this, e));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new SharePublishFailed(this, e, context));
		}
	}

	/** Loads the tags of the bang (for the tag chooser). */
	final boolean loadMyBangExperts(String bid) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new FenXiangFirstPageNetworkUnavailableToast(this));
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		DefaultHttpClient client = HttpClientFactory.getHttpClient();
		client.getParams().setIntParameter("http.socket.timeout", 60000);
		client.getParams().setIntParameter("http.connection.timeout", 60000);
		try {
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = client.execute(new HttpGet("http://open.community.example/bang/tag?bid=" + bid));
			JSONObject json;
			try {
				json = new JSONObject(EntityUtils.toString(response.getEntity()));
			} catch (JSONException e) {
				runOnUiThread(new FenXiangFirstPageNetworkBusyToast(this));
				return false;
			}
			String ret = json.getString("ret");
			if (ret.equals("0")) {
				JSONArray list = json.getJSONObject("data").getJSONArray("tag_list");
				String[] names = new String[list.length()];
				String[] ids = new String[list.length()];
				for (int i = 0; i < list.length(); i++) {
					names[i] = list.getJSONObject(i).getString("name");
					ids[i] = list.getJSONObject(i).getString("tagid");
				}
				tagIds = ids;
				tagNames = names;
				return true;
			} else if (ret.equals("100001")) {
				runOnUiThread(new FenXiangFirstPageNotLoggedInToast(this));
			} else {
				runOnUiThread(new PageMessageToast(this, json.getString("msg")));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new PageTimeoutRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new PageRequestErrorRunnable(this, e));
		}
		return false;
	}

	private void authorizeSina() {
		r weibo = r.b();
		r.a("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET");
		weibo.a("http://baidu.com");
		weibo.a(this, new WeiboAuthHandler(this));
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == sendButton) {
			if (TextUtils.isEmpty(titleEdit.getText().toString().trim())) {
				Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			emojiPanel.setVisibility(View.GONE);
			progressView.setVisibility(View.VISIBLE);
			new Thread(new WeiboShareDispatcher(this)).start();
		} else if (v == faceButton) {
			if (emojiPanel.getVisibility() == View.VISIBLE) {
				emojiPanel.setVisibility(View.GONE);
			} else {
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
				new Handler().postDelayed(new FenXiangFirstPageShowViewRunnable(this), 200);
			}
		} else if (v == pictureButton) {
			startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
		} else if (v == cityView) {
			if (tagNames != null && tagNames.length > 0)
				tagHandler.sendEmptyMessage(0);
			else
				Toast.makeText(this, "此帮没有标签", Toast.LENGTH_SHORT).show();
		} else if (v == sinaToggle) {
			if (TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(this).getString("sina_token", ""))) {
				authorizeSina();
				return;
			}
			sinaEnabled = !sinaEnabled;
			sinaToggle.setImageResource(sinaEnabled ? R.drawable.push_open_style : R.drawable.push_close_style);
		} else if (v == qqToggle) {
			if (getSharedPreferences("AccessToken", 0).getString("accessToken", null) == null) {
				Toast.makeText(this, "请先绑定腾讯微博", Toast.LENGTH_SHORT).show();
				return;
			}
			qqEnabled = !qqEnabled;
			qqToggle.setImageResource(qqEnabled ? R.drawable.push_open_style : R.drawable.push_close_style);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 3) {
			if (resultCode != RESULT_OK || data == null) {
				finish();
				return;
			}
			bangId = data.getStringExtra("bid");
			showBang(data.getStringExtra("bang_tou_xiang_url"));
			progressView.setVisibility(View.VISIBLE);
			new Thread(new FenXiangFirstPageRefreshPageRunnable(this)).start();
		} else if (requestCode == 2 && resultCode == RESULT_OK && data != null && data.getData() != null) {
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
			pictureView.setImageBitmap(decodeSampled(picturePath));
		}
	}

	/** Decodes the picture scaled down by powers of two to about the screen's width. */
	private Bitmap decodeSampled(String path) {
		android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		android.graphics.BitmapFactory.decodeFile(path, options);
		int target = getResources().getDisplayMetrics().widthPixels;
		options.inSampleSize = 1;
		while (options.outWidth / (options.inSampleSize * 2) >= target
				&& options.outHeight / (options.inSampleSize * 2) >= target)
			options.inSampleSize *= 2;
		options.inJustDecodeBounds = false;
		return android.graphics.BitmapFactory.decodeFile(path, options);
	}

	/** One page of faces for the face pager. */
	private GridView facePage(int from, int to, AdapterView.OnItemClickListener listener) {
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
		CrashHandler.className = pageName;
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.share);
		tagHandler = new TagChooserHandler(this);
		Intent intent = getIntent();
		bangId = intent.getStringExtra("bid");
		// Opened without a bang (the share tab): the member picks one of the bangs joined first. In
		// the tab the group asks for the picker (a page's own request would get no result back).
		if (bangId == null)
			(getParent() == null ? this : getParent()).startActivityForResult(new Intent(this, FenXiang_XuanZeBang.class), 3);

		backButton = (Button) findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);
		sendButton = (Button) findViewById(R.id.send_btn);
		sendButton.setOnClickListener(this);
		titleEdit = (EditText) findViewById(R.id.title_et);
		titleEdit.setOnFocusChangeListener(new FocusTabOneListener(this));
		contentEdit = (EditText) findViewById(R.id.content_et);
		contentEdit.setOnFocusChangeListener(new FocusTabTwoListener(this));
		cityView = (TextView) findViewById(R.id.select_tag_tv);
		cityView.setOnClickListener(this);
		bangAvatar = (ImageView) findViewById(R.id.bang_avatar_iv);
		progressBar = (ProgressBar) findViewById(R.id.bang_avatar_progress);
		showBang(intent.getStringExtra("bang_tou_xiang_url"));
		pictureView = (ImageView) findViewById(R.id.share_image);
		pictureButton = (Button) findViewById(R.id.pic_btn);
		pictureButton.setOnClickListener(this);
		sinaToggle = (ImageView) findViewById(R.id.sina_weibo);
		sinaToggle.setOnClickListener(this);
		qqToggle = (ImageView) findViewById(R.id.qq_weibo);
		qqToggle.setOnClickListener(this);
		faceButton = (Button) findViewById(R.id.emoji_btn);
		faceButton.setOnClickListener(this);
		emojiPanel = (LinearLayout) findViewById(R.id.emoji_ll);
		emojiPanel.setOnTouchListener(new FenXiangFirstPagePageTouchBlocker(this));
		((Button) findViewById(R.id.delete_btn)).setOnClickListener(new FenXiangFirstPageDeleteKeyClickListener(this));
		ViewPager facePager = (ViewPager) findViewById(R.id.viewpager);
		List<View> pages = new ArrayList<View>();
		pages.add(facePage(0, 2, new FirstBoardItemClickListener(this, java.util.Arrays.copyOfRange(FACES, 0, 2))));
		pages.add(facePage(2, 4, new SecondBoardItemClickListener(this, java.util.Arrays.copyOfRange(FACES, 2, 4))));
		pages.add(facePage(4, 6, new ThirdBoardItemClickListener(this, java.util.Arrays.copyOfRange(FACES, 4, 6))));
		pages.add(facePage(6, 8, new FourthBoardItemClickListener(this, java.util.Arrays.copyOfRange(FACES, 6, 8))));
		pages.add(facePage(8, 10, new FenXiangFirstPagePageItemClickListener(this, java.util.Arrays.copyOfRange(FACES, 8, 10))));
		facePager.setAdapter(new BannerPagerAdapter(this, pages));
		progressView = (LinearLayout) findViewById(R.id.share_loading);
		progressView.setOnTouchListener(new PageTouchBlocker(this));
		if (bangId != null) {
			progressView.setVisibility(View.VISIBLE);
			new Thread(new FenXiangFirstPageRefreshPageRunnable(this)).start();
		}
	}

	/** Shows the bang's picture. */
	private void showBang(String face) {
		if (face != null && face.length() > 0) {
			Bitmap bitmap = MainTab.getImageLoader(getApplicationContext()).loadImage(face, face,
					new FenXiangFirstPageAvatarLoadCallback(this), false);
			if (bitmap != null) {
				bangAvatar.setImageBitmap(bitmap);
				progressBar.setVisibility(View.GONE);
			}
		} else {
			new AvatarLoadFallbackCallback(this).onImageLoaded(null, null, null);
		}
	}
}
