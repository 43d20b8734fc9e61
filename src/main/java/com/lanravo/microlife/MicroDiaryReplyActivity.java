/*
 * Shows and posts replies for either a diary or a single picture, chosen by the intent's "flag"
 * extra. "MicroDiaryDetailsActivity" selects diary mode keyed by "diary_id", and any other value,
 * null included, selects picture mode keyed by "pic_id". onCreate wires the list, the input and
 * the buttons, then starts a loader thread. loadDiaryComments and loadPictureComments empty the
 * shared comments list, post the id with page p and page size 10, and refill the list from the
 * reply. Sending goes through postDiaryComment or postPictureComment by the same flag test, and a
 * successful post starts a fresh list load.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.adapter.FeedAdapter;
import com.lanravo.model.ExtraInfo;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微记－点击消息
 *
 */
public class MicroDiaryReplyActivity extends BaseActivity implements View.OnClickListener,BooleanCallback {
	/**
	 * Only one of these is set in onCreate, depending on flag; the other stays null for the life
	 * of the activity.
	 */
	String diaryId,picId;
	/**
	 * Compared with "MicroDiaryDetailsActivity" to choose diary or picture mode, and with
	 * "MicroDiaryPhotoBigActivity" to decide whether closing the screen returns a reply count.
	 */
	String flag;
	List pendingItems;
	private EditText commentInput;
	private Button closeButton;
	/**
	 * Shared between the load methods, which clear and refill it, and the close paths, which
	 * report its size back to the caller.
	 */
	List comments;
	FeedAdapter adapter;
	private ImageView sendButton;
	/**
	 * Starts at 0, so the first send always passes the 5-second check in onClick.
	 */
	private long lastSendTime;
	PullToRefreshListView listView;
	View headerView;
	private Button headerButton;
	LinearLayout progressLayout;
	private String pageName = "MicroDiaryReplyActivity";
	Boolean hasMore = false;
	Boolean isLoading = false;
	/**
	 * Sent as the "p" form field of the list requests; onCreate resets it to 1 before the first
	 * load.
	 */
	int page = 1;
	boolean firstLoad;
	Handler handler = new ReplyHandler(this);
	
