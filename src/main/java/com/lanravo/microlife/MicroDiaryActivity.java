/*
 * Shows a user's diary in two pull-to-refresh lists, a paged timeline and a calendar grouped by
 * month, and lets the user change the header photo or open the screens for adding entries.
 * loadTimeline and loadCalendar post a form to the server, parse the JSON reply and append the
 * results to shared lists (timelineItems, calendarGroups), which the adapters display.
 * refreshTimelineData and refreshCalendarData wrap those loaders and report success or failure to
 * uiHandler as message codes. The loaders reach the UI only through runOnUiThread, so they can run
 * on the refresh threads that onTimelineRefresh and onCalendarRefresh start. The header photo
 * comes from the camera or the gallery, passes through a crop step into one temp file, and its
 * path is saved in preferences so that onStart can show it again.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.lanravo.adapter.CalendarGroupAdapter;
import com.lanravo.adapter.TimelineAdapter;
import com.lanravo.model.Album;
import com.lanravo.model.ContactInfo;
import com.lanravo.model.ImageBatch;
import com.lanravo.model.SimpleItem;
import com.lanravo.model.VideoRecord;

import java.io.File;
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
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the click listener for every button and tab below; clicks on views it does not
 * know go to BaseActivity.onClick. onResult from BooleanCallback does nothing.
 */
public class MicroDiaryActivity extends BaseActivity implements View.OnClickListener,BooleanCallback{
	public static Boolean needRefresh = false;
	public static boolean sAutoRefresh = false;

	private String logTag = "MicroDiaryActivity";
	
	PullToRefreshListView timelineList;
	PullToRefreshListView calendarList;
	
	/**
	 * Path of the last cropped header photo, read from the "tempHeadPath" preference in onStart;
	 * an empty string means none has been saved yet.
	 */
	String tempHeadPath;
	LinearLayout loadingLayout;
	private LinearLayout photoPanel;
	TextView daysText;
	TextView countText;
	
	private ImageButton menuButton;
	private SharedPreferences prefs;
	private RelativeLayout menuLayout;
	private ImageButton addPhotoButton;
	private ImageButton addTextButton;
	private ImageButton addRecordButton;
	private ImageButton closeMenuButton;
	private Button backButton;
	private Button closePanelButton;
	private Button pickPhotoButton;
	private Button takePhotoButton;
	
	private ImageView timelineTab;
	private ImageView calendarTab;
	/**
	 * Decides which list the next tab click reloads. The flag flips on every tab click and is set
	 * to false in onStart.
	 */
	private boolean isTimelineMode = true;
	
	private String userId;
	private ImageView headImage;
	ImageView profileButton;
	private TextView  headHintText;
	private View      headerContent;
	Bitmap 	 		  headBitmap;
	int dp20Px;

	Context context;
	private LayoutInflater layoutInflater;
	
	Html.ImageGetter imageGetter = new MicroDiaryActivityDrawableImageGetter(this);
	
	CalendarGroupAdapter dataAdapter;
	TimelineAdapter listAdapter;
	boolean timelineRefreshing,calendarRefreshing;
	View footerView;
	View headerView;
	
	private Button footerButton;
	private Button headerButton;
	private ProgressBar headerProgress;
	
	/**
	 * Working lists created in onCreate. timelineItems collects Album entries from loadTimeline
	 * and calendarGroups collects ImageBatch groups from loadCalendar; each load appends, so
	 * callers clear the list and reset the page first when they want a fresh first page.
	 */
	SimpleItem repository;
	List timelineItems;
	private List selectedItems;
	List pendingItems;
	List calendarDays;
	List calendarGroups;
	List calendarRawItems;
	
	/**
	 * Month keys (the first seven characters of each calendar "date") that loadCalendar has
	 * already opened a group for. It lives across pages, and nothing in this class clears it.
	 */
	public ArrayList loadedMonths = new ArrayList();
	public ArrayList loadedDays = new ArrayList();
	
	Boolean loadingFlag = false;
	Boolean pendingLoad = false;
	boolean nextPageLoading = false;
	ArrayList cachedItems = new ArrayList();
	/**
	 * One-based page numbers sent as the "p" form field; code that starts from the top sets them
	 * back to 1.
	 */
	int timelinePage=1;
	int calendarPage=1;

	int screenWidth;
	int screenHeight;
	
