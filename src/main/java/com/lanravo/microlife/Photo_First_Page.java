/*
 * Shows the photos of the user whose uid Login returns, in two modes: a list grouped by month,
 * filled page by page from the wall endpoint, and a month grid whose days are filled from the
 * range endpoint for the month held in calendar. Network calls run on background threads and hand
 * display updates to the UI thread as runOnUiThread tasks. dateKeys and groups run in parallel,
 * one month key per group, and countPhotos sums them to choose the next page. Clicks switch modes,
 * step months, open the date picker, or pick or take a photo that then goes to the upload page;
 * two receivers registered in onCreate and removed in onDestroy trigger refreshes.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Photo_First_Page extends Activity implements View.OnClickListener{
	/**
	 * Written to AppConfig.className in onCreate and again in onResume, so it names this page
	 * whenever the page comes back to the front.
	 */
	private String pageTag = "Photo_First_Page";
	private ScrollView scrollView;
	ExpandableListView groupListView;
	private Button capturePhotoButton;
	private Button pickPhotoButton;
	GridView gridView;
	Button dateButton;
	LinearLayout actionPanel;
	private Button menuButton;
	private Button backButton;
	private Button retryButton;
	private Button gridModeButton;
	private Button listModeButton;
	private Button prevMonthButton;
	private Button nextMonthButton;
	private ProgressBar progressBar;
	LinearLayout loadingView;
	View footerView;
	private RelativeLayout headerLayout;
	/**
	 * Listens for "Refresh_my_photo_action", the same action that onActivityResult broadcasts and
	 * that loadRange passes to the login page.
	 */
	private RefreshPhotoReceiver refreshReceiver;
	private RefreshPhotoByDateReceiver dateRefreshReceiver;
	/**
	 * Points at the same temporary path that the camera intent writes to and that onActivityResult
	 * checks before uploading.
	 */
	private File photoFile;
	Calendar calendar;
	/**
	 * Total photo count reported by the wall endpoint; the retry button compares it with
	 * countPhotos to decide whether the footer is still needed.
	 */
	int photoCount;
	/**
	 * Request code for child activities whose OK result makes this page broadcast a refresh.
	 */
	public static int refreshRequestCode=112;
	/**
	 * Month keys (YYYYMM) for list mode, one per entry in groups and in the same order;
	 * countPhotos relies on the two having the same length.
	 */
	public ArrayList dateKeys=new ArrayList();
	/**
	 * Per-day maps for grid mode; loadRange writes day d into index d-1.
	 */
	ArrayList photoItems=new ArrayList();
	/**
	 * The group list obtained from the adapter, cleared together with dateKeys whenever the mode
	 * changes.
	 */
	List groups;
	PhotoGroupAdapter adapter ;

	@Override
	public void onCreate(Bundle savedInstantBundle){
		super.onCreate(savedInstantBundle);
		AppConfig.className=pageTag;	
		photoFile=new File(AppPaths.tempPicPath);//临时相机拍摄图片的存放路径和名称
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.photo_wall_view);

		menuButton=(Button)findViewById(R.id.top_menu);
		menuButton.setOnClickListener(this);

		pickPhotoButton=(Button)findViewById(R.id.photo_pick);
		pickPhotoButton.setOnClickListener(this);

		capturePhotoButton=(Button)findViewById(R.id.photo_capture);
		capturePhotoButton.setOnClickListener(this);

		actionPanel=(LinearLayout)findViewById(R.id.photo_action_panel);
		// Returning true consumes every touch, so taps on the panel never reach the views behind
		// it.
		actionPanel.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}	
		});

		groupListView = (ExpandableListView) findViewById(R.id.photo_group_view);
		adapter=new PhotoGroupAdapter(Photo_First_Page.this,Photo_First_Page.this,groupListView);
		groups=adapter.getGroups();
		// Returning true swallows group clicks, so tapping a month header neither collapses nor
		// expands it.
		groupListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener(){
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				return true;
			}
		});

		backButton=(Button)findViewById(R.id.photo_wall_back);
		backButton.setOnClickListener(this);
		headerLayout=(RelativeLayout)findViewById(R.id.photo_wall_header);

		gridModeButton=(Button)findViewById(R.id.grid_mode);
		listModeButton=(Button)findViewById(R.id.list_mode);
		gridModeButton.setOnClickListener(this);
		listModeButton.setOnClickListener(this);

		calendar=Calendar.getInstance();

		calendar=Calendar.getInstance();

		loadingView=(LinearLayout)findViewById(R.id.loading_view);
		loadingView.setVisibility(View.VISIBLE);
		// Consumes touches while loading so the list and grid underneath cannot be used.
		loadingView.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}	
		});
		// Footer holding the retry button and progress bar; it is added to the list only while
		// more photos remain on the server.
		footerView=LayoutInflater.from(Photo_First_Page.this).inflate(R.layout.load_view, null);
		retryButton=(Button)footerView.findViewById(R.id.load_view_l_retry);
		progressBar=(ProgressBar)footerView.findViewById(R.id.load_view_l_progressbar);

		retryButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {//重试按钮
				new Thread(new Runnable(){
					public void run() {
						// Passing reset=false fetches the page after the photos already shown.
						if(loadWall(Login.getUid(Photo_First_Page.this),false).booleanValue()){
							try{
								//the page joins the groups on the UI thread, so the photos are counted there, after it
								runOnUiThread(new Runnable(){
									public void run() {
										if(photoCount>countPhotos()){
											// Removing before adding keeps the footer from being
											// attached twice when retry succeeds more than once.
											groupListView.removeFooterView(footerView);
											groupListView.addFooterView(footerView);
										}
									}
								});
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					}
				}).start();
			}
		});

		// Both actions are registered here and unregistered in onDestroy; each broadcast refreshes
		// through its own receiver.
		IntentFilter refreshFilter=new IntentFilter("Refresh_my_photo_action");
		refreshReceiver=new RefreshPhotoReceiver(Photo_First_Page.this);
		registerReceiver(refreshReceiver,refreshFilter);
		IntentFilter filter=new IntentFilter("refresh_my_photo_by_date_action");
		dateRefreshReceiver=new RefreshPhotoByDateReceiver(Photo_First_Page.this);
		registerReceiver(dateRefreshReceiver,filter);

		// Must run before any click is handled, because scrollView, dateButton and the month
		// buttons are first assigned there.
		setupViews();

	}

	/**
	 * Fetches one page of 25 photos for uid, groups it by month and posts the result to the UI
	 * thread. Returns true only when ret is "0" and the list parses; every other path shows a
	 * toast or redirect and returns false. With reset true the request asks for page 1 and the UI
	 * task is told to start over.
	 */
	Boolean loadWall(String uid,Boolean reset){
		try{
			// A SocketException from the check is only printed, and the request goes ahead.
			if(!AppUtils.isNetworkAvailable(Photo_First_Page.this)){
				runOnUiThread(new PhotoFirstPageNetworkUnavailableToast(this));
				return false;
			}
		}catch(SocketException e2){
			e2.printStackTrace();
		}

		int pagectr=0;
		if(photoItems!=null){
			// Page number comes from how many photos are already grouped: with 50 shown, 50/25+1
			// asks for page 3.
			pagectr=countPhotos();
		}
		if(reset)
			pagectr=0;
		DefaultHttpClient httpClient = HttpClientFactory.create();
		HttpPost httpPost = new HttpPost("http://api.photo-album.example/tlife/album/wall");
		HttpParams httpParams= httpClient.getParams();
		// Both the read and the connect timeout are 60000 ms; a connect timeout lands in the
		// ConnectTimeoutException branch below.
		httpParams.setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 60000);
		httpParams.setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 60000);
		try{
			List params= new ArrayList();
			params.add(new BasicNameValuePair("uid",uid));
			params.add(new BasicNameValuePair("page",String.valueOf((pagectr/25)+1)));
			params.add(new BasicNameValuePair("ps","25"));
			httpPost.setEntity(new UrlEncodedFormEntity(params,HTTP.UTF_8));	
			// Sends the login session's cookies so the server can tie the request to the user.
			httpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse httpResponse = httpClient.execute(httpPost);

			String response= EntityUtils.toString(httpResponse.getEntity());
			JSONObject jsonObj = null;
			String ret;
			String msg;
			try{
				// A body that is not JSON is reported as the network being busy, not as an error.
				jsonObj= new JSONObject(response);
			}catch (JSONException e) {
				runOnUiThread(new PhotoFirstPageNetworkBusyToast(this));
				return false;	
			}
			ret= jsonObj.getString("ret");
			msg= jsonObj.getString("msg");	
			// Read before ret is checked, so the stored total follows whatever the latest response
			// reported.
			photoCount=jsonObj.getJSONObject("data").getInt("photocount");
			if(ret.equalsIgnoreCase("0")){
				try{
					JSONArray jsonArray= jsonObj.getJSONObject("data").getJSONArray("list");
					//groups is shown by the adapter: the page goes into lists of its own, which PhotoListRefreshTask adds on the UI thread
					ArrayList pageKeys=new ArrayList();
					List pageGroups=new ArrayList();
					for(int index=0;index<jsonArray.length();index++){
						JSONObject obj=jsonArray.getJSONObject(index);
						final String picDate=obj.getString("imgdate");
						// The first six characters name the month group and the rest the day:
						// "20140307" gives group "201403" and day "7", because parseInt drops the
						// leading zero.
						String date=picDate.substring(0, 6);//YYYYMM
						String day=new StringBuilder(String.valueOf(Integer.parseInt(picDate.substring(6)))).toString();
						// Photos from the same month are appended to that month's group in the
						// order the server sends them; a new month starts a new group.
						if(pageKeys.contains(date)){
							PhotoGroupItem item=(PhotoGroupItem)(pageGroups.get(pageKeys.indexOf(date)));
							item.key=pageKeys.get(pageKeys.indexOf(date));
							HashMap map = new HashMap();
							String picID=obj.getString("pid");
							String picURL=obj.getString("thumbnail");
							map.put("pid", picID);
							map.put("imgdate", picDate);
							map.put("date", day);
							map.put("thumbnail", picURL);
							item.children.add(map);
						}else{
							PhotoGroupItem item=new PhotoGroupItem();
							pageKeys.add(date);
							item.key=pageKeys.get(pageKeys.indexOf(date));
							HashMap map = new HashMap();
							String picID=obj.getString("pid");
							String picURL=obj.getString("thumbnail");
							map.put("pid", picID);
							map.put("imgdate", picDate);
							map.put("thumbnail", picURL);
							map.put("date", day);
							item.children.add(map);
							pageGroups.add(item);
						}
					}
					// Posted in this order so the footer task runs after the new groups are in
					// place.
					runOnUiThread(new PhotoListRefreshTask(this,reset,pageKeys,pageGroups));
					runOnUiThread(new FooterVisibilityTask(this,reset));
					return true;
				}catch(JSONException e){
					e.printStackTrace();			
				}
			}
			else if(ret.equals("100001")){
				// Server code 100001 is handed to LoginRedirectTask; in loadRange the same code
				// opens the login page.
				runOnUiThread(new LoginRedirectTask(this));
			}else{
				runOnUiThread(new PhotoFirstPageShowMessageToast(this,msg));
			}
		}catch(ConnectTimeoutException e){	
			e.printStackTrace();
			runOnUiThread(new PhotoFirstPageRequestTimeoutToast(this));
		}catch(Exception e){
			e.printStackTrace();
			runOnUiThread(new PhotoFirstPageShowRequestErrorToast(this,e));
		}
		return false;
	}

	/**
	 * Fetches the photos between startdate and enddate and copies each one's uid, pid, imgdate and
	 * thumbnail into the photoItems map for its day, then posts SetDateAdapterTask to redraw the
	 * grid. Failures are reported by toasts as in loadWall.
	 */
	Boolean loadRange(String startdate,String enddate){
		//获取网络状态

		try{
			if(!AppUtils.isNetworkAvailable(Photo_First_Page.this)){
				runOnUiThread(new NetworkUnavailableAltToast(this));
				return false;
			}
		}catch(SocketException e2){
			e2.printStackTrace();
		}
		// Turns off HTTP keep-alive for the whole process, not just this request.
		System.setProperty("http.keepAlive", "false");
		DefaultHttpClient httpClient = HttpClientFactory.create();
		HttpPost httpPost = new HttpPost("http://api.photo-album.example/tlife/album/range");
		HttpParams httpParams= httpClient.getParams();
		httpParams.setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 60000);
		httpParams.setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 60000);
		try{
			List params= new ArrayList();
			params.add(new BasicNameValuePair("uid",Login.getUid(getApplicationContext())));
			params.add(new BasicNameValuePair("startdate",startdate));
			params.add(new BasicNameValuePair("enddate",enddate));
			httpPost.setEntity(new UrlEncodedFormEntity(params,HTTP.UTF_8));	
			httpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse httpResponse = httpClient.execute(httpPost);

			String response= EntityUtils.toString(httpResponse.getEntity());
			JSONObject jsonObj = null;
			String ret;
			String msg;
			try{
				jsonObj= new JSONObject(response);
			}catch (JSONException e) {
				runOnUiThread(new NetworkBusyAltToast(this));
				return false;	
			}
			ret= jsonObj.getString("ret");
			msg= jsonObj.getString("msg");		
			if(ret.equalsIgnoreCase("0")){
				try{
					JSONArray jsonArray= jsonObj.getJSONObject("data").getJSONArray("range_list");
					for(int index=0;index<jsonArray.length();index++){
						JSONObject obj=jsonArray.getJSONObject(index);
						String uid=obj.getString("uid");
						String picDate=obj.getString("imgdate");
						String picURL=obj.getString("thumbnail");
						String picID=obj.getString("pid");
						// A day starting with "0" has every "0" removed: "07" becomes 7, while
						// "10" is kept whole. The day indexes photoItems from zero, so day 7
						// writes index 6; a day beyond its size throws and falls to the generic
						// error toast.
						int daynum=Integer.parseInt(picDate.substring(6).startsWith("0")?picDate.substring(6).replace("0", ""):picDate.substring(6));
						HashMap dayItem=(HashMap)photoItems.get(daynum-1);
						dayItem.put("uid", uid);
						dayItem.put("pid", picID);
						dayItem.put("imgdate", picDate);
						dayItem.put("thumbnail", picURL);
					}
					runOnUiThread(new SetDateAdapterTask(this));				
				}catch(JSONException e){
					e.printStackTrace();			
				}
			}else if(ret.equals("100001")){
				runOnUiThread(new PhotoFirstPageNotLoggedInToast(this));
				Intent openLoginPageIntent=new Intent(Photo_First_Page.this,Login.class);
				// Tells the login page which action to broadcast afterwards, the one
				// refreshReceiver listens for.
				openLoginPageIntent.putExtra("action","Refresh_my_photo_action");
				startActivity(openLoginPageIntent);
			}else{
				runOnUiThread(new ToastMessageTask(this,msg));
			}

		}catch(ConnectTimeoutException e){	
			e.printStackTrace();
			runOnUiThread(new PhotoFirstPageRequestTimeoutToastTask(this));
		}catch(UnknownHostException e){
			// An unresolved host gets a "try later" toast instead of the generic error.
			runOnUiThread(new RetryLaterToast(this));
			return false;
		}catch(Exception e){
			e.printStackTrace();
			runOnUiThread(new PhotoFirstPageShowErrorToast(this,e));
		}
		return false;
	}

	/**
	 * Walks the view tree depth first, detaching each background's callback and then removing the
	 * children of every group. Exceptions are ignored so one failing view cannot stop onDestroy.
	 */
	private void recycleView(View target){
		if(target.getBackground()!=null)
			target.getBackground().setCallback(null);
		try{
			if(target instanceof ViewGroup){
				for(int i=0;i<((ViewGroup)target).getChildCount();i++){
					recycleView(((ViewGroup)target).getChildAt(i));
				}
				((ViewGroup)target).removeAllViews();
			}
		}catch(Exception e){}	
	}

	/**
	 * Sums the children of the first dateKeys.size() groups; with no keys it returns 0. Example:
	 * groups of 25 and 3 photos give 28.
	 */
	final int countPhotos(){
		int count=0;
		for(int i=0;i<dateKeys.size();i++){
			count+=((PhotoGroupItem)groups.get(i)).children.size();
		}
		return count;
	}

	//显示加载层并在后台线程中刷新
	void showLoadingAndRefresh(){
		// The loading layer is shown on the calling thread before the background task starts, so
		// this must be called on the UI thread.
		loadingView.setVisibility(View.VISIBLE);
		new Thread(new RefreshLoginTask(this)).start();
	}

	//在UI线程中更新页面
	void postPageUiUpdate(){
		runOnUiThread(new HideDelayedTask(this));
	}

	protected final void reloadPhotos(){
		new Thread(new BuildCalendarDaysAltTask(this)).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// The picked image is saved to the temporary path first; the upload page opens only when
		// saving returns a path.
		if(resultCode==RESULT_OK&&requestCode==RequestCodes.pickPhoto){
			final Uri uri=data.getData();
			try{
				String path=AppUtils.saveImageFromUri(Photo_First_Page.this,AppPaths.tempPicPath,uri);
				if(path!=null){
					Intent uploadPictureIntent=new Intent(Photo_First_Page.this,Photo_upload_pic.class);
					uploadPictureIntent.putExtra("filePath", path);
					startActivity(uploadPictureIntent);
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}else if(resultCode==RESULT_OK&&requestCode==refreshRequestCode){
			// The broadcast comes back to this page through refreshReceiver.
			sendBroadcast(new Intent("Refresh_my_photo_action"));
		}else if(resultCode==RESULT_OK&&requestCode==RequestCodes.takePhoto&&AppUtils.findFile(AppPaths.tempPicPath)!=null){
			Intent uploadPictureIntent=new Intent(Photo_First_Page.this,Photo_upload_pic.class);
			uploadPictureIntent.putExtra("filePath", AppPaths.tempPicPath);
			startActivity(uploadPictureIntent);
		}
	}

	@Override
	public void onClick(View v) {
		if(v==gridModeButton){//切換到網格模式
			// Clearing list mode's data here means switching back to list mode reloads from page 1
			// rather than showing stale groups.
			dateKeys.clear();
			groups.clear();
			groupListView.setVisibility(View.GONE);
			scrollView.setVisibility(View.VISIBLE);
			headerLayout.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.VISIBLE);
			gridModeButton.setVisibility(View.GONE);
			listModeButton.setVisibility(View.VISIBLE);
			setupViews();
		}else if(v==listModeButton){//切換到列表頁
			photoItems.clear();
			groupListView.setVisibility(View.VISIBLE);
			scrollView.setVisibility(View.GONE);
			headerLayout.setVisibility(View.GONE);
			gridModeButton.setVisibility(View.VISIBLE);
			listModeButton.setVisibility(View.GONE);
			dateKeys.clear();
			groups.clear();
			loadingView.setVisibility(View.VISIBLE);
			new Thread(new ReloadLoginTask(this)).start();
		}else if(v==prevMonthButton){//網格模式中的上月按鈕
			// Fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR. Setting the day to 1 first keeps
			// a date like 31 March from rolling past the target month when the month changes.
			calendar.set(5, calendar.getMinimum(5));

			// Calendar months run from 0, and the lenient Calendar carries over the year: January
			// 2014 minus one gives December 2013, shown as "12月  2013".
			calendar.set(2, calendar.get(2)-1);
			dateButton.setText((calendar.get(2)+1)+"月  "+calendar.get(1));

			loadingView.setVisibility(View.VISIBLE);//上月加載中
			new Thread(new BuildCalendarMonthTask(this)).start();

		}else if(v==nextMonthButton){//網格模式中的下月按鈕
			calendar.set(5, calendar.getMinimum(5));
			// Same as the previous-month step: the day is already 1, so December 2013 plus one
			// month becomes January 2014, shown as "1月  2014".
			calendar.set(2, calendar.get(2)+1);
			dateButton.setText((calendar.get(2)+1)+"月  "+calendar.get(1));
			loadingView.setVisibility(View.VISIBLE);//下月加載中
			new Thread(new BuildCalendarMonthAltTask(this)).start();
		}
		else if(v==dateButton){//日曆按鈕
			Intent intent = new Intent(Photo_First_Page.this,DateActivity.class);
			intent.putExtra("action","refresh_my_photo_by_date_action");
			startActivity(intent);
		}
		else if(v==backButton){//退出
			finish();
		}else if(v==menuButton){//菜單
			// Slides the action panel down by its own height over 500 ms and hides it.
			AnimationSet set=new AnimationSet(true);
			TranslateAnimation myAnimation_Translate=new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,1.0f);
			myAnimation_Translate.setDuration(500);
			set.addAnimation(myAnimation_Translate);
			actionPanel.startAnimation(set);
			actionPanel.setVisibility(View.GONE);
		}else if(v==pickPhotoButton){
			startActivityForResult(new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI),RequestCodes.pickPhoto);
			actionPanel.setVisibility(View.GONE);
		}else if(v==capturePhotoButton){
			Intent itnt = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			itnt.putExtra("scale", true);
			itnt.putExtra("noFaceDetection", true);
			// The camera writes its full image to the temporary path that onActivityResult later
			// checks for.
			itnt.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(AppPaths.tempPicPath)));
			startActivityForResult(itnt,RequestCodes.takePhoto);
			actionPanel.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		if(MainTab.sharedWidgetB!=null)
			MainTab.sharedWidgetB.hide();
		// Pairs with the two registerReceiver calls in onCreate.
		unregisterReceiver(refreshReceiver);
		unregisterReceiver(dateRefreshReceiver);
		recycleView(this.findViewById(R.id.photo_wall_main_layout));//释放背景
		System.gc();//显示调用垃圾收集回收内存
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		if(MainTab.sharedWidgetB!=null)
			MainTab.sharedWidgetB.hide();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Reset on every resume so the shared page name names this page again after another page
		// has set it.
		AppConfig.className=pageTag;
		SessionTracker.resume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.stop(this);
	}

	/**
	 * Resets the grid data and label to calendar's current month and starts building its days on a
	 * background thread. Called from onCreate and when switching to grid mode; month buttons get
	 * their listeners again on each call.
	 */
	private void setupViews(){
		photoItems.clear();
		prevMonthButton=(Button)findViewById(R.id.wall_prevMonth);
		nextMonthButton=(Button)findViewById(R.id.wall_nextMonth);
		prevMonthButton.setOnClickListener(this);
		nextMonthButton.setOnClickListener(this);
		gridView=(GridView)findViewById(R.id.main_gridview);
		scrollView=(ScrollView)findViewById(R.id.photo_wall_scrollView);

		dateButton=(Button)findViewById(R.id.wall_date);
		// MONTH is 0-based, so 1 is added for display: month index 2 of 2014 reads "3月  2014".
		dateButton.setText((calendar.get(2)+1)+"月  "+calendar.get(1));
		dateButton.setOnClickListener(this);

		new Thread(new BuildCalendarDaysTask(this)).start();
	}

}
