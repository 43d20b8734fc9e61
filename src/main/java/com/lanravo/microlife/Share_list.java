/*
 * Shows a grouped, paged list of people to share with, fetched over HTTP and filled into an
 * ExpandableListView, and sends a share message to a group through a confirm dialog. onCreate
 * reads the intent, shows the blocking progress layout and starts a worker thread. loadShareUsers
 * and shareToGroup run off the UI thread and post every visible result back with runOnUiThread.
 * Group data lives in groupNames, an ordered list of headers, and groupedUsers, which maps each
 * header to an ArrayList of per-user HashMaps. canShare gates the dialog's confirm button so only
 * one send thread starts until enableShare re-arms it.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.model.AudioRecord;
import com.lanravo.widget.EmojiTextView;
import com.lanravo.widget.TextFormatter;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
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

public class Share_list extends Activity implements View.OnClickListener{
	/**
	 * Page number of the fans list last requested; loadShareUsers resets it to 1 on an initial
	 * load and increments it before each later request.
	 */
	private int page = 1;
	ExpandableListView userListView;

	LinearLayout progressLayout;
	private RelativeLayout rootLayout;
	private Button headerButton;
	private EditText shareUserInput;
	GroupedListAdapter expandAdapter;
	View headerView;
	private String topicId, commentId;
	private int floor, shareType;

	private TextView titleView;
	private static int counter = 0;

	private Button closeButton ;

	// 声明自定义对话框按钮
	private EmojiTextView dialogTitleView, dialogDescView;
	ImageView dialogImageView;
	private EditText memoInput;
	private Button cancelButton;
	private Button confirmButton;
	private AudioRecord shareContent = null;
	int dialogPadding;
	/**
	 * True while a new send may be started from the confirm button; cleared on click and set again
	 * by enableShare.
	 */
	boolean canShare=true;
	String shareText="";
	Handler uiHandler = new ShareHandler(this);

	private Html.ImageGetter imageGetter = new ShareImageGetter(this);

	private String logTag = "Share_list";
	ArrayList pendingList = new ArrayList();
	private Boolean isLoading = false;
	/**
	 * Group headers in insertion order, so the recent-share group (added first on an initial load)
	 * always comes before the fans group.
	 */
	public ArrayList groupNames = new ArrayList();
	/**
	 * Maps each name in groupNames to an ArrayList of user HashMaps with keys uid, nickname, face,
	 * group_name, bbtype and bbbirthday.
	 */
	HashMap groupedUsers = new HashMap();

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The same assignment is repeated in onResume, because onCreate runs only once for this
		// instance.
		AppConfig.className = logTag;
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_share_list);

		titleView = (TextView) findViewById(R.id.titleView);
		closeButton = (Button) findViewById(R.id.closeButton);
		shareUserInput = (EditText) findViewById(R.id.shareUserInput);
		shareUserInput.setOnClickListener(this);
		rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
		closeButton.setOnClickListener(this);
		
		// A bad or missing serializable extra is swallowed here and shareContent stays null.
		try {
			if(getIntent().hasExtra("shareContent")){
				shareContent = (AudioRecord) getIntent().getSerializableExtra("shareContent");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The progress layout starts visible and takes a touch listener, so it stays on screen
		// over the list until the first load finishes.
		progressLayout = (LinearLayout) this.findViewById(R.id.progressLayout);
		progressLayout.setVisibility(View.VISIBLE);
		progressLayout.setOnTouchListener(new ShareTouchBlocker(this));
		// 获取话题ID
		Intent openIntent = this.getIntent();
		if (openIntent != null) {
			topicId = openIntent.getStringExtra("tid");
			commentId = openIntent.getStringExtra("cid");
			floor = openIntent.getIntExtra("floor", 0);
			// The type defaults to 13 when absent; only 13 and 10 change the title, and any other
			// value leaves it as laid out.
			shareType = openIntent.getIntExtra("type", 13);
			if (shareType == 13) {
				titleView.setText("分享给");
			} else if (shareType == 10) {
				titleView.setText("求助于");
			}
		}

		// 加载ListView标题布局
		headerView = LayoutInflater.from(this).inflate(
				R.layout.radio_loading_failed, null);

		headerButton = (Button) headerView.findViewById(R.id.retryBtn);
		headerButton.setOnClickListener(new ShareRetryClick(this));
		userListView = (ExpandableListView) this.findViewById(R.id.userListView);

		// 连接网络异步加载成员列表
		(new Thread(new ShareRefreshStart(this))).start();

		Login.initRootLayout(this, rootLayout); 
	}


	/**
	 * Fetches one page of share candidates and rebuilds or extends the grouped data, then posts
	 * footer and adapter updates to the UI thread. It returns false on every path, so callers
	 * learn the outcome only through those posted tasks.
	 */
	Boolean loadShareUsers(Boolean isInitial) {
		// 网络中断
		try {
			// Returns early with a toast when there is no network; a SocketException from the
			// check is only printed, and the request goes ahead.
			if (AppUtils.isNetworkAvailable(this) == false) {
				runOnUiThread(new ShareNetworkUnavailableToast(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}

		DefaultHttpClient client = HttpClientFactory.createClient();
		HttpPost post = new HttpPost("http://open.sharehub.example/topic/share/historyuser");

		// Both socket and connect timeouts are 60000 ms, so a stalled server holds this worker
		// thread for up to a minute before ConnectTimeoutException or the generic handler fires.
		client.getParams().setIntParameter("http.socket.timeout", 60000);
		client.getParams().setIntParameter("http.connection.timeout", 60000);

		JSONObject json = new JSONObject();
		HttpResponse response;
		HttpEntity entity;
		try {
			
			List<NameValuePair> params = new ArrayList<NameValuePair>(); // 封装请求参数
			// Example: the first call with isInitial true sends p=1, and the next call with false
			// sends p=2, always with ps=25.
			if (isInitial) {
				this.page = 1;
			} else {
				this.page++;
			}
			params.add(new BasicNameValuePair("p", this.page + ""));
			params.add(new BasicNameValuePair("ps", "25"));
			params.add(new BasicNameValuePair("type", shareType+""));

			post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

			client.setCookieStore(Login.getCookieStore(this
					.getApplicationContext()));

			response = client.execute(post);
			entity = response.getEntity();
			String strResult = EntityUtils.toString(entity);
			// A body that is not JSON gives the busy toast and returns; a JSON body missing ret or
			// msg throws from getString and ends in the generic error toast instead.
			try {
				json = new JSONObject(strResult);
			} catch (JSONException e) {
				runOnUiThread(new ShareNetworkBusyToast(this));
				return false;
			}

			String ret = json.getString("ret");
			String msg = json.getString("msg");

			// ret "0" is success, "100001" posts the login redirect, and any other code shows the
			// server's msg.
			if (ret.equalsIgnoreCase("0")) {
				try {
					 
					// 还未加载过数据
					if (isInitial) {
						// Only an initial load clears the groups; later pages append to the lists
						// already there.
						this.groupNames.clear();
						this.groupedUsers.clear();
					}

					/*
					 * 加载各个分组内容
					 */
					JSONArray userInnerJson;

					// The history list is read only on the initial load, so later pages add only
					// fans.
					if (isInitial) {
						//最近分享的人
						userInnerJson = json.getJSONObject("data").getJSONArray("historyuser_list");
						for (int i = 0; i < userInnerJson.length(); i++) {
							JSONObject innerContent = userInnerJson
									.getJSONObject(i);
							String uid = innerContent.getString("uid");
							String nickname = innerContent.getString("nickname");
							String face = innerContent.getString("face");
							int bbtype = innerContent.getInt("bbtype");
							long bbbirthday = innerContent.getLong("bbbirthday");
							String group_name = "最近分享";
							
							// Type 10 names the group 最近求助; 13 and every other type keep 最近分享.
							if (this.shareType == 13) {
								group_name = "最近分享";
							} else if (this.shareType == 10) {
								group_name = "最近求助";
							}
							
							// The first user of a group creates its header and empty list; later
							// users are added to that same list, so duplicates in the response are
							// kept twice.
							if (this.groupNames.contains(group_name)) {
								HashMap singleUser = new HashMap();
								singleUser.put("uid", uid);
								singleUser.put("group_name", group_name);
								singleUser.put("nickname", nickname);
								singleUser.put("face", face);
								singleUser.put("bbtype", bbtype);
								singleUser.put("bbbirthday", bbbirthday);
								
								ArrayList tempList = (ArrayList) this.groupedUsers.get(group_name);
								tempList.add(singleUser);
							} else {
								this.groupNames.add(group_name);
								HashMap singleUser = new HashMap();
								singleUser.put("uid", uid);
								singleUser.put("nickname", nickname);
								singleUser.put("face", face);
								singleUser.put("group_name", group_name);
								singleUser.put("bbtype", bbtype);
								singleUser.put("bbbirthday", bbbirthday);
								
								this.groupedUsers.put(group_name, new ArrayList());
								ArrayList tempList = (ArrayList) this.groupedUsers.get(group_name);
								tempList.add(singleUser);
							}
						}
					}

					// 数据加载
					userInnerJson = json.getJSONObject("data").getJSONArray("fans_list");
					// Fans always go under 粉丝; if fans_list is empty on the initial load, no fans
					// header is created at all.
					for (int i = 0; i < userInnerJson.length(); i++) {
						JSONObject innerContent = userInnerJson
								.getJSONObject(i);
						String uid = innerContent.getString("uid");
						String nickname = innerContent.getString("nickname");
						String face = innerContent.getString("face");
						int bbtype = innerContent.getInt("bbtype");
						long bbbirthday = innerContent.getLong("bbbirthday");
						String group_name = "粉丝";
						if (this.groupNames.contains(group_name)) {
							HashMap singleUser = new HashMap();
							singleUser.put("uid", uid);
							singleUser.put("group_name", group_name);
							singleUser.put("nickname", nickname);
							singleUser.put("face", face);
							singleUser.put("bbtype", bbtype);
							singleUser.put("bbbirthday", bbbirthday);
							
							ArrayList tempList = (ArrayList) this.groupedUsers.get(group_name);
							tempList.add(singleUser);
						} else {
							this.groupNames.add(group_name);
							HashMap singleUser = new HashMap();
							singleUser.put("uid", uid);
							singleUser.put("nickname", nickname);
							singleUser.put("face", face);
							singleUser.put("group_name", group_name);
							singleUser.put("bbtype", bbtype);
							singleUser.put("bbbirthday", bbbirthday);
							
							this.groupedUsers.put(group_name, new ArrayList());
							ArrayList tempList = (ArrayList) this.groupedUsers.get(group_name);
							tempList.add(singleUser);
						}
					}
					

					// The footer task receives the fans array just parsed, and it is posted before
					// the adapter task, so both run on the UI thread in that order.
					this.runOnUiThread(new ShareFooterUpdateTask(this, userInnerJson, isInitial));

					this.runOnUiThread(new ShareAdapterUpdateTask(this, isInitial));
					return false;
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (ret.equals("100001")) {
				// The branch falls through to the final return false after posting the redirect.
				this.runOnUiThread(new ShareLoginRedirectTask(this)); 

			} else {
				this.runOnUiThread(new ShareMessageToast(this, msg));
			}

		} catch (ConnectTimeoutException e) {
			// Timeouts get their own toast; any other failure, including JSON errors outside the
			// inner parse, reaches the generic handler with the exception.
			e.printStackTrace();
			runOnUiThread(new ShareTimeoutToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ShareErrorToast(this, e));
		}

		return false;
	}

	/**
	 * Detaches background drawable callbacks across the whole view tree, then empties each
	 * ViewGroup. Children are visited before removeAllViews, because removing them first would
	 * leave nothing to recurse into; any exception is swallowed.
	 */
	private void recycleView(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		try {
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					recycleView(((ViewGroup) view).getChildAt(i));
				}
				((ViewGroup) view).removeAllViews();
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Safe to call from a worker thread, since the hide task is posted to the UI thread.
	 */
	final void updateProgress() {
		runOnUiThread(new ShareDelayedHide(this));
	}

	void enableShare() {
		canShare = true;
	}

	/**
	 * Must run on the UI thread, because it changes progressLayout visibility directly before
	 * starting the worker.
	 */
	final void reloadUsers() {
		progressLayout.setVisibility(View.VISIBLE);
		new Thread(new ShareRefreshStop(this)).start();
	}

	/**
	 * Posts one share message for gid and returns true only when the server answers ret "0". Every
	 * failure shows a toast and returns false.
	 */
	public final Boolean shareToGroup(String to_uid, String gid) {
		// 网络中断
		try {
			if (AppUtils.isNetworkAvailable(this) == false) {
				runOnUiThread(new ShareNetworkUnavailableToastAlt(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		// The progress task is posted before the request, so the UI shows activity while this
		// worker waits on the network.
		runOnUiThread(new ShareShowProgressTask(this));
		DefaultHttpClient client = HttpClientFactory.createClient();
		HttpPost post = new HttpPost("http://api.group.sharehub.example/msg/share");

		client.setCookieStore(Login.getCookieStore(this
				.getApplicationContext()));

		client.getParams().setIntParameter("http.socket.timeout", 60000);
		client.getParams().setIntParameter("http.connection.timeout", 60000);

		JSONObject json = null;
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>(); // 封装请求参数
			json = new JSONObject();
			JSONArray jsonArray = new JSONArray();
			JSONObject jsonObject = new JSONObject();
			JSONObject jsonObject2 = new JSONObject();
			// When shareContent is null, the content object stays empty and ctt is sent as "{}".
			if(shareContent!=null){
				try {
					jsonObject2.put("type", "10");
					jsonObject2.put("id", shareContent.getTitle());
					jsonObject2.put("title", shareContent.getArtist());
					jsonObject2.put("desc", shareContent.getAlbum());
					jsonObject2.put("pic", shareContent.getGenre());
					jsonObject2.put("width", shareContent.getTrackNumber());
					jsonObject2.put("height", shareContent.getDuration());
					jsonObject2.put("floor", shareContent.getBitrate());
					jsonObject2.put("from", "来自"+shareContent.getUrl());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// The message is built in three layers: the content object, the data object with
			// sender details and a millisecond-time cid, and the outer object with gid and type.
			jsonObject.put("mtype", "103");
			jsonObject.put("text", "");
			// ctt holds the content as a JSON string inside the data object, not as a nested
			// object.
			jsonObject.put("ctt", jsonObject2.toString());
			jsonObject.put("uid", Login.getUid(this));
			jsonObject.put("face", Login.getFace(this));
			jsonObject.put("uname", Login.getNickname(this));
			jsonObject.put("cid", System.currentTimeMillis() + "");
			jsonObject.put("gid", gid);
			json.put("gid", gid);
			json.put("type", "1");
			json.put("data", jsonObject);

			params.add(new BasicNameValuePair("msg", json.toString()));
			// The recipient uid travels in the form field named type.
			params.add(new BasicNameValuePair("type", to_uid));
			try {
				// A memo is sent only when non-empty; if the dialog has not been built yet,
				// memoInput is null and the resulting exception is caught, so no memo is sent.
				if(memoInput.getText().toString()!=null && !"".equals(memoInput.getText().toString())){
					params.add(new BasicNameValuePair("memo", memoInput.getText().toString()));
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", System.currentTimeMillis() + ""));
			params.add(new BasicNameValuePair("client_flag", "sharehub"));
			// client_ver is sent only when the version lookup returns non-null.
			String client_ver = AppUtils.getClientVersion(this);
			if (client_ver != null) {
				params.add(new BasicNameValuePair("client_ver", client_ver));
			}

			String md5 = "params" + params.toString();
			post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

			// Cookies from the login store are attached before this call, so the request runs as
			// the signed-in user.
			HttpResponse response = client.execute(post);
			HttpEntity entity = response.getEntity();
			String strResult = EntityUtils.toString(entity);
			String md5Key = "strResultstrResult" + strResult;
			try {
				// A non-JSON body gives the busy toast and returns false.
				json = new JSONObject(strResult);
			} catch (JSONException e) {
				runOnUiThread(new ShareNetworkBusyToastAlt(this));
				return false;
			}

			// ret, msg and timestamp must all be present; a missing one throws and lands in the
			// generic error toast.
			String ret = json.getString("ret");
			String msg = json.getString("msg");
			final String timestamp = json.getString("timestamp");

			if (ret.equalsIgnoreCase("0")) {
				return true;

			} else {
				this.runOnUiThread(new ShareToastRunnable(this, msg));
			}

		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new ShareListShareToGroupTimeoutToast(this));
		} catch (UnknownHostException e) {
			runOnUiThread(new ShareBusyToast(this));
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ShareListShareToGroupErrorToast(this, e));
		}
		return false;
	}

	@Override
	public void onClick(View source) {
		// One listener serves the close button, the user input field and the dialog buttons, told
		// apart by identity.
		if (source == closeButton) {
			finish();
		}else if (source == shareUserInput) {
			Intent intent=new Intent(Share_list.this, InputShareUser.class); 
			// The input screen gets the topic, comment, floor and type from this screen's intent.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("tid", topicId); 
			intent.putExtra("cid", commentId); 
			intent.putExtra("floor", floor); 
			intent.putExtra("type", shareType); 
			startActivity(intent); 
		}else if (source == cancelButton){//"取消"
			// removeDialog drops the managed dialog, so the next request for id 336 runs
			// onCreateDialog again and rebuilds its views.
			removeDialog(336);
		}else if (source == confirmButton) {//"确定"
			// The flag is cleared right after the send thread starts, so repeated taps start no
			// second thread until enableShare runs.
			if(canShare){
				new Thread(new ShareSendTask(this)).start();
				canShare = false;
			}
			
		}
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		// Builds the share-confirm dialog from shareContent and keeps references to its views for
		// onClick and shareToGroup.
		if (id == 336) {
			LayoutInflater factory = getLayoutInflater();
			View m2Layout = factory.inflate(R.layout.dialog_layout, null);

			dialog = new Dialog(this, R.style.dialog_fullscreen);
			dialog.setContentView(m2Layout);
			dialog.setCancelable(true);
			
			dialogPadding = AppUtils.dipToPx(this, 20.0F);
			dialogTitleView = (EmojiTextView) m2Layout.findViewById(R.id.dialog_title);
			dialogTitleView.setOnClickListener(this);
			// The title text is formatted and parsed as HTML, with images resolved through
			// imageGetter.
			Spanned spanned = Html.fromHtml(TextFormatter.format(shareContent.getArtist()), imageGetter, null);
			dialogTitleView.setText(spanned);
			dialogDescView = (EmojiTextView) m2Layout.findViewById(R.id.dialog_desc);
			dialogDescView.setOnClickListener(this);
			String desc = "share_content.getDesc()"+shareContent.getAlbum();
			// The description is filled only when the album field is non-null, and it is trimmed
			// first.
			if(shareContent.getAlbum()!=null){
				Spanned spanned2 = Html.fromHtml(TextFormatter.format(shareContent.getAlbum().trim()), imageGetter, null);
				dialogDescView.setText(spanned2);
			}
			
			String iconUri = shareContent.getGenre();
			dialogImageView = (ImageView) m2Layout.findViewById(R.id.dialog_icon);
			dialogImageView.setOnClickListener(this);
			// The icon is hidden for a null or empty URI or for the one fixed string compared
			// here; otherwise the URI is stored as the view's tag.
			if(iconUri == null || "".equals(iconUri) || iconUri.equals ("http://open.sharehub.example")){
				dialogImageView.setVisibility(View.GONE);
			}else {
				dialogImageView.setTag(iconUri);
				// 加载消息图片/运行中去下载图片
				Bitmap icon = MainTab.getImageLoader(getApplicationContext()).loadImage(iconUri, iconUri, new ShareImageCallback(this), false);
				// A null return from the loader shows the loading placeholder; the loader's
				// callback receives the image later.
				if (icon == null) { 
					dialogImageView.setImageResource(R.drawable.image_loading);
				} else {
					// A bitmap returned at once is scaled to 95 by 95 before it is shown.
					icon = AppUtils.scaleBitmap(icon, 95, 95);
					dialogImageView.setImageBitmap(icon);
				}
			}
			// memoInput is set only here, so shareToGroup finds no memo until this dialog has been
			// created.
			memoInput = (EditText) m2Layout.findViewById(R.id.info_shareuser);
			cancelButton = (Button) m2Layout.findViewById(R.id.cancelBtn);
			cancelButton.setOnClickListener(this);
			confirmButton = (Button) m2Layout.findViewById(R.id.confirmBtn);
			confirmButton.setOnClickListener(this);
			
		}else {
			// Any other id goes to the default Activity handling.
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Recycling runs after super.onDestroy and walks the whole tree under rootLayout.
		recycleView(this.findViewById(R.id.rootLayout));
		// 释放内存
		System.gc();
	}

	
	@Override
	protected void onPause() {
		super.onPause();
		// The analytics pause call pairs with the resume call in onResume.
		MobclickAgent.onPause(this);
		// The static MainTab.sharedWidgetB is paused only when it is set.
		if(MainTab.sharedWidgetB!=null){
			MainTab.sharedWidgetB.pause();
		}
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

		// The class name is set again on every resume, not only at creation.
		AppConfig.className = logTag;
		SessionTracker.start(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// SessionTracker.stop pairs with the start call in onResume.
		SessionTracker.stop(this);
	}

}