	/**
	 * 发送照片回复
	 */
	private boolean postPictureComment(String content) {
		
		// 判断网络
		try {
			if (!AppUtils.isNetworkAvailable(MicroDiaryReplyActivity.this)) {// 提示网络错误
				runOnUiThread(new MicroDiaryReplyActivityShowNetworkUnavailableToast(
						MicroDiaryReplyActivity.this));
				return false;
			}

		} catch (SocketException e) {
			e.printStackTrace();
		}

		// 服务器接口地址
		String url = "http://open.app.example/diary/picture/comment";

		DefaultHttpClient httpClient = HttpClientFactory.createClient();

		HttpParams params = httpClient.getParams();

		HttpPost httppost = new HttpPost(url);

		params.setIntParameter("http.socket.timeout", 60000);
		params.setIntParameter("http.connection.timeout", 60000);

		try {

			// The reply goes out as multipart form data, and the content part is encoded
			// explicitly as UTF-8 so that Chinese text arrives intact.
			MultipartEntity reqEntity = new MultipartEntity();
			// 图片id
			reqEntity.addPart("pic_id", new StringBody(picId+""));
			// 评论内容
			reqEntity.addPart("content", new StringBody(content,
					Charset.forName("UTF-8")));
			httppost.setEntity(reqEntity);
		
			// The stored login cookies are set on the client before execute, so the request
			// carries the signed-in session.
			CookieStore cookieStore = Login.getCookieStore(getApplicationContext());
			
			httpClient.setCookieStore(cookieStore);
			
			HttpResponse response = httpClient.execute(httppost);

			String str = EntityUtils.toString(response.getEntity());

			JSONObject jToken;

			try {
				jToken = new JSONObject(str);
			} catch (JSONException localJSONException) {// 提示网络繁忙或网络错误
				runOnUiThread(new ShowNetworkBusyToastAndRefresh(
						MicroDiaryReplyActivity.this));
				return false;
			}

			String ret = jToken.getString("ret");
			String msg = jToken.getString("msg");
			String time = jToken.getString("timestamp");
			Log.v("tag", ret+"ret");
			// On success, startPictureCommentLoad is started before the confirmation toast, so the
			// reply list is requested again.
			if (ret.equalsIgnoreCase("0")) {// 微记回复成功
				startPictureCommentLoad();
				Toast.makeText(MicroDiaryReplyActivity.this, "发布成功",
						Toast.LENGTH_SHORT).show();
				return true;
			}
			 else {
				// 其它情况提示
				runOnUiThread(new ShowMessageToastAndRefresh(
						MicroDiaryReplyActivity.this, msg));
				return false;
			}

		} catch (ClientProtocolException e) {
			e.printStackTrace();
			runOnUiThread(new ShowClientErrorToastAndRefresh(MicroDiaryReplyActivity.this, e));
			return false;
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new ShowTimeoutToastAndRefresh(
					MicroDiaryReplyActivity.this));
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ShowPublishFailedToastAndRefresh(MicroDiaryReplyActivity.this, e));
			return false;
		}
	}
	
	/**
	 * 发送日记回复
	 */
	private boolean postDiaryComment(String content) {
		// 判断网络
		try {
			if (!AppUtils.isNetworkAvailable(MicroDiaryReplyActivity.this)) {// 提示网络错误
				runOnUiThread(new MicroDiaryReplyActivityShowOfflineToast(MicroDiaryReplyActivity.this));
				return false;
			}

		} catch (SocketException e) {
			e.printStackTrace();
		}

		// 服务器接口地址
		String url = "http://open.app.example/diary/comment/add";

		DefaultHttpClient httpClient = HttpClientFactory.createClient();

		HttpParams params = httpClient.getParams();

		HttpPost httppost = new HttpPost(url);

		params.setIntParameter("http.socket.timeout", 60000);
		params.setIntParameter("http.connection.timeout", 60000);

		try {

			// Same request shape as the picture post, but keyed by diary_id instead of pic_id.
			MultipartEntity reqEntity = new MultipartEntity();
			// 日记ID
			reqEntity.addPart("diary_id", new StringBody(diaryId+""));
			// 评论内容
			reqEntity.addPart("content", new StringBody(content,
					Charset.forName("UTF-8")));
			httppost.setEntity(reqEntity);
		
			CookieStore cookieStore = Login.getCookieStore(getApplicationContext());
			
			httpClient.setCookieStore(cookieStore);
			
			HttpResponse response = httpClient.execute(httppost);

			String str = EntityUtils.toString(response.getEntity());

			JSONObject jToken;

			try {
				jToken = new JSONObject(str);
			} catch (JSONException localJSONException) {// 提示网络繁忙或网络错误
				runOnUiThread(new ShowNetworkBusyToastAndRefreshAlt(
						MicroDiaryReplyActivity.this));
				return false;
			}

			String ret = jToken.getString("ret");
			String msg = jToken.getString("msg");
			String time = jToken.getString("timestamp");
			Log.v("tag", ret+"ret");
			// A successful diary reply starts startDiaryCommentLoad, so the diary's reply list is
			// fetched again on a new thread.
			if (ret.equalsIgnoreCase("0")) {// 微记回复成功
				startDiaryCommentLoad();
				Toast.makeText(MicroDiaryReplyActivity.this, "发布成功",
						Toast.LENGTH_SHORT).show();
				return true;
			}
			 else {
				// 其它情况提示
				runOnUiThread(new ShowMessageToastAndRefreshAlt(
						MicroDiaryReplyActivity.this, msg));
				return false;
			}

		} catch (ClientProtocolException e) {
			e.printStackTrace();
			runOnUiThread(new ShowClientErrorToastAndRefreshAlt(MicroDiaryReplyActivity.this, e));
			return false;
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new ShowTimeoutToastAndRefreshAlt(
					MicroDiaryReplyActivity.this));
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ShowPublishFailedToastAndRefreshAlt(MicroDiaryReplyActivity.this, e));
			return false;
		}
	}
	
	/**
	 * 在UI线程结束加载状态
	 */
	final void finishLoading() {
		// Posts ScheduleHideLoadingView to the UI thread, so the background load methods can call
		// this directly.
		runOnUiThread(new ScheduleHideLoadingView(this));
	}
	
	/**
	 * 显示进度条并启动后台任务
	 */
	protected final void startLoading() {
		// 显示进度条
		this.progressLayout.setVisibility(0);
		
		// The reload runs on this new thread, after the progress layout has been made visible (0
		// is View.VISIBLE), so the UI thread does not wait on the network.
		Thread thread =  new Thread(new ReloadDiaryRunnable(this));
		
		// start returns at once, so the pull-to-refresh header is closed right after, before the
		// reload has finished.
		thread.start();
		
		// 停止刷新
		this.listView.onRefreshComplete();
	}
	
	@Override
	public final void onResult(Boolean result) {
	}
	
	/**
	 * 请求日记回复列表
	 */
	public final Boolean loadDiaryComments() {

		// Clearing first means a failed request leaves the list empty rather than still showing
		// the previous replies.
		if (comments != null) {
			comments.clear();
		}

		// 判断网络
		try {
			// This offline branch returns without calling finishLoading, unlike the later failure
			// paths.
			if (!AppUtils.isNetworkAvailable(MicroDiaryReplyActivity.this)) {// 提示网络错误
				runOnUiThread(new ShowNetworkUnavailableToastAndRefresh(
						MicroDiaryReplyActivity.this));
				return false;
			}

		} catch (SocketException e) {
			e.printStackTrace();
		}

		DefaultHttpClient httpClient = HttpClientFactory.createClient();

		String url = "http://open.app.example/diary/comment/list";

		HttpPost httppost = new HttpPost(url);

		CookieStore cookieStore = Login.getCookieStore(getApplicationContext());

		httpClient.setCookieStore(cookieStore);

		// 设置参数
		HttpParams params = httpClient.getParams();

		params.setIntParameter("http.socket.timeout", 60000);
		params.setIntParameter("http.connection.timeout", 60000);

		try {
			// 利用UrlEncodeFormEntity传送参数
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			nvps.add(new BasicNameValuePair("diary_id", diaryId));
			// p carries the current page and ps a fixed page size of 10.
			nvps.add(new BasicNameValuePair("p", page+""));
			nvps.add(new BasicNameValuePair("ps", 10+""));

			httppost.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));

			// 获取HttpResponse实例
			HttpResponse response = httpClient.execute(httppost);

			// 获取返回数据
			String str = EntityUtils.toString(response.getEntity());

			JSONObject jToken;

			try {
				jToken = new JSONObject(str);
			} catch (JSONException localJSONException) {// 提示网络繁忙或网络错误
				runOnUiThread(new ShowNetworkBusyToastOnly(
						MicroDiaryReplyActivity.this));
				finishLoading();
				return false;
			}

			String ret = jToken.getString("ret");
			String msg = jToken.getString("msg");
			String time = jToken.getString("timestamp");

			// Success returns true without calling finishLoading here; only the parse-error path
			// inside the block calls it.
			if (ret.equalsIgnoreCase("0")) {

				// 解析数据实体
				try {

					JSONObject data = jToken.getJSONObject("data");

					JSONArray jArray = data.getJSONArray("list");

					for (int i = 0; i < jArray.length(); i++) {
						ExtraInfo extra = new ExtraInfo();
						JSONObject jData = jArray.getJSONObject(i);

						// 发布时间
						extra.setNote(jData.getString("dateline"));
						//内容
						extra.setName(jData.getString("content"));
						//用户ID
						extra.setPhone(jData.getString("uid"));
						//昵称
						extra.setEmail(jData.getString("nickname"));
						//头像
						extra.setAddress(jData.getString("face"));
								
								

						comments.add(extra);
					}

				} catch (JSONException e) {
					e.printStackTrace();
					finishLoading();
				}

				return true;
			} else if (ret.equals("261101")) {// 261101 未登录或者用户信息已过期
				runOnUiThread(new ShowLoginTimeoutToast(
						MicroDiaryReplyActivity.this));
				// This branch and the 261701 branch do not return, so they fall through to the
				// shared finishLoading and return false at the end; for the login case
				// finishLoading therefore runs again after this call.
				finish();
				finishLoading();
				this.startActivity(new Intent(this, Login.class));
			} else if (ret.equals("261701")) {// 261701缺少日记id
				runOnUiThread(new MissingDiaryIdNotifier(MicroDiaryReplyActivity.this));
			}

			else {
				runOnUiThread(new ShowReplyMessageRunnable(
						MicroDiaryReplyActivity.this, msg));
				finishLoading();
				return false;
			}

		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new ReplyRequestTimeoutNotifier(MicroDiaryReplyActivity.this));
		} catch (UnknownHostException e) {
			runOnUiThread(new ShowNetworkBusyToastLong(MicroDiaryReplyActivity.this));
			finishLoading();
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ReplyExceptionNotifier(MicroDiaryReplyActivity.this, e));

		}
		// Shared exit for every branch above that did not return earlier.
		finishLoading();
		return false;
	}
	
	/**
	 * 加载日记回复
	 */
	public final void startDiaryCommentLoad() {
		
		// Runs the diary load on a LoadRepliesThread bound to this activity, off the UI thread.
		Thread thread = new LoadRepliesThread(this);
		
		thread.start();
	}
	
	/**
	 * 加载图片回复
	 */
	public final void startPictureCommentLoad() {
		
		// Picture mode uses a SubmitReplyThread bound to this activity; both onCreate and
		// postPictureComment start it.
		Thread thread = new SubmitReplyThread(this);
		
		thread.start();
	}
	
	/**
	 * 请求图片回复列表
	 */
	public final Boolean loadPictureComments() {

		// Mirrors loadDiaryComments, with pic_id as the key and its own set of toast runnables.
		if (comments != null) {
			comments.clear();
		}

		// 判断网络
		try {
			if (!AppUtils.isNetworkAvailable(MicroDiaryReplyActivity.this)) {// 提示网络错误
				runOnUiThread(new ReplyNetworkUnavailableNotifier(
						MicroDiaryReplyActivity.this));
				return false;
			}

		} catch (SocketException e) {
			e.printStackTrace();
		}

		DefaultHttpClient httpClient = HttpClientFactory.createClient();

		String url = "http://open.app.example/diary/picture/comment_list";

		HttpPost httppost = new HttpPost(url);

		CookieStore cookieStore = Login.getCookieStore(getApplicationContext());

		httpClient.setCookieStore(cookieStore);

		// 设置参数
		HttpParams params = httpClient.getParams();

		params.setIntParameter("http.socket.timeout", 60000);
		params.setIntParameter("http.connection.timeout", 60000);

		try {
			// 利用UrlEncodeFormEntity传送参数
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			Log.v("tag", "123"+"pic_id"+picId+"");
			nvps.add(new BasicNameValuePair("pic_id", picId));
			nvps.add(new BasicNameValuePair("p", page+""));
			nvps.add(new BasicNameValuePair("ps", 10+""));

			httppost.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));

			// 获取HttpResponse实例
			HttpResponse response = httpClient.execute(httppost);

			// 获取返回数据
			String str = EntityUtils.toString(response.getEntity());

			JSONObject jToken;

			try {
				jToken = new JSONObject(str);
			} catch (JSONException localJSONException) {// 提示网络繁忙或网络错误
				runOnUiThread(new ReplyNetworkCongestedNotifier(
						MicroDiaryReplyActivity.this));
				finishLoading();
				return false;
			}

			String ret = jToken.getString("ret");
			String msg = jToken.getString("msg");
			String time = jToken.getString("timestamp");

			if (ret.equalsIgnoreCase("0")) {

				// 解析数据实体
				try {

					JSONObject data = jToken.getJSONObject("data");

					JSONArray jArray = data.getJSONArray("list");

					for (int i = 0; i < jArray.length(); i++) {
						ExtraInfo extra = new ExtraInfo();
						JSONObject jData = jArray.getJSONObject(i);

						// 发布时间
						extra.setNote(jData.getString("dateline"));
						//内容
						extra.setName(jData.getString("content"));
						//用户ID
						extra.setPhone(jData.getString("uid"));
						//昵称
						extra.setEmail(jData.getString("nickname"));
						//头像
						extra.setAddress(jData.getString("face"));
								
								

						comments.add(extra);
					}

				} catch (JSONException e) {
					e.printStackTrace();
					finishLoading();
				}

				return true;
			} else if (ret.equals("261101")) {// 261101 未登录或者用户信息已过期
				runOnUiThread(new NotLoggedInNotifier(MicroDiaryReplyActivity.this));
				finish();
				finishLoading();
				this.startActivity(new Intent(this, Login.class));
			} else if (ret.equals("261701")) {// 261701缺少日记id
				runOnUiThread(new ShowMissingDiaryIdToast(MicroDiaryReplyActivity.this));
			} 
			else {
				runOnUiThread(new MicroDiaryReplyActivityShowMessageToast(
						MicroDiaryReplyActivity.this, msg));
				finishLoading();
				return false;
			}

		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new MicroDiaryReplyActivityShowTimeoutToast(MicroDiaryReplyActivity.this));
		} catch (UnknownHostException e) {
			runOnUiThread(new PictureReplyBusyNotifier(MicroDiaryReplyActivity.this));
			finishLoading();
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ShowExceptionToast(MicroDiaryReplyActivity.this, e));

		}
		finishLoading();
		return false;
	}
	
	/**
	 * 按钮点击事件
	 */
	@Override
	public void onClick(View v) {
		// Closing hides the keyboard. When the screen was opened from
		// "MicroDiaryPhotoBigActivity", it also returns replyNum as the size of comments as loaded
		// at that moment, not a total from the server.
		if (v == closeButton) {
			AppUtils.hideSoftKeyboard(this);
			//如果是点击照片过来的,把微记回复数返回去
			if ("MicroDiaryPhotoBigActivity".equals(flag)) {
				Intent intent = new Intent();
				intent.putExtra("replyNum", comments.size());
				setResult(Activity.RESULT_OK, intent);
			}
			finish();
		} else if (v == sendButton) {

			// Worked example: after a send at 0 s, a tap at 3 s is refused and moves lastSendTime
			// to 3 s, so the next tap that is accepted must come at 8 s or later.
			if (System.currentTimeMillis() - lastSendTime < 5000) {
				Toast.makeText(MicroDiaryReplyActivity.this, "请5秒后在回复!",
						Toast.LENGTH_SHORT).show();
				lastSendTime = System.currentTimeMillis();
				return;
			}
			AppUtils.hideSoftKeyboard(this);

			// 获取输入框内容
			String replyText = commentInput.getText().toString().trim();
				
			// The text has already been trimmed, so input made only of spaces is treated as empty.
			if (replyText != null && !replyText.equals("")) {

				// Uses the same flag test as onCreate, so a post always goes to the kind of item
				// whose replies are on screen.
				if ("MicroDiaryDetailsActivity".equals(flag)) {
					postDiaryComment(replyText);
				} else {
					postPictureComment(replyText);
				}
				// lastSendTime is set whether or not the post succeeded, which starts the 5-second
				// wait either way.
				lastSendTime = System.currentTimeMillis();
				Toast.makeText(MicroDiaryReplyActivity.this,
						"发送!", Toast.LENGTH_SHORT).show();

			} else {
				Toast.makeText(MicroDiaryReplyActivity.this, "请输入评论内容！",
						Toast.LENGTH_SHORT).show();
				// Focus is moved to the input so the user can type straight away after the
				// empty-input toast.
				commentInput.setFocusable(true);
				commentInput.setFocusableInTouchMode(true);
				commentInput.requestFocus();
			}
		} else {
			super.onClick(v);
		}
	}

	/**
	 * 初始化控件事件
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.className = this.pageName;
		setContentView(R.layout.feed_reply_main);

		
		//显示进度条
		progressLayout = (LinearLayout) findViewById(R.id.progressLayout);
		// The progress layout is shown before any load starts and gets its own touch listener.
		progressLayout.setVisibility(View.VISIBLE);
		progressLayout.setOnTouchListener(new MicroDiaryReplyActivityTouchConsumer(this));
		
		// The header view and its button, wired to a ReloadOnClickListener, are inflated here and
		// kept in fields.
		headerView = LayoutInflater.from(this).inflate(
				R.layout.common_refresh_listheader, null);
		headerButton = (Button) headerView.findViewById(R.id.listheader_button);
		headerButton
				.setOnClickListener(new ReloadOnClickListener(this));

		// Read before the mode branch below and before any click can happen, since onClick and the
		// close paths depend on it.
		flag = getIntent().getStringExtra("flag");

		comments = new ArrayList();
		pendingItems = new ArrayList();

		closeButton = (Button) findViewById(R.id.closeButton);
		closeButton.setOnClickListener(this);

		listView = (PullToRefreshListView) findViewById(R.id.listView1);
		listView.setonRefreshListener(new MicroDiaryReplyActivityReloadCallback(this));// 刷新监听
		listView.setOnMoveListener(this);
		listView.setOnScrollListener(new MicroDiaryReplyActivityListScrollListener(this));// 滚动监听
		commentInput = (EditText) findViewById(R.id.commentInput);
		commentInput.setOnClickListener(this);
		sendButton = (ImageView) findViewById(R.id.sendButton);
		sendButton.setOnClickListener(this);
		
		if (pendingItems != null) {
			pendingItems.clear();
		}
		
		// page and firstLoad are reset before the first load thread is started.
		firstLoad = true;
		page = 1;
		
		// Only the id that matches the chosen mode is read from the intent.
		if ("MicroDiaryDetailsActivity".equals(flag)) {
			diaryId = getIntent().getStringExtra("diary_id");
			startDiaryCommentLoad();
		} else {
			picId = getIntent().getStringExtra("pic_id");
			Log.v("tag", "pic_id"+picId);
			startPictureCommentLoad();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 手机自带返回键点击事件，在这里处理按下返回键时的逻辑
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Back behaves like the close button, including the replyNum result, and returns true so
		// the default back handling is skipped.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			

			AppUtils.hideSoftKeyboard(this);
			//如果是点击照片过来的,把微记回复数返回去
			if ("MicroDiaryPhotoBigActivity".equals(this.flag)) {
				Intent intent = new Intent();
				intent.putExtra("replyNum", comments.size());
				setResult(Activity.RESULT_OK, intent);
			}
			
			this.finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppConfig.className = this.pageName;
		MobclickAgent.onResume(this);
		SessionTracker.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.onStop(this);
	}
	
}
