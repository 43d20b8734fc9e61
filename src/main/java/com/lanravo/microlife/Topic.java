package com.lanravo.microlife;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elrora.statistics.SessionTracker;
import com.lanravo.db.chat.TouristReplyDao;
import com.lanravo.model.AudioRecord;
import com.lanravo.widget.TextFormatter;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.weibo.net.r;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a topic: its pages of floors (25 a page), favourites, joining its bang, the likes of a
 * floor, reporting, marking and deleting floors, and sharing it.
 */
public class Topic extends Activity implements View.OnClickListener, ViewPager.OnPageChangeListener {
	private String pageName = "Topic";
	private static final String HOST = "http://open.topics.example";

	PullToRefreshListView listView;
	ArrayList<HashMap<String, String>> topicItems = new ArrayList<HashMap<String, String>>();
	TopicPostAdapter adapter;
	TopicReplyListHandler uiHandler;
	Html.ImageGetter imageGetter = new TopicResourceImageGetter(this);
	int iconSizePx;
	SharedPreferences prefs;
	TouristReplyDao replyLimiter;

	String topicId;
	String bangId;
	String bangName;
	String topicTitle;
	String bangFaceUrl;
	String refSource;
	String favState = "0";
	String favId;
	String joinState = "0";
	int fromFloor = 0;
	int commentCount = 0;
	int pageCount = 1;
	int currentPage = 1;
	int minPage = 1;
	int maxPage = 1;
	int startPage = 1;
	boolean hasTopic = false;
	boolean isLoading = false;
	boolean needScroll = false;
	boolean hasMore = false;
	private boolean halfSizePic = true;
	private int maxImageWidth = 480;

	TextView contentView;
	ImageView favoriteIcon;
	LinearLayout favPanel;
	LinearLayout replyBar;
	Button pageSelectButton;
	private Button backButton;
	private Button replyButton;
	private Button shareButton;
	private Button refreshButton;
	private Button firstPageButton;
	private Button lastPageButton;
	private Button joinButton;
	private Button forwardButton;
	LinearLayout joinBar;
	View headerView;

	PopupWindow dismissPopup;
	PopupWindow loadingPopup;
	ImageView dropdownArrow;
	TextView dropdownText;
	String[] dropdownItems;
	int filterType = 0;

	// the likes popup of one floor
	ArrayList commentItems = new ArrayList();
	ArrayList pendingList = new ArrayList();
	ViewPager imagePager;
	ImageView[] pageDots;
	ImageView likeIcon;
	ProgressBar loadingBar;
	TextView titleView;
	TextView subtitleView;

	// sharing
	Dialog shareDialog;
	AudioRecord weiboHelper = new AudioRecord();
	String shareContent;
	String sharePicName;
	String sharePicUrl;
	String shareUrl;
	int shareType;
	String shareTopicId;
	String shareTitle;
	String shareSubject;
	String shareExtra;
	IWXAPI wxApi;
	Tencent tencentApi;
	IUiListener uiListener;

	private Topic$JoinMyBang joinReceiver;
	private Topic$updateMyBang updateReceiver;

	/** True when there is no network (as AppUtils tells it). */
	static boolean offline(Activity activity) {
		try {
			return !AppUtils.isNetworkAvailable(activity);
		} catch (java.net.SocketException e) {
			e.printStackTrace();
			return false;
		}
	}

	/** Posts a form to the server with the session cookie and gives back the answer's text. */
	private String post(String url, List<NameValuePair> params) throws Exception {
		DefaultHttpClient client = HttpClientFactory.getHttpClient();
		client.getParams().setIntParameter("http.socket.timeout", 30000);
		client.getParams().setIntParameter("http.connection.timeout", 30000);
		HttpPost request = new HttpPost(url);
		request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
		client.setCookieStore(Login.getCookieStore(getApplicationContext()));
		HttpResponse response = client.execute(request);
		return EntityUtils.toString(response.getEntity());
	}