	/**
	 * One temp file in two forms: the File for the camera capture and the crop after it, and the
	 * Uri for the gallery crop. Both point at the same path, so every route overwrites the same
	 * image.
	 */
	private File tempHeadFile;
	private Uri tempHeadUri;
	/**
	 * Optional "ref" value from the launching Intent. It stays empty unless one is supplied, and
	 * loadTimeline sends it only when it is not empty.
	 */
	private String refSource = "";

	/**
	 * Receives the what-codes 50, 51 and 52 posted by refreshTimelineData and refreshCalendarData.
	 */
	private Handler uiHandler = new MicroDiaryHandler(this);

	// 回收内存数据
	private void recycleViewTree (View v) {
		// Clears the background drawable's callback so the drawable no longer refers back to this
		// view once the tree is torn down.
		if (v.getBackground() != null) {
			v.getBackground().setCallback(null);
		}
		// Depth-first: children are recycled before their parent's removeAllViews drops them. Any
		// exception is swallowed so teardown in onDestroy cannot fail part way.
		try {
			if (v instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup)v;
				for (int i = 0; i < vg.getChildCount(); i++) {
					recycleViewTree(vg.getChildAt(i));
				}
				((ViewGroup)v).removeAllViews();
			}
		} catch (Exception e) {

		}
		return;
	}
	
	/**
	 * Posts the hide task to the UI thread, so callers on worker threads, such as loadCalendar's
	 * error paths, can use it.
	 */
	final void dismissLoading(){
		runOnUiThread(new MicroDiaryActivityDelayedHideTask(this));
	}
	
	/**
	 * Fetches page timelinePage of the timeline and appends one Album per list entry to
	 * timelineItems. It returns true when the server's "ret" is "0", even if the list could not be
	 * fully parsed, and false for no network, an unparseable reply, a non-zero ret, or a network
	 * or other failure. Each failure shows its own toast.
	 */
	private Boolean loadTimeline(){

		try {
			// A SocketException from the network check is only logged, and the request goes ahead
			// as if the network were up.
			if(!AppUtils.isNetworkAvailable(this)){
				runOnUiThread(new MicroDiaryActivityTimelineNetworkUnavailableToast(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		runOnUiThread(new MicroDiaryActivityShowLoadingIndicator(this));
		DefaultHttpClient client = HttpClientFactory.createHttpClient();
		HttpPost post = new HttpPost("http://api.diaryapp.example/diary/timeline");
		
		// Reuses the login session cookies so the server sees the same user; without them the
		// request would go out with no session.
		client.setCookieStore(Login.getCookieStore(getApplicationContext()));
		// Read and connect timeouts are both 60000 ms, so one call can block for up to a minute
		// per phase.
		client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 60000);
		client.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 60000);
		try {
			List params = new ArrayList();
			params.add(new BasicNameValuePair("uid",userId));
			params.add(new BasicNameValuePair("p",timelinePage+""));
			params.add(new BasicNameValuePair("os","android"));
			params.add(new BasicNameValuePair("timestamp",System.currentTimeMillis()+""));
			params.add(new BasicNameValuePair("client_flag","diaryapp"));
			String clientver = AppUtils.getClientVersion(this);
			if(clientver!=null){
				params.add(new BasicNameValuePair("client_ver",clientver));
			}
			// Sends "ref" only when the Intent supplied a non-empty value.
			if(refSource!=null && !"".equals(refSource)){
				params.add(new BasicNameValuePair("ref",refSource));
			}
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
			post.setEntity(entity);

			// Execute HTTP Post Request
			String sResponse;
			// Blocking network call. A ConnectTimeoutException, an UnknownHostException or any
			// other exception here or in the parsing below ends in one of the catch blocks, and
			// the method returns false.
			HttpResponse response = client.execute(post);
			sResponse = EntityUtils.toString(response.getEntity());
			JSONObject jsonsen;
			try {
				// A body that is not a JSON object, such as an error page, gives a busy toast and
				// false before any field is read.
				jsonsen = new JSONObject(sResponse);

			} catch (JSONException ex2) {
				runOnUiThread(new MicroDiaryActivityTimelineBusyNetworkToast(this));
				return false;
			}
			// getString throws if "ret", "msg" or "timestamp" is missing. That exception falls to
			// the generic catch, so a reply without a timestamp counts as a failure even though
			// its value is never used.
			String ret = jsonsen.getString("ret");
			final String msg = jsonsen.getString("msg");
			jsonsen.getString("timestamp");
			
			if(ret.equalsIgnoreCase("0")){
				
				//查询成功
				try{
					JSONObject data = jsonsen.getJSONObject("data");
					
					JSONArray array = data.getJSONArray("list");
					
					for(int i= 0 ; i < array.length() ; i++){
						
						Album ci = new Album();
						
						JSONObject jo = array.getJSONObject(i);
						
						// The server fields go into Album setters as they are: dateline to name,
						// text to path, audio to cover URL, diary_id to date and the raw pic_num
						// string to owner.
						ci.setName(jo.getString("dateline"));
						ci.setPath(jo.getString("text"));
						ci.setCoverUrl(jo.getString("audio"));
						ci.setDate(jo.getString("diary_id"));
						ci.setOwner(jo.getString("pic_num"));
						
						try {
							// pic_num must parse as an integer. A value of "0" or less skips the
							// picture list, and a non-numeric value is logged and leaves the Album
							// without images.
							int picNum = Integer.parseInt(jo.getString("pic_num"));
							if(picNum>0){
								List dataItems = new ArrayList();
								
								try {
									JSONArray pics = jo.getJSONArray("pics");
									// Each picture becomes a VideoRecord with pic_id stored as its
									// height and the picture URL as its title. A missing or
									// non-integer pic_id leaves the height at its default, and the
									// record is still kept.
									if(pics!=null && !"".equals(pics.toString()) && pics.length()>0){
										for(int k =0; k< pics.length() ; k++){
											VideoRecord vr = new VideoRecord();
											JSONObject jpic = pics.getJSONObject(k);
											try{
												vr.setHeight(jpic.getInt("pic_id"));
											}catch(Exception dflse){
												dflse.printStackTrace();
											}
											vr.setTitle(jpic.getString("picture"));
											dataItems.add(vr);
										}
									}
								} catch (Exception e1) {
									e1.printStackTrace();
								}
								
								ci.setImages(dataItems);
							}
						} catch (Exception sdf) {
							sdf.printStackTrace();
						}
						
						// The Album is appended even when its pictures failed to parse, so one bad
						// picture never drops a diary entry.
						timelineItems.add(ci);
						
					}
					
					return true;
					
				}catch(JSONException jse){
					jse.printStackTrace();
				}
				// Reached when "data" or "list" is missing or an entry lacks a required field.
				// Entries appended before the failure stay in timelineItems and the call still
				// reports success.
				return true;
				
			} else {
				// This specific ret code shows a toast, closes this screen and opens Login; any
				// other non-zero code shows the server's msg.
				if(ret.equals("261101")){
					
					runOnUiThread(new MicroDiaryActivityTimelineNotLoggedInToast(this));
					finish();
					startActivity(new Intent(this,Login.class));
				}else{
					runOnUiThread(new ShowMessageTask(this,msg));
					
				}
			}
		} catch(ConnectTimeoutException cte){
			cte.printStackTrace();
			runOnUiThread(new MicroDiaryActivityRequestTimeoutToast(this));
		} catch(UnknownHostException uhe){
			runOnUiThread(new ServerBusyNotice(this));
		}catch(Exception textex){
			textex.printStackTrace();
			runOnUiThread(new MicroDiaryActivityErrorMessageToast(this,textex));
		}
		
		return false;
	}
	
	/**
	 * Fetches page calendarPage of the calendar and groups entries by month into ImageBatch
	 * objects appended to calendarGroups. Return values follow loadTimeline. Unlike loadTimeline,
	 * it also calls dismissLoading on most failure paths, and it sends no "ref" field.
	 */
	private boolean loadCalendar(){

		try {
			if(!AppUtils.isNetworkAvailable(this)){
				runOnUiThread(new MicroDiaryActivityCalendarNetworkUnavailableToast(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		runOnUiThread(new MicroDiaryActivityShowLoadingRunnable(this));
		DefaultHttpClient client = HttpClientFactory.createHttpClient();
		HttpPost post = new HttpPost("http://api.diaryapp.example/diary/calendar");
		
		client.setCookieStore(Login.getCookieStore(getApplicationContext()));
		client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 60000);
		client.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 60000);
		try {
			List params = new ArrayList();
			params.add(new BasicNameValuePair("uid",userId));
			params.add(new BasicNameValuePair("p",calendarPage+""));
			params.add(new BasicNameValuePair("os","android"));
			params.add(new BasicNameValuePair("timestamp",System.currentTimeMillis()+""));
			params.add(new BasicNameValuePair("client_flag","diaryapp"));
			String clientver = AppUtils.getClientVersion(this);
			if(clientver!=null){
				params.add(new BasicNameValuePair("client_ver",clientver));
			}
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
			post.setEntity(entity);

			// Execute HTTP Post Request
			String sResponse;
			HttpResponse response = client.execute(post);
			sResponse = EntityUtils.toString(response.getEntity());
			JSONObject jsonsen;
			try {
				jsonsen = new JSONObject(sResponse);

			} catch (JSONException ex2) {
				runOnUiThread(new MicroDiaryActivityCalendarBusyNetworkToast(this));
				return false;
			}
			String ret = jsonsen.getString("ret");
			final String msg = jsonsen.getString("msg");
			jsonsen.getString("timestamp");
			
			if(ret.equalsIgnoreCase("0")){
				
				//查询成功
				try{
					JSONObject data = jsonsen.getJSONObject("data");
					
					JSONArray array = data.getJSONArray("list");
					// ib and items form the group being built. A new pair is started whenever an
					// entry opens a month not yet in loadedMonths.
					ImageBatch ib = new ImageBatch();

					List items = new ArrayList();
					for(int i= 0 ; i < array.length() ; i++){
						ContactInfo ci = new ContactInfo();
						JSONObject jo = array.getJSONObject(i);
						
						String date = jo.getString("date");
						
						// The date is cut by position: the first seven characters are the month
						// key and everything from index 8 is parsed as the day, so a ten-character
						// value ending in "-09" gives day 9. A shorter or non-numeric date throws
						// and drops to the generic catch.
						String month = date.substring(0,7);
						int dayOfMonth =  Integer.parseInt(date.substring(8));
						String day =  dayOfMonth+"";
						// A month already in loadedMonths adds the entry to the current group.
						// This includes a month first seen on an earlier page, whose later entries
						// then form a new batch in this call.
						if(loadedMonths.contains(month)){
							
							ci.setCompanyName(date);
							ci.setHomePhone(jo.getString("diary_id"));
							ci.setDepartment(jo.getString("text"));
							ci.setJobTitle(jo.getString("audio"));
							ci.setWorkPhone(jo.getString("cover"));
							ci.setWorkEmail(jo.getString("pic_num"));
							ci.setHomeEmail(jo.getString("diaries"));
							items.add(ci);
							
						}else{
							loadedMonths.add(month);

							// On a month change, the finished group is added only if it holds
							// entries. The first entry of the first call finds items empty, so no
							// empty batch is created.
							if(items.size()>0){
								Log.v("tag", "sdfassf"+items.size());
								ib.setImages(items);
								calendarGroups.add(ib);
							}
							
							items = new ArrayList();
							ib = new ImageBatch();
							
							ci.setCompanyName(date);
							ci.setHomePhone(jo.getString("diary_id"));
							
							ci.setDepartment(jo.getString("text"));
							ci.setJobTitle(jo.getString("audio"));
							ci.setWorkPhone(jo.getString("cover"));
							ci.setWorkEmail(jo.getString("pic_num"));
							ci.setHomeEmail(jo.getString("diaries"));
							items.add(ci);
							
						}

					}
					
					// The loop only closes a group when the next month starts, so the last month
					// is added here. With entries from two months the list gains two batches, with
					// one month one batch.
					if(items.size()>0){
						Log.v("tag", "sdfvvsf"+items.size());
						ib.setImages(items);
						calendarGroups.add(ib);
					}
					
					return true;
					
				}catch(JSONException jse){
					// Partial groups already added stay in calendarGroups. The loading view is
					// hidden, yet the call still returns true.
					jse.printStackTrace();
					dismissLoading();
				}
				return true;
				
			} else {
				// The calendar checks its own ret code, then closes this screen, hides the loading
				// view and opens Login.
				if(ret.equals("261201")){
					
					runOnUiThread(new MicroDiaryActivityCalendarNotLoggedInToast(this));
					finish();
					dismissLoading();
					startActivity(new Intent(this,Login.class));
				}else{
					runOnUiThread(new MicroDiaryActivityMessageToast(this,msg));
				}
			}
		} catch(ConnectTimeoutException cte){
			cte.printStackTrace();
			runOnUiThread(new RequestTimeoutNotice(this));
		}catch(UnknownHostException whe){
			// The only catch that returns directly; the others fall through to the shared
			// dismissLoading below.
			runOnUiThread(new ServerBusyToast(this));
			dismissLoading();
			return false;
		} catch(Exception textex){
			textex.printStackTrace();
			runOnUiThread(new MicroDiaryActivityExceptionToast(this,textex));
		}
		dismissLoading();
		return false;
	}

	protected final void onCalendarRefresh(){
		// The loading view is shown and the reload runs on a new thread, but onRefreshComplete is
		// called right away and does not wait for that thread.
		loadingLayout.setVisibility(View.VISIBLE);
		(new Thread(new ResetAndReloadTask(this))).start();
		calendarList.onRefreshComplete();
	}
	
	/**
	 * Required by BooleanCallback; the result is ignored.
	 */
	@Override
	public final void onResult(Boolean state){
		
	}

	/**
	 * Same pattern as onCalendarRefresh, for the timeline list.
	 */
	protected final void onTimelineRefresh(){
		loadingLayout.setVisibility(View.VISIBLE);
		(new Thread(new MicroDiaryActivityReloadTask(this))).start();
		timelineList.onRefreshComplete();
	}
	
	/**
	 * Runs loadTimeline on the calling thread and posts what=50 on success or 51 on failure to
	 * uiHandler.
	 */
	public final void refreshTimelineData(){
		if(loadTimeline()){
			Message msg = Message.obtain();
			msg.what = 50;
			uiHandler.sendMessage(msg);
		}else{
			Message msg = Message.obtain();
			msg.what = 51;
			uiHandler.sendMessage(msg);
		}
	}
	
	/**
	 * Posts what=52 on success; failure shares code 51 with the timeline.
	 */
	public final void refreshCalendarData(){
		if(loadCalendar()){
			Message msg = Message.obtain();
			msg.what = 52;
			uiHandler.sendMessage(msg);
		}else{
			Message msg = Message.obtain();
			msg.what = 51;
			uiHandler.sendMessage(msg);
		}
	}
	
	/**
	 * Header photo flow. Request 1 is the gallery crop, request 533 is the camera capture, which
	 * then starts a crop as 534. Every route ends with the image in tempHeadFile, its path saved
	 * under "tempHeadPath", and the hint text hidden.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 1:
				if (resultCode == RESULT_OK) {
					try {
						String ppath = tempHeadFile.getAbsolutePath();
						// Saving the path lets onStart show the photo again the next time the
						// screen starts.
						prefs.edit().putString("tempHeadPath",ppath).commit();
						headImage.setBackgroundDrawable(Drawable.createFromPath(ppath));
						headHintText.setVisibility(View.GONE);
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
				break;
			case 533: {
	
				if(resultCode ==RESULT_OK){
					// The crop reads from and writes back to the same temp file, replacing the raw
					// camera shot with the 600 by 600 square.
					Uri imageUri = Uri.fromFile(tempHeadFile);  
					 Intent intent2 = new Intent("com.android.camera.action.CROP");  
					 intent2.setDataAndType(imageUri, "image/*");  
					 intent2.putExtra("crop", "true");  
					 intent2.putExtra("aspectX", 1);// 裁剪框比例  
					 intent2.putExtra("aspectY", 1);  
					 intent2.putExtra("outputX", 600);// 输出图片大小  
					 intent2.putExtra("outputY", 600);  
					 intent2.putExtra("scale", true);  
					 intent2.putExtra("output", imageUri);  
					 intent2.putExtra("return-data", false);  
					 intent2.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
					 intent2.putExtra("noFaceDetection", true); // no face detection  
					 startActivityForResult(intent2, 534);
					 
				}
				
			}break;
			
			case 534:{
				// The result code is not checked here; the header is simply reloaded from whatever
				// the temp file now holds.
				String dpath = tempHeadFile.getAbsolutePath();
				prefs.edit().putString("tempHeadPath",dpath).commit();
				headImage.setBackgroundDrawable(Drawable.createFromPath(dpath));
				headHintText.setVisibility(View.GONE);
			}break;

		}
	}
	


	/**
	 * Dispatches by identity against the stored views; anything unmatched goes to BaseActivity.
	 */
	@Override
	public void onClick(View view) {
		if (view == this.backButton) {
			this.finish();
		} else if (view == this.timelineTab){
			// Both tab branches below run the same steps, so either tab alternates the reload.
			// When isTimelineMode is true they clear and reload the timeline from page 1 and set
			// it false; otherwise they clear the calendar lists, reload the calendar from page 1
			// and set it true. The reload runs synchronously on the UI thread. Because onStart
			// leaves the flag false, the first tab click reloads the calendar.
			runOnUiThread(new ShowProgressBar(this));
			
		if (isTimelineMode){

			
			if (timelineItems != null) {
				timelineItems.clear();
			}
			if (pendingItems != null) {
				pendingItems.clear();
			}

			timelineTab.setVisibility(View.GONE);
			calendarTab.setVisibility(View.VISIBLE);
			
			timelineRefreshing =true;
			timelinePage=1;
			refreshTimelineData();
			isTimelineMode = false;
			
		}else{
			
			if (calendarRawItems != null) {
				calendarRawItems.clear();
			}
			if (loadedDays != null) {
				loadedDays.clear();
			}
			if (calendarDays != null) {
				calendarDays.clear();
			}

			timelineTab.setVisibility(View.VISIBLE);
			calendarTab.setVisibility(View.GONE);
			
			calendarRefreshing =true;
			calendarPage=1;
			refreshCalendarData();
			
			isTimelineMode = true;
		}
		} else if (view == this.calendarTab) {
			runOnUiThread(new DiaryShowViewTask(this));
	
		if (isTimelineMode){
			if (timelineItems != null) {
				timelineItems.clear();
			}
			if (pendingItems != null) {
				pendingItems.clear();
			}

			timelineTab.setVisibility(View.GONE);
			calendarTab.setVisibility(View.VISIBLE);
			
			timelineRefreshing =true;
			timelinePage=1;
			refreshTimelineData();
			isTimelineMode = false;
			
		}else{
			
			if (calendarRawItems != null) {
				calendarRawItems.clear();
			}
			if (loadedDays != null) {
				loadedDays.clear();
			}
			if (calendarDays != null) {
				calendarDays.clear();
			}
		

			timelineTab.setVisibility(View.VISIBLE);
			calendarTab.setVisibility(View.GONE);
			
			calendarRefreshing =true;
			calendarPage=1;
			refreshCalendarData();
			
			isTimelineMode = true;
			
		}
		} else if (view == this.menuButton) {
			// The menu overlay is also a click target with this listener, but it matches no branch
			// below, so taps on it go to BaseActivity.
			menuLayout.setVisibility(View.VISIBLE);
		} else if (view == this.closeMenuButton) {
			menuLayout.setVisibility(View.GONE);
		} else if (view == this.addPhotoButton) {
			Intent idiary = new Intent(this, BucketListActivity.class);
			idiary.putExtra("flag", "addPhotoIB");
			startActivity(idiary);
		} else if (view == this.addTextButton) {
			Intent idiary = new Intent(this, MicroDiaryAddActivity.class);
			idiary.putExtra("flag", "addTextIB");
			startActivity(idiary);
		} else if (view == this.addRecordButton) {
			Intent idiary = new Intent(this, MicroDiaryAddActivity.class);
			idiary.putExtra("flag", "addRecordIB");
			startActivity(idiary);
		} else if (view == this.profileButton){
			Intent igr = new Intent(this,GeRenZiLiao.class);
			igr.putExtra("uid", userId);
			startActivity(igr);
		} else if (view == this.headImage){
			
			// Slides the photo panel up from one panel-height below its place into view over 500
			// ms.
			photoPanel.setVisibility(View.VISIBLE);
			AnimationSet openAni = new AnimationSet(true);
			TranslateAnimation openAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
			openAnim.setDuration(500);
			openAni.addAnimation(openAnim);
			photoPanel.startAnimation(openAni);
			
		} else if (view == this.closePanelButton) {

			// The reverse slide is started, but the panel is set to GONE at once on the next line.
			AnimationSet closeAni = new AnimationSet(true);
			TranslateAnimation closeAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
			closeAnim.setDuration(500);
			closeAni.addAnimation(closeAnim);
			photoPanel.startAnimation(closeAni);
			photoPanel.setVisibility(View.GONE);
		} else if (view == this.pickPhotoButton) {
			//图片剪裁
			 Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);  
			 // Asks the gallery for a square crop of 600 by 600, written as JPEG to tempHeadUri
			 // rather than returned in the result Intent. Case 1 of onActivityResult then reads
			 // the file.
			 intent.setType("image/*");  
			 intent.putExtra("crop", "true");  
			 intent.putExtra("aspectX", 1);// 裁剪框比例  
			 intent.putExtra("aspectY", 1);  
			 intent.putExtra("outputX", 600);// 输出图片大小  
			 intent.putExtra("outputY", 600);  
			 intent.putExtra("scale", true);  
			 intent.putExtra("return-data", false);  
			 intent.putExtra("output", tempHeadUri);  
			 intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString()); 
			 intent.putExtra("noFaceDetection", true); // no face detection  
			 startActivityForResult(intent, 1); 

			photoPanel.setVisibility(View.GONE);
		} else if (view == this.takePhotoButton) {
			 // The camera writes straight into tempHeadFile, and request 533 leads on to the crop
			 // step.
			 Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  
             intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempHeadFile));  
             startActivityForResult(intent, 533);

			photoPanel.setVisibility(View.GONE);
		} else {
			super.onClick(view);
		}
	}

	/**
	 * Builds the screen: reads the "uid" and optional "ref" extras, wires every button to this
	 * listener, creates the shared lists, and sets up the two lists with the timeline shown and
	 * the calendar hidden. It then starts SdCardLoaderThread. Data is loaded in onStart, not here.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		AppConfig.className = logTag;
		setContentView(R.layout.microlife);
		prefs = getSharedPreferences("config",MODE_PRIVATE);
		context = this;

		DisplayMetrics dm = new DisplayMetrics();  
        getWindowManager().getDefaultDisplay().getMetrics(dm);  
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
		// get parameters
		dp20Px=AppUtils.dip2px(this,20.0F);
		// A missing "uid" leaves userId null. It is then sent as is in the "uid" form field, and
		// the face lookup falls back to the saved preference.
		try{
			userId = getIntent().getStringExtra("uid");
		}catch(Exception ex){
			ex.printStackTrace();
		}
		try{
			if(getIntent().getStringExtra("ref")!= null){
				refSource = getIntent().getStringExtra("ref");
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		loadingLayout = (LinearLayout) this.findViewById(R.id.ll_loading);
		loadingLayout.setVisibility(View.VISIBLE);
		// The loading overlay gets its own touch listener while it is shown.
		loadingLayout.setOnTouchListener(new MicroDiaryActivityConsumeTouchListener(this));

		LayoutInflater inflater = LayoutInflater.from(this);
		// The header and the footer are inflated from the same layout, and each load button gets
		// its own click listener.
		headerView = inflater.inflate(R.layout.listview_footer,null);
		
		headerButton = (Button) headerView.findViewById(R.id.bt_load);
		headerButton.setOnClickListener(new PageIncrementClickListener(this));
		headerProgress = (ProgressBar) headerView.findViewById(R.id.pb_load_progress);
		footerView = inflater.inflate(R.layout.listview_footer,null);
		footerButton = (Button) footerView.findViewById(R.id.bt_load);
		footerButton.setOnClickListener(new SecondPageClickListener(this));
		headerProgress = (ProgressBar) footerView.findViewById(R.id.pb_load_progress);
		
		// Both paths depend on LoadingActivity.sdPath having been set before this screen opens.
		tempHeadFile    = new File(LoadingActivity.sdPath+"/diaryapp/diaryapp_head_temp.jpg");
		tempHeadUri    = Uri.parse("file:///"+LoadingActivity.sdPath+"/diaryapp/diaryapp_head_temp.jpg");
		
		repository = new SimpleItem();
		timelineItems = new ArrayList();
		selectedItems = new ArrayList();
		pendingItems = new ArrayList();
		calendarDays = new ArrayList();
		calendarGroups = new ArrayList();
		calendarRawItems = new ArrayList();

		backButton = (Button) this.findViewById(R.id.bt_back);
		backButton.setOnClickListener(this);
		timelineTab = (ImageView) this.findViewById(R.id.iv_tab_timeline);
		timelineTab.setOnClickListener(this);
		calendarTab = (ImageView) this.findViewById(R.id.iv_tab_calendar);
		calendarTab.setOnClickListener(this);

		layoutInflater = LayoutInflater.from(this);
		//headerContent is the list header part
		headerContent = layoutInflater.inflate(R.layout.headercontent_microlife, null);
		
		timelineList = (PullToRefreshListView) this
				.findViewById(R.id.lv_timeline);
		// The header content, with the photo, the profile button and the counters, is the
		// timeline's first row, so it scrolls with the timeline.
		timelineList.addHeaderView(headerContent);
		timelineList.setonRefreshListener(new ActivityReloadCallback(this));
		timelineList.setOnMoveListener(this);
		
		timelineList.setOnScrollListener(new ImageListScrollListener(this));
		timelineList.setVisibility(View.VISIBLE);

		calendarList = (PullToRefreshListView) this
				.findViewById(R.id.lv_calendar);
		calendarList.setonRefreshListener(new ActivityRefreshCallback(this));
		calendarList.setOnMoveListener(this);
		calendarList.setOnScrollListener(new MicroDiaryActivityListScrollListener(this));
		calendarList.setVisibility(View.GONE);
		
		headImage = (ImageView) headerContent.findViewById(R.id.iv_head);
		headImage.setOnClickListener(this);
		
		profileButton = (ImageView) headerContent.findViewById(R.id.btn_profile);
		profileButton.setOnClickListener(this);
		// the owner's face on the button: mine as Login keeps it, hers as her page saved it
		String face = java.util.Objects.equals(userId, Login.getUid(this)) ? Login.getFace(this)
				: android.preference.PreferenceManager.getDefaultSharedPreferences(this).getString("face", "");
		// Objects.equals also handles a null userId, which then counts as another user. An empty
		// face string skips loading, so the button keeps its layout image. headBitmap holds what
		// loadBitmap returns, and the callback replaces it when a non-null bitmap arrives later.
		if (face.length() > 0)
			headBitmap = MainTab.getWidgetB(this).loadBitmap(face, face, (bitmap, key, url) -> {
				if (bitmap != null)
					profileButton.setImageBitmap(headBitmap = bitmap);
			}, false);
		
		headHintText = (TextView) headerContent.findViewById(R.id.tv_headhint);
		countText = (TextView) headerContent.findViewById(R.id.tv_lifecount);
		daysText = (TextView) headerContent.findViewById(R.id.tv_lifedays);
		
		menuButton = (ImageButton) findViewById(R.id.ib_menu);
		menuButton.setOnClickListener(this);
		closePanelButton = (Button) findViewById(R.id.bt_close_panel);
		closePanelButton.setOnClickListener(this);
		pickPhotoButton = (Button) findViewById(R.id.bt_pick_photo);
		pickPhotoButton.setOnClickListener(this);
		takePhotoButton = (Button) findViewById(R.id.bt_take_photo);
		takePhotoButton.setOnClickListener(this);
		photoPanel = (LinearLayout)findViewById(R.id.ll_panel_headphoto);
		photoPanel.setOnTouchListener(new ConsumeTouchListenerAlt(this));
		menuLayout = (RelativeLayout) findViewById(R.id.rl_menulayout);
		menuLayout.setOnClickListener(this);
		closeMenuButton = (ImageButton) findViewById(R.id.ib_close_menu);
		closeMenuButton.setOnClickListener(this);
		addPhotoButton = (ImageButton) findViewById(R.id.ib_add_photo);
		addPhotoButton.setOnClickListener(this);
		addTextButton = (ImageButton) findViewById(R.id.ib_add_text);
		addTextButton.setOnClickListener(this);
		addRecordButton = (ImageButton) findViewById(R.id.ib_add_record);
		addRecordButton.setOnClickListener(this);
		
		
		// Started last, after every view and list it might use exists.
		Thread observeThread = new SdCardLoaderThread(this);
		observeThread.start();

	}

	/**
	 * Asks the shared MainTab widget to refresh, then releases this screen's views.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (MainTab.sharedWidgetB != null) {
			MainTab.sharedWidgetB.refresh();
		}
		// root view of the layout
		recycleViewTree(this.findViewById(R.id.rl));
		// Runs after the tree under R.id.rl is detached.
		System.gc();
	}


	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	/**
	 * Hides the menu each time the screen comes back, so it never reopens still showing.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		menuLayout.setVisibility(View.GONE);
		AppConfig.className = logTag;
		MobclickAgent.onResume(this);
		com.elrora.statistics.SessionTracker.onResume(this);
	}
	
	/**
	 * Runs on every start, including the return from the photo pickers and add screens: it clears
	 * the timeline, fetches page 1 synchronously before super.onStart, and restores the saved
	 * header photo. It sets isTimelineMode to false, which sends the next tab click to the
	 * calendar branch.
	 */
	@Override
	protected void onStart() {
		if (timelineItems != null) {
			timelineItems.clear();
		}

		timelineRefreshing =true;
		timelinePage=1;
		if (pendingItems != null) {
			pendingItems.clear();
	    }
		refreshTimelineData();
		  isTimelineMode = false;
		tempHeadPath = prefs.getString("tempHeadPath", "");
		// An empty preference means no photo was saved, so the default header and hint stay.
		if(tempHeadPath!=null && !"".equals(tempHeadPath)){
			headImage.setBackgroundDrawable(Drawable.createFromPath(tempHeadPath));
			headHintText.setVisibility(View.GONE);
		}
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		com.elrora.statistics.SessionTracker.onStop(this);
	}
}
