/*
 * Shows the signed-in user's joined groups as a pull-to-refresh, drag-to-reorder list, with a
 * rotating banner pager and a row of category tabs in the list header and an add button in the
 * footer. onCreate wires the views and starts a login-check thread, and onResume starts a refresh
 * thread; those worker threads call the blocking HTTP loaders (loadMyBang, loadBanners,
 * updateSort), which hand every view change back through runOnUiThread. bangList and bangMaps back
 * the list adapter and are swapped only on the UI thread, while bannerList is filled by
 * loadBanners and then turned into pager pages by bindBanners. A broadcast can also open an
 * app-update dialog whose download ends in installApk.
 */
package com.lanravo.microlife;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.adapter.ViewListPagerAdapter;
import com.lanravo.model.AuthInfo;
import com.lanravo.model.ImageDetail;
import com.lanravo.model.ImageInfo;
import com.lanravo.model.ImageMetadata;
import com.lanravo.update.UpdateChecker;
import com.lanravo.widget.BangListAdapter;
import com.lanravo.widget.BangSortListener;
import com.lanravo.widget.DragSortAndPullToRefreshListView;
import com.lanravo.widget.TextFormatter;

import java.io.File;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WoDeBangActivity extends BaseActivity implements
		OnClickListener, BooleanCallback, BangSortListener {

	/**
	 * Also written into AppConfig.className in onCreate and onResume.
	 */
	private String logTag = "MyBangActivity";

	Context context;

	SharedPreferences prefs;

	DragSortAndPullToRefreshListView listView;

	ImageView guideImage;

	LinearLayout guideLayout;

	private View headerView;

	private View footerView;

	private LayoutInflater inflater;

	ViewPager bannerPager;

	List<View> bannerViews;

	List<View> tabViews;

	List<ImageInfo> bannerList;

	List<AuthInfo> categories;

	List<ImageDetail> bangList;

	/**
	 * Set from the "curr" field of the category block in each successful loadMyBang reply.
	 */
	private int currentCategory;

	BangListAdapter adapter;

	private RelativeLayout footerLayout;

	RelativeLayout bannerLayout, moveContainer;

	RelativeLayout categoryLayout1, categoryLayout2, categoryLayout3,
			categoryLayout4, categoryLayout5;

	TextView categoryText1, categoryText2, categoryText3, categoryText4,
			categoryText5;

	LinearLayout loadingLayout;

	/**
	 * Holds a 1-based tab number (1..5) only until onCreate places the highlight; after that it
	 * holds the chosen tab TextView's view id, which is what moveSelectedTag switches on.
	 */
	int selectedCategory = 1;

	int screenHeight, screenWidth, padding;

	boolean pendingRefresh = false;

	int firstLeft, firstWidth;

	private int firstHeight;

	/**
	 * Seconds between banner page turns; loadBanners may overwrite it from the reply's "scroll"
	 * field, but onStart reads it only when it builds the scheduler.
	 */
	private int scrollInterval = 5;

	/**
	 * Row maps kept in step with bangList, one map per group, holding the values the list rows
	 * draw.
	 */
	ArrayList<Map<String, Object>> bangMaps = new ArrayList<Map<String, Object>>();

	/**
	 * 是否是游客用户
	 */
	Boolean touristBinding;

	/**
	 * 是否是添加圈子后返回的
	 */
	boolean returnedFromAdd = false;

	/**
	 * Target path of the downloaded update package; set by the "show_update_dialog" broadcast and
	 * read by installApk.
	 */
	String apkPath = "";

	String apkUrl = "";

	UpdateChecker updateChecker;

	/**
	 * Category id sent with the add-group screen and with the validate call after returning from
	 * it.
	 */
	String currentCid = "1";

	private int defaultShow;
	int currentShow;

	/**
	 * How many top-user entries are kept per group; onCreate sets it from the screen width.
	 */
	int topUserCount = 5;

	int moveOffset;

	boolean tabsLoaded;

	private updateMyBang updateReceiver;

	private TextView selectedText;

	/**
	 * Static, so one flag is shared by every instance of this screen in the process.
	 */
	public static Boolean refreshFlag = false;

	boolean cancelled = false;

	int progress;

	Handler errorHandler = new BangMessageHandler(this);

	private OnClickListener categoryClickListener = new WoDeBangCategoryClickListener(this);

	private ScheduledExecutorService scheduler;

	Handler pageSwitchHandler = new PageSwitchHandler(this);

	Html.ImageGetter imageGetter = new WoDeBangActivityDrawableImageGetter(this);

	ProgressBar updateProgress;

	Handler progressHandler = new ProgressHandler(this);

	Thread updateThread;

	Runnable downloadRunnable = new ImageDownloadTask(this);

	public WoDeBangActivity() {

	}

	void installApk() {

		File apkFile = new File(apkPath);

		if (apkFile.exists()) {

			Intent intent = new Intent(Intent.ACTION_VIEW);

			intent.setDataAndType(Uri.parse("file://" + apkFile.toString()),
					"application/vnd.android.package-archive");

			startActivity(intent);

		}

	}

	/**
	 * Stores the current time under "checkVersionTime"; onCreate compares this value's calendar
	 * day with today's to limit update checks to one a day.
	 */
	static void saveCheckVersionTime(Context context) {

		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(context).edit();

		editor.putLong("checkVersionTime", System.currentTimeMillis());

		editor.commit();

	}

	/**
	 * Replaces the tab's "first" highlight with a "move" placeholder in moveContainer at the same
	 * spot. The placeholder's position is the view's left and top plus its parent's left and top,
	 * so the offset is measured from the grandparent. For example, a view at left 20 inside a
	 * parent at left 180 gives a margin of 200. The width, height and that left value are kept in
	 * the fields for later use.
	 */
	private void moveFirstTag(RelativeLayout relativeLayout) {

		TextView view = (TextView) relativeLayout.findViewWithTag("first");

		firstWidth = view.getWidth();
		firstHeight = view.getHeight();

		LayoutParams params = new LayoutParams(firstWidth, firstHeight);

		int left = view.getLeft();
		int parentLeft = ((RelativeLayout) view.getParent()).getLeft();

		left += parentLeft;
		params.leftMargin = left;

		int top = view.getTop();
		int parentTop = ((RelativeLayout) view.getParent()).getTop();
		top += parentTop;
		params.topMargin = top;

		left = view.getLeft();
		parentLeft = ((RelativeLayout) view.getParent()).getLeft();
		left += parentLeft;
		firstLeft = left;

		TextView textView = new TextView(WoDeBangActivity.this);

		textView.setTag("move");
		textView.setBackgroundResource(R.drawable.movetag_bg);

		// The placeholder is added before the original is removed, so the highlight is not missing
		// for a frame.
		moveContainer.addView(textView, params);
		relativeLayout.removeView(view);

	}

	/**
	 * Builds the dialog on getParent(), so this screen is expected to be hosted inside a parent
	 * activity. updateProgress is assigned before the download thread starts, so the progress bar
	 * already exists when the download begins.
	 */
	void showDownloadDialog(Context context) {

		AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
		builder.setTitle("软件版本更新");

		View view = LayoutInflater.from(context).inflate(R.layout.progress, null);

		updateProgress = (ProgressBar) view.findViewById(R.id.progress);

		builder.setView(view);
		builder.setNegativeButton("取消", new WoDeBangActivityDialogDismissListener(this));
		builder.create().show();

		updateThread = new Thread(downloadRunnable);
		updateThread.start();

	}

	/**
	 * "升级" hands over to the confirm listener, and "以后再说" to ClearDialogListener; both are given
	 * this activity and the receiver's context.
	 */
	void showUpdateDialog(Context context, String updateMsg) {

		AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
		builder.setTitle("发现新版本，是否要升级？");
		builder.setMessage(updateMsg);
		builder.setPositiveButton("升级", new WoDeBangActivityConfirmDialogListener(this, context));
		builder.setNegativeButton("以后再说", new ClearDialogListener(this, context));
		AlertDialog alert = builder.create();
		alert.show();

	}

	/**
	 * 拖动排序后的更新服务
	 */
	final Boolean updateSort(int start, int end, String bid) {

		// A SocketException from the network probe is only logged, and the request still goes
		// ahead.
		try {
			if (!AppUtils.isNetworkAvailable(context)) {

				runOnUiThread(new WoDeBangActivityNetworkDownToast(this));

				return false;

			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}

		// Posts the drag result as form fields pstart, pend and bid with the login cookies, using
		// 60-second socket and connect timeouts. It runs on the calling worker thread and reaches
		// the UI only through runOnUiThread.
		DefaultHttpClient client = HttpClientFactory.createClient();
		HttpPost request = new HttpPost(
				"http://open.community.example/bang/update/sort");

		client.getParams().setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 60000);
		client.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 60000);

		final String strResult;

		try {

			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("pstart", start + ""));
			nameValuePairs.add(new BasicNameValuePair("pend", end + ""));
			nameValuePairs.add(new BasicNameValuePair("bid", bid));
			request.setEntity(new UrlEncodedFormEntity(nameValuePairs,
					HTTP.UTF_8));

			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse httpResponse = client.execute(request);

			strResult = EntityUtils.toString(httpResponse.getEntity());

			JSONObject jsonObject;

			try {

				jsonObject = new JSONObject(strResult);

			} catch (JSONException e2) {

				// A reply body that is not JSON ends the call here with a busy notice.
				runOnUiThread(new BusyResetRunnable(this));

				return false;

			}

			String ret = jsonObject.getString("ret");
			String msg = jsonObject.getString("msg");

			if (ret.equalsIgnoreCase("0")) {

				runOnUiThread(new SortSuccessToast(this));

			} else if (ret.equals("100001")) {
				runOnUiThread(new LoginExpiredNotice(this));

				finish();
				Intent login = new Intent(WoDeBangActivity.this, Login.class);
				startActivity(login);
			} else {
				runOnUiThread(new MessageResetRunnable(this, msg));
			}

		} catch (ConnectTimeoutException e1) {
			e1.printStackTrace();

			runOnUiThread(new TimeoutResetRunnable(this));

		} catch (UnknownHostException e2) {
			runOnUiThread(new WoDeBangActivityBusyNetworkNotice(this));
			return false;
		} catch (Exception e) {
			e.printStackTrace();

			runOnUiThread(new ErrorResetRunnable(this, e));
		}

		return false;
	}

	final void dismissLoading() {

		// Can be called from any thread, because the hide is posted to the UI thread.
		runOnUiThread(new WoDeBangActivityDelayedHideTask(this));

	}

	// 把选中分类上的标签移到浮动容器里
	void moveSelectedTag() {

		// The cases are view ids, not the 1..5 numbers, so this only matches once onCreate has
		// turned selectedCategory into an id.
		switch (selectedCategory) {
		case R.id.bangCategory1Tv:
			moveFirstTag(categoryLayout1);
			break;
		case R.id.bangCategory2Tv:
			moveFirstTag(categoryLayout2);
			break;
		case R.id.bangCategory3DT:
			moveFirstTag(categoryLayout3);
			break;
		case R.id.bangCategory4Tv:
			moveFirstTag(categoryLayout4);
			break;
		case R.id.bangCategory5Tv:
			moveFirstTag(categoryLayout5);
			break;
		default:
			break;
		}

	}

	/**
	 * onRefreshComplete runs straight after the thread starts, so the pull-to-refresh header
	 * resets at once and the loading layout shows the progress instead.
	 */
	public final void reloadData() {

		loadingLayout.setVisibility(View.VISIBLE);

		Thread getThread = new WoDeBangActivityLoginCheckThread(this);

		getThread.start();

		listView.onRefreshComplete();

	}

	@Override
	public final void sortBang(int pstart, int pend, String bid) {

		if (pstart != pend) {

			loadingLayout.setVisibility(View.VISIBLE);

			Thread getThread = new Thread(new ItemActionRunnable(this, pstart, pend, bid));

			getThread.start();

		}

	}

	@Override
	public final void onResult(Boolean callbackResult) {

	}

	/**
	 * Runs the validate work for the given id off the UI thread; onResume and the refresh
	 * broadcast both call it with currentCid.
	 */
	public final void startValidate(String bid) {

		new ValidateThread(this, bid).start();

	}

	/**
	 * Blocking call for a worker thread: it posts cid and the cookies, then rebuilds the list. It
	 * returns true only when ret is "0". Every other path ends with a notice on the UI thread, and
	 * on most paths dismissLoading is called.
	 */
	public final Boolean loadMyBang(String cid) {

		try {
			if (!AppUtils.isNetworkAvailable(this)) {

				runOnUiThread(new WoDeBangActivityNetworkUnavailableToast(this));

				return false;

			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}

		DefaultHttpClient client = HttpClientFactory.createClient();
		HttpPost request = new HttpPost("http://open.community.example/bang/mybang");

		String test = "Login.getCookie(getApplicationContext()ddd"
				+ Login.getCookieStore(getApplicationContext());
		String test1 = "Login.getCookie(this)" + Login.getCookieStore(this);
		String tes2 = "Tools.getCookie(this)dddsdsd" + AppUtils.getCookieStore(this);

		// Uses Login's cookie store when it has one, otherwise the store kept by AppUtils.
		if (!(Login.getCookieStore(this) == null)
				&& !"".equals(Login.getCookieStore(this))) {

			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
		} else {

			client.setCookieStore(AppUtils.getCookieStore(getApplicationContext()));

		}

		runOnUiThread(new WoDeBangActivityShowProgressRunnable(this));

		client.getParams().setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 60000);
		client.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 60000);

		final String strResult;

		try {

			// the lists the adapter holds change on the UI thread, the adapter told, as the ListView needs
			runOnUiThread(new Runnable() {
				public void run() {
					if (!(bangList == null || bangList.size() <= 0)) {

						bangList.clear();

					}

					if (!(bangMaps == null || bangMaps.size() <= 0)) {

						bangMaps.clear();

					}
					if (adapter != null)
						adapter.notifyDataSetChanged();
				}
			});
			// Rows are collected in local lists off the UI thread and reach the adapter only in
			// the swap posted below.
			final List<ImageDetail> rows = new ArrayList<ImageDetail>();
			final List<Map<String, Object>> maps = new ArrayList<Map<String, Object>>();

			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

			Log.v("tag", cid + "cid");
			nameValuePairs.add(new BasicNameValuePair("cid", cid));

			request.setEntity(new UrlEncodedFormEntity(nameValuePairs,
					HTTP.UTF_8));

			HttpResponse httpResponse = client.execute(request);

			strResult = EntityUtils.toString(httpResponse.getEntity());

			Log.v("tag", strResult + "strResultgetMybang");

			JSONObject jsonObject;

			try {
				jsonObject = new JSONObject(strResult);
			} catch (JSONException e2) {

				runOnUiThread(new BusyRetryNotice(this));

				dismissLoading();

				return false;

			}

			String ret = jsonObject.getString("ret");
			String msg = jsonObject.getString("msg");
			String timestamp = jsonObject.getString("timestamp");

			if (ret.equalsIgnoreCase("0")) {

				try {

					JSONObject categoryObject = jsonObject
							.getJSONObject("data").getJSONObject(
									"bang_category");

					// A reply without this block jumps to the outer JSONException catch, so no
					// rows are parsed; the swap below still runs with empty lists and the method
					// still returns true.
					currentCategory = categoryObject.getInt("curr");

					try {

						// Categories are appended to the shared list. A failure here is only
						// logged, so the group list is still parsed.
						JSONArray cateArray = categoryObject
								.getJSONArray("data");
						for (int i = 0; i < cateArray.length(); i++) {

							AuthInfo authInfo = new AuthInfo();

							JSONObject cateObject = cateArray.getJSONObject(i);

							authInfo.setUserId(cateObject.getInt("id"));

							authInfo.setToken(cateObject.getString("name"));

							categories.add(authInfo);

						}

					} catch (Exception e) {

						e.printStackTrace();

					}

					try {

						// If parsing breaks partway through, the rows parsed so far are still
						// delivered, because the loop's exceptions are caught here and the swap
						// below runs anyway.
						JSONArray dataJSONArray = jsonObject.getJSONObject(
								"data").getJSONArray("bang_list");

						JSONArray top5Array = null;

						for (int i = 0; i < dataJSONArray.length(); i++) {

							ImageDetail imageDetail = new ImageDetail();

							JSONObject bangObject = dataJSONArray
									.getJSONObject(i);

							// The model's setters are reused for other fields: name holds bid,
							// path holds unreadnum, mimeType holds title, title holds bpic,
							// description holds the raw lastpost, date holds isjoin and location
							// holds categoryid.
							imageDetail.setName(bangObject.getString("bid"));

							imageDetail.setPath(bangObject
									.getString("unreadnum"));

							imageDetail.setMimeType(bangObject
									.getString("title"));

							imageDetail.setTitle(bangObject.getString("bpic"));

							Spanned lastPost = null;

							String lastPostString = bangObject
									.getString("lastpost");

							if (lastPostString != null
									&& lastPostString.length() > 0) {
								// lastpost is split on '&', and the fifth field is used only when
								// it contains "topic="; the text after that marker is formatted
								// and rendered as HTML, with imageGetter loading the inline
								// images.
								String[] strings3 = lastPostString.split("&");

								if (strings3[4].indexOf("topic=") >= 0) {

									lastPost = Html
											.fromHtml(
													TextFormatter
															.format(strings3[4]
																	.substring(
																			strings3[4]
																					.indexOf("topic=") + 6,
																			strings3[4]
																					.length())),
													imageGetter, null);

								}

							}

							imageDetail.setDescription(bangObject
									.getString("lastpost"));

							imageDetail.setDate(bangObject.getString("isjoin"));

							imageDetail.setLocation(bangObject
									.getString("categoryid"));

							List<ImageMetadata> top5 = new ArrayList<ImageMetadata>();

							try {
								top5Array = bangObject.getJSONArray("top5");
								Log.v("tag", top5Array.toString()
										+ "top5Array");

								for (int j = 0; j < top5Array.length(); j++) {

									// The bound is inclusive, so topUserCount + 1 entries are
									// kept; with topUserCount 4, indices 0 to 4 pass. The entries
									// map bid, bscores, face, nickname, uid and username onto
									// make, whiteBalance, flash, exposure, model and dateTime.
									if (j <= topUserCount) {
										ImageMetadata imageMetadata = new ImageMetadata();

										JSONObject jsonObject2 = top5Array
												.getJSONObject(j);

										imageMetadata.setMake(jsonObject2
												.getString("bid"));

										imageMetadata.setWhiteBalance(jsonObject2
												.getString("bscores"));

										imageMetadata.setFlash(jsonObject2
												.getString("face"));

										imageMetadata.setExposure(jsonObject2
												.getString("nickname"));

										imageMetadata.setModel(jsonObject2
												.getString("uid"));

										imageMetadata.setDateTime(jsonObject2
												.getString("username"));

										top5.add(imageMetadata);

									}

								}
							} catch (Exception e) {
								e.printStackTrace();
							}

							imageDetail.setTags(top5);

							Log.v("tag", imageDetail.getTags().size()
									+ "bang.getTopUser().size()");

							rows.add(imageDetail);

							Map<String, Object> bangItem = new HashMap<String, Object>();

							bangItem.put("bid", bangObject.getString("bid"));

							bangItem.put("title", bangObject.getString("title"));

							bangItem.put("subject", lastPost);

							bangItem.put("fromTab", "我的帮");

							bangItem.put("bpic", bangObject.getString("bpic"));

							bangItem.put("unreadnum",
									bangObject.getString("unreadnum"));

							// The row map keeps the raw top5 JSON array, not the trimmed top5 list
							// stored on the ImageDetail.
							bangItem.put("top5", top5Array);

							maps.add(bangItem);

						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				} catch (JSONException e2) {
					e2.printStackTrace();
					dismissLoading();

				}
				runOnUiThread(new Runnable() {
					public void run() {
						// the answer replaces the list: loads started together (a join's and a quit's refresh) add no rows twice
						bangList.clear();
						bangMaps.clear();
						bangList.addAll(rows);
						bangMaps.addAll(maps);
						if (adapter != null)
							adapter.notifyDataSetChanged();
					}
				});

				return true;

			} else if (ret.equals("100001")) {
				runOnUiThread(new WoDeBangActivityLoginExpiredToast(this));

				finish();

				dismissLoading();

				Intent login = new Intent(WoDeBangActivity.this, Login.class);
				startActivity(login);

				return false;

			} else if (ret.equals("261701")) {
				runOnUiThread(new MissingDiaryIdNotice(this));
			} else {
				runOnUiThread(new WoDeBangActivityMessageNotice(this, msg));
			}

		} catch (ConnectTimeoutException e1) {
			e1.printStackTrace();

			runOnUiThread(new WoDeBangActivityRequestTimeoutNotice(this));

		} catch (UnknownHostException e2) {
			runOnUiThread(new WoDeBangActivityBusyNetworkToast(this));
			dismissLoading();
			return false;
		} catch (Exception e) {
			e.printStackTrace();

			runOnUiThread(new WoDeBangActivityRequestErrorNotice(this, e));
		}
		dismissLoading();
		return false;
	}

	/**
	 * Must run on the UI thread after loadBanners has filled bannerList: it creates one ImageView
	 * page per banner, collects the header's indicator views, and sets the pager adapter and page
	 * listener.
	 */
	public final void bindBanners() {

		final int length = bannerList.size();

		bannerViews = new ArrayList<View>();

		LayoutParams params = null;

		for (int i = 0; i < length; i++) {

			ImageView imageView = new ImageView(this);

			String pic_url = bannerList.get(i).getMimeType();

			Log.v("tag", pic_url + "pic_url1");

			String dataId = pic_url;

			// Empty picture URLs and the bare site root are skipped; such a banner still gets a
			// page and a click listener, but no image.
			if (pic_url != null && !"".equals(pic_url)
					&& !pic_url.equals("http://open.lmbang.com")) {

				// When the bitmap is not already at hand, BangHeaderImageCallback is given the
				// ImageView to fill once the image arrives.
				Bitmap bitmap = MainTab.getWidgetB(getApplicationContext())
						.loadBitmap(pic_url, dataId, new BangHeaderImageCallback(this, imageView),
								false);

				if (bitmap != null) {
					int w = bitmap.getWidth();
					int h = bitmap.getHeight();

					int newW = screenWidth;
					// The banner height keeps the picture's aspect ratio at full screen width. For
					// example, a 640x200 picture on a 1080-pixel screen gives 200 * 1080 / 640 =
					// 337 (integer division). The value is written into bannerLayout's existing
					// params.
					int newH = h * newW / w;

					bitmap = AppUtils.scaleToWidth(bitmap, screenWidth);

					params = (LayoutParams) bannerLayout.getLayoutParams();

					params.height = newH;

					imageView.setBackgroundDrawable(new BitmapDrawable(bitmap));

				}
			}

			bannerViews.add(imageView);

			String dateAdded = bannerList.get(i).getDateAdded();

			String resolution = bannerList.get(i).getResolution();

			String orientation = bannerList.get(i).getOrientation();

			// The banner's type, tid and url (held in dateAdded, resolution and orientation) are
			// what the click listener receives.
			imageView.setOnClickListener(new BannerClickListener(this, dateAdded, resolution,
					orientation));

		}

		tabViews = new ArrayList<View>();

		tabViews.add(headerView.findViewById(R.id.img0));

		tabViews.add(headerView.findViewById(R.id.img1));

		tabViews.add(headerView.findViewById(R.id.img2));

		tabViews.add(headerView.findViewById(R.id.img3));

		tabViews.add(headerView.findViewById(R.id.bannerText));

		bannerPager = (ViewPager) headerView.findViewById(R.id.guidePages);

		ViewListPagerAdapter viewListAdapter = new ViewListPagerAdapter(
				bannerViews);

		bannerPager.setAdapter(viewListAdapter);

		bannerPager.setOnPageChangeListener(new BangPageChangeListener(this));

	}

	/**
	 * Blocking GET for a worker thread. defaultshow and scroll are read from the reply whatever
	 * its ret, and if either is missing the previous value is kept. It returns true only for ret
	 * "0", even when parsing the list fails partway through.
	 */
	public final Boolean loadBanners() {

		try {
			if (!AppUtils.isNetworkAvailable(context)) {

				runOnUiThread(new WoDeBangActivityOfflineNotice(this));

				return false;

			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}

		String client_ver;

		client_ver = AppUtils.getVersionName(this);

		// The query carries the OS, the current time, a client flag, the app version name and the
		// user id.
		String url = "http://open.community.example/ad/home/banner" + "?os=android"
				+ "&timestamp=" + System.currentTimeMillis()
				+ "&client_flag=lmbang" + "&client_ver=" + client_ver
				+ "&uid=" + Login.getUid(this);

		DefaultHttpClient client = HttpClientFactory.createClient();

		HttpGet request = new HttpGet(url);

		client.setCookieStore(Login.getCookieStore(getApplicationContext()));

		runOnUiThread(new WoDeBangActivityShowViewRunnable(this));

		client.getParams().setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 60000);
		client.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 60000);

		final String strResult;

		try {

			// The banner list is cleared on the calling thread before the request is sent, so it
			// stays empty when the request fails.
			if (!(bannerList == null || bannerList.size() <= 0)) {

				bannerList.clear();

			}

			HttpResponse httpResponse = client.execute(request);

			strResult = EntityUtils.toString(httpResponse.getEntity());

			Log.v("tag", strResult + "strResult");

			JSONObject jsonObject;

			try {

				jsonObject = new JSONObject(strResult);

			} catch (JSONException e2) {

				runOnUiThread(new BusyNetworkAlert(this));

				dismissLoading();

				return false;
			}

			String ret = jsonObject.getString("ret");
			String msg = jsonObject.getString("msg");
			String timestamp = jsonObject.getString("timestamp");

			try {

				defaultShow = jsonObject.getJSONObject("data").getInt(
						"defaultshow");

			} catch (Exception e) {
				e.printStackTrace();
			}

			currentShow = defaultShow;
			try {

				scrollInterval = jsonObject.getJSONObject("data").getInt(
						"scroll");

			} catch (Exception e) {
				e.printStackTrace();
			}

			if (ret.equalsIgnoreCase("0")) {

				try {

					JSONArray dataJSONArray = jsonObject.getJSONObject("data")
							.getJSONArray("list");

					for (int i = 0; i < dataJSONArray.length(); i++) {

						ImageInfo info = new ImageInfo();

						JSONObject bannerObject = dataJSONArray
								.getJSONObject(i);

						// ImageInfo setters are reused as well: name holds id, path holds title,
						// mimeType holds pic, dateAdded holds type, resolution holds tid and
						// orientation holds url.
						info.setName(bannerObject.getString("id"));

						info.setPath(bannerObject.getString("title"));

						info.setMimeType(bannerObject.getString("pic"));

						info.setDateAdded(bannerObject.getString("type"));

						info.setResolution(bannerObject.getString("tid"));

						info.setOrientation(bannerObject.getString("url"));

						bannerList.add(info);

					}

				} catch (JSONException e2) {
					e2.printStackTrace();
					dismissLoading();

				}

				return true;

			} else if (ret.equals("261101")) {
				runOnUiThread(new WoDeBangActivityNotLoggedInToast(this));

				finish();

				Intent login = new Intent(WoDeBangActivity.this, Login.class);

				startActivity(login);

				dismissLoading();

			} else if (ret.equals("261701")) {

				runOnUiThread(new WoDeBangActivityMissingDiaryIdToast(this));

			} else {

				runOnUiThread(new WoDeBangActivityMessageToast(this, msg));

			}

		} catch (ConnectTimeoutException e1) {

			e1.printStackTrace();

			runOnUiThread(new WoDeBangActivityRequestTimeoutToast(this));

		} catch (UnknownHostException e2) {

			runOnUiThread(new WoDeBangActivityNetworkBusyToast(this));

			dismissLoading();

			return false;

		} catch (Exception e) {

			e.printStackTrace();

			runOnUiThread(new WoDeBangActivityRequestErrorToast(this, e));

		}

		dismissLoading();

		return false;
	}

	@Override
	public void onClick(View v) {

		// The footer opens the add screen with request code 298. The flag set here makes the next
		// onResume run a validate before its refresh.
		if (v == footerView) {

			returnedFromAdd = true;

			Intent createIntent = new Intent(context, WoDeBangAddActivity.class);

			createIntent.putExtra("cid", currentCid);

			startActivityForResult(createIntent, 298);

			return;
		}

		super.onClick(v);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppConfig.className = logTag;

		setContentView(R.layout.my_bang);

		context = this;

		padding = AppUtils.dipToPx(this, 16.0F);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		String strW = screenWidth + "screenWidth";
		String strH = screenHeight + "screenHeigtht";

		// Sets how many top users fit per row by pixel width: below 720 gives 4, 720 to 799 gives
		// 5, and 800 or more gives 6. For example, a 1080-pixel screen keeps 6.
		int screenSize = getWindowManager().getDefaultDisplay().getWidth();

		if (screenSize < 720) {

			topUserCount = 4;

		} else if (screenSize >= 720 && screenSize < 800) {

			topUserCount = 5;

		} else if (screenSize >= 800) {

			topUserCount = 6;

		}

		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(WoDeBangActivity.this);

		touristBinding = sp.getBoolean("tourist_binding", false);

		guideImage = (ImageView) findViewById(R.id.guideImage);

		guideLayout = (LinearLayout) findViewById(R.id.guideLayout);

		// The guide overlay is shown until the "bang_guide" preference becomes true; the
		// preference is false by default, so it appears on first use.
		if (!prefs.getBoolean("bang_guide", false)) {

			guideImage.setVisibility(View.VISIBLE);
			guideLayout.setVisibility(View.VISIBLE);

		}

		guideImage.setOnClickListener(new WoDeBangActivityGuideDismissClickListener(this));

		guideLayout.setOnClickListener(new WoDeBangActivityGuideDismissListener(this));

		bannerList = new ArrayList<ImageInfo>();
		categories = new ArrayList<AuthInfo>();
		bangList = new ArrayList<ImageDetail>();

		loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);

		loadingLayout.setVisibility(View.VISIBLE);

		loadingLayout.setOnTouchListener(new BangConsumeTouchListener(this));

		listView = (DragSortAndPullToRefreshListView) findViewById(R.id.mylistv);

		listView.setOnItemLongClickListener(new DragStartListener(this));

		// Registers this activity through a static setter; drag-sort drops reach it through
		// sortBang.
		DragSortAndPullToRefreshListView.setcurrentSortBangInterface(this);

		listView.setOnItemClickListener(new WoDeBangActivityBangItemClickListener(this));

		listView.setonRefreshListener(new BangRefreshListener(this));

		listView.setOnScrollListener(new ListScrollStateListener(this));

		inflater = LayoutInflater.from(this);

		headerView = inflater.inflate(R.layout.banner, null);

		listView.addHeaderView(headerView);

		footerView = inflater.inflate(R.layout.my_bang_add_button, null);

		listView.addFooterView(footerView);

		footerLayout = (RelativeLayout) footerView
				.findViewById(R.id.addButtonContainer);

		bannerLayout = (RelativeLayout) headerView
				.findViewById(R.id.bannerLayout);

		moveContainer = (RelativeLayout) headerView
				.findViewById(R.id.mybangvpCotainer);

		categoryLayout1 = (RelativeLayout) headerView
				.findViewById(R.id.bangCategory1);
		categoryLayout1.setOnClickListener(categoryClickListener);

		categoryLayout2 = (RelativeLayout) headerView
				.findViewById(R.id.bangCategory2);
		categoryLayout2.setOnClickListener(categoryClickListener);

		categoryLayout3 = (RelativeLayout) headerView
				.findViewById(R.id.bangCategory3);
		categoryLayout3.setOnClickListener(categoryClickListener);

		categoryLayout4 = (RelativeLayout) headerView
				.findViewById(R.id.bangCategory4);
		categoryLayout4.setOnClickListener(categoryClickListener);

		categoryLayout5 = (RelativeLayout) headerView
				.findViewById(R.id.bangCategory5);
		categoryLayout5.setOnClickListener(categoryClickListener);

		categoryText1 = (TextView) headerView.findViewById(R.id.bangCategory1Tv);
		categoryText1.setOnClickListener(categoryClickListener);

		categoryText2 = (TextView) headerView.findViewById(R.id.bangCategory2Tv);
		categoryText2.setOnClickListener(categoryClickListener);

		categoryText3 = (TextView) headerView.findViewById(R.id.bangCategory3DT);
		categoryText3.setOnClickListener(categoryClickListener);

		categoryText4 = (TextView) headerView.findViewById(R.id.bangCategory4Tv);
		categoryText4.setOnClickListener(categoryClickListener);

		categoryText5 = (TextView) headerView.findViewById(R.id.bangCategory5Tv);
		categoryText5.setOnClickListener(categoryClickListener);

		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		// -1 is RelativeLayout.TRUE, so the highlight is centred in its tab.
		params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

		selectedText = new TextView(this);

		// moveFirstTag looks the highlight up by this tag.
		selectedText.setTag("first");
		// 17 is Gravity.CENTER.
		selectedText.setGravity(17);

		selectedText.setBackgroundResource(R.drawable.movetag_bg);

		if (selectedCategory == 1) {

			selectedText.setText(categoryText1.getText());

		} else if (selectedCategory == 2) {

			selectedText.setText(categoryText2.getText());

		} else if (selectedCategory == 3) {

			selectedText.setText(categoryText3.getText());

		} else if (selectedCategory == 4) {

			selectedText.setText(categoryText4.getText());

		} else if (selectedCategory == 5) {

			selectedText.setText(categoryText5.getText());

		}

		selectedText.setTextColor(getResources().getColor(R.color.text_red));

		// After the highlight is placed, selectedCategory is replaced by the tab TextView's id,
		// which moves it from the 1..5 numbers to view ids.
		switch (selectedCategory) {
		case 1:
			categoryLayout1.addView(selectedText, params);
			selectedCategory = categoryText1.getId();

			break;

		case 2:
			categoryLayout2.addView(selectedText, params);
			selectedCategory = categoryText2.getId();

			break;
		case 3:
			categoryLayout3.addView(selectedText, params);
			selectedCategory = categoryText3.getId();

			break;

		case 4:
			categoryLayout4.addView(selectedText, params);
			selectedCategory = categoryText4.getId();

			break;

		case 5:
			categoryLayout5.addView(selectedText, params);
			selectedCategory = categoryText5.getId();

			break;

		default:
			break;
		}

		WoDeBangActivityLoginCheckThread loginCheckThread = new WoDeBangActivityLoginCheckThread(this);

		loginCheckThread.start();

		// 检查更新
		if (Login.getCookieStore(getApplicationContext()) != null) {
			updateChecker = new UpdateChecker(this, this.getParent()); // 版本更新检测
			Long checkTime = sp.getLong("checkVersionTime", 0L);

			Calendar lastDate = Calendar.getInstance();
			lastDate.setTimeInMillis(checkTime);

			Calendar currentDate = Calendar.getInstance();
			currentDate.setTimeInMillis(System.currentTimeMillis());

			// Checks at most once per calendar day: a stored time from an earlier day, or the
			// default 0 when nothing is stored, starts the check after a one-second delay.
			if (lastDate.get(Calendar.YEAR) != currentDate.get(Calendar.YEAR)
					|| lastDate.get(Calendar.MONTH) != currentDate
							.get(Calendar.MONTH)
					|| lastDate.get(Calendar.DAY_OF_MONTH) != currentDate
							.get(Calendar.DAY_OF_MONTH)) {

				// 一天只检查一次

				Handler aHandler = new Handler();

				aHandler.postDelayed(new DownloadStarter(this), 1000L);

			}

		}

		IntentFilter filter = new IntentFilter();

		filter.addAction("Refresh_my_bang_action");

		filter.addAction("show_update_dialog");

		updateReceiver = new updateMyBang();

		// From API 33 on, the receiver is registered as not exported; before that, senders must
		// hold the app's own internal broadcast permission. onDestroy unregisters it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(updateReceiver, filter, RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(updateReceiver, filter, getPackageName() + ".permission.INTERNAL_BROADCAST", null);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		unregisterReceiver(updateReceiver);

		System.gc();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back is not passed on to the superclass and is reported as unhandled, so this activity's
		// default back behaviour does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 返回键

			return false;

		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {

		super.onPause();

		MobclickAgent.onPause(this);

	}

	@Override
	protected void onResume() {

		super.onResume();

		AppConfig.className = logTag;

		MobclickAgent.onResume(this);
		SessionTracker.startSession(this);

		String strW = screenWidth + "screenWidth";
		String strH = screenHeight + "screenHeigtht";

		String test = Login.getCookieStore(getApplicationContext())
				+ "Login.getCookie(getApplicationContext())";

		String test2 = "b" + returnedFromAdd;

		// The flag is cleared before use, so one return from the add screen causes exactly one
		// validate.
		if (returnedFromAdd) {

			returnedFromAdd = false;

			startValidate(currentCid);

		}

		// Each resume starts a new refresh thread.
		Thread getThread = new Thread(new RefreshBangRunnable(this));

		getThread.start();

	}

	@Override
	protected void onStart() {
		super.onStart();

		Runnable beeper = new BannerRotateTask(this);

		// A new single-thread scheduler is made on every start and shut down in onStop. The page
		// turn first runs after one second and then every scrollInterval seconds, using the value
		// at the time of this call.
		scheduler = Executors.newSingleThreadScheduledExecutor();
		scheduler.scheduleAtFixedRate(beeper, 1L, scrollInterval,
				TimeUnit.SECONDS);

	}

	@Override
	protected void onStop() {

		if (scheduler != null)

			scheduler.shutdown();

		super.onStop();

		SessionTracker.endSession(this);

	}

	/**
	 * Handles both actions registered in onCreate: a refresh runs a validate for currentCid, and
	 * an update notice stores the package path and URL before showing the update dialog.
	 */
	public class updateMyBang extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals("Refresh_my_bang_action")) {
				startValidate(currentCid);
			} else if (intent.getAction().equals("show_update_dialog")) {

				String updateMsg = intent.getStringExtra("updateMsg");

				// apkPath must be set here before the dialog, because installApk reads it once the
				// download has finished.
				apkPath = intent.getStringExtra("saveFileName");

				apkUrl = intent.getStringExtra("apkUrl");

				showUpdateDialog(context, updateMsg);

			}

		}

	}

}
