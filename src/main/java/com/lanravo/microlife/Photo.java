/*
 * Runs a screen with a two-column picture wall and lists of daily topics and diaries, all fetched
 * from a server by HTTP POST. The three loaders block on the request and pass every UI change back
 * through runOnUiThread, so they run on the threads started in onCreate, startRefresh, initColumns
 * and reloadData. loadWall refills wallItems, initColumns builds the columns, and layoutPage
 * places one page at a time into the shorter column, recording each item's top and scaled height
 * in its map. onScrolled uses those values to load bitmaps only for items in view, clear the
 * others, and lay out the next page at the bottom. wallItems is the lock shared by these wall
 * steps; daily topics reach the UI through photoAdapter messages, and diaries are appended to
 * diaryList.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.net.SocketException;
import java.net.UnknownHostException;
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

import com.elrora.statistics.SessionTracker;
import com.lanravo.adapter.MicroDiaryAdapter;
import com.lanravo.model.Article;
import com.lanravo.model.VideoRecord;

public class Photo extends Activity implements View.OnClickListener,ScrollChangeCallback {
	public static Boolean isScrolling=false;
	/** While set, the picture walls skip loading images (the diary adapters read it). */
	public static boolean imageDisabled = false;
	/**滚动列表		**/
	PullToRefreshListView topListView;
	
	/**
	 * Receives parsed daily-topic rows from loadDailyTopics as a message whose what is 1 for a
	 * refresh and 0 for an appended page, with the row list as obj; it is created in onCreate, so
	 * no load may start before that.
	 */
	private PhotoRefreshHandler photoAdapter;
	PhotoListAdapter wallAdapter;
	/**屏幕宽度		**/
	int displayWidth;
	/**屏幕宽度		**/
	int screenWidth;
	/**屏幕高度		**/
	int screenHeight;
	MicroDiaryAdapter imageWallAdapter;
	int sideMargin;
	boolean unusedFlag;
	/**
	 * loadDiaryList only reads this and sends it as p; nothing in this class advances it.
	 */
	int diaryPage = 1;	//日记请求页码
	/**大未读按钮	**/
	Button badgeLargeView;
	/**小未读按钮		**/
	Button badgeSmallView;
	/**移动图标容器	**/
	RelativeLayout moveContainer;
	/**选项一容器	**/
	RelativeLayout tabContainerOne;
	/**选项二容器	**/
	RelativeLayout tabContainerTwo;
	/**选项三容器	**/
	RelativeLayout tabContainerThree;
	
	TextView tabTextOne;
	TextView tabTextTwo;
	TextView tabTextThree;
	private TextView firstTab;
	int firstTabWidth;
	private int firstTabHeight;
	
	int moveOffsetX;
	int spareCount;
	
	private SharedPreferences prefs;
	private Boolean isTourist;
	ElasticScrollView scrollView;
	LinearLayout columnContainer;
	/**
	 * Holds one LinearLayout per column in index order and is rebuilt by initColumns; index 0 is
	 * the left column.
	 */
	ArrayList columnLayouts;
	private Display display;
	/**
	 * loadDiaryList appends Articles here; this class never clears it, so repeated loads
	 * accumulate.
	 */
	List diaryList;
	List extraDiaryList;
	/**
	 * Half the display width in pixels, set once in onCreate; both columns take it as their width,
	 * and layoutPage shrinks any image wider than it.
	 */
	private long columnWidth;
	View headerView;
	View footerView;
	private Button footerButton;
	LinearLayout loadingView;
	private int columnCount = 2;
	/**
	 * Items per wall page: page n covers indices n*20 through n*20+19.
	 */
	int pageSize = 20;
	/**
	 * The next wall page to lay out; initColumns resets it to 0 and onScrolled post-increments it
	 * at the bottom.
	 */
	int pageIndex = 0;
	/**
	 * Running pixel heights of the two columns, each including 8dp of spacing per item; layoutPage
	 * compares them to pick a column, and only initColumns resets them.
	 */
	private long leftColumnHeight = 0;
	private long rightColumnHeight = 0;
	/**
	 * Only a refreshing loadDailyTopics writes this, from data_count.
	 */
	int diaryTotal = 0;
	int marginLarge;
	Context appContext;
	int marginSmall;
	PullToRefreshListView topListView2;
	private String logTag = "Photo";	//记录Log的标签
	/**
	 * Its size sets the page number requested by loadDailyTopics.
	 */
	ArrayList choiceItems = new ArrayList();
	/**
	 * Wall entries as HashMaps: tid, title, content, tbwall, tbwallwidth and tbwallheight come
	 * from loadWall, real_height and absoult_height from layoutPage, and onScrolled reads
	 * image_view. The list itself is the lock for every access here.
	 */
	ArrayList wallItems = new ArrayList();
	ArrayList cachedItems = new ArrayList();
	Boolean loadingFlag = false;
	/**初始为选项序号(1-3)，onCreate后为选中选项的控件id	**/
	int activeTabId = 1;
	boolean tabSwitched = false;
	/**
	 * moveActiveTab sets this to "3" when the third tab is active.
	 */
	String tabType = "1";

	/**UI 消息Handler	**/
	Handler uiHandler = new PhotoHandler(this);
	
    /**图片读入器	**/
	Html.ImageGetter fallbackImageGetter = new HtmlImageGetterH(this);
	/**图片读入器	**/
    Html.ImageGetter wallImageGetter = new HtmlImageGetterW(this);
    /**图片读入器	**/
    private Html.ImageGetter diaryImageGetter = new HtmlImageGetterY(this);
    /**选项点击监听器	**/
    private View.OnClickListener tabClickListener = new PhotoTabClickListener(this);

    /**供其他类调用加载每日话题	**/
    static Boolean requestDailyTopics(Photo photo, Boolean refresh) {
    	// loadDailyTopics is private, so this static entry lets other classes in the package run
    	// it; the result is always false.
    	return photo.loadDailyTopics(refresh);
    }

	/**
	 * 加载每日话题
	 */
	private Boolean loadDailyTopics(Boolean refresh) {
		// Returns false on every path, so callers learn of success only through the photoAdapter
		// message. A SocketException from the network check is logged and the request still goes
		// ahead.
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NetworkUnavailableToastFinish(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		
		int total = 0;
		if (choiceItems != null)
    		total = choiceItems.size();
		if (refresh)
			total = 0;
		DefaultHttpClient client = HttpClientFactory.createClient();
		HttpPost post = new HttpPost("http://open.appserver.example/topic/choice/daily");
    	client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 60000);
    	client.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 60000);
		try {
			List nameValuePairs = new ArrayList();
			// Integer division turns the held count into a page number: with 23 items, 23/5=4 and
			// 4/2=2, so p=3. A refresh forces total to 0, giving p=1.
			nameValuePairs.add(new BasicNameValuePair("p", (total / 5/2 + 1) + ""));
	        post.setEntity(new UrlEncodedFormEntity(nameValuePairs,"UTF-8"));
	   	    // The request carries the cookie store kept by Login, as the other loaders' requests
	   	    // do.
	   	    client.setCookieStore(Login.getCookieStore(getApplicationContext()));
		    HttpResponse resp = client.execute(post);
	        String strResultDailyChoice = EntityUtils.toString(resp.getEntity());
	        JSONObject jObject = null;
	        try {
        		// An unparseable reply shows the busy toast and returns before PhotoFinishTask is
        		// posted.
        		jObject = new JSONObject(strResultDailyChoice);
        	} catch (JSONException e) {
        		runOnUiThread(new NetworkBusyToastFinish(this));
        		return false;
        	}
        	String ret = jObject.getString("ret");
			String msg = jObject.getString("msg");
			
			if (ret.equalsIgnoreCase("0")) {
	            //获取成功  
				if (refresh)
					diaryTotal = jObject.getJSONObject("data").getInt("data_count");
	   				try {
	   				JSONArray dailyArray = jObject.getJSONObject("data").getJSONArray("data_list");
	   				//将预先获取的数据填充结构
	   				ArrayList rawData = new ArrayList();
	   				// Walks the days from the last array element to the first. Each day adds one
	   				// header map (dateline, is_top -1) followed by its blocks, giving one flat
	   				// list in which is_top marks the row kind.
	   				for (int i = dailyArray.length() - 1; i >= 0; i--) {
	   					JSONObject child = dailyArray.getJSONObject(i);
	   					long sourceCreatedAt = child.getLong("dateline");
	   					JSONArray blockArray = child.getJSONArray("block");
	   					//每一个（会/专）题的情况
 	   				   	HashMap blockItem = new HashMap();
					 	blockItem.put("dateline",sourceCreatedAt);
					 	blockItem.put("is_top", -1);
					 	rawData.add(blockItem);
	   				
	   					for (int b = 0; b < blockArray.length(); b++) {
	   						JSONObject block = blockArray.getJSONObject(b);
	   						//title picture width height tid is_top(0,1,2,-1)
	   					   	String title = block.getString("title");
	   					   	String picture = block.getString("picture");
	   					   	int width = block.getInt("width");
	   					   	int height = block.getInt("height");
	   					   	String tid = block.getString("tid");
	   					   	int isTop = block.getInt("is_top");
	   					   	HashMap micro = new HashMap();
						 	micro.put("title",title);
						 	micro.put("picture",picture);
						 	micro.put("width",width);
						 	micro.put("height",height);
						 	micro.put("tid",tid);
	   						// is_top comes from the block's position: the first block gets 0,
	   						// middle blocks 1 and the last block 2. A lone block gets only 0, and
	   						// two blocks get 0 and 2.
	   						if(0==b)
							{
	   							micro.put("is_top",0);
							}
							
							else if(b<blockArray.length()-1)
							{
								micro.put("is_top",1);
							}
							else if(b==blockArray.length()-1)
							{
								micro.put("is_top",2);
							}
						 	
						 	rawData.add(micro);
	   					}
	   				}
	   				// rawData is empty only when the reply held no days at all, since every day
	   				// adds a header row; that case shows the no-earlier-data toast instead of
	   				// sending a message.
	   				if (rawData.size() > 0)
	   					photoAdapter.obtainMessage(refresh ? 1 : 0, rawData).sendToTarget();
	   				else
	   					runOnUiThread(new NoEarlierDataToast(this));
	   				// refreshDone is posted whether or not rows were found.
	   				refreshDone();
	   				
	   			} catch (JSONException e2) {
	   				e2.printStackTrace();
	   			}
	        }
	        else if (ret.equals("100001")){
                //没有登录
                if (!isTourist) {
                    runOnUiThread(new PhotoNotLoggedInToast(this));
                    // Finishing before starting Login takes this screen off the back stack.
                    // Tourists skip this step and only get PhotoFinishTask below.
                    finish();
                    startActivity(new Intent(this,Login.class));
                }
            }
	        else {
	            //其他错误，提示服务器返回信息
	        	runOnUiThread(new ToastMessageFinish(this, msg));
	        }
			// Posted for success, not-logged-in and server-error replies alike, but not after the
			// early returns above.
			runOnUiThread(new PhotoFinishTask(this));
			
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			// ConnectTimeoutException is caught before the general handler because it is a
			// subclass of Exception. Any other failure, including a key missing from the reply,
			// reaches the second handler.
			runOnUiThread(new RequestTimeoutToastFinish(this));
		}catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RequestErrorToastFinish(this, e));
		}
		return false;
	}
    
	/**将一页图片依次排入较矮的一列	**/
	final void layoutPage(int pageIndex,int size) {
		// Holds the wallItems lock for the whole page, so loadWall cannot clear or append in the
		// middle of placement.
		synchronized (wallItems) {
		int itemCount = wallItems.size();
		int startIndex = pageIndex * size;
		// The loop stops at the page end or the list end, so a page past the data does nothing.
		// For example, with 45 items page 2 covers indices 40 to 44.
		for (int index = startIndex; (index < (pageIndex + 1) * size) && (index < itemCount); index++) {
			int columnOffset = -1;
			int columnIndex = this.columnCount;
			//查看话题高度
			String tbwallUrl = (String)((HashMap)wallItems.get(index)).get("tbwall");
			long tbwallWidth = ((Long)((HashMap)wallItems.get(index)).get("tbwallwidth")).longValue(); 
			long tbwallHeight = ((Long)((HashMap)wallItems.get(index)).get("tbwallheight")).longValue();
			String tbTitle = ((String)((HashMap)wallItems.get(index)).get("tid"));
			String tbContent = (String)((HashMap)wallItems.get(index)).get("title");
			String tb = (String)((HashMap)wallItems.get(index)).get("content");
			Long originHeight = Long.valueOf(tbwallHeight); 
			// Column 0 is chosen whenever the left height is at most the right one, so ties go
			// left; otherwise the item goes to column 1.
			if ((leftColumnHeight <= rightColumnHeight)
				|| (rightColumnHeight > leftColumnHeight)) {
				columnOffset = 0;
			} else
				columnOffset = 1;
			long targetHeight = 0L;
			long targetWidth = 0L;
			//按所选列缩放图片并累计该列高度
			switch (columnOffset) {
			case 0:
				// Only images wider than the column are scaled: the width becomes the column width
				// minus 12dp, and the height keeps the ratio through truncating integer math. With
				// columnWidth 540 and 12dp = 36px, an 800x600 image becomes 504 wide and
				// 600*504/800 = 378 high. Narrower images keep their size.
				if (columnWidth < tbwallWidth) {
					long availableWidth = columnWidth - AppUtils.dipToPx(getApplicationContext(),12);
					long offsetHeight = tbwallHeight*(availableWidth)/tbwallWidth;
					tbwallHeight = offsetHeight;
					tbwallWidth = availableWidth;
				}
				targetWidth = tbwallWidth;
				targetHeight = tbwallHeight;
				((HashMap)wallItems.get(index)).put("real_height", tbwallHeight);
				((HashMap)wallItems.get(index)).put("absoult_height", leftColumnHeight);
				// absoult_height records the column height before this item, which is its top
				// within the column, and real_height records its scaled height; onScrolled reads
				// both. The column then grows by the image height plus 8dp.
				leftColumnHeight = leftColumnHeight + tbwallHeight + AppUtils.dipToPx(this,8);
				break;
			case 1:
				if (columnWidth < tbwallWidth) {
					long availableWidth = columnWidth - AppUtils.dipToPx(getApplicationContext(),12);
					long offsetHeight = tbwallHeight*(availableWidth)/tbwallWidth;
					tbwallHeight = offsetHeight;
					tbwallWidth = availableWidth;
				}
				targetWidth = tbwallWidth;
				targetHeight = tbwallHeight;
				((HashMap)wallItems.get(index)).put("absoult_height", rightColumnHeight);
				((HashMap)wallItems.get(index)).put("real_height", tbwallHeight);
				// Same bookkeeping as case 0, applied to the right column.
				rightColumnHeight = rightColumnHeight + tbwallHeight + AppUtils.dipToPx(this,8);
				break;
			default:
				break;
			}

			// Sizes and strings are captured now, because the runnable runs later on the UI
			// thread; the column offset and list index are passed along with them.
			runOnUiThread(new TopicItemInflater(this,targetWidth,targetHeight,tbContent,tb,columnOffset,index,tbwallUrl,tbTitle));
		}
		}
	}
	
	/**递归杀死子控件	**/
    private void recycleView(View v){
    	// Clearing the drawable callback removes the background's reference back to the view.
    	// Children are handled depth-first before removeAllViews, and any exception is ignored so
    	// that teardown continues.
    	if (v.getBackground() != null){
			v.getBackground().setCallback(null);
    	}
    	try{   
			if (v instanceof ViewGroup) {    
				for (int i = 0; i < ((ViewGroup)v).getChildCount(); i++) {   
					recycleView(((ViewGroup)v).getChildAt(i));   
				}     
				((ViewGroup) v).removeAllViews();   
			}
		}catch (Exception e) {   
		}
    }

    /**移动第一个选项	**/
	private void moveFirstTab(RelativeLayout tab) {
		// The tab must contain a view tagged "first" and must already be laid out, because
		// getWidth and getLeft return 0 before layout.
		final TextView first = (TextView) tab.findViewWithTag("first");
		firstTabWidth = first.getWidth();
		firstTabHeight = first.getHeight();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(firstTabWidth, firstTabHeight);
		int leftMargin = first.getLeft();
		// Each margin is the tab container's position plus the view's position inside that
		// container.
		params.leftMargin = ((RelativeLayout) first.getParent()).getLeft() + leftMargin;
		int topMargin = first.getTop();
		params.topMargin = ((RelativeLayout) first.getParent()).getTop() + topMargin;
		int moveOffset = first.getLeft();
		// moveOffsetX is that same left edge plus 50 pixels.
		moveOffsetX = ((RelativeLayout) first.getParent()).getLeft() + moveOffset + 50;
		// A replacement with no text, tagged "move", takes the same size and place in
		// moveContainer, and the original is then removed from the tab.
		TextView item = new TextView(this);
	 	item.setTag("move");
	 	item.setGravity(Gravity.CENTER);
	 	item.setBackgroundResource(R.drawable.round_button);
		moveContainer.addView(item, params);
	 	tab.removeView(first);
	}

	/**
	 * Fetches one page of 10 diaries for diaryPage and appends Articles to diaryList. Returns true
	 * only when ret is 0 and the data array parsed; the offline, unparseable, not-logged-in, error
	 * and exception cases return false.
	 */
	final Boolean loadDiaryList() {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NetworkUnavailableToastAndFinish(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		DefaultHttpClient client = HttpClientFactory.createClient();
		
        String url="http://open.appserver.example/diary/choice";
        HttpPost post = new HttpPost(url);
    	//超时设置
    	client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 60000);
    	client.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 60000);
    	
        try {
			List nameValuePairs = new ArrayList();
		    nameValuePairs.add(new BasicNameValuePair("p",diaryPage+""));
            nameValuePairs.add(new BasicNameValuePair("ps","10"));
            post.setEntity(new UrlEncodedFormEntity(nameValuePairs,"UTF-8"));
	   	    client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			// The progress task is posted before the blocking execute, so it shows while the
			// request runs.
			runOnUiThread(new PhotoShowProgressTask(this));
		    HttpResponse resp = client.execute(post);
	        String strResultMicroDaily = EntityUtils.toString(resp.getEntity());
	        Log.v("tag", strResultMicroDaily + "strResultMicroDaily");
	        JSONObject jObject = null;
	        try {
	            jObject = new JSONObject(strResultMicroDaily);
	        } catch (JSONException e) {
	        	runOnUiThread(new NetworkBusyToastAndFinish(this));
	            return false;
	        }
        	String ret = jObject.getString("ret");
	        String msg = jObject.getString("msg");
	        String timestamp = jObject.getString("timestamp");
	        if (ret.equalsIgnoreCase("0")) {
	        	//解析通过。
        		//data处理
        	   	try {
        	   		JSONArray diaryArray = jObject.getJSONArray("data");
        	   		// Each diary has its own try, so a bad entry is logged and skipped while the
        	   		// rest are still added.
        	   		for (int i = 0; i < diaryArray.length(); i++) {
        	   			try {
	        	   			JSONObject child = diaryArray.getJSONObject(i);
	        	   			Article article = new Article();
	        	   			//基本字段
	        	   			//diary_id uid text dateline audio pic_num like_num comment_num face bbtype bbbirthday nickname
	        	   			article.setTitle(child.getString("diary_id"));
	        	   			article.setSummary(child.getString("uid"));
	        	   			article.setContent(child.getString("text"));
	        	   			article.setAuthor(child.getString("dateline"));
	        	   		    article.setSource(child.getString("audio"));
	        	   			article.setUrl(child.getString("pic_num"));
	        	   			article.setCategory(child.getString("like_num"));
	        	   			article.setTag(child.getString("comment_num"));
	        	   			article.setPublishDate(child.getString("face"));
	        	   			article.setThumbnail(child.getString("bbtype"));
	        	   			article.setUpdateTime(child.getString("bbbirthday"));
	        	   			article.setImage(child.getString("nickname"));
	        	   			// If pics is missing or malformed, the failure is logged and the
	        	   			// article is still added, without a picture list.
	        	   			try {
	        	   				JSONArray pictureArray = child.getJSONArray("pics");
	        	   				//pic_id picture
	        	   				List dailyPictures = new ArrayList();
	        	   				for (int p = 0; p < pictureArray.length(); p++) {
	        	   					JSONObject mPicture = pictureArray.getJSONObject(p);
	        	   					// VideoRecord holds each pair here: duration takes pic_id and
	        	   					// title takes the picture value.
	        	   					VideoRecord picture = new VideoRecord();
	        	   					picture.setDuration(mPicture.getInt("pic_id"));
	        	   					picture.setTitle(mPicture.getString("picture"));
	        	   					dailyPictures.add(picture);
	        	   				}
	        	   				article.setComments(dailyPictures);
	        	   			} catch (Exception e) {
	        	   				e.printStackTrace();
	        	   			}
	        	   			diaryList.add(article);
        	   			}catch (Exception e) {
        	   				e.printStackTrace();
        	   			}
	        	   	}
        	   		//全部解析完成
        	   		refreshDone();
        	   		// The success path returns before PhotoFinishTaskB; only refreshDone is
        	   		// posted.
        	   		return true;
        	   	} catch (JSONException e3) {
					e3.printStackTrace();
				}
	        } 
	        else if (ret.equals("100001")){
                //没有登录
                if (!isTourist) {
                    runOnUiThread(new NotLoggedInToastNoFinish(this));
                    // Same order as in loadDailyTopics: toast, finish, then open Login. Tourists
                    // fall through to PhotoFinishTaskB.
                    this.finish();
                    Intent intent = new Intent();
                    intent.setClass(Photo.this,Login.class);
                    startActivity(intent);
                }
            }
	        else {
	            //其他错误，提示服务器返回信息
	        	runOnUiThread(new ToastMessageAndFinish(this, msg));
	        }
	        runOnUiThread(new PhotoFinishTaskB(this));
		} catch (ConnectTimeoutException timeoutException) {
			timeoutException.printStackTrace();
			runOnUiThread(new RequestTimeoutToastAndFinish(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RequestErrorToastAndFinish(this, e));
		}
		return false;
	}
	/**
	 * Callable from worker threads, since it only posts DelayedProgressHideStarter to the UI
	 * thread.
	 */
	final void refreshDone() {
		runOnUiThread(new DelayedProgressHideStarter(this));
	}

	/**
	 * Must run on the UI thread after columnWidth is set. It resets the column heights and
	 * pageIndex, builds columnCount columns, then starts PhotoLoadNextPageTask on a new thread.
	 */
	final void initColumns() {
		leftColumnHeight = 0L;
		rightColumnHeight = 0L;
		pageIndex = 0;
		columnContainer = (LinearLayout)findViewById(R.id.photo_container);
		columnLayouts = new ArrayList();
		for (int index = 0; index < this.columnCount; index++) {
			LinearLayout column = new LinearLayout(this);
			// Gravity 1 is CENTER_HORIZONTAL, the -2 height below is WRAP_CONTENT, and orientation
			// 1 is VERTICAL.
			column.setGravity(1);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)columnWidth, -2);
			if (index == 0) {
				// Outer sides get 8dp and inner sides 4dp, so the gap between the two columns is
				// 8dp, the same as the outer margins. A column past the second would get no
				// padding.
				column.setPadding(AppUtils.dipToPx(getApplicationContext(),8), AppUtils.dipToPx(getApplicationContext(),8), AppUtils.dipToPx(getApplicationContext(),4), AppUtils.dipToPx(getApplicationContext(),8));
			}
			else if (index == 1) {
				column.setPadding(AppUtils.dipToPx(getApplicationContext(),4), AppUtils.dipToPx(getApplicationContext(),8), AppUtils.dipToPx(getApplicationContext(),8), AppUtils.dipToPx(getApplicationContext(),8));
			}
			column.setOrientation(1);
			column.setLayoutParams(layoutParams);
			this.columnLayouts.add(column);
			this.columnContainer.addView(column);
		}
		Thread loadNextThread = new Thread(new PhotoLoadNextPageTask(this));
		loadNextThread.start();
	}
	
	/**
	 * Replaces the whole wall list with one request (maxrow 180, col 2) and always returns false.
	 * refreshDone is posted on every path except the offline check.
	 */
	final Boolean loadWall() {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NetworkUnavailableToastOnly(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}

		// Cleared before the request, so a failed load leaves the wall list empty.
		synchronized (wallItems) { wallItems.clear(); }
		DefaultHttpClient client = HttpClientFactory.createClient();
		HttpPost post = new HttpPost("http://open.appserver.example/app/wall");
		client.setCookieStore(Login.getCookieStore(getApplicationContext()));
		runOnUiThread(new ShowProgressTaskB(this));
    	client.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 60000);
    	client.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 60000);
    	
        try {
			List nameValuePairs = new ArrayList();
			nameValuePairs.add(new BasicNameValuePair("t", "1"));
        	nameValuePairs.add(new BasicNameValuePair("maxrow", "180"));
        	nameValuePairs.add(new BasicNameValuePair("client","android"));
        	nameValuePairs.add(new BasicNameValuePair("col", "2"));
            post.setEntity(new UrlEncodedFormEntity(nameValuePairs,"UTF-8"));
	   	    HttpResponse resp = client.execute(post);
	   	    String strResultWall;
	   	    try {
	   	    	strResultWall = EntityUtils.toString(resp.getEntity());
	   	    } 
	   	    catch (Exception e) {
	   	    	e.printStackTrace();
	   	    	strResultWall = "";
	   	    }
	        JSONObject jObject = null;
	        
	        try {
	            jObject = new JSONObject(strResultWall);
	        } catch (JSONException e) {
	        	runOnUiThread(new NetworkBusyToastOnly(this));
	        	refreshDone();
	            return false;
	        }
	        
        	String ret = jObject.getString("ret");
	        String msg = jObject.getString("msg");
	        
	        if (ret.equalsIgnoreCase("0")) {
	        	//请求成功
        		try {
        	   		JSONArray topicArray = jObject.getJSONObject("data").getJSONArray("wall_list");
        	   		// Entries are added one at a time under the lock. A bad entry ends the loop
        	   		// through the catch below, and the entries before it stay in the list.
        	   		for (int i = 0; i < topicArray.length(); i++) {
        	   			
    					JSONObject child = topicArray.getJSONObject(i);
    					 //tid tbwall tbwallwidth tbwallheight title content
    					String tid = child.getString("tid");
    					String tb = child.getString("tbwall");
    					Long tbwallwidth = child.getLong("tbwallwidth");
    					Long tbwallheight = child.getLong("tbwallheight");
    					String title = child.getString("title");
    					String content = child.getString("content");
    					HashMap dataItem = new HashMap();
    					dataItem.put("tid",tid);
    					dataItem.put("title",title);
    					dataItem.put("content",content);
    					dataItem.put("tbwall",tb);
					 	dataItem.put("tbwallwidth",tbwallwidth);
					 	dataItem.put("tbwallheight",tbwallheight);
					 	synchronized (wallItems) { wallItems.add(dataItem); }
	        	   	}
        	   	} catch (JSONException e3) {
					e3.printStackTrace();
					refreshDone();
				}
	        }
	        
	        else if (ret.equals("100001")){
                //没有登录
            	refreshDone();
            }
	        else {
	            //其他错误，提示服务器返回信息
	        	runOnUiThread(new ToastMessageOnly(this, msg));
	        }
	        
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new RequestTimeoutToastOnly(this));
		} catch(UnknownHostException unknown)
		{
			// An unknown host shows the busy toast, then returns early after refreshDone.
			runOnUiThread(new NetworkBusyToastNoFinish(this));
			refreshDone();
			return false;
		}
		catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RequestErrorToastOnly(this, e));
		}
		
		refreshDone();
		return false;
	}

	/**按当前选中的选项移动第一个选项	**/
	static void moveActiveTab(Photo photo) {
		// Meaningful only after onCreate, which turns activeTabId from 1 to 3 into a view id;
		// before that no case matches. Only the third tab also changes tabType.
		switch (photo.activeTabId) {
		case R.id.tab1:
			photo.moveFirstTab(photo.tabContainerOne);
			break;
		case R.id.tab2:
			photo.moveFirstTab(photo.tabContainerTwo);
			break;
		case R.id.tab3:
			photo.tabType = "3";
			photo.moveFirstTab(photo.tabContainerThree);
			break;
		default:
			break;
		}
	}

	/**
	 * Sets tabSwitched; nothing in this class resets it to false.
	 */
	static void markTabSwitched(Photo photo) {
		photo.tabSwitched = true;
	}
	
	/**
	 * Shows the loading view and starts PhotoReloadTask on a new thread, then marks topListView's
	 * pull-to-refresh complete at once, without waiting for that thread.
	 */
	protected final void startRefresh() {
		loadingView.setVisibility(View.VISIBLE);
		Thread refreshThread = new Thread(new PhotoReloadTask(this));
		refreshThread.start();
		topListView.onRefreshComplete();
		
	}
	
	/**
	 * 滚动列表时监听
	 */
    @Override
    public final void onScrolled(ElasticScrollView scrollViewz) {
    	// The visible range is in the scroll view's own coordinates, and each laid-out item's top
    	// (absoult_height) and height are compared against it.
    	Rect scrollBounds = new Rect();
    	scrollView.getLocalVisibleRect(scrollBounds);
    	int top = scrollBounds.top;
    	int bottom = scrollBounds.bottom;
    	synchronized (wallItems) {
    	for (int h = 0; h < wallItems.size(); ++h) {
 	   		// Items that layoutPage has not yet placed have no absoult_height and are skipped.
 	   		if (!(((HashMap)wallItems.get(h)).containsKey("absoult_height"))) {
 	   			continue;
 	   		}
 	   		long itemTop = ((Long)((HashMap)wallItems.get(h)).get("absoult_height")).longValue();
 	   		
 	   		ImageView iv = (ImageView) ((HashMap)wallItems.get(h)).get("image_view");
 	   		String wall = (String) ((HashMap)wallItems.get(h)).get("tbwall");
 	   		long imgHeight = ((Long)((HashMap)wallItems.get(h)).get("real_height")).longValue();
 	   		
 	   		// The four branches cover an item crossing the top edge, lying fully inside, crossing
 	   		// the bottom edge, and spanning both edges, and each one requests the bitmap. With top
 	   		// 1000 and bottom 1800, an item at 900 with height 300 takes the first branch; at 2000
 	   		// it falls to the else branch and is cleared.
 	   		if ((itemTop < top) && (itemTop + imgHeight <= bottom) && (itemTop + imgHeight > top))
 	   		{
 	 			PhotoImageLoadCallback imageLoadCallback = new PhotoImageLoadCallback(this,iv);
 	 			// loadBitmap gets the tbwall value as both of its first arguments, plus the
 	 			// callback wrapping this view. A non-null return is set at once; a null one leaves
 	 			// the view unchanged here.
 	 			Bitmap bitmap = MainTab.getWidgetB(getApplicationContext()).loadBitmap(wall,wall,imageLoadCallback,false);
				if (bitmap != null) {
	 				iv.setImageBitmap(bitmap);
 	 			}
 	 		}
 	 		else if ((itemTop >= top) && (itemTop + imgHeight <= bottom))
 	 		{
 				PhotoImageLoadCallback imageLoadCallback = new PhotoImageLoadCallback(this,iv);
 	 			Bitmap bitmap = MainTab.getWidgetB(getApplicationContext()).loadBitmap(wall,wall,imageLoadCallback,false);
				if (bitmap != null) {
 	 				iv.setImageBitmap(bitmap);
 	 			}
 	 		}
 	 		else if ((itemTop >= top) && (itemTop < bottom) && (itemTop + imgHeight >= bottom))
 	 		{
 				PhotoImageLoadCallback imageLoadCallback = new PhotoImageLoadCallback(this,iv);
 	 			Bitmap bitmap = MainTab.getWidgetB(getApplicationContext()).loadBitmap(wall,wall,imageLoadCallback,false);
				if (bitmap != null) {
 	 				iv.setImageBitmap(bitmap);
 	 			}
 	 		}
 	 		else if ((itemTop <= top) && (itemTop + imgHeight >= bottom))
 	 		{
 				PhotoImageLoadCallback imageLoadCallback = new PhotoImageLoadCallback(this,iv);
 	 			Bitmap bitmap = MainTab.getWidgetB(getApplicationContext()).loadBitmap(wall,wall,imageLoadCallback,false);
				if (bitmap != null) {
 	 				iv.setImageBitmap(bitmap);
 	 			}
 	 		}
 	 		else
 	 		{
 				// Items out of range lose their drawable, and they are requested again once they
 				// scroll back into range.
 				iv.setImageDrawable(null);
 	 		}
 		}
    	
    	}
        // Reaching the bottom of the content lays out the next page and advances pageIndex. Once
        // pages pass the end of wallItems, layoutPage does nothing, but pageIndex keeps growing.
        if (scrollViewz.getScrollY() + scrollViewz.getHeight() >= scrollViewz.getContentHeight())
    		layoutPage(pageIndex++,pageSize);
        
    }
    
    /**
     * Removes the old columns, rebuilds them (which restarts page loading), then ends the scroll
     * view's refresh.
     */
    protected final void resetColumns() {
		columnContainer.removeAllViews();
		initColumns();
		scrollView.onRefreshComplete();
    }
    
    /**
     * Starts SendResultMessageTask on a new thread and returns at once.
     */
    public final void reloadData() {
        Thread refreshThread = new Thread(new SendResultMessageTask(this));
		refreshThread.start();
	}
    
	/**具体动作未编写	**/
	@Override
	public void onClick(View arg0) {
		
	}

	/**
	 * Order matters here: photoAdapter and the diary lists exist, and columnWidth is computed,
	 * before the first load thread starts. At the end, activeTabId is translated from an index
	 * into a tab view id.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//包名、类名
		CrashHandler.className = logTag;
		setContentView(R.layout.microdiary);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// isTourist decides whether a not-logged-in reply sends the user to Login.
		isTourist = prefs.getBoolean("tourist_binding", false);
		appContext = this;
		photoAdapter = new PhotoRefreshHandler(this);
		//以下适配listview
		diaryList = new ArrayList();
		extraDiaryList = new ArrayList();
		topListView2 = (PullToRefreshListView)findViewById(R.id.microdiaries_lv);
		topListView2.setonRefreshListener(new ProgressRefreshListener(this));
		topListView2.setOnScrollListener(new EmptyScrollListener(this));
		Login.setTiledBackground(this, findViewById(R.id.linearLayout_base));		
		marginLarge = AppUtils.dipToPx(this, 13);
		marginSmall =  AppUtils.dipToPx(this, 9);
		//查询未读数，设置按钮显示
		badgeLargeView = (Button) findViewById(R.id.btn_micro_diary_unread_single_digit);
		badgeSmallView = (Button) findViewById(R.id.btn_micro_diary_unread);
        
        // Badge choice: 0 or less hides both badges; 1 to 9 uses badgeSmallView; 10 to 99 shows
        // the number on badgeLargeView; above 99, for example 150, it shows "99+".
        if (MainTab.unreadDiaryCount > 0) {
            if (MainTab.unreadDiaryCount >= 10) {
            	badgeSmallView.setVisibility(View.GONE);
            	badgeLargeView.setVisibility(View.VISIBLE);
            	if (MainTab.unreadDiaryCount > 99) {
            		badgeLargeView.setText("99+");
            	}
            	else{
            		badgeLargeView.setText(MainTab.unreadDiaryCount+"");
            	}
            	
            }
            else{
                //大于0小于10
            	badgeSmallView.setVisibility(View.VISIBLE);
            	badgeLargeView.setVisibility(View.GONE);
            	badgeSmallView.setText(MainTab.unreadDiaryCount+"");
            }
        }
        else {
            badgeSmallView.setVisibility(View.GONE);
        	badgeLargeView.setVisibility(View.GONE);
        }
         footerView = LayoutInflater.from(this).inflate(R.layout.load_more, null);
        
         footerButton = (Button) footerView.findViewById(R.id.btn_loading_more);
         footerButton.setOnClickListener(new LoadMoreClickListener(this));
        
         display = getWindowManager().getDefaultDisplay();
         displayWidth = display.getWidth();
         DisplayMetrics displayMetrics = new DisplayMetrics();
         getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
         screenWidth = displayMetrics.widthPixels;
         screenHeight = displayMetrics.heightPixels;
        
         // sideMargin is 20dp. The next statement splits the display width between the columns, so
         // 1080px gives a columnWidth of 540.
         sideMargin = AppUtils.dipToPx(this, 20);
        //column
         columnWidth = display.getWidth()/columnCount;
        //实例化滚动
         scrollView = (ElasticScrollView) findViewById(R.id.TopicScrollView);
         // This activity receives the scroll callbacks, which drive image loading and paging in
         // onScrolled.
         scrollView.setScrollViewListener(this);
         topListView = (PullToRefreshListView) findViewById(R.id.topic_lv);
         topListView.setonRefreshListener(new PhotoRefreshListener(this));
         topListView.setOnScrollListener(new PhotoScrollListener(this));
         //以上滚动结束

         int staticMarginSmall = AppUtils.dipToPx(this, 10);
         LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(-1, -1);
         headerParams.setMargins(staticMarginSmall, 0, staticMarginSmall, staticMarginSmall);
        PhotoMessageHandler todo = new PhotoMessageHandler(this);
        scrollView.setonRefreshListener(new DelayedStartTask(this, todo));
        //开始加载
        loadingView = (LinearLayout) findViewById(R.id.loading);
        loadingView.setVisibility(View.VISIBLE);
        // The first load starts here, before the tab views below are looked up.
        Thread refreshThread = new Thread(new RefreshPhotoRunnable(this));
     	refreshThread.start();
     	loadingView.setOnTouchListener(new PhotoConsumeTouchListener(this));
     	moveContainer = (RelativeLayout) this.findViewById(R.id.move_container);
     	tabContainerOne = (RelativeLayout) this.findViewById(R.id.tab_container_one);
     	tabContainerOne.setOnClickListener(tabClickListener);
     	tabContainerTwo = (RelativeLayout) this.findViewById(R.id.tab_container_two);
     	tabContainerTwo.setOnClickListener(tabClickListener);
     	tabContainerThree = (RelativeLayout) this.findViewById(R.id.tab_container_three);
     	tabContainerThree.setOnClickListener(tabClickListener);
     	tabTextOne = (TextView) this.findViewById(R.id.tab1);
     	tabTextOne.setOnClickListener(tabClickListener);
     	tabTextTwo = (TextView) this.findViewById(R.id.tab2);
     	tabTextTwo.setOnClickListener(tabClickListener);
     	tabTextThree = (TextView) this.findViewById(R.id.tab3);
     	tabTextThree.setOnClickListener(tabClickListener);
     	//此处初始化选中的选项卡。
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		firstTab = new TextView(this);
	 	firstTab.setTag("first");
	 	firstTab.setGravity(Gravity.CENTER);
	 	firstTab.setBackgroundResource(R.drawable.round_button);
	 	firstTab.setText(tabTextOne.getText());
	 	firstTab.setTextColor(getResources().getColor(R.color.microblue));
        // activeTabId starts at 1 and is replaced here by the matching tab view id, which
        // moveActiveTab later switches on.
        switch (activeTabId) {
        case 1:
            tabContainerOne.addView(firstTab, params);
		    activeTabId = R.id.tab1;
		    break;
        case 2:
        	tabContainerTwo.addView(firstTab, params);
           	activeTabId = R.id.tab2;
            break;
        case 3:
           	tabContainerThree.addView(firstTab, params);
           	activeTabId = R.id.tab3;
           	break;
		default:
			break;
        }
	}
	
	/**
	 * Releases the shared MainTab loader if one exists, strips callbacks and children from the
	 * whole layout, then requests a garbage collection.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (MainTab.sharedWidgetB!=null)
	    {
	       MainTab.sharedWidgetB.release();
	    }
		recycleView(this.findViewById(R.id.linearLayout_base));
		System.gc();
	}
	
    /**
     * Back is reported as unhandled and super is not called, so the default Activity back handling
     * does not start from this method; other keys keep normal handling.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		return false;
    	}
    	else
    	{
    		return super.onKeyDown(keyCode,event);
    	} 
	}
    

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	/**
	 * CrashHandler.className is set again on every resume, so crash logs name this screen after
	 * returning from another one.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		//设置日志记录的显示界面
		CrashHandler.className = logTag;
		// trackResume here pairs with trackStop in onStop for SessionTracker.
		SessionTracker.trackResume(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.trackStop(this);
	}

}
