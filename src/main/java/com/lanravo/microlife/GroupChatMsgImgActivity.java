/*
 * Full-screen viewer for group chat image messages, built around a Gallery. onCreate reads the
 * flag, group id and database id extras and wires the buttons and gallery listeners. It then
 * starts ImageMessagesLoader. parseMessages turns ExifInfo records into PhotoRecord items in
 * messages, decoding a JSON payload chosen by a type code, and it remembers in selectedPosition
 * which index matches the requested database id. decodeBitmap produces a downsampled bitmap from a
 * file path. The save button writes the bitmap held by savedBitmapRef as a JPEG into a fixed
 * folder on external storage, named after the current item, and the hide button slides the top
 * panel away.
 */
package com.lanravo.microlife;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.d.a.b.d_2;
import com.d.a.b.e_2;
import com.d.a.b.f_2;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.db.chat.GroupChatDao;
import com.lanravo.db.chat.SecretChatMsgDao;
import com.lanravo.model.ExifInfo;
import com.lanravo.model.PhotoRecord;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupChatMsgImgActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
	Gallery gallery;
	List messages;
	SecretChatMsgDao loader;
	GroupChatDao adapter;
	List pendingItems;
	ImageView closeButton;
	TextView titleView;
	LinearLayout panel;
	/**
	 * Written by decodeBitmap, which returns whatever this reference still points to.
	 */
	WeakReference cachedBitmapRef;
	/**
	 * Read by the save button; only a bitmap still reachable through it can be written out.
	 */
	WeakReference savedBitmapRef;
	int currentIndex = 0;
	protected f_2 imageLoader = f_2.a();
	private Button saveButton;
	private Button hideButton;
	
	public static int screenWidth;
	public static int screenHeight;
	private SharedPreferences prefs;

	d_2 displayOptions;

	private String pageName = "GroupChatMsgImgActivity";
	int selectedPosition = 0;
	int position = 0;

	private App app;
	String flag = "";
	private String databaseId = "";
	String groupId;

	/**
	 * Same teardown as in GroupChatMsgImageActivity: backgrounds lose their callbacks, children
	 * are visited before each group is emptied, and errors are ignored.
	 */
	private void recycleViewTree(View v) {
		if (v.getBackground() != null) {
			v.getBackground().setCallback(null);
		}
		try {
			if (v instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) v;
				int count = vg.getChildCount();
				for (int i = 0; i < count; i++) {
					recycleViewTree(vg.getChildAt(i));
				}
				vg.removeAllViews();
			}
		} catch (Exception e) {}
	}


	Handler handler = new ImageViewerHandler(this);

	/**
	 * Two-pass decode against a 480 by 800 target, with the result returned through
	 * cachedBitmapRef. After a missing file or OutOfMemoryError the reference still holds the null
	 * from the bounds pass, so the caller gets null.
	 */
	public final Bitmap decodeBitmap(String url) {
		try {
			Log.v("tag", "url" + url);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			Bitmap bitmap = BitmapFactory.decodeFile(url, options);
			cachedBitmapRef = new WeakReference(bitmap);// 采用弱引用的办法
			int width = options.outWidth;
			int height = options.outHeight;
		
			int screenWidth = 480;
			int screenHeight = 800;

			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inPurgeable = true;
			options.inInputShareable = true;
			options.inJustDecodeBounds = false;
			options.inSampleSize = AppUtils.calculateInSampleSize(width, height, screenWidth, screenHeight);
			FileInputStream fis;
			try {
				fis = new FileInputStream(new File(url));
				bitmap = BitmapFactory.decodeStream(fis, null, options);
				cachedBitmapRef = new WeakReference(bitmap);// 采用弱引用的办法
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (OutOfMemoryError e) {
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (Bitmap)cachedBitmapRef.get();
	}



	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Appends one PhotoRecord per ExifInfo to messages, which onCreate must already have created.
	 * getCameraMake acts as a type code and getName holds that type's JSON. Type 100 takes nothing
	 * from the JSON. Type 101 fills region, latitude, longitude and district. Type 102 fills
	 * address, phone and district. Type 103 sets rating, price, category, keywords, url and size
	 * fields directly.
	 */
	public final void parseMessages(List list) {
		try {
			for (int i = 0; i < list.size(); ++i) {
				String camera = ((ExifInfo) list.get(i)).getCameraMake();
				String json = ((ExifInfo) list.get(i)).getName();
				String focalLength = ((ExifInfo) list.get(i)).getShutterSpeed();
				String gpsLatitude = ((ExifInfo) list.get(i)).getGpsLatitude();
				String aperture = ((ExifInfo) list.get(i)).getAperture();
				((ExifInfo) list.get(i)).getIso();
				String gpsLongitude = ((ExifInfo) list.get(i)).getGpsLongitude();
				String path = ((ExifInfo) list.get(i)).getPath();
				String dateTaken = ((ExifInfo) list.get(i)).getDateTaken();
				String name = ((ExifInfo) list.get(i)).getCameraModel();
				String source = ((ExifInfo) list.get(i)).getFocalLength();
				String rating = ((ExifInfo) list.get(i)).getOrientation();
				String hours = ((ExifInfo) list.get(i)).getAltitude();
				String jsonLog = "+++json++" + json;
				String uidLog = "+++uid++" + source;

				String mobile = "";

				String zone = "";
				String price = "";

				String category = "";
				double latitude = 0;
				double longitude = 0;
				String district = "";
				String keywords = "";

				String region = "";
				int width = 0;
				int height = 0;
				String picURL = "";

				String title_str = "";
				int priority = 0;

				PhotoRecord messageObj = new PhotoRecord();

				// 根据消息类型解析 json 内容
				if ("100".equals(camera)) {
					
				} else if ("101".equals(camera)) {
					if (json != null && !"".equals(json)) {
						JSONObject obj = new JSONObject(json);
						region = obj.getString("fname");
						latitude = Double.parseDouble(obj.getString("w"));
						longitude = Double.parseDouble(obj.getString("h"));
						district = obj.getString("t");
					}

				} else if ("102".equals(camera)) {
					if (json != null && !"".equals(json)) {
						JSONObject obj = new JSONObject(json);
						zone = obj.getString("fname");
						mobile = obj.getString("rt");
						district = obj.getString("t");
					}
				}else if ("103".equals(camera)) {
					if (json != null && !"".equals(json)) {
						JSONObject obj = new JSONObject(json);
						title_str = obj.getString("id");
						price = obj.getString("title");
						category = obj.getString("type");
						keywords = obj.getString("desc");
						picURL = obj.getString("pic");
						// The JSON keys reach the setters as read here: "width" into priority,
						// "height" into width and "floor" into height.
						priority = obj.getInt("width");
						width = obj.getInt("height");
						height = obj.getInt("floor");
						messageObj.setRating(title_str);
						messageObj.setPrice(price);
						messageObj.setCategory(category);
						messageObj.setKeywords(keywords);
						messageObj.setUrl(picURL);
						messageObj.setPriority(priority);
						messageObj.setWidth(width);
						messageObj.setHeight(height);
					}
				}

				try {
					// Stores the index whose getOrientation value equals the requested databaseId,
					// and with several matches the last one wins. E.g. databaseId "42" against
					// orientations "17", "42" gives 1. With no match it keeps its previous value,
					// 0 at first.
					if (this.databaseId.equals(rating)) {
						this.selectedPosition = i;
						String myDatabaseIdselection = "myDatabaseIdselection" + "" + this.selectedPosition;
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				messageObj.setPostcode(camera);
				messageObj.setName(name);
				messageObj.setSource(source);
				messageObj.setPhone(mobile);
				messageObj.setCountry(aperture);
				messageObj.setAddress(zone);
				messageObj.setNotes(dateTaken);
				messageObj.setFax(focalLength);
				messageObj.setRegion(region);
				// Uses the longitude value unless it is the empty string, in which case the
				// latitude value is used; a null longitude is not empty and is stored as null.
				if (!"".equals(gpsLongitude)) {
					messageObj.setMobile(gpsLongitude);
				} else {
					messageObj.setMobile(gpsLatitude);
				}
				
				messageObj.setLatitude(latitude);
				messageObj.setLongitude(longitude);
				messageObj.setDistrict(district);
				messageObj.setEmail(path);
				messageObj.setLandmark(gpsLatitude);
				messageObj.setZone(((ExifInfo) list.get(i)).getPath());
				messageObj.setHours(hours);
				messageObj.setTitle(rating);
				messages.add(messageObj);
			}

		} catch (JSONException err) {
			// A missing key or malformed JSON in any item ends the whole loop here; records
			// already added stay in messages and the later items are skipped.
			err.printStackTrace();
		}
	}

	/**
	 * ViewPager callbacks are no-ops; selection on this screen arrives through the gallery
	 * listeners set in onCreate.
	 */
	@Override
	public void onPageScrollStateChanged(int i_0) {

	}

	@Override
	public void onPageScrolled(int i_0, float f_1, int i_2) {

	}

	@Override
	public void onPageSelected(int i_0) {

	}
	
	
	boolean dataLoaded = false;

	@Override
	public void onClick(View v) {
		if (v == this.closeButton) {
			finish();
		} else if (v == this.saveButton) {
			String save_btn = "save_btnffff" + Environment.getExternalStorageState().equals("mounted");
			// Saving only happens when external storage reports "mounted"; otherwise control falls
			// through to hiding the panel.
			if (Environment.getExternalStorageState().equals("mounted")) {
				try {
					File savePath = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/lmbang/save");
					// An existing folder is deleted and recreated. File.delete only removes an
					// empty directory, so a folder that already holds files keeps them and mkdirs
					// leaves it in place.
					if (!savePath.exists()) {
						savePath.mkdirs();
					} else {
						savePath.delete();
						savePath.mkdirs();
					}
					((PhotoRecord) this.messages.get(this.currentIndex)).getTitle();

					Bitmap bitmap = (Bitmap) this.savedBitmapRef.get();
					File saveDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/lmbang/save");
					// The file name is the current item's region, which only type 101 payloads
					// fill from "fname". For other types it is "", which makes picFile the folder
					// itself, so the check below fails and the failure toast appears.
					File picFile = bitmap != null ? new File(saveDir, ((PhotoRecord) (this.messages.get(this.currentIndex))).getRegion()) : null;
					if (bitmap != null && isInsideFolder(saveDir, picFile)) {
						FileOutputStream fos = new FileOutputStream(picFile);
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
						fos.flush();
						fos.close();
						Toast.makeText(this, "图片已保存到" + picFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(this, "图片失败！", Toast.LENGTH_LONG).show();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Runs after success, failure or a caught exception alike, so the panel always closes
			// after a save attempt.
			this.panel.setVisibility(View.GONE);
		} else if (v == this.hideButton) {
			AnimationSet set = new AnimationSet(true);
			// Moves the panel from its own position down by its full height (Y from 0 to 1.0 of
			// itself) over 500 ms.
			TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
					Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F);
			animation.setDuration(500);
			set.addAnimation(animation);
			this.panel.startAnimation(set);
			this.panel.setVisibility(View.GONE);
		} else {
			// Other clicks, such as on titleView, go to the base class handler.
			super.onClick(v);
		}
	}

	/**
	 * The separator keeps sibling folders from passing a plain prefix test. E.g. with base
	 * "/sdcard/lmbang/save/", the path "/sdcard/lmbang/save2/a.jpg" is rejected. Canonical paths
	 * also resolve ".." segments, so a name like "../x.jpg" lands outside the folder and is
	 * rejected too.
	 */
	private static boolean isInsideFolder(File dir, File file) throws IOException {
		String base = dir.getCanonicalPath() + File.separator;
		return file.getCanonicalPath().startsWith(base);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.className = this.pageName;
		setContentView(R.layout.a_image);
		this.app = (App) getApplication();
		// Screen size is kept both in the public statics and in default shared preferences under
		// "screenWidth" and "screenHeight".
		screenWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = getWindow().getWindowManager().getDefaultDisplay().getHeight();
		this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
		this.prefs.edit().putInt("screenWidth", screenWidth).commit();
		this.prefs.edit().putInt("screenHeight", screenHeight).commit();
		
		try {
			if (getIntent() != null) {
				this.flag = getIntent().getStringExtra("flag");
				// Missing extras become empty strings so later equals calls, such as the
				// databaseId match in parseMessages, never see null.
				if (this.flag == null) {
					this.flag = "";
				}

				this.groupId = getIntent().getStringExtra("myGid");
				if (this.groupId == null) {
					this.groupId = "";
				}
				this.databaseId = getIntent().getStringExtra("databaseId");
				if (this.databaseId == null) {
					this.databaseId = "";
				}
				String myDatabaseId = "myDatabaseId" + this.databaseId;
			}
			this.messages = new ArrayList();
			this.adapter = new GroupChatDao(this);
			this.loader = new SecretChatMsgDao(this);
			this.pendingItems = new ArrayList();
			this.closeButton = (ImageView) findViewById(R.id.close_button);
			this.closeButton.setOnClickListener(this);
			this.titleView = (TextView) findViewById(R.id.title_view);
			this.titleView.setOnClickListener(this);
			this.panel = (LinearLayout) findViewById(R.id.top_panel);
			this.saveButton = (Button) findViewById(R.id.ok);
			this.saveButton.setOnClickListener(this);
			this.hideButton = (Button) findViewById(R.id.hide_btn);
			this.hideButton.setOnClickListener(this);
			this.panel.setOnTouchListener(new ImageTouchBlocker(this));
			this.displayOptions = new e_2()
			.a(R.drawable.icon_default)
			.b(R.drawable.icon_default_empty)
			.b()
			.d()
			.c()
			.a(com.d.a.b.a.e.EXACTLY)
			.a(Bitmap.Config.RGB_565)
			.e()
			.a(new com.d.a.b.c.b())
			.f();
			this.gallery = (Gallery) findViewById(R.id.image_gallery);
			this.gallery.setVerticalFadingEdgeEnabled(false);
			this.gallery.setHorizontalFadingEdgeEnabled(false);
			this.gallery.setOnItemSelectedListener(new ImagePageSelectedListener(this));
			this.gallery.setOnItemClickListener(new ImageItemClickListener(this));
			this.gallery.setOnItemLongClickListener(new ImageItemLongClickListener(this));

			// Started last, after the lists, DAOs, listeners and views above exist.
			new ImageMessagesLoader(this).start();
		} catch (Exception err) {
			err.printStackTrace();
		}
	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes MainTab.sharedWidgetB only when it is set, then drops both weak references and
		// detaches the gallery tree before requesting a collection.
		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.close();
		}
		cachedBitmapRef = null;
		savedBitmapRef = null;
		recycleViewTree(findViewById(R.id.galleryRoot));
		System.gc();
	}


	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		AppConfig.className = this.pageName;
		com.elrora.statistics.SessionTracker.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		com.elrora.statistics.SessionTracker.onStop(this);
	}
}
