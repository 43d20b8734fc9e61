/*
 * Shows a three-column picture waterfall for the board whose id arrives as the "bid" extra. Worker
 * threads call requestFalls. It fetches pages of 25 pictures and puts each into whichever column
 * is currently shortest. For each picture it records the scaled height and top offset in a HashMap
 * in items, then posts AddItemTask to the UI thread. As the user scrolls, onScrolled walks items
 * under the same lock, loads bitmaps only for pictures overlapping the visible area and clears the
 * rest. The shared image loader in MainTab is released on pause and on destroy.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片瀑布流
 */
public class Bang_pic_water_fall extends Activity implements View.OnClickListener,
		ScrollChangeCallback {

	private Button backButton;
	Button refreshButton;
	private TextView titleView;
	private Display display;

	/**
	 * Set in onCreate to the screen width divided by columnCount, in pixels; for example 1080 / 3
	 * = 360.
	 */
	long columnWidth; // 列宽
	int columnCount = 3; // 列数
	/**
	 * Running pixel heights of the three columns; a picture's top offset is read from these before
	 * they grow, and they are reset only in initColumns.
	 */
	long columnHeight0 = 0; // 左列高度

	long columnHeight1 = 0; // 中列高度
	long columnHeight2 = 0; // 右列高度
	private String pageName = "Bang_pic_water_fall";

	/**
	 * One HashMap per loaded picture, written by the fetch thread and read by onScrolled on the UI
	 * thread, so every access in this class is synchronized on the list.
	 */
	private ArrayList items = new ArrayList();
	String bangId;
	LinearLayout columnsContainer, loadingLayout;
	ElasticScrollView scrollView;
	/**
	 * Vertical LinearLayouts built by initColumns, index 0 left to 2 right, matching the col value
	 * chosen in requestFalls.
	 */
	ArrayList columns;

	/**
	 * Blocking, so it must run off the UI thread; all view work is posted with runOnUiThread.
	 * Every path returns false, so the outcome shows through the posted toasts and tasks rather
	 * than the return value.
	 */
	final Boolean requestFalls(String id, Boolean isReload) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new BangPicWaterFallNetworkUnavailableToast(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		// The page index comes from how many pictures are loaded: with 50 items, p = 50 / 25 + 1 =
		// 3, while a reload always asks for page 1.
		int begin = 0;
		if (items != null) {
			begin = items.size();
		}
		if (isReload) {
			begin = 0;
		}
		DefaultHttpClient client = null;
		client = HttpClientFactory.getHttpClient();
		HttpPost post = new HttpPost("http://open.app.example/like/falls");
		// Socket and connect timeouts are both 60 seconds; a connect timeout ends in the
		// ConnectTimeoutException branch below.
		client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 60000);
		client.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 60000);

		try {
			List params = new ArrayList();
			params.add(new BasicNameValuePair("bid", id));
			params.add(new BasicNameValuePair("p", new StringBuilder(String
					.valueOf(begin / 25 + 1)).toString()));
			params.add(new BasicNameValuePair("ps", "25"));
			params.add(new BasicNameValuePair("os", "android"));
			params.add(new BasicNameValuePair("timestamp", new StringBuilder(
					String.valueOf(System.currentTimeMillis())).toString()));
			params.add(new BasicNameValuePair("client_flag", "mobileapp"));
			String client_ver = AppUtils.getClientVersion(Bang_pic_water_fall.this);
			if (client_ver != null) {
				params.add(new BasicNameValuePair("client_ver", client_ver));
			}

			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			// Reuses the login cookie store, so the request carries the signed-in session.
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));

			HttpResponse response = client.execute(post);
			String responseString = EntityUtils.toString(response.getEntity());
			JSONObject obj = null;
			try {
				obj = new JSONObject(responseString);
			} catch (JSONException e) {
				runOnUiThread(new TooManyRequestsToast(Bang_pic_water_fall.this));
				return false;
			}

			// A missing ret or msg throws JSONException, which falls through to the generic
			// Exception handler at the end.
			String ret = obj.getString("ret");
			String msg = obj.getString("msg");
			if (ret.equalsIgnoreCase("0")) {
				try {
					// A reload empties items but leaves the column heights alone; they restart
					// from zero only in initColumns.
					if (isReload) {
						synchronized (items) {
							items.clear();
						}
					}
					JSONArray arr = obj.getJSONArray("data");
					int resultSize = arr.length();

					for (int i = 0; i < arr.length(); i++) {
						JSONObject rowObj = arr.getJSONObject(i);
						String title = rowObj.getString("title");
						String url = rowObj.getString("tbwall");
						long real_width = rowObj.getLong("tbwallwidth");
						long real_height = rowObj.getLong("tbwallheight");
						String pid = rowObj.getString("pid");
						int floor = rowObj.getInt("floor");
						HashMap item = new HashMap();
						item.put("pid", pid);
						item.put("title", title);
						item.put("tbwall", url);
						item.put("tbwidth", real_width);
						item.put("tbheight", real_height);
						item.put("floor", floor);

						long width = real_width;
						long height = real_height;
						// 放入当前最矮的一列
						int col = 0;
						// Left wins unless it is strictly taller than another column; then center
						// wins ties over right. Example: heights 300, 200, 250 give col 1, and
						// 200, 200, 200 give col 0.
						if (columnHeight0 > columnHeight1
								|| columnHeight0 > columnHeight2) {
							if (columnHeight1 <= columnHeight0
									&& columnHeight1 <= columnHeight2) {
								// center
								col = 1;
							} else if (columnHeight2 <= columnHeight0
									&& columnHeight2 <= columnHeight1) {
								// right
								col = 2;
							} else {
								// left
								col = 0;
							}
						}
						switch (col) {
						case 0: // Left

							// Only pictures wider than the column are shrunk. The subtracted
							// margin equals this column's horizontal padding from initColumns (8dp
							// + 4dp), and the height keeps the aspect ratio using integer
							// division. Example: with a 360px column and a 36px margin, a 600x400
							// image becomes 324x216.
							if (columnWidth < real_width) {
								real_width = columnWidth
										- AppUtils.dip2px(getApplicationContext(), 12.0F);
								real_height = real_width * height
										/ width;
							}
							// absoult_height is the picture's top offset inside its column, used
							// by onScrolled; the column then grows by the picture height plus an
							// 8dp gap.
							item.put("real_height", real_height);
							item.put("absoult_height", columnHeight0);
							columnHeight0 += real_height
									+ AppUtils.dip2px(getApplicationContext(), 8.0F);
							break;
						case 1:
							// The center column has 4dp padding on each side, hence 8dp.
							if (columnWidth < real_width) {
								real_width = columnWidth
										- AppUtils.dip2px(getApplicationContext(), 8.0F);
								real_height = real_width * height
										/ width;
							}
							item.put("real_height", real_height);
							item.put("absoult_height", columnHeight1);
							columnHeight1 += real_height
									+ AppUtils.dip2px(getApplicationContext(), 8.0F);
							break;
						case 2:
							if (columnWidth < real_width) {
								real_width = columnWidth
										- AppUtils.dip2px(getApplicationContext(), 12.0F);
								real_height = real_width * height
										/ width;
							}
							item.put("real_height", real_height);
							item.put("absoult_height", columnHeight2);
							columnHeight2 += real_height
									+ AppUtils.dip2px(getApplicationContext(), 8.0F);
							break;

						}

						// Added under the lock before the UI task is posted, so onScrolled can see
						// the entry before it has an image_view; such entries are skipped there.
						synchronized (items) {
							items.add(item);
						}
						runOnUiThread(new AddItemTask(this, real_width, real_height,
								col, item, url, pid, floor));
					}

					// Posted after every AddItemTask of this page, so it runs after them on the UI
					// thread; it receives the page size, which is 0 for an empty page.
					ToggleVisibilityTask r5 = new ToggleVisibilityTask(this,
							resultSize);
					runOnUiThread(r5);

				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (ret.equals("100001")) {
				// 没登录
				LoginRequiredToastBangTask r = new LoginRequiredToastBangTask(this);
				runOnUiThread(r);
				// The activity closes and the login screen is started in its place.
				finish();
				Intent i = new Intent(Bang_pic_water_fall.this, Login.class);
				startActivity(i);
			} else {
				runOnUiThread(new BangPicWaterFallShowToastRunnable(this, msg));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new WaterfallTimeoutToast(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new BangPicWaterFallErrorToastTask(this, e));
		}
		return false;
	}

	/**
	 * Recursively clears background drawable callbacks and empties every ViewGroup, children
	 * first; any exception stops the walk silently.
	 */
	private void releaseViews(View v) {
		Drawable d = v.getBackground();
		if (d != null)
			d.setCallback(null);
		try {
			if (v instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) v;
				for (int i = 0; i < vg.getChildCount(); i++) {
					this.releaseViews(vg.getChildAt(i));
				}
				((ViewGroup) v).removeAllViews();
			}
		} catch (Exception e) {
			return;
		}
		return;
	}

	/**
	 * Shows the loading overlay, then runs LoadFinishedTask on a new thread so its work stays off
	 * the UI thread.
	 */
	void loadMore() {
		loadingLayout.setVisibility(View.VISIBLE);
		Thread t = new Thread(new LoadFinishedTask(this));
		t.start();
	}

	// 重置列高度并创建各列的布局
	void initColumns() {
		// Must run before any picture is placed, since it rebuilds the column list. It appends new
		// columns to the container and does not remove earlier ones.
		columnHeight0 = 0;
		columnHeight1 = 0;
		columnHeight2 = 0;
		columnsContainer = (LinearLayout) findViewById(R.id.waterfall_container);
		columns = new ArrayList();
		for (int i = 0; i < columnCount; i++) {
			LinearLayout column = new LinearLayout(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					(int) columnWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Outer edges get 8dp and inner edges 4dp, so neighbouring columns sit 8dp apart and
			// content widths are the column width minus 12dp, 8dp and 12dp.
			if (i == 0) {
				column.setPadding(AppUtils.dip2px(getApplicationContext(), 8.0F),
						AppUtils.dip2px(getApplicationContext(), 8.0F),
						AppUtils.dip2px(getApplicationContext(), 4.0F),
						AppUtils.dip2px(getApplicationContext(), 8.0F));
			} else if (i == 1) {
				column.setPadding(AppUtils.dip2px(getApplicationContext(), 4.0F),
						AppUtils.dip2px(getApplicationContext(), 8.0F),
						AppUtils.dip2px(getApplicationContext(), 4.0F),
						AppUtils.dip2px(getApplicationContext(), 8.0F));
			} else if (i == 2) {
				column.setPadding(AppUtils.dip2px(getApplicationContext(), 4.0F),
						AppUtils.dip2px(getApplicationContext(), 8.0F),
						AppUtils.dip2px(getApplicationContext(), 8.0F),
						AppUtils.dip2px(getApplicationContext(), 8.0F));
			}
			column.setOrientation(LinearLayout.VERTICAL);
			column.setLayoutParams(params);
			columns.add(column);
			columnsContainer.addView(column);
		}
	}

	void postRefresh() {
		runOnUiThread(new DelayedHideBarTask(this));
	}

	/**
	 * Called by ElasticScrollView on scroll; the whole pass holds the items lock, so it waits for
	 * any insert by a fetch thread to finish.
	 */
	@Override
	public final void onScrolled(ElasticScrollView scrollView) {
		// Find new image to load..

		Rect scrollBounds = new Rect();
		this.scrollView.getLocalVisibleRect(scrollBounds);
		int top = scrollBounds.top;
		int bottom = scrollBounds.bottom;

		synchronized (items) {
		for (int i = 0; i < items.size(); i++) {
			if (((HashMap) items.get(i)).containsKey("absoult_height")) {
				long abosulte_height = (Long) ((HashMap) items.get(i))
						.get("absoult_height");
				ImageView iv = (ImageView) ((HashMap) items.get(i))
						.get("image_view");
				if (iv == null)
					continue;
				String url = (String) ((HashMap) items.get(i)).get("tbwall");
				long height = (Long) ((HashMap) items.get(i))
						.get("real_height");

				// True when the picture overlaps the visible range: it crosses the top edge, lies
				// fully inside, crosses the bottom edge, or spans both. Example: with top 1000 and
				// bottom 2000, a picture at 1900 with height 300 matches the third case.
				if (abosulte_height < top
						&& abosulte_height + height <= bottom
						&& abosulte_height + height > top
						|| abosulte_height >= top
						&& abosulte_height + height <= bottom
						|| abosulte_height >= top
						&& abosulte_height < bottom
						&& abosulte_height + height >= bottom
						|| abosulte_height <= top
						&& abosulte_height + height >= bottom) {
					// A non-null result is shown at once; ImageSetCallback receives the target
					// view for the loader to use.
					Bitmap bmp = MainTab.ensureWidgetB(getApplicationContext()).loadBitmap(url,
									url,
									new ImageSetCallback(Bang_pic_water_fall.this,
											iv), false);

					if (bmp != null) {
						iv.setImageBitmap(bmp);
					}

				} else {
					// Pictures outside the visible range drop their bitmap, so only on-screen
					// pictures hold images.
					iv.setImageDrawable(null);
				}
			}
		}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 统计
		AppConfig.className = pageName;
		// Feature id 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
		requestWindowFeature(1);
		setContentView(R.layout.all_water_fall);
		backButton = (Button) findViewById(R.id.black_backbtn);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.bang_main_barname);
		// Null when the starting intent has no "bid" extra.
		bangId = this.getIntent().getStringExtra("bid");
		String bar_name = "帮美图";

		titleView.setText(bar_name);
		refreshButton = (Button) findViewById(R.id.wallfall_refresh_btn);
		refreshButton.setOnClickListener(new WaterfallClickListener(this));
		loadingLayout = (LinearLayout) findViewById(R.id.water_parent_loading_layout);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout
				.setOnTouchListener(new BangPicWaterFallTouchConsumeListener(this));

		display = getWindowManager().getDefaultDisplay();
		// Integer division drops the remainder: 1000 / 3 gives 333, leaving 1px unused.
		columnWidth = display.getWidth() / columnCount;

		scrollView = (ElasticScrollView) findViewById(R.id.allFallScrollView);
		scrollView.setScrollViewListener(this);
		scrollView.setonRefreshListener(new LoadFinishedCallback(this));

		// Network calls block, so the startup task runs on its own thread.
		Thread t = new Thread(new BangPicWaterFallReloadTask(this));
		t.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.release();
		}
		// Runs after the shared image loader is released, breaking view and drawable links under
		// parent_container; System.gc only requests a collection.
		this.releaseViews(findViewById(R.id.parent_container));
		System.gc();

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Released on every pause, not only on destroy.
		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.release();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 统计
		AppConfig.className = pageName;
		MobclickAgent.onResume(this);
		SessionTracker.start(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.stop(this);
	}

}