	/** Turns one floor of the answer into the row map the adapter reads. */
	private HashMap floorItem(JSONObject o, boolean isTopic, int lou) throws JSONException {
		HashMap map = new HashMap();
		String content = o.getString("content");
		map.put("id", o.getString("id"));
		map.put("tid", topicId);
		map.put("bid", bangId);
		map.put("uid", o.getString("uid"));
		map.put("nickname", o.getString("nickname"));
		map.put("face", o.getString("face"));
		map.put("dateline", AppUtils.formatTime(Long.parseLong(o.getString("dateline"))));
		map.put("raw_content", content);
		map.put("raw_topic_content", content);
		map.put("content", Html.fromHtml(TextFormatter.format(content), imageGetter, null));
		map.put("picture", o.getString("picture"));
		map.put("bbtype", o.getString("bbtype"));
		map.put("bbbirthday", o.getString("bbbirthday"));
		map.put("bbgender", o.optString("bbgender"));
		map.put("lv", o.getString("lv"));
		map.put("lvicon", o.getString("lvicon"));
		map.put("daren", o.getString("daren"));
		map.put("authtype", o.optString("authtype"));
		map.put("likenum", o.getInt("likenum"));
		map.put("lou", lou);
		map.put("isTopic", isTopic);
		map.put("bang_tou_xiang_url", bangFaceUrl);
		map.put("is_has_typeid", o.has("typeid"));
		if (o.has("typeid")) {
			map.put("typeid", o.getInt("typeid"));
			map.put("attr_array", o.optJSONArray("attr_array"));
		}
		if (o.has("product_id") && !o.getString("product_id").equalsIgnoreCase("null")) {
			map.put("is_tao_bao_product", true);
			map.put("product_id", o.getString("product_id"));
			map.put("product_price", o.optString("product_price"));
			map.put("taobao_url", o.optString("taobao_url", "http://item.taobao.com/item.htm?id=" + o.getString("product_id")));
		} else {
			map.put("is_tao_bao_product", false);
		}
		if (!isTopic && o.optInt("cid") > 0 && o.has("quote") && !o.isNull("quote")) {
			JSONObject quote = o.getJSONObject("quote");
			map.put("quote", quote);
			map.put("quote_content", Html.fromHtml(TextFormatter.format(quote.getString("content")), imageGetter, null));
		}
		int w = o.getInt("width");
		int h = o.getInt("height");
		if (halfSizePic && (w > 480 || h > 800)) {
			w /= 2;
			h /= 2;
		}
		if (w > maxImageWidth) {
			h = maxImageWidth * h / w;
			w = maxImageWidth;
		}
		map.put("width", w);
		map.put("height", h);
		return map;
	}

