package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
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

import com.weibo.net.r;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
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
 * 发淘宝宝贝: posts a goods item of the member's own Taobao shop (chosen in Select_TaoBao_Goods)
 * as a topic of a bang, and can post it to Sina and Tencent Weibo as well. Extras "bid" and
 * "bang_tou_xiang_url".
 */
public class Publish_TaoBao_Goods_Page extends Activity implements View.OnClickListener {
	/** The face drawables, in the order of the face pages. */
	static final int[] FACES = { R.drawable.ef0001ef, R.drawable.ef0002ef, R.drawable.ef0003ef, R.drawable.ef0004ef,
			R.drawable.ef0005ef, R.drawable.ef0006ef, R.drawable.ef0007ef, R.drawable.ef0008ef, R.drawable.ef0009ef,
			R.drawable.ef0010ef };

	EditText titleEdit;
	EditText contentEdit;
	/** 1: faces and the delete key go to the title, 2: to the text. */
	int focusedEdit = 2;
	ImageView avatarImage;
	ProgressBar avatarLoading;
	ImageView sinaButton;
	private ImageView qqButton;
	private ImageView goodsImage;
	private TextView goodsPriceView;
	LinearLayout progressLayout;
	LinearLayout panelLayout;
	private Button backButton;
	private Button sendButton;
	private Button faceButton;
	private Button selectGoodsButton;

	String picPath;
	String weiboToken;
	String weiboTokenSecret;
	/** Post to Sina Weibo as well. */
	boolean extraShareEnabled = false;
	/** Post to Tencent Weibo as well. */
	boolean sinaShareEnabled = false;
	private String bangId;
	private String numIid;
	private String price;
	private String pageName = "Publish_TaoBao_Goods_Page";

