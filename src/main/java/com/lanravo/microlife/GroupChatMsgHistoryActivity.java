/*
 * Shows a group's locally stored chat history one page of 18 rows at a time, and sends delete,
 * report and clear requests for it to a server. onCreate reads the group id from the intent,
 * counts the stored rows, works out the page count and loads one page. Each page button moves
 * currentPage and its reversed twin pageIndex, then reloads through getMessagesPage, turns the
 * rows into PhotoRecord items with parseMessages and installs a new ChatMessageAdapter. The
 * network methods post a form with the login cookie store, treat a JSON "ret" of "0" as success
 * and send every notice through runOnUiThread. The voice helper reports back through onProgress.
 */
package com.lanravo.microlife;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.adapter.ChatMessageAdapter;
import com.lanravo.db.chat.GroupChatDao;
import com.lanravo.image.ProgressListener;
import com.lanravo.image.VoiceRecorder;
import com.lanravo.model.ExifInfo;
import com.lanravo.model.PhotoRecord;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupChatMsgHistoryActivity  extends BaseActivity implements View.OnClickListener, ProgressListener {
	/**
	 * Written into AppConfig.className in both onCreate and onResume.
	 */
	private String logTag = "GroupChatMsgHistoryActivity";
	private Button backButton;
	private Button clearButton;
	/**
	 * Set by parseMessages to the getPath value of the first row on the loaded page, and replaced
	 * by the clear button with historyStore.getLastId; clearHistory sends it as "last_id".
	 */
	private String lastId = "";
	/**
	 * Comes from the intent's "type" extra and stays empty without it; clearHistory sends it as
	 * "type".
	 */
	private String msgType = "";
	/**
	 * Comes from the intent's "gid" extra; every DAO query and request is scoped by it.
	 */
	String groupId = "";
	private int currentPage = 1;//当前页
	private int totalPages = 1;//总页数
	/**
	 * Moves opposite to currentPage; the DAO is always given pageIndex-1. With 5 pages, page 1
	 * pairs with pageIndex 5 (DAO index 4) and page 5 pairs with pageIndex 1 (DAO index 0).
	 */
	private int pageIndex = 1;//查询用的页索引，与当前页顺序相反
	/**
	 * Row count for this user and group, read once in onCreate to derive totalPages.
	 */
	private long totalCount = 0;//总记录数
	//首页、前一页、下一页、尾页
	private Button firstPageButton;
	private Button prevPageButton;
	private Button nextPageButton;
	private Button lastPageButton;
	//首页、前一页、下一页、尾页的无效状态背景
	private Button firstPageHintButton;
	private Button prevPageHintButton;
	private Button lastPageHintButton;
	private Button nextPageHintButton;
	private TextView pageLabel;

	/**
	 * Gets a brand new adapter on every page load.
	 */
	PullToRefreshListView listView;

	/**
	 * Holds the PhotoRecord items for the visible page and is handed to the adapter. parseMessages
	 * only appends, so every caller clears it first.
	 */
	List messageList;
	/**
	 * Holds the raw ExifInfo rows returned by getMessagesPage for the current page.
	 */
	private List pageResults;
	ChatMessageAdapter adapter = null;

	GroupChatDao historyStore;
	private TextView tipText;
	LinearLayout loadingLayout;
	/**
	 * Its listener is this activity, so its state changes arrive in onProgress; every adapter also
	 * gets a reference to it.
	 */
	VoiceRecorder loadStateHelper;
	App app;

	//初始化handler
	private Handler handler = new GroupChatMsgHistoryHandler(this);
	/**
	 * Given to each new ChatMessageAdapter for rendering Html content.
	 */
	Html.ImageGetter imageGetter = new GroupChatMsgHistoryImageGetter(this);

	/**
	 * 20 dp in pixels, computed in onCreate.
	 */
	int paddingPx;
	/**
	 * Walks the tree depth first, clearing background drawable callbacks and then removing each
	 * group's children. The children are visited before removeAllViews, so the loop sees all of
	 * them. Any exception from the group part is ignored.
	 */
	private void releaseView(View view){
	    if(view.getBackground()!=null){
	        view.getBackground().setCallback(null);
	    }
	    try {
		    if(view instanceof ViewGroup){
		        for(int i=0; i<((ViewGroup) view).getChildCount(); i++){
		            releaseView(((ViewGroup) view).getChildAt(i));
		        }
		        ((ViewGroup) view).removeAllViews();
		    }
		} catch (Exception e) {
		}
    }
	/**
	 * Turns each ExifInfo row into a PhotoRecord and appends it to messageList. The first value
	 * read (s) is a type code that picks the branch below; after the branch, the shared fields are
	 * copied across. Each row has its own try, so a bad payload drops only that row. If the list
	 * itself is null, the outer catch ends the call with nothing added.
	 */
	private void parseMessages(List list) {
		try {
			int count = list.size();

			for (int i = 0; i < count; ++i) {
				try {
					String s = ((ExifInfo)list.get(i)).getCameraMake();
					String s1 = ((ExifInfo)list.get(i)).getGpsLongitude();
					String s2 = "";
					String s3 = "";
					((ExifInfo)list.get(i)).getDateTaken();
					String s4 = ((ExifInfo)list.get(i)).getMimeType();
					String s5 = ((ExifInfo)list.get(i)).getPath();

					// Only the first row of the page sets lastId, so it follows whichever row the
					// DAO returns first.
					if (i == 0) {
						lastId = s5;
					}

					String s6 = ((ExifInfo)list.get(i)).getIso();
					String s7 = ((ExifInfo)list.get(i)).getCameraModel();
					String s8 = ((ExifInfo)list.get(i)).getFocalLength();
					String s9 = null;
					String s10 = null;

					String s17 = "";
					String s18 = "";

					PhotoRecord photoRecord = new PhotoRecord();
					double d=0.0, d1=0.0;
					String s16="";

					// Code "100" takes only the two plain fields and has no JSON payload.
					if ("100".equals(s))
					{
						s2 = ((ExifInfo)list.get(i)).getShutterSpeed();
						s3 = ((ExifInfo)list.get(i)).getAperture();
					} else if ("101".equals(s))//图片
					{
						s2 = ((ExifInfo)list.get(i)).getShutterSpeed();
						s3 = ((ExifInfo)list.get(i)).getAperture();
						String s14 = ((ExifInfo)list.get(i)).getName();
						if (s14 != null && !"".equals(s14))
						{
							// For "101", the payload gives fname, w and h. If w or h is missing,
							// optString gives "", parseDouble throws NumberFormatException, and
							// the row is skipped by the catch below.
							JSONObject jsonobject2 = new JSONObject(s14);
							s17 = jsonobject2.optString("fname");
							d = Double.parseDouble(jsonobject2.optString("w"));
							d1 = Double.parseDouble(jsonobject2.optString("h"));

							String s22 = jsonobject2.optString("t");
						}
					} else if ("102".equals(s))//语音
					{
						s2 = ((ExifInfo)list.get(i)).getShutterSpeed();
						s3 = ((ExifInfo)list.get(i)).getAperture();
						String s14 = ((ExifInfo)list.get(i)).getName();
						if (s14 != null && !"".equals(s14))
						{
							// For "102", fname ends up in the address field and rt ends up in fax.
							JSONObject jsonobject3 = new JSONObject(s14);
							s18 = jsonobject3.optString("fname");
							s16 = jsonobject3.optString("rt");
							String s23 = jsonobject3.optString("t");
						}
					} else  if ("103".equals(s))//分享
					{
						s2 = ((ExifInfo)list.get(i)).getShutterSpeed();
						s3 = ((ExifInfo)list.get(i)).getAperture();
						String s14 = ((ExifInfo)list.get(i)).getName();
						if (s14 != null && !"".equals(s14))
						{
							JSONObject jsonobject4 = new JSONObject(s14);
							String s24 = jsonobject4.optString("id");
							String s25 = jsonobject4.optString("title");
							String s26 = jsonobject4.optString("type");
							String s27= jsonobject4.optString("desc");
							String s28 = jsonobject4.optString("pic");
							String s29 = jsonobject4.optString("width");
							String s30 = jsonobject4.optString("height");
							String s31 = jsonobject4.optString("floor");
							int wd = 0;
							// Width and height are parsed as doubles and then truncated, so
							// "120.7" becomes 120. Floor uses Integer.parseInt, so a value like
							// "3.0" throws and the row is skipped.
							if (s29!=null&&!"".equals(s29)) {wd = (int)Double.parseDouble(s29);}
							int ht = 0;
							if (s30!=null&&!"".equals(s30)) {ht = (int)Double.parseDouble(s30);}
							int floor = 0;
							if (s31!=null&&!"".equals(s31)) {floor = Integer.parseInt(s31);}

							String s21 = jsonobject4.optString("from");

							photoRecord.setFileName(s21);
							photoRecord.setRating(s24);
							photoRecord.setPrice(s25);
							photoRecord.setCategory(s26);
							photoRecord.setKeywords(s27);
							photoRecord.setUrl(s28);
							// Width goes to setWidth, height goes to setPriority and floor goes to
							// setHeight.
							photoRecord.setWidth(wd);
							photoRecord.setPriority(ht);
							photoRecord.setHeight(floor);
						}
					} else if ("104".equals(s))//位置
					{
						s2 = ((ExifInfo)list.get(i)).getShutterSpeed();
						s3 = ((ExifInfo)list.get(i)).getAperture();
						String s14 = ((ExifInfo)list.get(i)).getName();
						if (s14 != null && !"".equals(s14))
						{
							JSONObject jsonobject4 = new JSONObject(s14);
							String addr = jsonobject4.optString("address");
							String lat = jsonobject4.optString("la");
							String lon = jsonobject4.optString("lo");
							String type = jsonobject4.optString("type");
							String title = jsonobject4.optString("title");

							// For "104", the address goes through s18 into setAddress below, and
							// la and lo go into label and tag.
							s18 = addr;
							photoRecord.setLabel(lat);
							photoRecord.setTag(lon);
								photoRecord.setCategory(type);
								photoRecord.setSource(title);
						}
					} else
					if ("200".equals(s))
					{
					} else
					{
						//不支持的消息类型
						s2 = "";
						s3 = "";
						s18 = "";
						s17 = "";
						s7 = "您当前的版本不支持此类型消息,请您升级最新版本！";
						d = 0;
						d1 = 0;
						s16 = "";
					}

					// These shared setters run for every branch. They overwrite none of the
					// branch-only fields such as category or source.
					photoRecord.setPostcode(s);
					photoRecord.setName(s7);
					photoRecord.setWebsite(s8);
					photoRecord.setFax(s16);
					photoRecord.setCountry(s3);
					photoRecord.setAddress(s18);
					photoRecord.setStreet(s6);
					photoRecord.setMobile(s1);
					photoRecord.setRegion(s17);

					// getMimeType's value is used as the nickname unless it is exactly ""; a null
					// value is not equal to "" and is stored as null.
					if(!"".equals(s4)){
						photoRecord.setNickname(s4);
					}else{
						photoRecord.setNickname(s2);
					}
					photoRecord.setLatitude(d);
					photoRecord.setLongitude(d1);

					photoRecord.setEmail(s5);
					photoRecord.setCaption(s2);
					photoRecord.setTitle(((ExifInfo)list.get(i)).getOrientation());

					// s9 and s10 are null on every path, so subtitle and zone are always set to
					// null.
					photoRecord.setSubtitle(s10);
					photoRecord.setZone(s9);

					messageList.add(photoRecord);
				} catch (JSONException jsonexception) {
					jsonexception.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}		
			}
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	final void refreshList() {
		// Posts HideProgressPoster to the UI thread. It runs after a successful delete or report,
		// and on the failure paths of clearHistory.
		runOnUiThread(new HideProgressPoster(this));
	}


	/**
	 * 删除消息
	 * @return
	 */
	public final Boolean deleteMessage(final String type, final String msgid, final String groupId) {
		// Stops at once with a toast when there is no network. Otherwise it posts type, msgid and
		// gid with the session cookies and returns TRUE only when ret is "0".
		try {
			if (false) {
				throw (SocketException) null;
			}
			if (!AppUtils.isNetworkAvailable(this))
			{
				runOnUiThread(new GroupChatMsgHistoryActivityNetworkUnavailableToast(this));
				return Boolean.valueOf(false);
			}
		} catch (SocketException se) {
			se.printStackTrace();
		}
		DefaultHttpClient httpclient = HttpClientFactory.createClient();
		HttpPost httpPost = new HttpPost("http://api.group.chatapp.example/msg/delete");
		// Socket and connection timeouts are each 60000 ms, one minute.
		httpclient.getParams().setIntParameter("http.socket.timeout", 60000);
		httpclient.getParams().setIntParameter("http.connection.timeout", 60000);

		try {
			List nameValuePairs = new ArrayList();
			nameValuePairs.add(new BasicNameValuePair("type", type));
			nameValuePairs.add(new BasicNameValuePair("msgid", msgid));
			nameValuePairs.add(new BasicNameValuePair("gid", groupId));
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			httpclient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse httpResponse = httpclient.execute(httpPost);
			String str = EntityUtils.toString(httpResponse.getEntity());

			JSONObject jsonobject;
			try {
				// A body that is not JSON shows the busy toast and returns false.
				jsonobject = new JSONObject(str);
			} catch (JSONException jsonexception) {
				runOnUiThread(new GroupChatMsgHistoryActivityNetworkBusyToast(this));
				return Boolean.valueOf(false);
			}

			// If "ret" or "msg" is missing, getString throws, the generic catch below handles it
			// and RequestErrorToast is shown.
			String ret = jsonobject.getString("ret");
			String msg = jsonobject.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				refreshList();
				return Boolean.valueOf(true);
			}
			else if (ret.equals("100001")) {
				runOnUiThread(new GroupChatMsgHistoryActivityNotLoggedInToast(this));
				finish();
				startActivity(new Intent(this, Login.class));
			}else{
				runOnUiThread(new GroupChatMsgHistoryActivityToastMessageRunnable(this, msg));
			}
		} catch (ConnectTimeoutException ce) {
			ce.printStackTrace();
			runOnUiThread(new GroupChatMsgHistoryActivityRequestTimeoutToast(this));
		} catch (final Exception e) {
			e.printStackTrace();
			runOnUiThread(new RequestErrorToast(this, e));
		}
		return Boolean.valueOf(false);
	}

	/**
	 * progressCode is ignored; only helper states 0 and 3 do anything. Both length branches stop
	 * any running voice animation, set autoPlay and redraw the list.
	 */
	@Override
	public final void onProgress(final int progressCode)
	{
		switch (loadStateHelper.getState()) {
		case 0:
		case 3:
			//播放结束时停止语音动画并刷新列表
			if (loadStateHelper.getRecordedLength() == 0)
			{
				if(adapter.voiceAnimation!=null && adapter.voiceAnimation.isRunning()){
					adapter.voiceAnimation.stop();
				}
				adapter.autoPlay = true;
				adapter.notifyDataSetChanged();
			}else{
				if(adapter.voiceAnimation!=null && adapter.voiceAnimation.isRunning()){
					adapter.voiceAnimation.stop();
				}
				adapter.autoPlay = true;
				adapter.notifyDataSetChanged();
			}
			if (loadStateHelper.getRecordedLength() > 0) {
				loadStateHelper.getState();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 删除消息前的确认对话框.
	 */
	public final void showDeleteDialog(int position, String type, String msgid, String gid, String content) {
		// Skipped while the activity is finishing, so no dialog is attached to a closing window.
		// Only the positive button gets a listener, which carries all the arguments; cancel just
		// dismisses. Errors while building the dialog are ignored.
		try {
			if(!isFinishing()) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("删除");
				builder.setMessage("您确定删除此信息");
				builder.setPositiveButton(R.string.ok, new GroupChatMsgHistoryDialogClickListener(this, type, position, msgid, gid, content));
				builder.setNegativeButton(R.string.cancel, null);
				AlertDialog adialog = builder.create();
				adialog.show();
			}
		} catch (Exception rollback) {
		}
	}
	
	
	
	/** Reports a message (its msgid, gid) off the UI thread. */
	public final void report(String action, String type) {
		// The loading overlay is shown before the worker thread starts
		// GroupChatMsgHistoryReportTask.
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new GroupChatMsgHistoryReportTask(this,action,type)).start();
	}
	
	/** On 确定清空聊天记录？'s 确定: deletes the local records. */
	final void deleteLocalHistory() {
		// Removes every stored row for this user and group, then sets both counters to 0 so the
		// label reads "0页/0页".
		historyStore.deleteMessagesByGroup(Login.getUid(this), groupId);
		currentPage = 0;
		totalPages = 0;
		pageLabel.setText(currentPage + "页/"+totalPages+"页");
	}

	public final boolean clearHistory() {
		// The Boolean is unboxed into a primitive and boxed again when the method returns.
		boolean bean = Boolean.valueOf(false);
		try {
			if (false) {
				throw (SocketException) null;
			}
			// With no network, a notice is shown and false is returned without calling
			// refreshList.
			if (!AppUtils.isNetworkAvailable(this))
			{
				runOnUiThread(new NetworkUnavailableNotice(this));
				return bean;
			}
		} catch (SocketException localSocketException) {
			localSocketException.printStackTrace();
		}
		DefaultHttpClient localHttpClient = HttpClientFactory.createClient();
		HttpPost localHttpPost = new HttpPost("http://api.group.chatapp.example/msg/clear"); 
		localHttpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
		localHttpClient.getParams().setIntParameter("http.socket.timeout", 60000);
		localHttpClient.getParams().setIntParameter("http.connection.timeout", 60000);

		try {
			List localArrayList = new ArrayList();
			// The form sends lastId and msgType as set by onClick and onCreate, not anything
			// passed in.
			localArrayList.add(new BasicNameValuePair("last_id", lastId));
			localArrayList.add(new BasicNameValuePair("type", msgType));
			localArrayList.add(new BasicNameValuePair("gid", groupId));
			localHttpPost.setEntity(new UrlEncodedFormEntity(localArrayList, "UTF-8")); 
			HttpResponse local5 = localHttpClient.execute(localHttpPost);

			String strResult = EntityUtils.toString(local5.getEntity());
			JSONObject jsonobject;
			try {
				jsonobject = new JSONObject(strResult);
			} catch (JSONException jsonexception) {
				// A non-JSON body returns false here without calling refreshList.
				runOnUiThread(new NetworkBusyNotice(this));
				return bean;
			}

			String ret = jsonobject.getString("ret");
			String msg = jsonobject.getString("msg");
			// timestamp is never used, but it must be present: if it is missing, getString throws
			// before any notice and the generic catch handles the error.
			String timestamp = jsonobject.getString("timestamp");
			// The server's msg is shown whatever ret is; a non-zero ret adds a second toast below.
			runOnUiThread(new MessageNotice(this, msg));
			if (ret.equalsIgnoreCase("0")) {
				bean = Boolean.valueOf(true);
				// Success returns straight away, so refreshList runs only after a failure.
				return bean;
			}
			runOnUiThread(new GroupChatMsgHistoryToastTask(this, msg));
		} catch (ConnectTimeoutException localConnectTimeoutException) {
			localConnectTimeoutException.printStackTrace();
			runOnUiThread(new GroupChatMsgHistoryTimeoutTask(this));
		} catch (UnknownHostException ue) {
			// An unknown host shows the busy notice, refreshes and returns false.
			runOnUiThread(new GroupChatMsgHistoryBusyTask(this));
			refreshList();
			return bean;
		} catch (Exception localException) {
			localException.printStackTrace();
			runOnUiThread(new GroupChatMsgHistoryErrorTask(this, localException));
		} 
		refreshList();
		return bean;
	}
	
	public final Boolean reportMessage(final String msgid, final String gid) {
		// Works like deleteMessage but for reporting: it sends only msgid and gid, refreshes only
		// on ret "0" and returns false otherwise.
		Boolean localBoolean = Boolean.valueOf(false);
		try {
			if (false) {
				throw (SocketException) null;
			}
			if (!AppUtils.isNetworkAvailable(this))
			{
				runOnUiThread(new GroupChatMsgHistoryNetworkErrorTask(this));
				return localBoolean;
			}
		} catch (SocketException localSocketException) {
			localSocketException.printStackTrace();
		}
		DefaultHttpClient localHttpClient = HttpClientFactory.createClient();
		HttpPost localHttpPost = new HttpPost("http://api.group.chatapp.example/user/report"); 
		localHttpClient.getParams().setIntParameter("http.socket.timeout", 60000);
		localHttpClient.getParams().setIntParameter("http.connection.timeout", 60000);

		try {
			List localArrayList = new ArrayList();
			localArrayList.add(new BasicNameValuePair("msgid", msgid));
			localArrayList.add(new BasicNameValuePair("gid", gid));
			localHttpPost.setEntity(new UrlEncodedFormEntity(localArrayList, "UTF-8"));
			localHttpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse local5 = localHttpClient.execute(localHttpPost);

			String str = EntityUtils.toString(local5.getEntity());

			JSONObject jsonobject;
			try {
				jsonobject = new JSONObject(str);
			} catch (JSONException jsonexception) {
				runOnUiThread(new GroupChatMsgHistoryBusyRetryTask(this));
				return localBoolean;
			}

			String ret = jsonobject.getString("ret");
			String msg = jsonobject.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				localBoolean = Boolean.valueOf(true);
				refreshList();
				return localBoolean;
			}
			else if (ret.equals("100001")) {
				runOnUiThread(new GroupChatMsgHistoryLoginTimeoutTask(this));
				finish();
				startActivity(new Intent(this, Login.class));
			}else{
				runOnUiThread(new GroupChatMsgHistoryToastReloadTask(this, msg));
			}
		} catch (ConnectTimeoutException localConnectTimeoutException) {
			localConnectTimeoutException.printStackTrace();
			runOnUiThread(new GroupChatMsgHistoryTimeoutReloadTask(this));
		} catch (Exception localException) {
			localException.printStackTrace();
			runOnUiThread(new GroupChatMsgHistoryErrorReloadTask(this, localException));
		} 
		return Boolean.valueOf(false);
	}

	@Override
	public final void onFinish(final int finish) {
		Resources resources = getResources();
		String message = null;
		// Code 1 gives the storage error and 2 or 3 give the internal error; any other code shows
		// nothing. The dialog cannot be cancelled.
		switch(finish) {
		case 1:
			message = resources.getString(R.string.error_sdcard_access);
			break;
		case 2:
		case 3:
			message = resources.getString(R.string.error_app_internal);
			break;
		}
		if(message!=null){
			new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(message).setPositiveButton(R.string.button_ok, null).setCancelable(false).show();
		}
	}
	
	@Override
	public void onClick(View view) {
		// Views are matched by identity against the stored fields.
		if(view == backButton){
			this.finish();
		}else if(view == clearButton){
			// lastId is refreshed from the store before the dialog opens, so a confirmed clear
			// sends the store's getLastId value instead of the first row of the page.
			lastId = historyStore.getLastId(Login.getUid(this), groupId);
			final String msgid = "last_id"+lastId;
		if(!isFinishing()){
			try
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示");
				builder.setMessage("确定清空聊天记录？");
				// ClearHistoryConfirmListener handles the confirm action.
				builder.setPositiveButton("确定", new ClearHistoryConfirmListener(this));
				builder.setNegativeButton("取消", new EmptyDialogClickListener(this));
				AlertDialog adialog = builder.create();
				adialog.show();
			}
			catch (Exception e)
			{
			}
		}
		}else if(view == firstPageButton){
			// Page 1 pairs with pageIndex totalPages; with 3 pages the DAO gets index 2.
			currentPage = 1;
			pageIndex = totalPages;
			//在页码等于1时，首页、上一页不可用
			firstPageButton.setVisibility(View.INVISIBLE);
			firstPageHintButton.setVisibility(View.VISIBLE);
			prevPageButton.setVisibility(View.INVISIBLE);
			prevPageHintButton.setVisibility(View.VISIBLE);

			lastPageButton.setVisibility(View.VISIBLE);
			nextPageHintButton.setVisibility(View.GONE);
			nextPageButton.setVisibility(View.VISIBLE);
			lastPageHintButton.setVisibility(View.GONE);

			pageLabel.setText(currentPage+"页/"+totalPages+"页");
			messageList.clear();
			pageResults = historyStore.getMessagesPage(Login.getUid(this), pageIndex-1, groupId);
			parseMessages(pageResults);
			// A new adapter is built on the freshly filled messageList instead of notifying the
			// old one.
			adapter = new ChatMessageAdapter(this, messageList, imageGetter, loadStateHelper, this, app, groupId, historyStore);
			listView.setAdapter(adapter);
		}else if(view == prevPageButton){
			//当前页大于1时，才去减1
			if(currentPage>1){
				// currentPage never goes below 1 here.
				currentPage--;
			}
			pageIndex+=1;
			//在页码等于1时，首页、上一页不可用
			if(currentPage==1){
				firstPageButton.setVisibility(View.INVISIBLE);
				firstPageHintButton.setVisibility(View.VISIBLE);
				prevPageButton.setVisibility(View.INVISIBLE);
				prevPageHintButton.setVisibility(View.VISIBLE);

				lastPageButton.setVisibility(View.VISIBLE);
				nextPageHintButton.setVisibility(View.GONE);
				nextPageButton.setVisibility(View.VISIBLE);
				lastPageHintButton.setVisibility(View.GONE);
			}else{
				//上一页可用
				firstPageButton.setVisibility(View.VISIBLE);
				firstPageHintButton.setVisibility(View.GONE);
				prevPageButton.setVisibility(View.VISIBLE);
				prevPageHintButton.setVisibility(View.GONE);
				lastPageButton.setVisibility(View.VISIBLE);
				nextPageHintButton.setVisibility(View.GONE);
				nextPageButton.setVisibility(View.VISIBLE);
				lastPageHintButton.setVisibility(View.GONE);
			}
			pageLabel.setText(currentPage+"页/"+totalPages+"页");
			messageList.clear();
			pageResults = historyStore.getMessagesPage(Login.getUid(this), pageIndex-1, groupId);
			parseMessages(pageResults);
			adapter = new ChatMessageAdapter(this, messageList, imageGetter, loadStateHelper, this, app, groupId, historyStore);
			listView.setAdapter(adapter);
		}else if(view == nextPageButton){
			// There is no upper limit on currentPage, while pageIndex stops at 1. With 3 pages,
			// going from page 2 (pageIndex 2) gives page 3 and pageIndex 1 (DAO index 0), and
			// since 3 equals totalPages, next and last are disabled.
			currentPage+=1;
			if(pageIndex>1){
				pageIndex-=1;
			}
			//在当前页为尾页时，下一页、尾页不可用
			if(currentPage==totalPages){
				firstPageButton.setVisibility(View.VISIBLE);
				firstPageHintButton.setVisibility(View.GONE);
				prevPageButton.setVisibility(View.VISIBLE);
				prevPageHintButton.setVisibility(View.GONE);
				lastPageButton.setVisibility(View.INVISIBLE);
				nextPageHintButton.setVisibility(View.VISIBLE);
				nextPageButton.setVisibility(View.INVISIBLE);
				lastPageHintButton.setVisibility(View.VISIBLE);
			}else{
				firstPageButton.setVisibility(View.VISIBLE);
				firstPageHintButton.setVisibility(View.GONE);
				prevPageButton.setVisibility(View.VISIBLE);
				prevPageHintButton.setVisibility(View.GONE);
				//下一页可用
				lastPageButton.setVisibility(View.VISIBLE);
				nextPageHintButton.setVisibility(View.GONE);
				nextPageButton.setVisibility(View.VISIBLE);
				lastPageHintButton.setVisibility(View.GONE);
			}

			pageLabel.setText(currentPage+"页/"+totalPages+"页");
			messageList.clear();
			pageResults = historyStore.getMessagesPage(Login.getUid(this), pageIndex-1, groupId);
			parseMessages(pageResults);
			adapter = new ChatMessageAdapter(this, messageList, imageGetter, loadStateHelper, this, app, groupId, historyStore);
			listView.setAdapter(adapter);
		}else if(view == lastPageButton){
			//加载最后一页消息
			currentPage = totalPages;
			pageIndex = 1;

			firstPageButton.setVisibility(View.VISIBLE);
			firstPageHintButton.setVisibility(View.GONE);
			prevPageButton.setVisibility(View.VISIBLE);
			prevPageHintButton.setVisibility(View.GONE);
			lastPageButton.setVisibility(View.INVISIBLE);
			nextPageHintButton.setVisibility(View.VISIBLE);
			nextPageButton.setVisibility(View.INVISIBLE);
			lastPageHintButton.setVisibility(View.VISIBLE);

			pageLabel.setText(currentPage+"页/"+totalPages+"页");
			messageList.clear();
			pageResults = historyStore.getMessagesPage(Login.getUid(this), pageIndex-1, groupId);
			parseMessages(pageResults);
			adapter = new ChatMessageAdapter(this, messageList, imageGetter, loadStateHelper, this, app, groupId, historyStore);
			listView.setAdapter(adapter);
		}else{
			// Hint buttons and any other views land here.
			super.onClick(view);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.className = logTag;
		setContentView(R.layout.group_chat_msg_record);
		// Converts 20 dp to pixels for this screen.
		paddingPx = AppUtils.dipToPx(this, 20.0F);
		app=((App)getApplication());

		try
		{
			// Missing extras leave msgType and groupId as "".
			if (getIntent().getExtras() != null)
			{
				if (getIntent().hasExtra("type"))
				{
					msgType = getIntent().getStringExtra("type");
				    final String msgid = "type"+msgType;
				}
				if (getIntent().hasExtra("gid"))
				{
					groupId = getIntent().getStringExtra("gid");
				}
			}
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
		
		// The helper and its listener are set up before any adapter is built, because each adapter
		// gets both.
		loadStateHelper = new VoiceRecorder(this);
		loadStateHelper.setListener(this);
		loadingLayout = (LinearLayout) findViewById(R.id.loading);
		loadingLayout.setVisibility(View.GONE);
		// The loading overlay starts hidden; report makes it visible.
		loadingLayout.setOnTouchListener(new ChatListTouchBlocker(this));
		messageList = new ArrayList();
		pageResults = new ArrayList();
		historyStore = new GroupChatDao(this);
		tipText = (TextView)loadingLayout.findViewById(R.id.loadingTip);
		backButton = (Button) findViewById(R.id.btnBack);
		backButton.setOnClickListener(this);
		clearButton = (Button) findViewById(R.id.clearButton);
		clearButton.setOnClickListener(this);
		firstPageButton = (Button)findViewById(R.id.firstpagebutton);
		firstPageButton.setOnClickListener(this);
		prevPageButton = (Button)findViewById(R.id.prevpagebutton);
		prevPageButton.setOnClickListener(this);
		nextPageButton = (Button)findViewById(R.id.nextpagebutton);
		nextPageButton.setOnClickListener(this);
		lastPageButton = (Button)findViewById(R.id.lastpagebutton);
		lastPageButton.setOnClickListener(this);
		pageLabel = (TextView)findViewById(R.id.pagelabel);

		listView = (PullToRefreshListView)findViewById(R.id.msgList);
		//首页、前一页、下一页、尾页的无效状态背景
		firstPageHintButton = (Button)findViewById(R.id.firstpagehintbutton);
		firstPageHintButton.setOnClickListener(this);
		prevPageHintButton = (Button)findViewById(R.id.prevpagehintbutton);
		prevPageHintButton.setOnClickListener(this);
		lastPageHintButton = (Button)findViewById(R.id.lastpagehintbutton);
		lastPageHintButton.setOnClickListener(this);
		nextPageHintButton = (Button)findViewById(R.id.nextpagehintbutton);
		nextPageHintButton.setOnClickListener(this);

		totalCount = historyStore.countMessages(Login.getUid(this), groupId);
		//分页，设置适配器
		totalPages = (int)(totalCount/18L);//总记录数除以每页记录数等于总页数
		//如果有余数，页数加1
		if(totalCount%18L>0){
			totalPages+=1;//总页数
		}
		// The first load asks for index totalPages-1. currentPage keeps its starting value of 1,
		// so the label reads "1页/3页".
		pageIndex = totalPages;

		// With no rows, every button is disabled and no adapter is ever set on the list.
		if(totalPages==0){
			currentPage = 0;
			//修正分页标签,修正页码按钮
			pageLabel.setText(currentPage+"页/"+totalPages+"页");
			//在页码等于0时，首页、上一页、下一页、尾页不可用
			firstPageButton.setVisibility(View.INVISIBLE);
			firstPageHintButton.setVisibility(View.VISIBLE);
			prevPageButton.setVisibility(View.INVISIBLE);
			prevPageHintButton.setVisibility(View.VISIBLE);
			lastPageButton.setVisibility(View.INVISIBLE);
			nextPageHintButton.setVisibility(View.VISIBLE);
			nextPageButton.setVisibility(View.INVISIBLE);
			lastPageHintButton.setVisibility(View.VISIBLE);


		}else{
			//修正分页标签,修正页码按钮
			pageLabel.setText(currentPage+"页/"+totalPages+"页");
			//如果总页数等于1，则不可操作
			if(totalPages==1){
				firstPageButton.setVisibility(View.INVISIBLE);
				firstPageHintButton.setVisibility(View.VISIBLE);
				prevPageButton.setVisibility(View.INVISIBLE);
				prevPageHintButton.setVisibility(View.VISIBLE);
				lastPageButton.setVisibility(View.INVISIBLE);
				nextPageHintButton.setVisibility(View.VISIBLE);
				nextPageButton.setVisibility(View.INVISIBLE);
				lastPageHintButton.setVisibility(View.VISIBLE);
			}

			messageList.clear();
			//加载消息
			pageResults = historyStore.getMessagesPage(Login.getUid(this), pageIndex-1, groupId);
			parseMessages(pageResults);
			adapter = new ChatMessageAdapter(this, messageList, imageGetter, loadStateHelper, this, app, groupId, historyStore);
			listView.setAdapter(adapter);
		}
	}

	@Override
	protected void onDestroy()
	{
		// Refreshes the shared widget if it exists, detaches the view tree so drawables let go of
		// it, then asks for garbage collection.
		super.onDestroy();
		if (MainTab.sharedWidgetB != null)
			MainTab.sharedWidgetB.refresh();
		this.releaseView(this.findViewById(R.id.msgRoot));
		System.gc();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the MobclickAgent.onResume call in onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Set again on every resume as well as in onCreate.
		AppConfig.className = logTag;
		SessionTracker.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Pairs with the SessionTracker.onResume call in onResume.
		SessionTracker.onStop(this);
	}

}