	/**
	 * Loads one page. init: start the list anew with this page (the topic itself heads page 1);
	 * otherwise the page is put before (page below minPage) or after the pages shown.
	 */
	final Boolean loadContent(boolean init, int page, boolean reloadBang) {
		if (Topic.offline(this)) {
			runOnUiThread(new NetworkDownTask(this));
			return false;
		}
		isLoading = true;
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("tid", topicId));
			params.add(new BasicNameValuePair("p", "" + page));
			params.add(new BasicNameValuePair("ps", "25"));
			if (reloadBang)
				params.add(new BasicNameValuePair("bi", "1"));
			String result = post(HOST + "/app/topic", params);
			JSONObject json;
			try {
				json = new JSONObject(result);
			} catch (JSONException e) {
				runOnUiThread(new BusyMessageTask(this));
				return false;
			}
			String ret = json.getString("ret");
			String msg = json.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				JSONObject data = json.getJSONObject("data");
				commentCount = data.getInt("comment_count");
				pageCount = commentCount % 25 == 0 ? commentCount / 25 : commentCount / 25 + 1;
				if (pageCount == 0)
					pageCount = 1;
				ArrayList items = new ArrayList();
				if (page == 1) {
					JSONObject t = data.getJSONObject("topic");
					topicTitle = t.getString("title");
					bangId = t.getString("bid");
					if (t.has("bangname"))
						bangName = t.getString("bangname");
					if (t.has("bpic"))
						bangFaceUrl = t.getString("bpic");
					favState = data.getString("isfav");
					favId = data.getString("favid");
					joinState = data.getString("isjoin");
					hasTopic = true;
					items.add(floorItem(t, true, 0));
					runOnUiThread(new SetHtmlContentTask(this, topicTitle));
					runOnUiThread(new Runnable() {
						public void run() {
							joinBar.setVisibility(joinState.equals("1") ? View.GONE : View.VISIBLE);
						}
					});
				}
				JSONArray list = data.getJSONArray("comment_list");
				for (int i = 0; i < list.length(); i++)
					items.add(floorItem(list.getJSONObject(i), false, (page - 1) * 25 + i + 1));
				int orientation = 1;
				if (init) {
					minPage = page;
					maxPage = page;
				} else if (page < minPage) {
					minPage = page;
					orientation = 0;
				} else {
					maxPage = page;
				}
				currentPage = page;
				Message m = uiHandler.obtainMessage(init ? 1 : 0, !init && orientation == 0 ? 1 : 0, orientation, items);
				m.sendToTarget();
			} else if (ret.equals("100001")) {
				runOnUiThread(new TopicLoadContentLoginExpiredToast(this));
				finish();
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new TopicMessageToastTask(this, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new TimeoutAlert(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ErrorMessageTask(this, e));
		} finally {
			isLoading = false;
			refreshUi();
		}
		return false;
	}

	/**
	 * next: the page before the first shown; previous: the first shown again, anew; neither: the
	 * page after the last shown.
	 */
	final Boolean reloadContent(boolean previous, boolean next, boolean reloadBang) {
		if (next) {
			if (minPage <= 1) {
				runOnUiThread(new FirstPageToast(this));
				refreshUi();
				return false;
			}
			return loadContent(false, minPage - 1, reloadBang);
		}
		if (previous)
			return loadContent(true, minPage, reloadBang);
		if (maxPage >= pageCount) {
			if (minPage == maxPage)
				return loadContent(true, maxPage, reloadBang);
			runOnUiThread(new LastPageToast(this));
			refreshUi();
			return false;
		}
		return loadContent(false, maxPage + 1, reloadBang);
	}

	final Boolean fetchTopic(boolean previous, boolean next, boolean reloadBang) {
		return reloadContent(previous, next, reloadBang);
	}

	/** Reloads the last page shown (after a reply, or a refresh from the bang). */
	final Boolean loadRefreshData2(int page, boolean reloadBang) {
		return loadContent(true, page <= 0 ? 1 : page, reloadBang);
	}

	final void forceLoadPage(int page) {
		new Thread(new LoadPageAndSelectDirectionTask(this, page)).start();
	}

	final void scrollToFloor(int page, boolean select) {
		new Thread(new LoadPageFinishTask(this, select, page)).start();
	}

	final void resetPageState() {
		minPage = 1;
		maxPage = 1;
		startPage = 1;
		fromFloor = 0;
	}

	final void refreshList() {
		new Thread(new LoadAndDismissTask(this)).start();
		listView.onRefreshComplete();
	}

	/** Hides the progress panel. */
	final void refreshUi() {
		runOnUiThread(new TopicDelayedHideTask(this));
	}

	/** The bar a scroll or touch has just shown goes a while after (TopicHideViewTask), not at once. */
	final void hideReplyBar(boolean hide) {
		if (replyBar == null)
			return;
		replyBar.removeCallbacks(replyBarHide);
		if (hide)
			replyBar.postDelayed(replyBarHide, 3000);
		else
			replyBar.setVisibility(View.VISIBLE);
	}

	private final Runnable replyBarHide = new TopicHideViewTask(this);

	final void addFavorite() {
		if (Topic.offline(this)) {
			runOnUiThread(new OfflineNotice(this));
			return;
		}
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("tid", topicId));
			String result = post("http://api.service.example/favorite/add", params);
			JSONObject json;
			try {
				json = new JSONObject(result);
			} catch (JSONException e) {
				runOnUiThread(new TopicAddFavoriteBusyToast(this));
				return;
			}
			String ret = json.getString("ret");
			if (ret.equals("0")) {
				favId = json.getJSONObject("data").getString("favid");
				runOnUiThread(new FavoriteSuccessTask(this));
			} else if (ret.equals("100001")) {
				runOnUiThread(new TopicAddFavoriteLoginRequiredToast(this));
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new ShowMessageToastTask(this, json.getString("msg")));
			}
		} catch (ConnectTimeoutException e) {
			runOnUiThread(new TopicTimeoutToastTask(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new TopicAddFavoriteErrorToastTask(this, e));
		}
	}

	final void removeFavorite() {
		if (Topic.offline(this)) {
			runOnUiThread(new OfflineToast(this));
			return;
		}
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("favid", favId));
			String result = post("http://api.service.example/favorite/remove", params);
			JSONObject json;
			try {
				json = new JSONObject(result);
			} catch (JSONException e) {
				runOnUiThread(new TopicNetworkBusyTask(this));
				return;
			}
			String ret = json.getString("ret");
			if (ret.equals("0")) {
				runOnUiThread(new UnfavoriteSuccessTask(this));
			} else if (ret.equals("100001")) {
				runOnUiThread(new TopicRemoveFavoriteLoginRequiredToast(this));
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new TopicToastMessageTask(this, json.getString("msg")));
			}
		} catch (ConnectTimeoutException e) {
			runOnUiThread(new TopicRemoveFavoriteRequestTimeoutNotice(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ExceptionNotice(this, e));
		}
	}

	final Boolean joinBang() {
		if (Topic.offline(this)) {
			runOnUiThread(new TopicNetworkUnavailableTask(this));
			return false;
		}
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("bid", bangId));
			String result = post(HOST + "/bang/join", params);
			JSONObject json;
			try {
				json = new JSONObject(result);
			} catch (JSONException e) {
				runOnUiThread(new TopicJoinBangNetworkBusyToast(this));
				return false;
			}
			String ret = json.getString("ret");
			if (ret.equals("0")) {
				joinState = "1";
				sendBroadcast(new Intent("Refresh_my_bang_action"));
				runOnUiThread(new Runnable() {
					public void run() {
						joinBar.setVisibility(View.GONE);
					}
				});
				runOnUiThread(new InfoToastTask(this, "加入成功"));
			} else if (ret.equals("100001")) {
				runOnUiThread(new LoginRequiredToastTwo(this));
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new InfoToastTask(this, json.getString("msg")));
			}
		} catch (ConnectTimeoutException e) {
			runOnUiThread(new TopicRequestTimeoutTask(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ExceptionToastTask(this, e));
		}
		return false;
	}

	/** Reports a floor ("举报"): cid of the floor; page carries whether it is the topic itself. */
	final void LoadPage(String cid, int page) {
		if (Topic.offline(this)) {
			runOnUiThread(new NetworkUnavailableEndToast(this));
			return;
		}
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("tid", topicId));
			params.add(new BasicNameValuePair("cid", cid));
			params.add(new BasicNameValuePair("type", "" + page));
			String result = post(HOST + "/user/report", params);
			JSONObject json;
			try {
				json = new JSONObject(result);
			} catch (JSONException e) {
				runOnUiThread(new NetworkBusyEndToast(this));
				return;
			}
			String ret = json.getString("ret");
			if (ret.equals("0")) {
				runOnUiThread(new ReportSuccessToast(this));
				refreshUi();
			} else if (ret.equals("100001")) {
				runOnUiThread(new LoginRequiredToastThree(this));
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new ToastTextThenReset(this, json.getString("msg")));
			}
		} catch (ConnectTimeoutException e) {
			runOnUiThread(new TopicLoadPageRequestTimeoutNotice(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new TopicLoadPageRequestErrorNotice(this, e));
		}
	}

	/** Asks before deleting one's own reply (the floor at index, cid = value). */
	final void confirmDeleteReply(int index, String tid, String cid) {
		new AlertDialog.Builder(this).setTitle("删除回复").setMessage("确定删除这条回复吗?")
				.setPositiveButton("确定", new DeleteReplyConfirm(this, index, tid, cid))
				.setNegativeButton("取消", null).create().show();
	}

	final void deleteReply(int index, String tid, String cid) {
		if (Topic.offline(this)) {
			runOnUiThread(new NetworkUnavailableStopToast(this));
			return;
		}
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("tid", tid));
			params.add(new BasicNameValuePair("cid", cid));
			String result = post(HOST + "/user/request/deltopic", params);
			JSONObject json;
			try {
				json = new JSONObject(result);
			} catch (JSONException e) {
				runOnUiThread(new NetworkBusyStopToast(this));
				return;
			}
			String ret = json.getString("ret");
			if (ret.equals("0")) {
				runOnUiThread(new ToastTextThenResetThree(this, "删除成功"));
				loadContent(true, minPage, false);
			} else if (ret.equals("100001")) {
				runOnUiThread(new TopicNotLoggedInToast(this));
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new ToastTextThenResetThree(this, json.getString("msg")));
			}
		} catch (ConnectTimeoutException e) {
			runOnUiThread(new RequestTimeoutStopToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RequestErrorStopToast(this, e));
		}
	}

	/** Loads who liked a floor into the likes popup (pid "0" for the topic itself). */
	static void loadReplies(Topic topic, String tid, String pid, int cid, int floor) {
		if (Topic.offline(topic)) {
			topic.runOnUiThread(new NetworkUnavailableReset(topic));
			return;
		}
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("bid", topic.bangId));
			params.add(new BasicNameValuePair("pid", tid));
			params.add(new BasicNameValuePair("cid", "" + cid));
			String result = topic.post(HOST + "/like/list", params);
			JSONObject json;
			try {
				json = new JSONObject(result);
			} catch (JSONException e) {
				topic.runOnUiThread(new NetworkBusyReset(topic));
				return;
			}
			String ret = json.getString("ret");
			if (ret.equals("0")) {
				JSONArray array = json.getJSONObject("data").getJSONArray("res");
				ArrayList likes = new ArrayList();
				for (int i = 0; i < array.length(); i++) {
					HashMap like = new HashMap();
					like.put("face", array.getJSONObject(i).getString("face"));
					like.put("uid", array.getJSONObject(i).getInt("uid"));
					likes.add(like);
				}
				topic.runOnUiThread(new TopicLikesUpdate(topic, likes, json.getJSONObject("data").getInt("is_like")));
			} else if (ret.equals("100001")) {
				topic.runOnUiThread(new TopicLoginTimeoutToast(topic));
			} else {
				topic.runOnUiThread(new ToastTextThenResetTwo(topic, json.getString("msg")));
			}
		} catch (ConnectTimeoutException e) {
			topic.runOnUiThread(new RequestTimeoutResetToast(topic));
		} catch (Exception e) {
			e.printStackTrace();
			topic.runOnUiThread(new RequestErrorResetToast(topic, e));
		}
	}

	/** Marks a floor: a notification that opens the topic at that floor. */
	static void markFloor(Topic topic, String tid, String cid, int floor) {
		Intent intent = new Intent(topic, TopicFromNotification.class);
		intent.putExtra("tid", tid);
		intent.putExtra("floor", floor);
		intent.putExtra("ref", "mark");
		PendingIntent pending = PendingIntent.getActivity(topic, Integer.parseInt(tid) % 10000 * 100 + floor % 100, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Notification notification = new Notification.Builder(topic).setSmallIcon(R.drawable.icon)
				.setContentTitle(topic.topicTitle == null ? "" : Html.fromHtml(topic.topicTitle).toString())
				.setContentText(floor + "楼").setContentIntent(pending).setAutoCancel(true).build();
		((NotificationManager) topic.getSystemService(NOTIFICATION_SERVICE)).notify(Integer.parseInt(tid) % 10000 * 100 + floor % 100,
				notification);
		topic.runOnUiThread(new MarkSuccessToast(topic));
		topic.refreshUi();
	}

	/** Counts a click on a goods card in a post. */
	static void trackGoodsClick(Topic topic, String title, String pic, int price) {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("tid", topic.topicId));
			params.add(new BasicNameValuePair("title", title));
			params.add(new BasicNameValuePair("pic", pic));
			params.add(new BasicNameValuePair("price", "" + price));
			topic.post(HOST + "/goods/click", params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Opens another topic (a topic link inside a post). */
	static void openTopic(Topic topic, String tid) {
		Intent intent = new Intent(topic, Topic.class);
		intent.putExtra("tid", tid);
		intent.putExtra("ref", "topic");
		topic.startActivity(intent);
	}

	static String appendTimestamp(String type) {
		return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

	/** Posts a status to Sina Weibo: 1 done, 0 failed, else Weibo's error code. */
	static int postStatus(String token, String source, String status) {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("access_token", token));
			params.add(new BasicNameValuePair("source", source));
			params.add(new BasicNameValuePair("status", status));
			DefaultHttpClient client = HttpClientFactory.getHttpClient();
			HttpPost request = new HttpPost(r.a + "statuses/update.json");
			request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			return weiboResult(EntityUtils.toString(client.execute(request).getEntity()));
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	static int uploadPic(String path, HashMap<String, String> params) {
		try {
			MultipartEntity entity = new MultipartEntity();
			for (String key : params.keySet())
				entity.addPart(key, new StringBody(params.get(key), java.nio.charset.Charset.forName("UTF-8")));
			entity.addPart("pic", new FileBody(new File(path)));
			DefaultHttpClient client = HttpClientFactory.getHttpClient();
			HttpPost request = new HttpPost(r.a + "statuses/upload.json");
			request.setEntity(entity);
			return weiboResult(EntityUtils.toString(client.execute(request).getEntity()));
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	static int uploadPicWithContext(String path, HashMap params, Topic topic) {
		return uploadPic(path, params);
	}

	private static int weiboResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		if (json.has("error_code"))
			return json.getInt("error_code");
		return json.has("id") ? 1 : 0;
	}

	/** Tells the server a floor was shared outside (after a Weibo post). */
	final void recordShare(String uid, String tid, String cid, String target) {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("uid", uid));
			params.add(new BasicNameValuePair("tid", tid));
			params.add(new BasicNameValuePair("cid", cid));
			params.add(new BasicNameValuePair("to", target));
			post(HOST + "/topic/share/record", params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The saved Sina token no longer works: forget it. */
	final void clearSinaToken() {
		PreferenceManager.getDefaultSharedPreferences(this).edit().remove("sina_token").commit();
		runOnUiThread(new InfoToastTask(this, "新浪微博授权已过期,请重新授权"));
	}

	/** Shows the share menu for a floor (or the topic, floor 0). */
	static void showShareDialog(Topic topic, String content, String picUrl, String weiboDesc, String url, String cid,
			int floor, boolean isAuthor, AudioRecord data) {
		topic.shareContent = content + weiboDesc;
		topic.sharePicUrl = picUrl;
		topic.sharePicName = picUrl;
		topic.shareUrl = cid;
		topic.shareType = floor;
		topic.shareTopicId = url;
		topic.shareTitle = topic.topicTitle;
		topic.shareSubject = content;
		topic.shareExtra = weiboDesc;
		String[] names = topic.getResources().getStringArray(R.array.topic_share_menu);
		int[] icons = { R.drawable.share_group, R.drawable.share_user, R.drawable.share_user, R.drawable.share_sina,
				R.drawable.share_tencent, R.drawable.share_weixin, R.drawable.share_weixin, R.drawable.share_qzone };
		ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < names.length; i++) {
			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put("name", names[i]);
			item.put("icon", icons[i]);
			items.add(item);
		}
		ListView list = new ListView(topic);
		list.setAdapter(new TopicItemAdapter(topic, topic, items, url, content, topic.bangId, data));
		topic.shareDialog = new AlertDialog.Builder(topic).setTitle("分享").setView(list).create();
		topic.shareDialog.show();
	}

	final void shareToSinaWeibo(String token) {
		String path = getSdCardPath() + "/momhub/pic/" + (sharePicName == null ? "" : Md5Util.md5(sharePicName));
		new Thread(new TopicShareTask(this, path, new com.weibo.net.a(token, "YOUR_SINA_APP_SECRET"))).start();
	}

	final void shareToWeibo() {
		startActivity(new Intent(this, WebViewActivity.class).putExtra("urlStr",
				"https://open.t.qq.com/cgi-bin/authorize?tid=" + topicId));
	}

	final boolean isInstalled() {
		try {
			getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	final String getSdCardPath() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == favoriteIcon) {
			favPanel.setVisibility(View.VISIBLE);
			if (favState.equals("1"))
				new Thread(new RefreshTopicTask(this)).start();
			else
				new Thread(new LoadTopicTask(this)).start();
		} else if (v == replyButton) {
			if (!joinState.equals("1")) {
				new AlertDialog.Builder(this).setTitle("加入帮").setMessage("加入这个帮才能回复,现在加入吗?")
						.setPositiveButton("加入", new JoinBangConfirm(this)).setNegativeButton("取消", null).create().show();
				return;
			}
			Object goods = topicItems.size() > 0 ? ((HashMap) topicItems.get(0)).get("is_tao_bao_product") : null;
			Intent intent = new Intent(this, Boolean.TRUE.equals(goods) ? Reply_goods.class : Reply.class);
			intent.putExtra("tid", topicId);
			intent.putExtra("bang_tou_xiang_url", bangFaceUrl);
			intent.putExtra("replaynum", replyLimiter.getReplyNum(Login.getUid(this)));
			startActivityForResult(intent, 1);
		} else if (v == shareButton) {
			String url = "http://app.momhub.example/topic/detail?pid=" + topicId + "&cid=0&floor=0";
			weiboHelper.setTitle(topicId);
			weiboHelper.setArtist(topicTitle);
			weiboHelper.setUrl(bangName);
			showShareDialog(this, topicTitle == null ? "" : Html.fromHtml(topicTitle).toString(), "", "，@育儿乐园 详情" + url,
					url, "0", 0, false, weiboHelper);
		} else if (v == refreshButton) {
			favPanel.setVisibility(View.VISIBLE);
			new Thread(new TopicLoadNextPageTask(this)).start();
		} else if (v == firstPageButton) {
			favPanel.setVisibility(View.VISIBLE);
			new Thread(new LoadAndDismissTask(this)).start();
		} else if (v == lastPageButton) {
			favPanel.setVisibility(View.VISIBLE);
			new Thread(new LoadCurrentPageTask(this)).start();
		} else if (v == pageSelectButton) {
			String[] pages = new String[pageCount];
			for (int i = 0; i < pageCount; i++)
				pages[i] = "第" + (i + 1) + "页";
			new AlertDialog.Builder(this).setTitle("跳转到").setItems(pages, new PageChoiceListener(this)).create().show();
		} else if (v == forwardButton) {
			Intent intent = new Intent(this, ForwardTopic.class);
			intent.putExtra("tid", topicId);
			intent.putExtra("title", topicTitle);
			startActivity(intent);
		} else if (v == joinButton) {
			favPanel.setVisibility(View.VISIBLE);
			sendBroadcast(new Intent("refresh_my_topic_join_action"));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_CANCELED)
			return;
		if (requestCode == 1 || requestCode == 1858) {
			favPanel.setVisibility(View.VISIBLE);
			new Thread(new ReloadTopicTask(this)).start();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CrashHandler.className = pageName;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.topic);
		iconSizePx = AppUtils.dip2px(this, 20.0F);
		maxImageWidth = getWindowManager().getDefaultDisplay().getWidth() - AppUtils.dip2px(this, 45) - 30;
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		halfSizePic = prefs.getBoolean("isHalfSizePic", true);
		replyLimiter = new TouristReplyDao(this);
		uiHandler = new TopicReplyListHandler(this);
		dismissPopup = new PopupWindow(this);
		dismissPopup.setOnDismissListener(new PopupDismissNoop(this));
		uiListener = new ShareUiListener(this);
		// the QQ share signs in with it when no QQ token is kept
		tencentApi = Tencent.createInstance(Login.appId, getApplicationContext());

		Intent intent = getIntent();
		topicId = intent.getStringExtra("tid");
		bangId = intent.getStringExtra("bid");
		refSource = intent.getStringExtra("ref");
		fromFloor = intent.getIntExtra("floor", 0);
		bangFaceUrl = intent.getStringExtra("bang_tou_xiang_url");
		if (intent.hasExtra("title"))
			topicTitle = intent.getStringExtra("title");

		backButton = (Button) findViewById(R.id.topic_back);
		backButton.setOnClickListener(this);
		contentView = (TextView) findViewById(R.id.topic_title);
		favoriteIcon = (ImageView) findViewById(R.id.topic_favorite);
		favoriteIcon.setOnClickListener(this);
		favPanel = (LinearLayout) findViewById(R.id.topic_loading);
		favPanel.setOnTouchListener(new TopicNoopTouchListener(this));
		joinBar = (LinearLayout) findViewById(R.id.topic_join_bar);
		joinButton = (Button) findViewById(R.id.topic_join);
		joinButton.setOnClickListener(this);
		replyBar = (LinearLayout) findViewById(R.id.topic_bottom_bar);
		replyButton = (Button) findViewById(R.id.topic_reply);
		replyButton.setOnClickListener(this);
		shareButton = (Button) findViewById(R.id.topic_share);
		shareButton.setOnClickListener(this);
		forwardButton = (Button) findViewById(R.id.topic_forward);
		forwardButton.setOnClickListener(this);
		refreshButton = (Button) findViewById(R.id.topic_refresh);
		refreshButton.setOnClickListener(this);
		firstPageButton = (Button) findViewById(R.id.topic_first_page);
		firstPageButton.setOnClickListener(this);
		lastPageButton = (Button) findViewById(R.id.topic_last_page);
		lastPageButton.setOnClickListener(this);
		pageSelectButton = (Button) findViewById(R.id.topic_page);
		pageSelectButton.setOnClickListener(this);

		listView = (PullToRefreshListView) findViewById(R.id.topic_list);
		listView.setonRefreshListener(new TopicRefreshListener(this));
		listView.setOnScrollListener(new TopicFloorScrollListener(this));
		listView.setOnTouchListener(new TopicTouchListener(this));

		IntentFilter filter = new IntentFilter("refresh_my_topic_action");
		updateReceiver = new Topic$updateMyBang(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(updateReceiver, filter, RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(updateReceiver, filter);
		}
		joinReceiver = new Topic$JoinMyBang(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(joinReceiver, new IntentFilter("refresh_my_topic_join_action"), RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(joinReceiver, new IntentFilter("refresh_my_topic_join_action"));
		}

		favPanel.setVisibility(View.VISIBLE);
		new Thread(new TopicLoadNextPageTask(this)).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(updateReceiver);
		unregisterReceiver(joinReceiver);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		if (dismissPopup != null && dismissPopup.isShowing())
			dismissPopup.dismiss();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		CrashHandler.className = pageName;
		SessionTracker.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.onStop(this);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int pos, float offset, int width) {
	}

	@Override
	public void onPageSelected(int pos) {
		if (pageDots == null)
			return;
		for (int n = 0; n < pageDots.length; n++)
			if (pageDots[n] != null)
				pageDots[n].setImageResource(n == pos ? R.drawable.theme_yellow_dot : R.drawable.theme_dot);
	}
}