	/**
	 * Stores an authorized Taobao account at the front of the JSON list kept in default
	 * preferences ("TaoBaoInfo"), dropping an older entry of the same nickname.
	 */
	static void saveTaoBaoInfo(Context context, String nick, String accessToken, String uid) {
		try {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			JSONArray old = new JSONObject(prefs.getString("TaoBaoInfo", "{\"TaoBaoInfo\":[]}")).getJSONArray("TaoBaoInfo");
			JSONArray list = new JSONArray();
			JSONObject info = new JSONObject();
			info.put("taobao_token", accessToken);
			info.put("taobao_nickname", nick);
			info.put("taobao_uid", uid);
			info.put("uid", Login.getUid(context));
			list.put(info);
			for (int i = 0; i < old.length(); i++)
				if (!old.getJSONObject(i).getString("taobao_nickname").equals(nick))
					list.put(old.getJSONObject(i));
			prefs.edit().putString("TaoBaoInfo", new JSONObject().put("TaoBaoInfo", list).toString()).commit();
			Login.setTaobaoNickname(context, nick);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Posts the goods topic to the bang on the app's server. */
	static void access$1000(Publish_TaoBao_Goods_Page page, Context context) {
		try {
			if (!AppUtils.isNetworkAvailable(page)) {
				page.runOnUiThread(new PublishNetworkUnavailableRunnable(page));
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
			entity.addPart("bid", new StringBody(page.bangId, utf8));
			entity.addPart("title", new StringBody(page.titleEdit.getText().toString(), utf8));
			entity.addPart("content", new StringBody(page.contentEdit.getText().toString(), utf8));
			entity.addPart("product_id", new StringBody(page.numIid, utf8));
			entity.addPart("product_price", new StringBody(page.price, utf8));
			if (page.picPath != null && new File(page.picPath).exists())
				entity.addPart("picture", new FileBody(new File(page.picPath)));
			request.setEntity(entity);
			client.setCookieStore(Login.getCookieStore(page.getApplicationContext()));
			HttpResponse response = client.execute(request);
			JSONObject json;
			try {
				json = new JSONObject(EntityUtils.toString(response.getEntity()));
			} catch (JSONException e) {
				page.runOnUiThread(new PublishNetworkBusyRunnable(page));
				return;
			}
			String ret = json.getString("ret");
			if (ret.equals("0")) {
				page.runOnUiThread(new PublishSuccessRunnable(page, context));
			} else if (ret.equals("100001")) {
				page.runOnUiThread(new PublishToastRunnable(page, context, "没有登录或登录超时"));
				page.startActivity(new Intent(page, Login.class));
			} else {
				page.runOnUiThread(new PublishToastRunnable(page, context, json.getString("msg")));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			page.runOnUiThread(new PublishTimeoutToastRunnable(page));
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			page.runOnUiThread(new PublishErrorToastRunnable(page, e));
		} catch (Exception e) {
			e.printStackTrace();
			page.runOnUiThread(new PublishFailedToastRunnable(page, e, context));
		}
	}

	/** Puts a face at the cursor of edit: its name (ef0001ef) shown as the face's picture. */
	static void access$1200(Publish_TaoBao_Goods_Page page, EditText edit, int resId) {
		String tag = page.getResources().getResourceEntryName(resId);
		Drawable drawable = page.getResources().getDrawable(resId);
		int size = AppUtils.dip2px(page, 20.0F);
		drawable.setBounds(0, 0, size, size);
		SpannableString face = new SpannableString(tag);
		face.setSpan(new ImageSpan(drawable), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		edit.getText().insert(Math.max(0, edit.getSelectionStart()), face);
	}

	/** Hides the loading layer. */
	static void access$1900(Publish_TaoBao_Goods_Page page) {
		page.runOnUiThread(new PublishHideProgressRunnable(page));
	}

	/** Posts the goods to Sina Weibo with the saved token. */
	static void access$2100(Publish_TaoBao_Goods_Page page) {
		String token = PreferenceManager.getDefaultSharedPreferences(page).getString("sina_token", "");
		String status = page.contentEdit.getText().toString();
		if (status.length() > 140)
			status = status.substring(0, 139);
		if (page.picPath == null || !new File(page.picPath).exists()) {
			Topic.postStatus(token, r.d(), status);
		} else {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("source", r.d());
			params.put("status", status);
			params.put("access_token", token);
			Topic.uploadPic(page.picPath, params);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == selectGoodsButton) {
			startActivityForResult(new Intent(this, Select_TaoBao_Goods.class), 1);
		} else if (v == sendButton) {
			if (numIid == null) {
				Toast.makeText(this, "请选择宝贝", Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(titleEdit.getText().toString().trim())) {
				Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			panelLayout.setVisibility(View.GONE);
			progressLayout.setVisibility(View.VISIBLE);
			new Thread(new PublishWeiboRunnable(this)).start();
		} else if (v == faceButton) {
			if (panelLayout.getVisibility() == View.VISIBLE) {
				panelLayout.setVisibility(View.GONE);
			} else {
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
				new Handler().postDelayed(new PublishShowViewRunnable(this), 200);
			}
		} else if (v == sinaButton) {
			if (TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(this).getString("sina_token", ""))) {
				r weibo = r.b();
				r.a("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET");
				weibo.a("http://baidu.com");
				weibo.a(this, new PublishWeiboAuthListener(this));
				return;
			}
			extraShareEnabled = !extraShareEnabled;
			sinaButton.setImageResource(extraShareEnabled ? R.drawable.sina_weibo_select : R.drawable.sina);
		} else if (v == qqButton) {
			SharedPreferences settings = getSharedPreferences("AccessToken", 0);
			weiboToken = settings.getString("accessToken", null);
			weiboTokenSecret = settings.getString("accessTokenSecret", null);
			if (weiboToken == null) {
				Toast.makeText(this, "请先绑定腾讯微博", Toast.LENGTH_SHORT).show();
				return;
			}
			sinaShareEnabled = !sinaShareEnabled;
			qqButton.setImageResource(sinaShareEnabled ? R.drawable.img_tencent : R.drawable.img_tencent_n);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
			numIid = data.getStringExtra("num_iid");
			price = data.getStringExtra("price");
			picPath = data.getStringExtra("file_name");
			titleEdit.setText(data.getStringExtra("title"));
			goodsPriceView.setText(price);
			Bitmap bitmap = picPath == null ? null : BitmapFactory.decodeFile(picPath);
			if (bitmap != null)
				goodsImage.setImageBitmap(bitmap);
			else
				goodsImage.setImageResource(R.drawable.shouyelogo);
			goodsImage.setVisibility(View.VISIBLE);
		}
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
		setContentView(R.layout.share_goods);
		Intent intent = getIntent();
		bangId = intent.getStringExtra("bid");

		backButton = (Button) findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);
		sendButton = (Button) findViewById(R.id.send_btn);
		sendButton.setOnClickListener(this);
		selectGoodsButton = (Button) findViewById(R.id.select_goods_btn);
		selectGoodsButton.setOnClickListener(this);
		goodsImage = (ImageView) findViewById(R.id.goods_pic);
		goodsPriceView = (TextView) findViewById(R.id.goods_price);
		titleEdit = (EditText) findViewById(R.id.title_et);
		titleEdit.setOnFocusChangeListener(new PublishFocusFirstListener(this));
		contentEdit = (EditText) findViewById(R.id.content_et);
		contentEdit.setOnFocusChangeListener(new PublishFocusSecondListener(this));
		avatarImage = (ImageView) findViewById(R.id.bang_avatar_iv);
		avatarLoading = (ProgressBar) findViewById(R.id.bang_avatar_progress);
		String face = intent.getStringExtra("bang_tou_xiang_url");
		if (face != null && face.length() > 0) {
			Bitmap bitmap = MainTab.getImageLoader(getApplicationContext()).loadImage(face, face,
					new PublishAvatarLoadedCallback(this), false);
			if (bitmap != null) {
				avatarImage.setImageBitmap(bitmap);
				avatarLoading.setVisibility(View.GONE);
			}
		} else {
			new PublishPicLoadedCallback(this).onImageLoaded(null, null, null);
		}
		sinaButton = (ImageView) findViewById(R.id.sina_weibo);
		sinaButton.setOnClickListener(this);
		qqButton = (ImageView) findViewById(R.id.qq_weibo);
		qqButton.setOnClickListener(this);
		faceButton = (Button) findViewById(R.id.emoji_btn);
		faceButton.setOnClickListener(this);
		panelLayout = (LinearLayout) findViewById(R.id.emoji_ll);
		panelLayout.setOnTouchListener(new PublishTouchBlockListener(this));
		((Button) findViewById(R.id.delete_btn)).setOnClickListener(new PublishBackspaceClickListener(this));
		ViewPager facePager = (ViewPager) findViewById(R.id.viewpager);
		List<View> pages = new ArrayList<View>();
		pages.add(facePage(0, 2, new PublishFontItemClickListener(this, java.util.Arrays.copyOfRange(FACES, 0, 2))));
		pages.add(facePage(2, 4, new PublishSizeItemClickListener(this, java.util.Arrays.copyOfRange(FACES, 2, 4))));
		pages.add(facePage(4, 6, new PublishStyleItemClickListener(this, java.util.Arrays.copyOfRange(FACES, 4, 6))));
		pages.add(facePage(6, 8, new PublishTagItemClickListener(this, java.util.Arrays.copyOfRange(FACES, 6, 8))));
		pages.add(facePage(8, 10, new PublishSelectItemListener(this, java.util.Arrays.copyOfRange(FACES, 8, 10))));
		facePager.setAdapter(new PublishPageAdapter(this, pages));
		progressLayout = (LinearLayout) findViewById(R.id.share_loading);
		progressLayout.setOnTouchListener(new PublishTouchBlockListener(this));
	}
}
