/*
 * Runs a three-tab screen holding the notify, doing and message-board lists, each a
 * pull-to-refresh list. The loader methods block on HTTP, so they are called off the UI thread;
 * receivers and refreshGuanZhuList start threads for them. Each loader checks the network, posts
 * to the server with Login's cookies, parses the JSON reply into HashMap rows and passes them to a
 * Handler, using what 1 for a refresh and 0 for an appended page. Every notice or view change goes
 * back through runOnUiThread. currentTab picks the loader, list sizes and lastTime carry paging
 * state between calls, and the four receivers registered in onCreate are released in onDestroy.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.widget.TextFormatter;

import java.net.SocketException;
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
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuanZhu_First_Page extends Activity implements OnClickListener {

	/**
	 * Prefix for the CrashHandler.className tag, which is set in onCreate and again in onResume
	 * for the current tab.
	 */
	String pageName = "GuanZhu_First_Page";

	/**
	 * Row lists for the three tabs. The doing and notify loaders read the sizes of the first two
	 * to pick the next page. msgItems is cleared by the board receiver and edited in place by
	 * loadLatestMessages, and both of them change it on the UI thread.
	 */
	ArrayList<HashMap<String, Object>> doingItems = new ArrayList<HashMap<String, Object>>();
	ArrayList<HashMap<String, Object>> notifyItems = new ArrayList<HashMap<String, Object>>();
	ArrayList<HashMap<String, Object>> msgItems = new ArrayList<HashMap<String, Object>>();
	private App app;
	/**
	 * Selects the loader in reloadPage (1 notify, 2 doing, 3 board) and the crash tag in onResume;
	 * onCreate resets it to 3.
	 */
	int currentTab = 3;
	LinearLayout progressContainer;
	Boolean refreshing = false;
	PullToRefreshListView doingList;
	DoingListAdapter boxAdapter;
	TextListAdapter msgAdapter;
	PullToRefreshListView notifyList;
	ContentAdapter notifyAdapter;
	PullToRefreshListView msgBoardList;
	RelativeLayout indicatorContainer;
	RelativeLayout tabLayout1;
	RelativeLayout tabLayout2;

	RelativeLayout tabLayout3;

	private RelativeLayout mainContainer;
	/**
	 * Widest image size the rows may store. onCreate sets it from the screen width; the loaders
	 * clamp wider images to it.
	 */
	private int imageMaxWidth = 0;
	/**
	 * Set by moveIndicator to 50 pixels past the left edge of the tab word, measured in the
	 * container's coordinates.
	 */
	int indicatorLeft;
	int pixelPadding;
	private int indicatorHeight;
	int indicatorWidth;
	int indicatorTop;
	/**
	 * Starts as a tab number, 1 to 3, which onCreate uses to place the indicator. onCreate then
	 * replaces it with that tab word's view id, which moveIndicatorToSelected switches on.
	 */
	int selectedTabId = 1;
	boolean refreshRequested = false;
	/**
	 * String version of the open tab. The unread receiver compares it with "1" to "3" to hide the
	 * open tab's markers.
	 */
	String currentTabType = "3";
	TextView tabText2;
	TextView tabText3;
	TextView tabText1;
	private TextView indicatorView;
	private GuanZhu_First_Page$updateTabUnreadCount tabUnreadReceiver;
	private GuanZhu_First_Page$updateGuanZhu guanZhuReceiver;
	private GuanZhu_First_Page$UpdateMsgBoard msgBoardReceiver;
	private GuanZhu_First_Page$UpdateOneMsgBoard oneMsgBoardReceiver;
	/**
	 * Static, so all instances share it. It is overwritten with notify_count on a notification
	 * refresh and with doing_count on every successful doing load.
	 */
	static int pendingCount = 0;

	static Boolean sharedFlag = false;
	/**
	 * Each tab has a dot button and a badge button; the unread receiver shows at most one of each
	 * pair.
	 */
	Button unreadDot1;
	Button unreadDot2;
	Button unreadDot3;
	Button unreadBadge3;
	Button unreadBadge2;
	Button unreadBadge1;

	// Static entry points used by the page's helper tasks.
	static void reloadPage(GuanZhu_First_Page page) {
		String stopState = "MainTab.isApplicationStop" + MainTab.isActivityFinished;
		// Nothing loads once MainTab reports the activity finished. Otherwise currentTab picks the
		// loader, always for the next page (false) rather than a refresh, and any other value does
		// nothing.
		if (!MainTab.isActivityFinished) {
			switch (page.currentTab) {
			case 1:
				page.loadMyNotify(Boolean.valueOf(false));
				break;
			case 2:
				page.loadDoingList(Boolean.valueOf(false));
				break;
			case 3:
				page.loadMessageBoard(Boolean.valueOf(false));
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Clears the flag that loadLatestMessages sets after it merges a row.
	 */
	static void resetMsgLoaded(GuanZhu_First_Page page) {
		page.msgLoaded = false;
	}

	/**
	 * Static pass-through to loadMyNotify that returns its result, which is false on every path.
	 */
	static Boolean requestNotifications(GuanZhu_First_Page page, Boolean isRefresh) {
		return page.loadMyNotify(isRefresh);
	}

	/**
	 * Maps the stored tab-word view id back to its tab layout and moves the highlight there. Any
	 * other id does nothing.
	 */
	static void moveIndicatorToSelected(GuanZhu_First_Page page) {
		switch (page.selectedTabId) {
		case R.id.tab_text1:
			page.moveIndicator(page.tabLayout1);
			break;
		case R.id.tab_text2:
			page.moveIndicator(page.tabLayout2);
			break;
		case R.id.tab_text3:
			page.moveIndicator(page.tabLayout3);
			break;
		default:
			break;
		}
	}

	static void markRefreshRequested(GuanZhu_First_Page page) {
		page.refreshRequested = true;
	}

	/**
	 * Removes the overlay tagged "guide" from the main container if one is present; a second call
	 * finds nothing and changes nothing.
	 */
	final void clearGuideView() {
		View guide = mainContainer.findViewWithTag("guide");
		if (guide != null) {
			mainContainer.removeView(guide);
		}
	}

	/**
	 * Writes isFirstToGuanZhu as false with commit, so the flag is stored before the call returns.
	 * prefs is only set in onCreate.
	 */
	final void clearFirstGuide() {
		prefs.edit().putBoolean("isFirstToGuanZhu", false).commit();
	}

	/**
	 * Shows the progress overlay on the calling thread, so this must run on the UI thread, as the
	 * receiver does. It then starts LoadDispatchTask on a new thread unless the activity is
	 * finished; in that case the overlay stays shown.
	 */
	protected final void refreshGuanZhuList() {
		progressContainer.setVisibility(0);

		if (!MainTab.isActivityFinished ) {
			Thread thread = new Thread(new LoadDispatchTask(this));
			thread.start();
		}
	}

	/**
	 * Empty: the tab views use tabClickListener instead.
	 */
	@Override
	public void onClick(View view) {
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Both tab fields are reset to the board tab before anything reads them.
		currentTab = 3;
		currentTabType = "3";
		CrashHandler.className = pageName + "_guangzhu";
		pixelPadding = AppUtils.dip2px(this, 20);
		// Worked example: on a 720-pixel-wide screen where dip2px turns 64 into 128, imageMaxWidth
		// is 720 - 128 - 30 = 562.
		imageMaxWidth = getWindowManager().getDefaultDisplay().getWidth()
				- AppUtils.dip2px(getApplicationContext(), 64)-30;
		setContentView(R.layout.guanzhu);
		// All lookups and registrations share one try. A failure part way through leaves the later
		// fields null and is only printed.
		try {
			app = (App) getApplication();
			prefs = PreferenceManager.getDefaultSharedPreferences(this);
			isTourist = prefs.getBoolean("tourist_binding", false);
			// The three Handlers receive the parsed rows from the loaders, so they are created
			// before any receiver that can start a load is registered.
			this.doingHandler = new GuanZhuDoingListHandler(this);
			this.notifyHandler = new ContentHandler(this);
			this.msgBoardHandler = new ListPageHandler(this);
			mainContainer = (RelativeLayout) findViewById(R.id.guangzhu_container);
			unreadBadge3 = (Button) findViewById(R.id.tab_badge_unread_count3);
			unreadBadge2 = (Button) findViewById(R.id.tab_badge_unread_count2);
			unreadBadge1 = (Button) findViewById(R.id.tab_badge_unread_count1);
			notifyList = (PullToRefreshListView) findViewById(R.id.notify_list_id);
			doingList = (PullToRefreshListView) findViewById(R.id.doing_list_id);
			msgBoardList = (PullToRefreshListView) findViewById(R.id.msg_board_list_id);
			unreadDot1 = (Button) findViewById(R.id.tab_unread_dot1);
			unreadDot2 = (Button) findViewById(R.id.tab_unread_dot2);
			unreadDot3 = (Button) findViewById(R.id.tab_unread_dot3);
			// Each list has its own refresh callback, but all three use the same kind of scroll
			// listener.
			notifyList
					.setonRefreshListener(new FirstLoadCallback(this));
			notifyList.setOnScrollListener(new PageScrollListener(this));
			doingList
					.setonRefreshListener(new SecondLoadCallback(this));
			doingList.setOnScrollListener(new PageScrollListener(this));
			msgBoardList
					.setonRefreshListener(new ThirdLoadCallback(this));
			msgBoardList.setOnScrollListener(new PageScrollListener(this));
			progressContainer = (LinearLayout) findViewById(R.id.guanzhu_layout_progressbar_linearlayout);
			progressContainer.setVisibility(0);
			progressContainer.setOnTouchListener(new IgnoreTouchListener(this));
			// The load-more footer is inflated without a parent and is not attached here; its
			// button runs ProgressClickListener.
			footerView = LayoutInflater.from(this).inflate(
					R.layout.load_more_footer, null);
			footerButton = (Button) footerView
					.findViewById(R.id.loadMoreButton);
			footerProgress = (ProgressBar) footerView
					.findViewById(R.id.loadMoreProgressBar);
			footerButton.setOnClickListener(new ProgressClickListener(this));
			// Each receiver is registered for exactly the action its onReceive checks. All four
			// must stay paired with the unregisterReceiver calls in onDestroy.
			IntentFilter filteredTabcount = new IntentFilter( "refresh_guang_zhu_tab");
			tabUnreadReceiver = new GuanZhu_First_Page$updateTabUnreadCount(this);
			registerReceiver(this.tabUnreadReceiver, filteredTabcount);
			IntentFilter filteredGuanzhu = new IntentFilter( "refresh_my_guang_zhu_action");
			guanZhuReceiver = new GuanZhu_First_Page$updateGuanZhu(this);
			registerReceiver(this.guanZhuReceiver, filteredGuanzhu); 
			IntentFilter UpdateBoardfilter = new IntentFilter( "refresh_msg_board");
			msgBoardReceiver = new GuanZhu_First_Page$UpdateMsgBoard(this);
			registerReceiver(this.msgBoardReceiver, UpdateBoardfilter);
			IntentFilter UpdateOneBoardfilter = new IntentFilter( "refresh_one_msg_board");
			oneMsgBoardReceiver = new GuanZhu_First_Page$UpdateOneMsgBoard(this);
			registerReceiver(this.oneMsgBoardReceiver, UpdateOneBoardfilter); 
			indicatorContainer = (RelativeLayout) findViewById(R.id.guangzhu_indicator_container);
			tabLayout1 = (RelativeLayout) findViewById(R.id.tab1_layout);
			tabLayout1.setOnClickListener(tabClickListener);
			tabLayout2 = (RelativeLayout) findViewById(R.id.tab2_layout);
			tabLayout2.setOnClickListener(tabClickListener);
			tabLayout3 = (RelativeLayout) findViewById(R.id.tab3_layout);
			tabLayout3.setOnClickListener(tabClickListener);
			tabText1 = (TextView) findViewById(R.id.tab_text1);
			tabText1.setOnClickListener(tabClickListener);
			tabText2 = (TextView) findViewById(R.id.tab_text2);
			tabText2.setOnClickListener(tabClickListener);
			tabText3 = (TextView) findViewById(R.id.tab_text3);
			tabText3.setOnClickListener(tabClickListener);
			// -1 is MATCH_PARENT in both directions, and rule 13 is CENTER_IN_PARENT set to true
			// (-1), so the indicator fills its tab layout and is centred in it.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
			layoutParams.addRule(13, -1);
			// The indicator starts inside the chosen tab layout, tagged "first" and showing tab
			// 1's text; moveIndicator later finds it by that tag.
			indicatorView = new TextView(this);
			indicatorView.setTag("first");
			indicatorView.setGravity(Gravity.CENTER);
			indicatorView.setBackgroundResource(R.drawable.tab_indicator);
			indicatorView.setText(tabText1.getText());
			indicatorView.setTextColor(getResources().getColor(
					R.color.tab_selected_text_color));
			// selectedTabId is still 1 at this point, so tab 1 gets the indicator, and the field
			// is changed to tab 1's word id for the switch in moveIndicatorToSelected.
			switch (selectedTabId) {
			case 1:
				tabLayout1.addView(indicatorView, layoutParams);
				selectedTabId = R.id.tab_text1;
				break;
			case 2:
				tabLayout2.addView(indicatorView, layoutParams);
				selectedTabId = R.id.tab_text2;
				break;
			case 3:
				tabLayout3.addView(indicatorView, layoutParams);
				selectedTabId = R.id.tab_text3;
				break;
			}
			// Posted so it runs after the first layout pass, when the "first" view has a real size
			// and position for moveIndicator to copy.
			indicatorContainer.post(new Runnable() {
				public void run() {
					moveIndicatorToSelected(GuanZhu_First_Page.this);
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the same four receivers registered in onCreate, in the same pairing.
		unregisterReceiver(tabUnreadReceiver);
		unregisterReceiver(this.guanZhuReceiver);
		unregisterReceiver(this.msgBoardReceiver);
		unregisterReceiver(this.oneMsgBoardReceiver);
		System.gc();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is not passed to super, so this activity does not close itself; returning false
		// reports the key as unhandled.
		if (keyCode == KeyEvent.KEYCODE_BACK ) {
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The analytics pause pairs with MobclickAgent.onResume in onResume. MainTab's shared
		// widget is paused only when it exists.
		MobclickAgent.onPause(this);
		if (MainTab.sharedWidgetB != null)
			MainTab.sharedWidgetB.pause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// The crash tag follows the open tab each time the page resumes.
		switch (currentTab) {
		case 1:
			CrashHandler.className = pageName + "_notification";
			break;
		case 2:
			CrashHandler.className = pageName + "_guangzhu";
			break;
		case 3:
			CrashHandler.className = pageName + "_secret";
			break;
		}
		SessionTracker.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		try {
			// Redraws the notification list from its current rows each time the activity becomes
			// visible. Any failure is only printed.
			if (notifyAdapter != null) {
				notifyAdapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.onStop(this);
	}

	private ContentHandler notifyHandler;
	View footerView;
	private Button footerButton;
	private ProgressBar footerProgress;

	private GuanZhuDoingListHandler doingHandler;
	private SharedPreferences prefs;
	private Boolean isTourist;

	/**
	 * Passed to every Html.fromHtml call in this class to supply the inline images in formatted
	 * text.
	 */
	private Html.ImageGetter imageGetter = new GuanZhuFirstPageImageGetter(this);

	private ListPageHandler msgBoardHandler;
	/**
	 * Paging cursor for the board: the dateline of the last row parsed, sent as last_time. An
	 * empty value sends no cursor, as a refresh does.
	 */
	String lastTime = "";
	/**
	 * Set to true after loadLatestMessages merges a row; resetMsgLoaded clears it.
	 */
	boolean msgLoaded = false;
	/**
	 * Loads one page of up to 30 board rows (ps=30) after the lastTime cursor, or with no cursor
	 * when refresh is true, and sends them to msgBoardHandler. It blocks on the HTTP call, so it
	 * runs off the UI thread, and all UI work goes through runOnUiThread. It returns false on
	 * every path; the results travel only through the handler and the UI tasks.
	 */
	final Boolean loadMessageBoard(Boolean refresh) {

		Boolean bool = Boolean.valueOf(false);
		String url;
		try {
			// With no network, a notice is posted and nothing is requested. A SocketException from
			// the check is only printed, and the request goes ahead.
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NetworkUnavailableNotifyTask(this));
				return bool;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		if (refresh) {
			lastTime = "";
		}
		String lastTimes = "last_time" + lastTime;
		url = "http://api.group.example/msg/board?last_time="
				+ lastTime + "&ps=30" + "&os=android&timestamp="
				+ System.currentTimeMillis()
				+ "&client_flag=lmbang" + "&client_ver="
				+ AppUtils.getVersionName(this);
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost httpPost = new HttpPost(url);
		// Login's cookie store makes the request carry the session. Both the connect and read
		// timeouts are 60 seconds.
		httpClient.setCookieStore(Login
				.getCookieStore(getApplicationContext()));
		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.SO_TIMEOUT, 60000);
		httpClient.getParams().setIntParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 60000);
		try {
			HttpResponse httpResponse = httpClient.execute(httpPost);
			HttpEntity httpEntity = httpResponse.getEntity();
			String strResult = EntityUtils.toString(httpEntity);
			String resultLog = "loadMsgstrResult" + strResult;
			Object object = null;
			// A body that is not a JSON object gets the busy notice. Only the branch for other
			// exceptions also hides loading.
			try {
				object = new JSONObject(strResult);
			} catch (JSONException e) {
				runOnUiThread(new NetworkBusyNotifyTask(this));
				return bool;
			} catch (Exception e) {
				runOnUiThread(new NetworkBusyAlertTask(this));
				hideLoading();
				return bool;
			}
			String resCode = ((JSONObject) (object)).optString("ret");
			String restog2 = ((JSONObject) (object)).optString("msg");
			// ret "0" means success. For ret 100001, a non-tourist has this activity finished and
			// Login opened, while a tourist is shown msg. Any other ret shows msg and hides
			// loading.
			if (resCode.equalsIgnoreCase("0")) {
				try {
					JSONArray jsonArray = null;
					// A missing or non-array data is printed and treated as having no rows, which
					// removes the load-more footer.
					try {
						jsonArray = ((JSONObject) (object))
								.getJSONArray("data");
					} catch (Exception e) {
						e.printStackTrace();
					}

					ArrayList msgList = new ArrayList();
					if (jsonArray != null) {
						for (int i = 0; i < jsonArray.length(); i++) {
							// Checked for each row, so a finished activity stops parsing mid-page,
							// and the rows parsed so far are dropped.
							if (MainTab.isActivityFinished) {
								hideLoading();
								return bool;
							}
							HashMap map = new HashMap();
							JSONObject data = jsonArray.getJSONObject(i);
							String type = data.optString("type");
							map.put("type", type);
							// smsg rows keep only type, content, dateline and unread. pmsg rows
							// add uid, authtype, bbgender and face, with title stored as nickname.
							// gmsg rows add gid, uid, face, title and members.
							if ("smsg".equals(type)) {
								;
							} else if ("pmsg".equals(type)) {
								map.put("uid", data.optString("uid"));
								map.put("authtype", data.optString("authtype"));
								map.put("bbgender", data.optString("bbgender"));
								try {
									map.put("face", data.optString("face"));
								} catch (Exception e) {
									e.printStackTrace();
								}
								map.put("nickname", data.optString("title"));

							} else if ("gmsg".equals(type)) {
								map.put("gid", data.optString("gid"));
								map.put("uid", data.optString("uid"));

								try {
									map.put("face", data.optString("face"));
								} catch (Exception e) {
									e.printStackTrace();
								}
								map.put("title", data.optString("title"));
								map.put("members", data.optString("members"));
							}
							// content is required. If it is missing, getString throws
							// JSONException, the whole page is dropped and JsonErrorResetTask is
							// posted.
							map.put(
									"content",
									Html.fromHtml(
											TextFormatter.format(data
													.getString("content")
													.trim()), imageGetter, null));
							// lastTime moves to each row's dateline, so after the loop it holds
							// the last row's dateline, which the next page request uses. For
							// example, rows in the order 300, 200, 100 leave lastTime at 100.
							this.lastTime = data.optString("dateline");
							String s4 = "last_timedateline" + this.lastTime;
							int i2 =0;
							// unread defaults to "0" when it is absent; a non-numeric value is
							// printed and leaves 0.
							try {
								i2 = Integer.parseInt(data.optString("unread",
												"0"));
							} catch (Exception e) {
								e.printStackTrace();
							}

							map.put("dateline", this.lastTime);
							map.put("unread", Integer.valueOf(i2));
							msgList.add(map);
						}
						// what is 1 for a refresh and 0 for an appended page. An empty data array
						// still sends an empty list.
						this.msgBoardHandler.obtainMessage(
								refresh ? 1 : 0, msgList).sendToTarget();
					} else {
						runOnUiThread(new RemoveFooterViewTask(this));
					}

					hideLoading();
				} catch (JSONException e1) {
					runOnUiThread(new JsonErrorResetTask(this, e1));
				}
			} else {
				if (resCode.equals("100001")) {
					if (!this.isTourist) {
						runOnUiThread(new LoginExpiredToast(this));
						finish();
						startActivity(new Intent(this, Login.class));
					} else {
						runOnUiThread(new MessageResetTask(this,
								restog2));
					}
				} else {
					runOnUiThread(new MessageResetTask(this, restog2));
					hideLoading();
				}
			}
		} catch (ConnectTimeoutException clientProtocolException) {

			clientProtocolException.printStackTrace();
			// A connect timeout and any other failure post different notices, and neither hides
			// loading here.
			runOnUiThread(new RequestTimeoutResetTask(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RefreshFailedResetTask(this, e));
		}
		return bool;
	}

	/**
	 * A field initializer, so it exists before onCreate attaches it to all six tab views.
	 */
	private OnClickListener tabClickListener = new GuanZhuFirstPageTabClickListener(
			this);
	/**
	 * Replaces the in-tab indicator with a copy placed at the same spot in indicatorContainer. It
	 * reads the size of the child tagged "first", sets the margins to that child's offset plus its
	 * tab layout's offset, adds a new view tagged "move" and removes the original. It needs a
	 * finished layout, because before one the sizes and positions read 0. Worked example: text at
	 * left 10 in a tab layout at left 240 gives leftMargin 250 and indicatorLeft 300.
	 */
	private void moveIndicator(RelativeLayout tabLayout) {
		TextView firstText = (TextView) tabLayout
				.findViewWithTag("first");
		indicatorWidth = firstText.getWidth();
		indicatorHeight = firstText.getHeight();
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				indicatorWidth, indicatorHeight);
		int i = firstText.getLeft();
		layoutParams.leftMargin = (i + ((RelativeLayout) firstText
				.getParent()).getLeft());
		int j = firstText.getTop();
		layoutParams.topMargin = (j + ((RelativeLayout) firstText
				.getParent()).getTop());
		int k = firstText.getLeft();
		indicatorLeft = (50 + k + ((RelativeLayout) firstText.getParent())
				.getLeft());
		TextView indicator = new TextView(this);
		indicator.setTag("move");
		indicator.setGravity(Gravity.CENTER);
		indicator.setBackgroundResource(R.drawable.tab_indicator);
		// the highlight lies over the chosen tab's word: it carries the word
		indicator.setText(firstText.getText());
		indicator.setTextColor(firstText.getTextColors());
		indicatorContainer.addView(indicator, layoutParams);
		tabLayout.removeView(firstText);
	}

	/**
	 * Posts DelayedHideTask to the UI thread, so worker threads can call it; each call posts its
	 * own task.
	 */
	final void hideLoading() {
		runOnUiThread(new DelayedHideTask(this));
	}

	/**
	 * Deletes the notification with notifyId on the server. On ret "0" it passes position i to
	 * DeleteItemTask on the UI thread. It blocks on HTTP, so it belongs on a worker thread, and it
	 * returns false on every path.
	 */
	final Boolean deleteNotify(int i, String notifyId) {
		Boolean bool = Boolean.valueOf(false);
		String strResult = null;
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NetworkUnavailablePopup(this));
				return bool;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		String url = "http://open.app.example/haoyou/notify/del";
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost httpPost = new HttpPost(url);
		// The string keys are the same parameters as CoreConnectionPNames.SO_TIMEOUT and
		// CONNECTION_TIMEOUT; both are set to 60 seconds.
		httpClient.getParams().setIntParameter(
				"http.socket.timeout", 60000);
		httpClient.getParams().setIntParameter(
				"http.connection.timeout", 60000);
		try {
			List pairs = new ArrayList();
			pairs.add(new BasicNameValuePair("id", notifyId));
			pairs.add(new BasicNameValuePair("os", "android"));
			pairs.add(new BasicNameValuePair("timestamp",
					String.valueOf(System.currentTimeMillis())));
			pairs.add(new BasicNameValuePair("client_flag", "lmbang"));
			String clientVer = AppUtils.getVersionName(this);
			// client_ver is sent only when the version name is known. The form is encoded as
			// UTF-8.
			if (clientVer != null) {
				pairs.add(new BasicNameValuePair("client_ver",
						clientVer));
			}
			httpPost.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
			httpClient.setCookieStore(Login
					.getCookieStore(getApplicationContext()));
			HttpResponse response = httpClient
					.execute(httpPost);
			HttpEntity entry = response.getEntity();
			strResult = EntityUtils.toString(entry);
			JSONObject object;
			try {
				object = new JSONObject(strResult);
			} catch (JSONException e) {
				runOnUiThread(new NetworkBusyCloseTask(this));
				return bool;
			} catch (Exception e) {
				runOnUiThread(new NetworkBusyHintTask(this));
				hideLoading();
				return bool;
			}
			// getString throws if ret or msg is missing, which ends in the outer catch and posts
			// RequestFailedAlertTask.
			String ret = object.getString("ret");
			String msg = object.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				runOnUiThread(new DeleteItemTask(this, i));
			} else {
				// For ret 100001, a non-tourist is sent to Login without this activity being
				// finished, and a tourist is shown msg. Any other non-zero ret posts nothing.
				if (ret.equals("100001")) {
					if (!isTourist) {
						runOnUiThread(new LoginExpiredToastTask(
								this));
						startActivity(new Intent(this, Login.class));
					} else {
						runOnUiThread(new MessageCloseTask(this,
								msg));
					}
				}
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new RequestTimeoutCloseTask(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RequestFailedAlertTask(this, e));
		}

		return bool;

	}

	/**
	 * Asks for confirmation in a dialog built on the parent activity's context. The positive
	 * button hands i and notifyId to ConfirmDialogListener, and cancel only closes the dialog.
	 * Nothing is shown once the activity is finishing, and dialog failures are only printed.
	 */
	final void confirmDelete(int i, String notifyId) {
		if (!isFinishing()) {
			try {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						getParent());
				builder.setTitle("删除");
				builder.setMessage("您真的要删除该通知吗？");
				builder.setPositiveButton(R.string.ok, new ConfirmDialogListener(
						this, i, notifyId));
				builder.setNegativeButton(R.string.cancel, null);
				builder.create().show();
				return;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
	}

	/**
	 * Deletes the conversation named by type and gid, with 30-second timeouts, half those of the
	 * other requests. ret "0" posts DeleteSuccessToast. As in deleteNotify, ret 100001 sends a
	 * non-tourist to Login, any other code posts nothing, and false is returned on every path.
	 */
	final Boolean deleteSession(String type, String gid) {
		Boolean bool = Boolean.valueOf(false);
		String strResult = null;
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NetworkUnavailableResetTask(this));
				return bool;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost httpPost = new HttpPost(
				"http://api.group.example/msg/delsession");
		httpClient.getParams().setIntParameter(
				"http.socket.timeout", 30000);
		httpClient.getParams().setIntParameter(
				"http.connection.timeout", 30000);
		try {
			String s = "type" + type;
			String s2 = "gid" + gid;
			List params = new ArrayList();
			params.add(new BasicNameValuePair("type", type));
			params.add(new BasicNameValuePair("gid", gid));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp",
					String.valueOf(System.currentTimeMillis())));
			params.add(new BasicNameValuePair("client_flag", "lmbang"));
			String clientVer = AppUtils.getVersionName(this);
			if (clientVer != null) {
				params.add(new BasicNameValuePair("client_ver",
						clientVer));
			}
			httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			httpClient.setCookieStore(Login
					.getCookieStore(getApplicationContext()));
			HttpResponse httpResponse = httpClient.execute(httpPost);
			HttpEntity httpEntry = httpResponse.getEntity();
			strResult = EntityUtils.toString(httpEntry);
			String s5 = "deleteMessage" + strResult;
			JSONObject object;
			try {
				object = new JSONObject(strResult);
			} catch (JSONException e) {
				runOnUiThread(new NetworkBusyResetTask(this));
				return bool;
			} catch (Exception e) {
				runOnUiThread(new NetworkBusyPopup(this));
				hideLoading();
				return bool;
			}
			String ret = object.getString("ret");
			String msg = object.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				runOnUiThread(new DeleteSuccessToast(this));
			} else {
				if (ret.equals("100001")) {
					if (!this.isTourist) {
						runOnUiThread(new LoginExpiredPopup(
								this));
						startActivity(new Intent(this, Login.class));
					} else {
						runOnUiThread(new MessageNotifyTask(
								this, msg));
					}
				}
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new RequestTimeoutPopup(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RequestFailedResetTask(this, e));
		}

		return bool;

	}

	/**
	 * Fetches the newest message of the one conversation named by app.gid and app.type and parses
	 * it into a board row as loadMessageBoard does. Then, on the UI thread, it removes that
	 * conversation's existing rows from msgItems and gives msgBoardHandler a one-row list. It
	 * blocks on HTTP, so it runs off the UI thread, and it returns false on every path.
	 */
	final Boolean loadLatestMessages() {
		Boolean bool = Boolean.valueOf(false);
		String paramString = null;
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new GuanZhuFirstPageNetworkUnavailableToastTask(this));
				return bool;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		String s = "app.gidapp.gid" + app.gid;
		String s2 = "app.typeapp.type" + app.type;
		String url = "http://api.group.example/msg/latest?gid="
				+ app.gid + "&type=" + app.type
				+ "&os=android&timestamp="
				+ System.currentTimeMillis()
				+ "&client_flag=lmbang" + "&client_ver="
				+ AppUtils.getVersionName(this);
		DefaultHttpClient defaultHttpClient = HttpClientFactory.createHttpClient();
		HttpPost httpPost = new HttpPost(url);
		defaultHttpClient.setCookieStore(Login
				.getCookieStore(getApplicationContext()));
		defaultHttpClient.getParams().setIntParameter(
				CoreConnectionPNames.SO_TIMEOUT, 60000);
		defaultHttpClient.getParams().setIntParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 60000);
		try {
			HttpResponse response = defaultHttpClient
					.execute(httpPost);
			HttpEntity httpEntry = response.getEntity();
			paramString = EntityUtils.toString(httpEntry);
			String s5 = "loadLatestMsg" + paramString;
			// Loading is hidden as soon as the body arrives, before parsing, so the later
			// hideLoading calls only repeat it.
			hideLoading();
			Object object = null;
			try {
				object = new JSONObject(paramString);
			} catch (JSONException e) {
				runOnUiThread(new NetworkBusyRefreshTask(this));
				return bool;
			} catch (Exception e) {
				runOnUiThread(new GuanZhuFirstPageNetworkBusyToast(this));
				hideLoading();
				return bool;
			}
			String ret = ((JSONObject) object).getString("ret");
			String msg = ((JSONObject) object).getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				JSONObject jsonObject = null;
				try {
					// getJSONObject throws when data is missing or is not an object. That posts
					// JsonErrorNotifyTask and leaves msgItems unchanged.
					jsonObject = ((JSONObject) object)
							.getJSONObject("data");
					ArrayList msgList = new ArrayList();
					if (MainTab.isActivityFinished) {
						hideLoading();
						return bool;
					} else {
						HashMap map = new HashMap();
						String type = jsonObject.getString("type");
						map.put("type", type);
						if ("smsg".equals(type)) {
						} else {
							if ("pmsg".equals(type)) {
								map.put("uid",
										jsonObject.getString("uid"));
								map.put("authtype",
										jsonObject
												.optString("authtype"));
								map.put("bbgender",
										jsonObject
												.optString("bbgender"));
								try {
									map.put("face",
											jsonObject
													.optString("face"));
								} catch (Exception e) {
									e.printStackTrace();
								}
								map.put("nickname",
										jsonObject.optString("title"));

							} else if ("gmsg".equals(type)) {
								map.put("gid",
										jsonObject.optString("gid"));
								map.put("uid",
										jsonObject.optString("uid"));

								try {
									map.put("face",
											jsonObject
													.optString("face"));
								} catch (Exception e) {
									e.printStackTrace();
								}
								map.put("title",
										jsonObject.optString("title"));
								map.put("members",
										jsonObject
												.optString("members"));
							}
						}
						map.put(
								"content",
								Html.fromHtml(
										TextFormatter.format(jsonObject
												.getString("content")
												.trim()), imageGetter,
										null));
						// This also moves the board's lastTime cursor to this message's dateline,
						// so the next page load continues from there.
						this.lastTime = jsonObject.optString("dateline");
						String s4 = "last_timedateline" + this.lastTime;
						// There is no default here, unlike the board loader. A missing or
						// non-numeric unread throws NumberFormatException, which passes the JSON
						// handler and ends in the outer catch with RefreshFailedAlertTask.
						int i = Integer
								.parseInt(jsonObject.optString("unread"));
						map.put("dateline", this.lastTime);
						map.put("unread", Integer.valueOf(i));
						msgList.add(map);
						// the board's list is the adapter's: its row is swapped on the UI thread, told at once
						runOnUiThread(new Runnable() { public void run() {
						// app.type decides which rows count as the same conversation: "1" matches
						// a row's gid, "2" a pmsg row's uid, and "3" any smsg row.
						if ("1".equals(app.type)) {
							for (int j = 0; j < msgItems.size(); j++) {
								if (app.gid
										.equals(((HashMap) msgItems
												.get(j)).get("gid"))) {
									String gidReqString = "app.gid"
											+ app.gid;
									String conv = "al_secret.get(j).get(gid)"
											+ ((HashMap) msgItems
													.get(j)).get("gid");
									msgItems.remove(j);
								}
							}

						} else if ("2".equals(app.type)) {
							for (int k = 0; k < msgItems.size(); k++) {
								// a group row names its last writer under uid too: only the private row goes
								if ("pmsg".equals(((HashMap) msgItems.get(k)).get("type")) && app.gid
										.equals(((HashMap) msgItems
												.get(k)).get("uid"))) {
									String gidReqString = "app.gid"
											+ app.gid;
									String conv = "al_secret.get(j).get(uid)"
											+ ((HashMap) msgItems
													.get(k)).get("uid");
									msgItems.remove(k);
								}
							}
						} else if ("3".equals(app.type)) {
							for (int l = 0; l < msgItems.size(); l++) {
								if ("smsg".equals(((HashMap) msgItems
										.get(l)).get("type"))) {
									String conv = "al_secret.get(j).get(type)"
											+ ((HashMap) msgItems
													.get(l))
													.get("type");
									msgItems.remove(l);
								}
							}
						}
						msgLoaded = true;

						// handleMessage is called directly rather than sent, so the new row
						// arrives with what 0 within this same UI task, right after the removals.
						msgBoardHandler.handleMessage(msgBoardHandler.obtainMessage(
								0, msgList));
						} });
						hideLoading();
					}
				} catch (JSONException e) {
					runOnUiThread(new JsonErrorNotifyTask(this, e));
				}
			} else {
				// For ret 100001, a non-tourist has this activity finished and Login opened, while
				// a tourist is shown msg. Other codes post nothing.
				if (ret.equals("100001")) {
					if (!isTourist) {
						runOnUiThread(new LoginExpiredAlertTask(this));
						finish();
						startActivity(new Intent(this, Login.class));
					} else {
						runOnUiThread(new MessageAlertTask(this, msg));
					}
				}
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new RequestTimeoutAlertTask(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RefreshFailedAlertTask(this, e));
		}
		return bool;

	}

	/**
	 * Loads a page of 25 notifications and sends the rows to notifyHandler, with what 1 on a
	 * refresh and 0 otherwise. On success it also zeroes MainTab.unreadNotifyCount and broadcasts
	 * all three unread counts. A refresh stores notify_count in pendingCount. It blocks on HTTP
	 * and returns false on every path.
	 */
	final Boolean loadMyNotify(Boolean isRefresh) {
		Boolean bool = Boolean.valueOf(false);
		int len = 0;
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NetworkUnavailableNotifyTask(this));
				return bool;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		if (notifyItems != null) {
			len = notifyItems.size();
		}

		String url;
		if (isRefresh) {
			len = 0;
		}
		url = "http://open.app.example/haoyou/notify";

		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost httpPost = new HttpPost(url);
		httpClient.getParams().setIntParameter(
				"http.socket.timeout", 60000);
		httpClient.getParams().setIntParameter(
				"http.connection.timeout", 60000);
		String strResult = null;
		try {
			List pairs = new ArrayList();
			// The page number comes from the rows already loaded. 0 rows, or any refresh, asks for
			// p=1; 25 rows asks for p=2; 40 rows also asks for p=2, because integer division
			// rounds down.
			pairs.add(new BasicNameValuePair("p", String.valueOf(len
					/ 25 + 1)));
			pairs.add(new BasicNameValuePair("ps", "25"));
			pairs.add(new BasicNameValuePair("os", "android"));
			pairs.add(new BasicNameValuePair("timestamp",
					String.valueOf(System.currentTimeMillis())));
			pairs.add(new BasicNameValuePair("client_flag", "lmbang"));
			String clientVer = AppUtils.getVersionName(this);
			if (clientVer != null) {
				pairs.add(new BasicNameValuePair("client_ver",
						clientVer));
			}
			httpPost.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
			httpClient.setCookieStore(Login
					.getCookieStore(getApplicationContext()));
			HttpResponse response = httpClient.execute(httpPost);
			HttpEntity httpEntry = response.getEntity();
			strResult = EntityUtils.toString(httpEntry);
			String log0 = "通知" + strResult;
			Object object = null;
			try {
				object = new JSONObject(strResult);
			} catch (JSONException e) {
				runOnUiThread(new NetworkBusyNotifyTask(this));
				return bool;
			} catch (Exception e) {
				runOnUiThread(new GuanZhuFirstPageNetworkBusyToastTask(this));
				hideLoading();
				return bool;
			}
			String resCode = ((JSONObject) object).getString("ret");
			String resReason = ((JSONObject) object).getString("msg");
			if (resCode.equalsIgnoreCase("0")) {
				Intent intent = new Intent(
						"mamahelp_refresh_guang_zhu_action_location");
				// The count is zeroed before the extras are read, so the broadcast carries 0 for
				// notifications next to the current doing and pm counts.
				MainTab.unreadNotifyCount = 0;
				intent.putExtra("unread_doing_count",
						MainTab.unreadDoingCount);
				intent.putExtra("unread_notify_count",
						MainTab.unreadNotifyCount);
				intent.putExtra("unread_pm_count",
						MainTab.unreadPmCount);
				sendBroadcast(intent);
				JSONObject dataObject = null;
				// Only a refresh reads notify_count. This read is outside the inner try, so a
				// missing value ends in the outer catch with RequestFailedNotifyTask.
				if (isRefresh) {
					dataObject = ((JSONObject) object)
							.getJSONObject("data");
					pendingCount = dataObject
							.getInt("notify_count");
				}
				try {
					JSONArray dataArray = ((JSONObject) object)
							.getJSONObject("data").getJSONArray(
									"notify_list");
					ArrayList listData = new ArrayList();
					// Every field read with getString or getInt is required. One missing field
					// throws JSONException, drops the whole page and posts JsonErrorNotifyTask.
					for (int i = 0; i < dataArray.length(); i++) {
						if (MainTab.isActivityFinished) {
							hideLoading();
							return bool;
						}
						dataObject = dataArray.getJSONObject(i);
						String uid = dataObject.getString("uid");
						String docontent = dataObject
								.getString("docontent");
						String dateline = dataObject
								.getString("dateline");
						int dotype = dataObject.getInt("dotype");
						String notifyid = dataObject
								.getString("notify_id");
						JSONObject notify_jsonObject = dataObject
								.getJSONObject("notify");
						String doid = dataObject.getString("doid");
						int cid = dataObject.getInt("cid");
						String distext = dataObject
								.getString("distext");
						HashMap notifyMap = new HashMap();
						notifyMap.put("notify_id", notifyid);
						notifyMap.put("doid", doid);
						notifyMap.put("dotype", Integer
								.valueOf(dotype));
						notifyMap.put("docontent", docontent);
						notifyMap.put("uid", uid);
						notifyMap.put("cid", Integer
								.valueOf(cid));
						notifyMap.put("dateline", dateline);
						notifyMap.put("notify_jsonObject",
								notify_jsonObject);
						notifyMap.put("disText", distext);
						// bid is read for every dotype except 17. dotype 2 also needs
						// notify.topic.title, and dotypes 10, 13, 14 and 15 need
						// notify.blog.title; each title is stored as formatted text.
						if (dotype != 17) {
							notifyMap.put("bid",
									dataObject.getString("bid"));
						}
						if (dotype == 2) {
							JSONObject topicObj = notify_jsonObject
									.getJSONObject("topic");
							CharSequence topic_title = Html
									.fromHtml(
											TextFormatter
													.format(topicObj
															.getString("title")),
											imageGetter, null);
							notifyMap.put("notify_title",
									topic_title);
						}
						if ((dotype == 10) || (dotype == 13)
								|| (dotype == 14) || (dotype == 15)) {
							JSONObject blogObject = notify_jsonObject
									.getJSONObject("blog");
							CharSequence blog_title = Html
									.fromHtml(
											TextFormatter
													.format(blogObject
															.getString("title")),
											imageGetter, null);
							notifyMap.put("blog_title", blog_title);
						}
						listData.add(notifyMap);
					}
					notifyHandler
							.obtainMessage(isRefresh ? 1 : 0,
									listData).sendToTarget();
					hideLoading();
				} catch (JSONException e) {
					runOnUiThread(new JsonErrorNotifyTask(this, e));
				}
			} else if (resCode.equals("100001")) {
				// For ret 100001, a non-tourist has loading hidden and Login opened with an action
				// extra, without this activity being finished. A tourist gets nothing, and any
				// other code shows msg.
				if (!isTourist) {
					runOnUiThread(new LoginExpiredToastTask(this));
					hideLoading();
					Intent intent = new Intent(this, Login.class);
					intent.putExtra("action",
							"refresh_my_guang_zhu_list_action");
					startActivity(intent);
				}
			} else {
				runOnUiThread(new MessageOnlyTask(this, resReason));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new RequestTimeoutNotifyTask(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RequestFailedNotifyTask(this, e));
		}
		return bool;
	}

	/**
	 * Loads a page of 25 doing entries and sends them to doingHandler, with what 1 when isLoad is
	 * true and 0 otherwise. Each entry becomes a map of text, user, image size, quoted-topic,
	 * floor and quote fields, and nicknames are replaced by locally stored remarks. It blocks on
	 * HTTP and returns false on every path.
	 */
	final Boolean loadDoingList(Boolean isLoad) {
		int mPage = 0;
		int j=0;
		Boolean bool = Boolean.valueOf(false);
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new GuanZhuFirstPageNetworkUnavailableToastTask(this));
				return bool;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		// Paging works as in loadMyNotify: the rows already loaded divided by 25, plus 1. isLoad
		// forces page 1.
		if ((doingItems != null))
			mPage = doingItems.size();
		if (isLoad)
			mPage = 0;
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost httpPost = new HttpPost("http://open.app.example/haoyou/doing");

		httpClient.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT, 60000);
		httpClient.getParams().setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 60000);
		String strResult = null;
		try {
			List<NameValuePair> pairs = new ArrayList();
			pairs.add(new BasicNameValuePair("p", String.valueOf(mPage / 25 + 1)));
			pairs.add(new BasicNameValuePair("ps", "25"));
			// The version name is sent twice, as version and, when it is not null, as client_ver.
			pairs.add(new BasicNameValuePair("version", AppUtils.getVersionName(this)));
			pairs.add(new BasicNameValuePair("os", "android"));
			pairs.add(new BasicNameValuePair("timestamp",String.valueOf(System.currentTimeMillis())));
			pairs.add(new BasicNameValuePair("client_flag", "lmbang"));
			String clientVer = AppUtils.getVersionName(this);
			if (clientVer != null) {
				pairs.add(new BasicNameValuePair("client_ver",clientVer));
			}
			httpPost.setEntity(new UrlEncodedFormEntity(pairs, HTTP.UTF_8));
			httpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = httpClient.execute(httpPost);
			HttpEntity httpEntry = response.getEntity();
			strResult = EntityUtils.toString(httpEntry);
			Log.v("tag", strResult + "strResult");
			SharedPreferences sr = PreferenceManager
					.getDefaultSharedPreferences(this);
			// isHalfSizePic defaults to true, which chooses the halving branch for image sizes
			// below.
			Boolean isSmall = sr.getBoolean("isHalfSizePic", true);
			Object object = null;
			try {
				object = new JSONObject(strResult);
			} catch (JSONException e) {
				runOnUiThread(new NetworkBusyRefreshTask(this));
				return bool;
			} catch (Exception e) {
				runOnUiThread(new GuanZhuFirstPageNetworkBusyToastTask(this));
				hideLoading();
				return bool;
			}
			String reqCode = ((JSONObject) object).getString("ret");
			String reqReason = ((JSONObject) object).getString("msg");
			if (reqCode.equalsIgnoreCase("0")) {
				Intent intent = new Intent(
						"mamahelp_refresh_guang_zhu_action_location");
				// The doing count is zeroed and the broadcast is sent with no extras.
				MainTab.unreadDoingCount = 0;

				sendBroadcast(intent);
				// doing_count is read on every success; if it is missing, the error is printed and
				// pendingCount keeps its old value.
				try {
					pendingCount = ((JSONObject) object)
							.getJSONObject("data").getInt("doing_count");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					JSONArray dataArray = ((JSONObject) object)
							.getJSONObject("data").getJSONArray(
									"doing_list");
					ArrayList<HashMap> listData = new ArrayList();// 存动态数据list的container
					for (; j < dataArray.length(); j++) {
						if (MainTab.isActivityFinished) {
							hideLoading();
							return bool;
						}
						JSONObject dataObject = dataArray.getJSONObject(j);
						HashMap<String, Object> doingMap = new HashMap();// 每一条的容器
						String doid = dataObject.getString("doid");
						int dotype = dataObject.getInt("dotype");

						// a type-16 entry ends the list
						if (dotype == 16) {
							// Rows parsed before it are still sent; rows after it are never read.
							break;
						}
						CharSequence content = Html.fromHtml(TextFormatter
								.format(dataObject.getString(
										"docontent").trim()),
								imageGetter, null);
						// dateline must be numeric. Otherwise NumberFormatException passes the
						// JSON handler and ends in the outer catch with RequestFailedNotifyTask.
						String dateline = AppUtils.formatDateline(Long
								.parseLong(dataObject
										.getString("dateline")));
						String nickname = dataObject
								.getString("nickname");
						String comments = dataObject
								.getString("comments");
						String face = dataObject
								.getString("face");
						String uid = dataObject
								.getString("uid");
						// A stored remark under notes, keyed by uid and holding a name, replaces
						// the server nickname. A store that does not parse, or a missing name, is
						// printed and the server nickname stays.
						String remarkString = sr.getString(
								"remark_name_json", "notes{}");

						try {
							JSONObject jsonObject = new JSONObject(
									remarkString);
							if (jsonObject.getJSONObject(
									"notes").has(uid)) {
								nickname = (String) (jsonObject
										.getJSONObject("notes")
										.getJSONObject(uid))
										.get("name");
								String s5 = "name" + nickname;
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

						String picture = dataObject
								.getString("picture");
						String s5 = "picture" + picture;

						// With isSmall, an image over 480 wide or 800 high is halved and then
						// divided by computeScale's factor against 480 by 800; without isSmall,
						// only the factor is applied. In both cases a width above imageMaxWidth is
						// clamped and the height is scaled by the same ratio: a scaled 600 by 400
						// with imageMaxWidth 400 stores 400 by 266. A missing width or height is
						// printed, and the row gets no size keys.
						try {
							int pWidth = dataObject
									.getInt("width");
							int pHeight = dataObject
									.getInt("height");
							if (isSmall) {
								if ((pWidth > 480)
										|| (pHeight > 800)) {
									pWidth = pWidth / 2;
									pHeight = pHeight / 2;
									int reSize = AppUtils.computeScale(
											pWidth, pHeight,
											480, 800);
									pWidth = pWidth / reSize;
									pHeight = pHeight / reSize;
								}
								if (pWidth > imageMaxWidth) {
									doingMap.put("width",
											imageMaxWidth);
									doingMap.put("height",
											pHeight
													* imageMaxWidth
													/ pWidth);
								} else {
									doingMap.put("width",
											pWidth);
									doingMap.put("height",
											pHeight);
								}
							} else {
								int reSize = AppUtils.computeScale(pWidth,
										pHeight, 480, 800);
								int pImageWidth = pWidth
										/ reSize;
								int pImageHeight = pHeight
										/ reSize;
								if (pImageWidth > imageMaxWidth) {
									doingMap.put("width",
											imageMaxWidth);
									doingMap.put("height",
											pImageHeight
													* imageMaxWidth
													/ pImageWidth);
								} else {
									doingMap.put("width",
											pImageWidth);
									doingMap.put("height",
											pImageHeight);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						} 
						// message may be absent or the string "null". Otherwise it must hold boby,
						// with content, id, width, height, picture and createtime, and
						// userinfo.nickname, or JSONException drops the whole page. bangname is
						// empty when there is no bang.
						if (dataObject.has("message")) {
							String rereimageString = dataObject
									.getString("message");
							if (!rereimageString.equalsIgnoreCase("null")) {
								JSONObject reimageObject = dataObject
										.getJSONObject("message");
								if (reimageObject
										.has("bang")) {
									String bangname = dataObject
											.getJSONObject(
													"message")
											.getJSONObject(
													"bang")
											.getString(
													"bangname");
									doingMap.put(
											"bangname",
											bangname);
								} else {
									doingMap.put(
											"bangname", "");
								}
								CharSequence htmlText = Html
										.fromHtml(
												TextFormatter
														.format(dataObject
																.getJSONObject(
																		"message")
																.getJSONObject(
																		"boby")
																.getString(
																		"content")
																.trim()),
												imageGetter,
												null);// 正文解析部分
								String tid = dataObject
										.getJSONObject(
												"message")
										.getJSONObject(
												"boby")
										.getString("id");
								int r_image_height = dataObject
										.getJSONObject(
												"message")
										.getJSONObject(
												"boby")
										.getInt("height");
								int r_image_width = dataObject
										.getJSONObject(
												"message")
										.getJSONObject(
												"boby")
										.getInt("width");
								String r_nickname = dataObject
										.getJSONObject(
												"message")
										.getJSONObject(
												"userinfo")
										.getString(
												"nickname");
								String r_picture = dataObject
										.getJSONObject(
												"message")
										.getJSONObject(
												"boby")
										.getString(
												"picture");
								String r_date = dataObject
										.getJSONObject(
												"message")
										.getJSONObject(
												"boby")
										.getString(
												"createtime");

								doingMap.put("tid", tid);
								doingMap.put(
										"topic_nickname",
										r_nickname);
								doingMap.put(
										"topic_content",
										htmlText);

								doingMap.put(
										"topic_picture",
										r_picture);
								doingMap.put("topic_date",
										r_date);
								String rimae = "topic_picture"
										+ r_picture;
								// The quoted topic's image goes through the same halving, scaling
								// and clamping as the entry's own image and is stored as
								// topic_width and topic_height.
								if (isSmall) {
									if ((r_image_width > 480)
											|| (r_image_height > 800)) {
										int reImageWidth = r_image_width / 2;
										int reImageHeight = r_image_height / 2;
										int k = AppUtils
												.computeScale(reImageWidth,
														reImageHeight,
														480,
														800);
										r_image_width = reImageWidth / k;
										r_image_height = reImageHeight / k;
									}
									if (r_image_width > imageMaxWidth) {
										doingMap.put(
												"topic_width",
												Integer.valueOf(imageMaxWidth));
										doingMap.put(
												"topic_height",
												Integer.valueOf(r_image_height
														* imageMaxWidth
														/ r_image_width));
									} else {
										doingMap.put(
												"topic_width",
												Integer.valueOf(r_image_width));
										doingMap.put(
												"topic_height",
												Integer.valueOf(r_image_height));
									}
								} else {
									int p = AppUtils
											.computeScale(r_image_width,
													r_image_height,
													480,
													800);
									int reImageWidth = r_image_width
											/ p;
									int reImageHeight = r_image_height
											/ p;
									if (reImageWidth > imageMaxWidth) {
										doingMap.put(
												"topic_width",
												Integer.valueOf(imageMaxWidth));
										doingMap.put(
												"topic_height",
												Integer.valueOf(reImageHeight
														* imageMaxWidth
														/ reImageWidth));
									} else {
										doingMap.put(
												"topic_width",
												Integer.valueOf(reImageWidth));
										doingMap.put(
												"topic_height",
												Integer.valueOf(reImageHeight));
									}
								}

							}
						}

						JSONObject topicObject = null;
						// floor comes from notify.topic.floor. It is 0 when notify is missing or
						// "null", or when topic or floor is missing. Errors are printed and leave
						// no floor key.
						try {
							if (dataObject
									.has("notify")) {
								String topic = dataObject
										.getString("notify");
								if (!topic.equalsIgnoreCase("null")) {
									topicObject = dataObject
											.getJSONObject("notify");
									if ((topicObject
											.has("topic"))
											&& (topicObject
													.getJSONObject(
															"topic")
													.has("floor"))) {
										doingMap.put(
												"floor",
												Integer.valueOf(topicObject
														.getJSONObject(
																"topic")
														.getInt(
																"floor")));
									} else {
										doingMap.put(
												"floor",
												Integer.valueOf(0));
									}
								} else {
									doingMap.put("floor",
											Integer.valueOf(0));
								}
							} else {
								doingMap.put("floor",
										Integer.valueOf(0));
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

						JSONObject quoteObject = null;
						try {
							// quote is kept as its JSONObject, or null when it is absent or
							// "null". Only a quote that has content adds reply_content.
							if (dataObject.has("quote")
									&& dataObject.getString("quote") != null
									&& !dataObject.getString("quote").equals("null")) {
								quoteObject = dataObject
										.getJSONObject("quote");
								if (quoteObject.has("content")) {
									CharSequence reply_content = Html
											.fromHtml(
													TextFormatter
															.format(quoteObject
																	.getString(
																			"content")
																	.trim()),
													imageGetter,
													null);
									doingMap.put(
											"reply_content",
											reply_content);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						// authtype and bbgender are required like the other getString fields.
						// Every row is tagged with the fixed fromTab text.
						String r_authtype = dataObject
								.getString("authtype");
						String r_bbgender = dataObject
								.getString("bbgender");
						doingMap.put("id", doid);
						doingMap.put("dotype", Integer
								.valueOf(dotype));
						doingMap.put("docontent", content);
						doingMap.put("dateline", dateline);
						doingMap.put("nickname", nickname);
						doingMap.put("picture", picture);
						doingMap.put("comments", comments);
						doingMap.put("fromTab", "关注");
						doingMap.put("face", face);
						doingMap.put("quote", quoteObject);
						doingMap.put("uid", uid);
						doingMap.put("authtype", r_authtype);
						doingMap.put("bbgender", r_bbgender);
						listData.add(doingMap);
					}
					doingHandler.obtainMessage(isLoad ? 1 : 0,
							listData).sendToTarget();
					hideLoading();
				} catch (JSONException e) {
					// A JSON error anywhere in the list shows the server's msg text rather than a
					// parse notice.
					runOnUiThread(new MessageTask(this, reqReason));
				}

				return bool;
			}

			// ret 100001 only hides loading here, with no Login redirect, unlike the other
			// loaders. Any other code shows msg.
			if (reqCode.equals("100001")) {
				hideLoading();
				return bool;
			}
			runOnUiThread(new MessageTask(this, reqReason));
			return bool;
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new RequestTimeoutNotifyTask(this));

		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RequestFailedNotifyTask(this, e));
			return bool;
		}
		return bool;

	}

}
