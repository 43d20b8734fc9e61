/*
 * An Android activity that shows one user's photo wall in two modes: an expandable list that
 * groups photos by month and loads them 25 at a time, and a one-month calendar grid filled from a
 * date-range request. Background threads run loadWall and loadRange. Each posts a form request
 * with the login cookie store, parses the JSON reply and hands every view change back through
 * runOnUiThread. dateKeys and dayGroups are parallel lists: the index of a month key in dateKeys
 * is the index of its group in dayGroups. Buttons switch modes, step through months and open a
 * menu that picks or captures an image for upload.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotoWall extends Activity implements View.OnClickListener {
	GridView photoGrid;
	Calendar calendar;
	LinearLayout loadingLayout;
	private Button btnPrevMonth;
	private Button btnNextMonth;
	/**
	 * Month keys, each the first six characters of an imgdate. It is kept the same length as
	 * dayGroups, because countPhotos walks dayGroups by this list's size.
	 */
	public ArrayList dateKeys = new ArrayList();

	Button btnMonthTitle;

	/**
	 * One map per day of the shown month, read by index day - 1. loadRange writes into the
	 * existing entries, so they must exist before it runs. Switching to the grid clears the list
	 * first.
	 */
	ArrayList dayPhotos = new ArrayList();
	PhotoGroupAdapter groupAdapter;
	List dayGroups;
	ExpandableListView groupListView;

	private ScrollView calendarScroll;

	private RelativeLayout gridLayout;

	private RelativeLayout topBar;
	private Button btnShowGrid;
	private Button btnShowList;
	private Button btnBack;
	String uid;
	private ProgressBar loadingBar;
	private Button btnLoadMore;
	View footerView;

	private MyPhotoWallRefreshReceiver refreshReceiver;
	private PhotoWallRefreshReceiver dateReceiver;
	/**
	 * Total reported by the server in data.photocount, overwritten on each successful loadWall.
	 */
	int photoCount;
	
	LinearLayout menuPanel;
	private Button btnCloseMenu;
	private Button btnPickPhoto;
	private Button btnTakePhoto;
	
	private File tempFile;

	/**
	 * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
	 */
	private static int REQUEST_PICK_IMAGE = 4881;
	private static int REQUEST_CAPTURE_IMAGE = 4883;
	private String logTag = "PhotoWall";

	/**
	 * Loads one page of 25 photos for uid into the month groups. Every path returns false, so
	 * callers learn the outcome only through the runnables it posts. When addMode is true it
	 * requests the first page and the merge clears the existing groups.
	 */
	Boolean loadWall(String uid, Boolean addMode) {
		try {
			// If the network check throws SocketException, the exception is only logged and the
			// request still goes ahead.
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new PhotoWallNetworkUnavailableToast(this));

				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}

		int page = 0;

		if (dayPhotos != null) {
			// The offset is the number of photos already held. For example, 50 loaded gives page
			// 50 / 25 + 1 = 3.
			page = countPhotos();
		}

		if (addMode) {
			page = 0;
		}

		HttpPost httpRequest = null;
		DefaultHttpClient httpClient = null;

		httpClient = HttpClientFactory.createClient();
		httpRequest = new HttpPost("http://open.photos.example/tlife/album/wall");

		// Both the socket read and the connect give up after 30 seconds; a connect timeout reaches
		// the ConnectTimeoutException branch below.
		httpClient.getParams().setIntParameter("http.socket.timeout", 30000);
		httpClient.getParams().setIntParameter("http.connection.timeout",
				30000);

		try {
			List nameValuePairs = new ArrayList();
			nameValuePairs.add(new BasicNameValuePair("uid", uid));
			nameValuePairs.add(new BasicNameValuePair("page", String
					.valueOf(page / 25 + 1)));
			nameValuePairs.add(new BasicNameValuePair("ps", "25"));

			httpRequest.setEntity(new UrlEncodedFormEntity(nameValuePairs,
					"UTF-8"));

			// Sends the cookies kept by Login so the server sees the signed-in session.
			httpClient.setCookieStore(Login.getCookieStore(this
					.getApplicationContext()));

			HttpResponse httpResponse = httpClient.execute(httpRequest);
			String strResult = EntityUtils.toString(httpResponse.getEntity());

			JSONObject json;

			try {
				json = new JSONObject(strResult);
			} catch (JSONException e) {
				// A reply that is not JSON shows the busy toast and adds nothing.
				runOnUiThread(new PhotoWallBusyToast(this));

				return false;
			}

			String ret = json.getString("ret");
			String msg = json.getString("msg");

			// "0" means success. "100001" sends the user to login, and any other code shows the
			// server's msg text.
			if (ret.equalsIgnoreCase("0")) {

				try {
					// Get the photo count
					JSONObject jData = json.getJSONObject("data");
					photoCount = jData.getInt("photocount");

					JSONArray jArray;

					jArray = json.getJSONObject("data").getJSONArray("list");

					// dayGroups is shown by the adapter: the page goes into lists of its own, which join it
					// on the UI thread
					final ArrayList pageKeys = new ArrayList();
					final List pageGroups = new ArrayList();

					for (int i = 0; i < jArray.length(); i++) {
						jData = jArray.getJSONObject(i);

						// The key is the first six characters and the day drops leading zeros
						// through parseInt. For example, "12345607" gives key "123456" and day
						// "7".
						String imgdate = jData.getString("imgdate");
						String dateKey = imgdate.substring(0, 6);
						String day = new StringBuilder(String.valueOf(Integer
								.parseInt(imgdate.substring(6)))).toString();

						// Within this page, items with the same key share one group. pageKeys and
						// pageGroups grow together, so one index finds both.
						if (pageKeys.contains(dateKey)) {
							PhotoGroupItem groupItem = (PhotoGroupItem) pageGroups
									.get(pageKeys.indexOf(dateKey));

							groupItem.key = (String) pageKeys.get(pageKeys
									.indexOf(dateKey));

							HashMap map = new HashMap();

							String pid = jData.getString("pid");
							String thumbnail = jData.getString("thumbnail");

							map.put("pid", pid);
							map.put("imgdate", imgdate);
							map.put("date", day);
							map.put("thumbnail", thumbnail);

							groupItem.children.add(map);
						} else {
							PhotoGroupItem groupItem = new PhotoGroupItem();

							pageKeys.add(dateKey);

							groupItem.key = (String) pageKeys.get(pageKeys
									.indexOf(dateKey));

							HashMap map = new HashMap();
							String pid = jData.getString("pid");
							String thumbnail = jData.getString("thumbnail");

							map.put("pid", pid);
							map.put("imgdate", imgdate);
							map.put("thumbnail", thumbnail);
							map.put("date", day);
							
							groupItem.children.add(map);

							pageGroups.add(groupItem);
						}
					}

					// A final copy is needed because the anonymous Runnable cannot read the
					// non-final parameter.
					final Boolean reset = addMode;
					runOnUiThread(new Runnable() {
						public void run() {
							// A month already shown takes the page's photos of it; a new month is added. The
							// footer is counted after this, and PhotoWallAdapterRefresh binds the groups.
							if (reset) {
								// A reset load replaces the wall instead of appending to it.
								dateKeys.clear();
								dayGroups.clear();
							}
							for (int i = 0; i < pageKeys.size(); i++) {
								int at = dateKeys.indexOf(pageKeys.get(i));
								if (at >= 0) {
									((PhotoGroupItem) dayGroups.get(at)).children.addAll(((PhotoGroupItem) pageGroups.get(i)).children);
								} else {
									dateKeys.add(pageKeys.get(i));
									dayGroups.add(pageGroups.get(i));
								}
							}
							groupAdapter.notifyDataSetChanged();
						}
					});
					// These are posted after the merge runnable, so from a background thread they
					// run after the new groups are in place.
					runOnUiThread(new PhotoWallFooterUpdater(this, addMode));
					runOnUiThread(new PhotoWallAdapterRefresh(this, addMode));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				if (ret.equals("100001"))
					runOnUiThread(new PhotoWallLoginRedirect(this));
				else {
					runOnUiThread(new PhotoWallMessageToast(this, msg));
				}
			}

			return false;
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();

			runOnUiThread(new PhotoWallTimeoutToast(this));
		} catch (Exception e) {
			e.printStackTrace();

			runOnUiThread(new PhotoWallErrorToast(this, e));
		}

		return false;
	}

	/**
	 * Fetches the photos between start and end and writes each one into the dayPhotos entry for
	 * its day, then posts PhotoWallGridSetup to build the grid. Like loadWall, every path returns
	 * false.
	 */
	Boolean loadRange(String start, String end) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new PhotoWallUnavailableToast(this));

				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}

		HttpPost httpRequest = null;
		DefaultHttpClient httpClient = null;

		// This sets a process-wide system property, so it affects later connections anywhere in
		// the app, not only this request.
		System.setProperty("http.keepAlive", "false");

		httpClient = HttpClientFactory.createClient();
		httpRequest = new HttpPost("http://open.photos.example/tlife/album/range");

		httpClient.getParams().setIntParameter("http.socket.timeout", 30000);
		httpClient.getParams().setIntParameter("http.connection.timeout",
				30000);

		try {
			List nameValuePairs = new ArrayList();
			nameValuePairs.add(new BasicNameValuePair("uid", uid));
			nameValuePairs.add(new BasicNameValuePair("startdate", start));
			nameValuePairs.add(new BasicNameValuePair("enddate", end));

			httpRequest.setEntity(new UrlEncodedFormEntity(nameValuePairs,
					"UTF-8"));

			httpClient.setCookieStore(Login.getCookieStore(this
					.getApplicationContext()));

			HttpResponse httpResponse = httpClient.execute(httpRequest);
			String strResult = EntityUtils.toString(httpResponse.getEntity());

			JSONObject json;

			try {
				json = new JSONObject(strResult);
			} catch (JSONException e) {
				// A reply that is not JSON only posts PhotoWallHideDelay and shows no message.
				runOnUiThread(new PhotoWallHideDelay(this));

				return false;
			}

			String ret = json.getString("ret");
			String msg = json.getString("msg");

			if (ret.equalsIgnoreCase("0")) {

				try {
					JSONObject jData;
					JSONArray jArray;

					jArray = json.getJSONObject("data").getJSONArray(
							"range_list");

					for (int i = 0; i < jArray.length(); i++) {
						jData = jArray.getJSONObject(i);

						String uid = jData.getString("uid");
						String imgdate = jData.getString("imgdate");
						String thumbnail = jData.getString("thumbnail");
						String pid = jData.getString("pid");
						// pid,uid,thumbnail,imgdate

						String day = imgdate.substring(6);

						// The day comes from the characters after the sixth. A leading zero is
						// stripped by replace, e.g. "05" becomes "5" and maps to index 4. If
						// dayPhotos is shorter than the day number, the generic catch below shows
						// the failure toast.
						int dayCount = Integer.parseInt(day.startsWith("0") ? day
								.replace("0", "") : day);

						HashMap map = (HashMap) dayPhotos.get(dayCount - 1);

						map.put("uid", uid);
						map.put("pid", pid);
						map.put("imgdate", imgdate);
						map.put("thumbnail", thumbnail);
					}

					runOnUiThread(new PhotoWallGridSetup(this));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				// For an expired session this starts Login from the background thread with an
				// action that matches refreshReceiver's filter, so a successful login can trigger
				// a reload here.
				if (ret.equals("100001")) {
					runOnUiThread(new PhotoWallLoginToast(this));

					Intent intent = new Intent(this, Login.class);
					intent.putExtra("action",
							"refresh_my_photo_wall_action");
					startActivity(intent);
				} else {
					runOnUiThread(new PhotoWallTextToast(this, msg));
				}
			}

			return false;
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();

			runOnUiThread(new PhotoWallTimeoutNotice(this));
		} catch (UnknownHostException e) {
			// An unresolvable host is treated as the server being busy and is not logged.
			runOnUiThread(new PhotoWallBusyNotice(this));

			return false;
		} catch (Exception e) {
			e.printStackTrace();

			runOnUiThread(new PhotoWallFailureToast(this, e));
		}

		return false;
	}

	/**
	 * Walks the view tree depth-first, detaching each background drawable's callback and removing
	 * children after they have been visited. Any exception stops the walk silently.
	 */
	private void unbindViews(View view) {
		Drawable d = view.getBackground();
		if (d != null)
			d.setCallback(null);

		try {
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					unbindViews(((ViewGroup) view).getChildAt(i));
				}
				((ViewGroup) view).removeAllViews();
			}
		} catch (Exception e) {
		}

		return;
	}

	/**
	 * Sums the children of every month group. The result is the photo offset that loadWall turns
	 * into a page number.
	 */
	final int countPhotos() {
		int result = 0;

		for (int i = 0; i < dateKeys.size(); i++) {
			PhotoGroupItem item = (PhotoGroupItem) dayGroups.get(i);

			result += item.children.size();
		}

		return result;
	}

	/**
	 * Static helper so other classes can post PhotoWallHideDelay onto this activity's UI thread.
	 */
	static void postUiUpdate(PhotoWall wall) {
		wall.runOnUiThread(new PhotoWallHideDelay(wall));
	}

	// Shows the loading overlay and starts a background load.
	static void startLoading(PhotoWall wall) {
		wall.loadingLayout.setVisibility(View.VISIBLE);

		new Thread(new PhotoWallReloadTask(wall)).start();
	}

	/**
	 * Runs MonthDaysBuilderTask off the UI thread.
	 */
	protected final void refresh() {
		new Thread(new MonthDaysBuilderTask(this)).start();
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent result) {
		super.onActivityResult(requestCode, resultCode, result);

		// -1 is Activity.RESULT_OK. A picked image is resolved to a file path and handed to
		// Photo_upload_pic; if the path is null, nothing opens.
		if ((resultCode == -1) && (requestCode == REQUEST_PICK_IMAGE)) {
			Uri originalUri = result.getData();

			try {
				String filePath = AppUtils.getImagePath(this,
						AppPaths.tempPicPath, originalUri);

				if (filePath != null) {
					Intent intent = new Intent(this,
							Photo_upload_pic.class);
					intent.putExtra("filePath", filePath);

					startActivity(intent);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if ((resultCode == -1)
				&& (requestCode == Photo_First_Page.refreshRequestCode)) {
			// This broadcast matches refreshReceiver's filter, so the wall reloads after the
			// refresh request returns OK.
			Intent intent = new Intent("Refresh_my_photo_action");
			sendBroadcast(intent);
		} else if ((resultCode == -1) && (requestCode == REQUEST_CAPTURE_IMAGE)) {
			// The camera was told to write to tempPicPath, so the upload screen gets that path
			// once checkFilePath finds the file.
			String filePath = AppUtils.checkFilePath(AppPaths.tempPicPath);

			if (filePath != null) {
				Intent intent = new Intent(this, Photo_upload_pic.class);
				intent.putExtra("filePath", AppPaths.tempPicPath);

				startActivity(intent);
			}
		}
	}

	/**
	 * Matches the clicked view by identity against each stored button; a click from any other view
	 * does nothing.
	 */
	public void onClick(View v) {
		if (v == this.btnShowGrid) {
			groupListView.setVisibility(View.GONE);

			calendarScroll.setVisibility(View.VISIBLE);
			gridLayout.setVisibility(View.VISIBLE);

			loadingLayout.setVisibility(View.VISIBLE);

			btnShowGrid.setVisibility(View.GONE);
			btnShowList.setVisibility(View.VISIBLE);

			dayPhotos.clear();

			new Thread(new PhotoWallDateLoader(this)).start();
		} else if (v == this.btnShowList) {
			groupListView.setVisibility(View.VISIBLE);
			calendarScroll.setVisibility(View.GONE);
			gridLayout.setVisibility(View.GONE);

			btnShowGrid.setVisibility(View.VISIBLE);
			btnShowList.setVisibility(View.GONE);

			// The list mode clears both parallel lists together before reloading pages, which
			// keeps their lengths equal.
			dateKeys.clear();
			dayGroups.clear();

			loadingLayout.setVisibility(View.VISIBLE);

			new Thread(new PhotoWallReloadPages(this)).start();
		} else if (v == this.btnPrevMonth) {
			// Setting the day to the calendar's minimum first keeps the month step from
			// overflowing. Without it, a 31st stepping into a 30-day month would roll into the
			// month after. The default lenient calendar turns month -1 into December of the year
			// before.
			calendar.set(Calendar.DATE, calendar.getMinimum(Calendar.DATE));
			calendar.set(Calendar.MONTH, -1 + calendar.get(Calendar.MONTH));
			// Calendar.MONTH is zero-based, so 1 is added before the title shows the month and
			// year.
			btnMonthTitle.setText(new StringBuilder(String.valueOf(1 + calendar
					.get(Calendar.MONTH))).append("月  ").append(calendar
					.get(Calendar.YEAR)));
			loadingLayout.setVisibility(View.VISIBLE);

			new Thread(new PhotoWallCalendarReload(this)).start();
		} else if (v == this.btnNextMonth) {
			calendar.set(Calendar.DATE, calendar.getMinimum(Calendar.DATE));
			calendar.set(Calendar.MONTH, 1 + calendar.get(Calendar.MONTH));
			btnMonthTitle.setText(new StringBuilder(String.valueOf(1 + calendar
					.get(Calendar.MONTH))).append("月  ").append(calendar
					.get(Calendar.YEAR)));
			loadingLayout.setVisibility(View.VISIBLE);

			new Thread(new PhotoWallCalendarReloadAlt(this)).start();
		} else if (v == this.btnMonthTitle) {
			Intent intent = new Intent(this, DateActivity.class);
			// DateActivity gets the action that dateReceiver listens for, so a date picked there
			// can reload this wall.
			intent.putExtra("action", "refresh_photo_wall_action");
			startActivity(intent);
		} else if(v == this.btnBack) {
			finish();
		} else if(v == this.btnCloseMenu) {
			// Slides the menu panel down by its own height over 500 ms and sets it GONE at the
			// same moment.
			AnimationSet set = new AnimationSet(true);
			TranslateAnimation animation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0f,
					Animation.RELATIVE_TO_SELF, 0f,
					Animation.RELATIVE_TO_SELF, 0f, 
					Animation.RELATIVE_TO_SELF, 1.0f);

			animation.setDuration(500);
			
			set.addAnimation(animation);
			menuPanel.startAnimation(set);
			menuPanel.setVisibility(View.GONE);
		} else if(v == this.btnPickPhoto) {
	        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK_IMAGE);
			
			menuPanel.setVisibility(View.GONE);
		} else if(v == this.btnTakePhoto) {
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			intent.putExtra("scale", true);
			intent.putExtra("noFaceDetection", true);
			// The camera writes the photo to tempPicPath, which the capture branch of
			// onActivityResult reads back.
			intent.putExtra("output", Uri.fromFile(new File(AppPaths.tempPicPath)));

			startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
			
			menuPanel.setVisibility(View.GONE);
		}
	}

	/**
	 * Views and listeners are bound before the first load starts. dayGroups and uid must be set
	 * before the thread at the end runs, because loadWall reads both.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.className = logTag;

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.photo_wall);
		
		btnCloseMenu = (Button) this.findViewById(R.id.btnCancel);
		btnCloseMenu.setOnClickListener(this);
		
		btnPickPhoto = (Button) this.findViewById(R.id.btnPhotos);
		btnPickPhoto.setOnClickListener(this);
		btnTakePhoto = (Button) this.findViewById(R.id.btnTakePhoto);
		btnTakePhoto.setOnClickListener(this);
		menuPanel = (LinearLayout) this.findViewById(R.id.menu_panel);
		// Touches on the menu panel go to PhotoWallTouchBlocker.
		menuPanel.setOnTouchListener(new PhotoWallTouchBlocker(this));
		
		tempFile = new File(AppPaths.tempPicPath);

		gridLayout = ((RelativeLayout) findViewById(R.id.grid_container));
		topBar = ((RelativeLayout) findViewById(R.id.titlebar));

		btnShowGrid = (Button) findViewById(R.id.btn_show_grid);
		btnShowList = (Button) findViewById(R.id.btn_show_list);

		btnShowGrid.setOnClickListener(this);
		this.btnShowList.setOnClickListener(this);

		this.calendar = Calendar.getInstance();

		this.btnBack = ((Button) this.findViewById(R.id.titlebar_back_btn));
		this.btnBack.setOnClickListener(this);

		btnPrevMonth = (Button) this.findViewById(R.id.calendar_previous_btn);
		btnNextMonth = (Button) this.findViewById(R.id.calendar_next_btn);

		btnPrevMonth.setOnClickListener(this);
		btnNextMonth.setOnClickListener(this);

		calendarScroll = ((ScrollView) findViewById(R.id.scroll_layout));
		photoGrid = ((GridView) findViewById(R.id.grid));
		btnMonthTitle = ((Button) findViewById(R.id.timeline_month_btn));
		this.btnMonthTitle.setText(new StringBuilder(String.valueOf(1 + this.calendar
				.get(Calendar.MONTH))).append("月  ")
				.append(this.calendar.get(Calendar.YEAR)));

		this.btnMonthTitle.setOnClickListener(this);

		loadingLayout = (LinearLayout) this.findViewById(R.id.loading_layout);
		loadingLayout.setVisibility(View.VISIBLE);

		LayoutInflater inflater = LayoutInflater.from(this);

		footerView = inflater.inflate(R.layout.comment_list_footer, null);

		btnLoadMore = (Button) footerView.findViewById(R.id.btn_load_more);
		loadingBar = (ProgressBar) footerView
				.findViewById(R.id.progress_load_more);

		btnLoadMore.setOnClickListener(new PhotoWallRetryClick(this));

		// Both action names route to refreshReceiver. The login and refresh-result paths in this
		// class send these actions.
		IntentFilter filter = new IntentFilter(
				"refresh_my_photo_wall_action");
		filter.addAction("Refresh_my_photo_action");
		this.refreshReceiver = new MyPhotoWallRefreshReceiver(this);
		registerReceiver(this.refreshReceiver, filter);

		IntentFilter date_filter = new IntentFilter(
				"refresh_photo_wall_action");
		this.dateReceiver = new PhotoWallRefreshReceiver(this);
		registerReceiver(this.dateReceiver, date_filter);

		loadingLayout.setOnTouchListener(new PhotoWallTouchIgnore(this));

		groupListView = ((ExpandableListView) findViewById(R.id.list_view));
		groupAdapter = new PhotoGroupAdapter(this, this, groupListView);
		dayGroups = groupAdapter.getGroups();

		uid = this.getIntent().getStringExtra("uid");

		// The first load runs off the UI thread while the loading overlay shown above stays
		// visible.
		new Thread(new PhotoWallForceReloadTask(this)).start();
		groupListView.setOnGroupClickListener(new GroupClickBlocker(this));
	}

	/**
	 * Empties the layout tree and unregisters the two receivers that onCreate registered.
	 */
	protected void onDestroy() {
		super.onDestroy();

		View searchLayout = this.findViewById(R.id.root);

		unbindViews(searchLayout);

		System.gc();

		unregisterReceiver(refreshReceiver);
		unregisterReceiver(dateReceiver);
	}

	protected void onPause() {
		super.onPause();

		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();

		MobclickAgent.onResume(this);

		// Sets className again so that it names this activity after another activity has changed
		// it.
		AppConfig.className = logTag;

		SessionTracker.onActivityResume(this);
	}

	protected void onStop() {
		super.onStop();

		SessionTracker.onActivityStop(this);
	}
}
