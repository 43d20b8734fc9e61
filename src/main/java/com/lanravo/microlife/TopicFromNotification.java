/*
 * Shows one topic thread opened from a notification: the topic post and its replies, fetched 25
 * per page by HTTP POST and shown in a pull-to-refresh list. Worker threads run the loaders
 * (loadPage, loadPages, fetchTopicPage, loadLikes, sendLike, joinBang). They parse the JSON into
 * HashMap rows and hand them to messageHandler, and every UI change goes through runOnUiThread
 * with small runnable classes. firstPage and lastPage bound the pages the list now holds, and
 * hasTopic tells whether row 0 is the topic post. The page buttons either scroll inside that
 * window or start a fetch. onCreate must create messageHandler and the list before the first load
 * thread starts, and onDestroy unregisters the two receivers that onCreate registers.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrora.statistics.SessionTracker;
import com.szy.weibo.service.Weibo;
import com.szy.weibo.util.TextUtil;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.widget.EmojiTextView;
import com.lanravo.widget.TextFormatter;
import com.weibo.net.r;
import com.weibo.net.w;
import com.weibo.net.x;

import java.io.File;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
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

/**
 * 看贴界面
 *
 */
public class TopicFromNotification extends Activity implements OnPageChangeListener, View.OnClickListener {
	PullToRefreshListView listView;
	AlertDialog shareDialog;
	EmojiTextView htmlView;
	/**
	 * Sent as tid on every page request; set from the launching intent in onCreate and replaced in
	 * onNewIntent.
	 */
	String topicId;
	List pendingItems;
	PopupWindow loadingPopup ;
	/**
	 * Rows already shown; fetchTopicPage copies this list before appending, so its message carries
	 * the whole list rather than one page.
	 */
	ArrayList<HashMap<String, String>> topicList = new ArrayList<HashMap<String, String>>();
	/**
	 * Backing store for the like-avatar grid; loadLikes pads it to whole pages of 18 placeholder
	 * maps and then fills them in place.
	 */
	ArrayList likeUsers = new ArrayList();
	TopicAdapter adapter;
	/**
	 * comment_count from the last successful page response; pageCount is derived from it each
	 * time.
	 */
	int totalCount = 0;
	private int likeCount=0;
	int likePageCount = 0;
	/**
	 * Number of 25-reply pages, the ceiling of totalCount/25; it starts at 1 and fixes the number
	 * of choices in the page dialog.
	 */
	int pageCount = 1;
	String favState="0";
	/**
	 * Page last requested: loadPage sets it to its argument, and loadPages moves it one page
	 * before firstPage or after lastPage.
	 */
	int currentPage=1;
	/**
	 * isjoin string from the server, also set to "1" by joinBang when joining succeeds.
	 */
	private String isJoin="0";
	/**
	 * Widest an inline picture may be drawn, set in onCreate; wider pictures are clamped to this
	 * width with the height scaled to keep the aspect ratio.
	 */
	private int maxImageWidth = 0;
	String bangId; // 帮圈子ID
	/**
	 * True when row 0 of the loaded rows is the topic post, which shifts every row position
	 * computed from a page number by one.
	 */
	Boolean hasTopic = false;
	int pendingPage = 1;
	ImageView likeButtonIcon;
	String accessToken;
	String accessTokenSecret;
	
	private String title;
	LinearLayout pageIndicator;
	private Button loginButton;
	private Button registerButton;
	ImageView loginImage;
    private TopicFromNotificationMessageHandler messageHandler;

	private Button firstPageButton;
	private Button currentPageButton;
	Button pageText;
	private Button refreshButton;
	private Button lastPageButton;
	
	/**
	 * firstPage and lastPage bound the run of pages currently in the list: loadPage collapses both
	 * to one page, and loadPages widens the run by one page at either end.
	 */
	int firstPage = 1;
	private String favId;
	int lastPage = 1;
	String shareContent;
	String shareImageName;
	/**
	 * Cleared when a requested page is reached by scrolling alone, with no fetch.
	 */
	Boolean scrollPending = false;
	/**
	 * Read in onCreate from preference isHalfSizePic (default true); selects the sizing branch
	 * that halves large pictures before scaling.
	 */
	private Boolean halfSizePic = false;
	private LinearLayout backgroundLayout;
	private int initialPage = 1;
	ProgressBar headerProgress;
	View refreshView;
	ImageView favIconView;
	ImageView likeIcon;
	TextView likeButtonLabel;
	String likeStatus = "0";
	boolean isLoading = false;
	/**
	 * While true, loadVisibleImages skips the adapter refresh.
	 */
	boolean isScrolling = false;
	/**
	 * Appended to an image URL to form its cache key in loadImages.
	 */
	String cacheSuffix = "";
	ArrayList pageViews = new ArrayList();
	// the photo gallery popup of a floor
	PopupWindow photoPopup;
	ImageView popupImage;
	TextView popupTitle;
	TextView popupSubtitle;
	ProgressBar popupProgress;
	ViewPager popupPager;
	ImageView[] popupDots;
	ArrayList pendingRequests = new ArrayList();
	/**
	 * ImageViews built by loadImages for the gallery pager; cleared at the start of each call.
	 */
	ArrayList pendingViews = new ArrayList();
	/**
	 * Request token pair from startQqOauth, kept for the access-token exchange in onActivityResult
	 * together with verifier.
	 */
	private String requestToken;
	private String requestTokenSecret;
	private int pendingScrollPos = 0;
	TextView titleText;
	private String verifier;
	Boolean manuallyShow = false;
	/**
	 * Posted on handler by postHideDelayed; the same instance must be reused so removeCallbacks
	 * can cancel a pending run.
	 */
	Runnable hideRunnable = new TopicFromNotificationHideViewTask(this);
	private String bangAvatarUrl;
	int iconSize;
	/**
	 * Floor number from the launching intent; loadPage copies it into every reply row as
	 * from_floor, and the page buttons and clearPages reset it to 0.
	 */
	int floor = 0;
	View footerView;
	private String logTag = "TopicFromNotification";
	private Button loadMoreButton;

	LinearLayout joinBar;
	private RelativeLayout anchorLayout;
	TextView likeCountView;
	private ProgressBar loadMoreProgress;
	private TopicFromNotification$JoinMyBang joinReceiver;
	private TopicFromNotification$updateMyBang updateReceiver;
    /**
     * Created while the activity is built on the main thread, so the runnables it posts run on the
     * UI thread.
     */
    Handler handler = new Handler();

	ViewPager pager;
	TopicFromNotificationImagePagerAdapter pagerAdapter;
	/**
	 * Page dots for the picture pager; onPageSelected always indexes 0 through 9, so ten entries
	 * are needed.
	 */
	ImageView[] dotViews;
	PopupWindow pageMenuPopup;
	private AlertDialog pageDialog;
    
    // 加载帖子内容中的图片
    Html.ImageGetter imageGetter = new ActivityImageGetter(this);
	
	/**
	 * 发送喜欢
	 * @param bid
	 * @param pid
	 * @param cid
	 * @param floor
	 * @param type 0赞 1取消赞
	 */
	final int sendLike(String bid, String pid, String cid, String floor,int type){
		
		// Blocks on the network, then posts a like (type 0) or unlike (any other type) for the
		// floor. Returns data.likenum on success and -1 otherwise; each failure posts its own
		// message through runOnUiThread first.
		String result = null;
		
		// 查看是否有网络连接
		try {
			// A SocketException from the check is only logged, and the request goes ahead anyway.
			if (!AppUtils.isNetworkAvailable(this)) {
				NotificationNoNetworkToast finalRes = new NotificationNoNetworkToast(this);
				runOnUiThread(finalRes);
				return -1;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}		
		
		final String url =type==0? "http://open.topics.example/like/add" : "http://open.topics.example/like/unlike";
		DefaultHttpClient client = HttpClientFactory.getHttpClient();
		
		HttpPost request = new HttpPost(url);		
		// Timeouts are in milliseconds: 60 s for both reading and connecting.
		client.getParams().setIntParameter(
				"http.socket.timeout", 60000);
		client.getParams()
				.setIntParameter("http.connection.timeout",
						60000);

		int likenum = -1;
		try{
			List params = new ArrayList();
			params.add(new BasicNameValuePair("bid", bid));
			params.add(new BasicNameValuePair("pid",""+pid));
			params.add(new BasicNameValuePair("cid", ""+cid));
			params.add(new BasicNameValuePair("floor",floor));
			request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			
			// Every request here sets Login's cookie store before execute, so the session cookies
			// go with it.
			client.setCookieStore(Login.getCookieStore(this.getApplicationContext()));

			HttpResponse httpResponse = client.execute(request);
			HttpEntity httpEntity = httpResponse.getEntity();
			result = EntityUtils.toString(httpEntity);
			
        	JSONObject jsonObject=null;
			JSONObject dataObject=null;
			// A body that is not JSON posts the server-busy message and returns -1.
			try{
				jsonObject=new JSONObject(result);
			}catch (JSONException e) {
				ServerBusyRunnable res = new ServerBusyRunnable(this);
				runOnUiThread(res);
				return -1;
			}
			
			// getString throws JSONException when ret or msg is missing; the outer catch reports
			// that as an error and likenum stays -1.
			final String ret = jsonObject.getString("ret");
			final String msg = jsonObject.getString("msg");

			if(ret.equalsIgnoreCase("0"))
			{				
				dataObject=jsonObject.getJSONObject("data");
				likenum = dataObject.getInt("likenum");				
				
				// The toast runnable is given the type, so it knows whether a like or an unlike
				// succeeded.
				LikeToastRunnable lr = new LikeToastRunnable(this,type);
				runOnUiThread(lr);
			}
			else 
			{
				// ret 100001 posts the login prompt, finishes this activity and opens Login.
				if(ret.equals("100001"))
				{						
					LoginRequiredRunnable res = new LoginRequiredRunnable(
							this);
					runOnUiThread(res);			
					this.finish();
					startActivity(new Intent(this,Login.class));
					return -1;
				}
				else
				{
					// Any other non-zero ret shows the server's msg, then posts
					// TopicFromNotificationRefreshRunnable.
					TopicFromNotificationToastMessageRunnable finalRes = new TopicFromNotificationToastMessageRunnable(this,msg);
					runOnUiThread(finalRes);
					TopicFromNotificationRefreshRunnable res = new TopicFromNotificationRefreshRunnable(this);
					runOnUiThread(res);
					return -1;
				}
			}
			
			
		}catch (ConnectTimeoutException e) {
			e.printStackTrace();
			TopicFromNotificationTimeoutRunnable timeoutRunnable = new TopicFromNotificationTimeoutRunnable(this);
			this.runOnUiThread(timeoutRunnable);
		}  catch (Exception e) {
			e.printStackTrace();
			TopicFromNotificationErrorMessageRunnable r = new TopicFromNotificationErrorMessageRunnable(this,e);
			runOnUiThread(r);
		}



		return likenum;
	}
	
    final Boolean fetchTopicPage(int pageToLoad, Boolean refreshMenuPages) {
    	
		// Fetches page pageToLoad and appends its replies to a copy of topicList, skipping any
		// whose id is already near the end. With refreshMenuPages, the topic post is appended
		// first and the favourite state is refreshed. The merged list goes to messageHandler as
		// what 0. Every return path gives false, so results reach the UI only through the handler
		// and the posted runnables.
		String result = null;
		
		// 查看是否有网络连接
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new TopicFromNotificationNetworkDownTask(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}		

		final String url = "http://open.topics.example/app/topic";
		DefaultHttpClient client = HttpClientFactory.getHttpClient();
		
		HttpPost request = new HttpPost(url);		
		// 10 s timeouts here, against 30 s in loadPage and joinBang and 60 s in the other loaders.
		client.getParams().setIntParameter(
				"http.socket.timeout", 10000);
		client.getParams()
				.setIntParameter("http.connection.timeout",
						10000);

		try{
			List params = new ArrayList();
			params.add(new BasicNameValuePair("tid", topicId));
			params.add(new BasicNameValuePair("p", ""+pageToLoad));
			
			// 设置每页显示的条数
			params.add(new BasicNameValuePair("ps","25"));
			
			request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			
			client.setCookieStore(Login.getCookieStore(this.getApplicationContext()));

			HttpResponse httpResponse = client.execute(request);
			HttpEntity httpEntity = httpResponse.getEntity();
			result = EntityUtils.toString(httpEntity);
			
        	JSONObject jsonObject=null;
			JSONObject dataObject=null;
			try{
				jsonObject=new JSONObject(result);
			}catch (JSONException e) {
				ServerBusyTask res = new ServerBusyTask(this);
				runOnUiThread(res);
				return false;
			}
			
			final String ret = jsonObject.getString("ret");
			final String msg = jsonObject.getString("msg");

			if(ret.equalsIgnoreCase("0"))
			{				
				dataObject=jsonObject.getJSONObject("data");
				totalCount = dataObject.getInt("comment_count");
				// Ceiling division: 51 comments give 51/25+1 = 3 pages, while 50 give exactly 2.
				pageCount = totalCount % 25 == 0 ? totalCount/25 : totalCount/25 + 1;
				
				try{
				    ArrayList items = new ArrayList();
				    items.addAll(this.topicList);
				    // Unlike loadPage and loadPages, the topic row here goes after the rows
				    // already shown, not at index 0.
				    if (refreshMenuPages) {
				    	
				        HashMap topicData = new HashMap();
				        
				        JSONObject topicObject = jsonObject.getJSONObject("data").getJSONObject("topic");
				    	// dateline must parse as a long for AppUtils.formatTime; a non-numeric
				    	// value throws NumberFormatException into the outer catch.
				    	String date = AppUtils.formatTime(Long.parseLong(topicObject.getString("dateline")));
				    	String nickname = topicObject.getString("nickname");
				    	title = topicObject.getString("title");
				    	String face = topicObject.getString("face");
				    	String uid = topicObject.getString("uid");
				    	favState = jsonObject.getJSONObject("data").getString("isfav");
				    	favId = jsonObject.getJSONObject("data").getString("favid");
				    	int favorites = topicObject.getInt("favorites");
				    	int comments = topicObject.getInt("comments");
				    	String content = topicObject.getString("content");
				    	
				    	// Content goes through TextFormatter and then Html.fromHtml with
				    	// imageGetter, so inline images load through ActivityImageGetter.
				    	Spanned styledResultTopic = Html.fromHtml(TextFormatter.format(content),imageGetter, null);
				    	String photo = topicObject.getString("picture");
				    	int likenum = topicObject.getInt("likenum");
				        String lv = topicObject.getString("lv");
				        String lvicon = topicObject.getString("lvicon");
				        String daren = topicObject.getString("daren");
				        String pid = topicObject.getString("id");
				        String bbtype = topicObject.getString("bbtype");
				        String bbbirthday=topicObject.getString("bbbirthday");
				        
				        int photo_w_topic = topicObject.getInt("width");
				    	int photo_h_topic = topicObject.getInt("height");
						
						//结果添加到
				    	topicData.put("likenum",likenum);
				    	topicData.put("isliked", topicObject.optInt("isliked"));
				    	topicData.put("raw_content",content);	
				    	topicData.put("lvicon", lvicon);
				    	topicData.put("lv", lv);
				    	topicData.put("daren", daren);
				    	topicData.put("dateline", date);
				    	topicData.put("face", face);
				    	topicData.put("id", pid);		
				    	topicData.put("nickname", nickname);
				    	topicData.put("picture", photo);
				    	topicData.put("bbtype", bbtype);
				    	topicData.put("bbbirthday",bbbirthday);
				    	topicData.put("content",styledResultTopic);
				    	topicData.put("raw_topic_content",content);	
				    	topicData.put("favorites", favorites);
				    	topicData.put("tid", topicId);	
				    	topicData.put("uid", uid);
				    	topicData.put("bang_tou_xiang_url", bangAvatarUrl);

						// Half-size mode halves a picture larger than 480 wide or 800 high,
						// divides it by AppUtils.getScaleFactor for the 480 by 800 bound, then
						// clamps the width to maxImageWidth. E.g. 1200x900 halves to 600x450; if
						// the factor is 1 and maxImageWidth is 400, the row gets width 400 and
						// height 400*450/600 = 300.
						if(halfSizePic){
							if (photo_w_topic > 480 || photo_h_topic > 800){
								photo_w_topic/=2;
								photo_h_topic/=2;
								int scale = AppUtils.getScaleFactor(photo_w_topic,photo_h_topic,480,800);
								
								photo_w_topic = (photo_w_topic / scale);
								photo_h_topic = (photo_h_topic / scale);
							}
							if(photo_w_topic>maxImageWidth){
								topicData.put("width", maxImageWidth);
								// Multiplying before dividing keeps the integer height close to
								// the true aspect ratio.
								topicData.put("height",maxImageWidth*photo_h_topic/photo_w_topic);
							}else{
								topicData.put("width", photo_w_topic);
								topicData.put("height",photo_h_topic);
							}
								 
							topicData.put("isHalfSizePic", halfSizePic);
						}else{
							// Full-size mode skips halving and only divides by the scale factor
							// before the same clamp.
							int scale = AppUtils.getScaleFactor(photo_w_topic, photo_h_topic, 480, 800);							
							photo_w_topic = (photo_w_topic / scale);
							photo_h_topic = (photo_h_topic / scale);
							
							if(photo_w_topic>maxImageWidth){
								topicData.put("width", maxImageWidth);
								topicData.put("height", maxImageWidth*photo_h_topic/photo_w_topic);
							}else{
								topicData.put("width", photo_w_topic);
								topicData.put("height", photo_h_topic);
							}
							
							topicData.put("isHalfSizePic", halfSizePic);
						}
				    	
				    	topicData.put("isTopic", true);
				    	topicData.put("bid", bangId);
				    	// Floor 0 marks the topic post.
				    	topicData.put("lou", 0);
						items.add(topicData);				        
				        
					    final String topicTitle = title;
				    	

						// The title is applied on the UI thread.
						TopicFromNotificationSetHtmlContentTask task = new TopicFromNotificationSetHtmlContentTask(this, topicTitle);
						runOnUiThread(task);				    	
				    }
				    
					// A missing comment_list throws JSONException, which the inner catch only
					// logs, with no message sent and no finishLoading call.
					JSONArray msgArray = jsonObject.getJSONObject("data").getJSONArray("comment_list");
					
					for(int i=0;i<msgArray.length();i++){
					    JSONObject musicInfo = msgArray.getJSONObject(i);
					    HashMap map = new HashMap();
					    
						String time = AppUtils.formatTime(Long.parseLong(musicInfo.getString("dateline")));
						String responseNickName =musicInfo.getString("nickname");
						String responseAge = musicInfo.getString("face");
						String responsePhoto = musicInfo.getString("picture");			
						String responsePid = musicInfo.getString("id");
						String bbtype = musicInfo.getString("bbtype");
						String responseUid = musicInfo.getString("uid");
						String bbbirthday = musicInfo.getString("bbbirthday");
						String responseContent = musicInfo.getString("content");
						Spanned styledResultResponse = Html.fromHtml(TextFormatter.format(responseContent),imageGetter, null);
						
						// 图片宽度应该拿去这两个值。
				        int responsePhoto_w = musicInfo.getInt("width");
				    	int responsePhoto_h = musicInfo.getInt("height");	
				    	int likenum = musicInfo.getInt("likenum");
				    	
				    	// 此贴是否为回复
				    	int cid = musicInfo.getInt("cid");
				    	// cid above 0 marks a reply that quotes another floor. quote is first read
				    	// as a string so that a JSON null, which getString returns as the text
				    	// null, can be recognised.
				    	String quote = cid>0 ? musicInfo.getString("quote") : null;
				    	Spanned quote_content_trim = null;
				    	JSONObject quote_object = null;
				    	// Only then is quote parsed as an object and its content rendered;
				    	// otherwise quote_content stays absent from the row.
				    	if(cid>0&&quote != null && !quote.equals("null")){
				    		quote_object = musicInfo.getJSONObject("quote");
				    		quote = quote_object.getString("content");
					    	quote_content_trim  = Html.fromHtml(TextFormatter.format(quote),imageGetter, null);
					    	map.put("quote_content", quote_content_trim);
					    }
				    	
				        String lv = musicInfo.getString("lv");
				        String lvicon = musicInfo.getString("lvicon");
				        String daren = musicInfo.getString("daren");
					    
					  //结果添加到
						map.put("likenum",likenum);
						map.put("isliked", musicInfo.optInt("isliked"));
						map.put("raw_content",responseContent);	
						map.put("lvicon", lvicon);
						map.put("lv", lv);
						map.put("daren", daren);
						map.put("dateline", time);
						map.put("face", responseAge);
						map.put("id", responsePid);		
						map.put("nickname", responseNickName);
						map.put("picture", responsePhoto);
						map.put("bbtype", bbtype);
						map.put("bbbirthday", bbbirthday);
						map.put("content",styledResultResponse);
						map.put("raw_topic_content",responseContent);	
						map.put("tid",topicId);
						map.put("quote",quote_object);
						map.put("uid", responseUid);
						map.put("lou",(currentPage-1)*25+i+1);
						
						// 调整图像大小
						if(halfSizePic){
							if (responsePhoto_w > 480 || responsePhoto_h > 800){
								responsePhoto_w/=2;
								responsePhoto_h/=2;
								int scale = AppUtils.getScaleFactor(responsePhoto_w,responsePhoto_h,480,800);
								
								responsePhoto_w = (responsePhoto_w / scale);
								responsePhoto_h = (responsePhoto_h / scale);
							}
							
							if(responsePhoto_w>maxImageWidth){
								map.put("width", maxImageWidth);
								map.put("height", maxImageWidth*responsePhoto_h/responsePhoto_w);
							}else{
								map.put("width", responsePhoto_w);
								map.put("height", responsePhoto_h);
							}
								 
							map.put("isHalfSizePic", halfSizePic);
						}else{
							int scale = AppUtils.getScaleFactor(responsePhoto_w, responsePhoto_h, 480, 800);							
							responsePhoto_w = (responsePhoto_w / scale);
							responsePhoto_h = (responsePhoto_h / scale);
							
							if(responsePhoto_w>maxImageWidth){
								map.put("width", maxImageWidth);
								map.put("height", maxImageWidth*responsePhoto_h/responsePhoto_w);
							}else{
								map.put("width", responsePhoto_w);
								map.put("height", responsePhoto_h);
							}
							
							map.put("isHalfSizePic", halfSizePic);
						}
						
						map.put("bang_tou_xiang_url", bangAvatarUrl);						
						map.put("isTopic", false);						
						map.put("bid", bangId);	
						// This replaces the floor number put above, so floors here follow
						// lastPage: with lastPage 3, the first reply gets (3-1)*25+0+1 = 51.
						map.put("lou",(lastPage-1)*25+i+1);	
						
						// 最近的回复中已有同一条时不再添加
						if(items.size()>=25){
							boolean sameFound =false;
							for(int m=items.size()-1;m>=items.size()-25;m--){
								// Every row built in this class stores id as a String, which this
								// cast relies on.
								String existingPid = (String) ((HashMap)items.get(m)).get("id");
								if(existingPid.equals(responsePid)){
									sameFound = true;
									break;
								}
							}
							if(!sameFound){
								items.add(map);
							}
						}else{
							boolean sameFound =false;
							for(int m=items.size()-1;m>=0;m--){
								String existingPid = (String) ((HashMap)items.get(m)).get("id");
								if(existingPid.equals(responsePid)){
									sameFound = true;
									break;
								}
							}
							if(!sameFound){
								items.add(map);
							}
						}
				}
					
					
					 // what 0 and arg1 0 tell TopicFromNotificationMessageHandler how to apply the
					 // list; obtainMessage binds the message to that handler, so sendToTarget
					 // delivers it there.
					 Message m = messageHandler.obtainMessage();
					 m.what = 0;
					 m.obj = items;
					 m.arg1 = 0;					
					 m.sendToTarget();
					 
					 // Schedules the delayed hide of the loading UI once the rows are sent.
					 this.finishLoading();
	
					
				}catch (JSONException e) {			
					e.printStackTrace();
				}
			}
			else 
			{
				if(ret.equals("100001"))
				{						
					ShowLoginRequiredTask res = new ShowLoginRequiredTask(this);
					runOnUiThread(res);			
					this.finish();
					startActivity(new Intent(this,Login.class));
					return false;
				}
				else
				{
					TopicFromNotificationShowMessageTask res = new TopicFromNotificationShowMessageTask(this,msg);
					runOnUiThread(res);
					return false;
				}
			}
			
			
		}catch (ConnectTimeoutException e) {
			e.printStackTrace();
			TimeoutTask res = new TimeoutTask(this);
			runOnUiThread(res);
		}  catch (Exception e) {
			e.printStackTrace();
			ShowErrorTask res = new ShowErrorTask(this,e);
			runOnUiThread(res);
		}



		return false;
		
	
	}
	
	/**
	 * 加载某页
	 */
	Boolean loadPage(Boolean refreshMenuPages,
			int pageToLoad, Boolean reloadBang) {
    	
		// Replaces the list with a single page. It sets currentPage, firstPage and lastPage to
		// pageToLoad, adds the topic post only when refreshMenuPages is set and the page is 1, and
		// with reloadBang also reads the bang block. The rows go to messageHandler with what 1
		// when refreshMenuPages is set, else 0. Every return path gives false.
		String result = null;
		
		// 查看是否有网络连接
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NetworkDownResetTask(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}		

		final String url = "http://open.topics.example/app/topic";
		DefaultHttpClient client = HttpClientFactory.getHttpClient();
		
		HttpPost request = new HttpPost(url);		
		client.getParams().setIntParameter(
				"http.socket.timeout", 30000);
		client.getParams()
				.setIntParameter("http.connection.timeout",
						30000);
		// The refresh indicator is posted before the request, so it shows even if the request then
		// fails.
		runOnUiThread(new ShowRefreshResetTask(this));

		try{
			List params = new ArrayList();
			
			// currentPage changes before the request is sent, so it keeps pageToLoad even when the
			// request fails.
			currentPage = pageToLoad;
			params.add(new BasicNameValuePair("tid", topicId));
			params.add(new BasicNameValuePair("p", ""+currentPage));
			
			// 设置每页显示的条数
			params.add(new BasicNameValuePair("ps","25"));
			if(reloadBang){
				// reloadBang adds bi=1 here and later reads data.bang; the two steps must stay in
				// step, because getJSONObject throws when bang is absent.
				params.add(new BasicNameValuePair("bi","1"));
			}
			request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			
			client.setCookieStore(Login.getCookieStore(this.getApplicationContext()));

			HttpResponse httpResponse = client.execute(request);
			HttpEntity httpEntity = httpResponse.getEntity();
			result = EntityUtils.toString(httpEntity);
			
        	JSONObject jsonObject=null;
			JSONObject dataObject=null;
			try{
				jsonObject=new JSONObject(result);
			}catch (JSONException e) {
				ServerBusyResetTask res = new ServerBusyResetTask(this);
				runOnUiThread(res);				
				return false;
			}
			
			final String ret = jsonObject.getString("ret");
			final String msg = jsonObject.getString("msg");

			if(ret.equalsIgnoreCase("0"))
			{				
				dataObject=jsonObject.getJSONObject("data");
				totalCount = dataObject.getInt("comment_count");
				pageCount = totalCount % 25 == 0 ? totalCount/25 : totalCount/25 + 1;
				// The list now holds only this page, so the window collapses to it.
				firstPage = currentPage;
				lastPage = currentPage;
				try{
				    ArrayList items = new ArrayList();
				    
				    // hasTopic follows this test: it is true only when the topic row becomes row 0
				    // of the new list.
				    if (refreshMenuPages && currentPage==1) {
				    	hasTopic=true;
				        HashMap topicData = new HashMap();
				        
				        JSONObject topicObject = jsonObject.getJSONObject("data").getJSONObject("topic");
				    	String date = AppUtils.formatTime(Long.parseLong(topicObject.getString("dateline")));
				    	String nickname = topicObject.getString("nickname");
				    	title = topicObject.getString("title");
				    	isJoin = jsonObject.getJSONObject("data").getString("isjoin");
				    	bangId = topicObject.getString("bid");
				    	bangAvatarUrl = topicObject.getString("bpic");
				    	String face = topicObject.getString("face");
				    	favState = jsonObject.getJSONObject("data").getString("isfav");
				    	favId = jsonObject.getJSONObject("data").getString("favid");
				    	int favorites = topicObject.getInt("favorites");
				    	int comments = topicObject.getInt("comments");
				    	String content = topicObject.getString("content");
				    	
				    	Spanned styledResultTopic = Html.fromHtml(TextFormatter.format(content),imageGetter, null);
				    	String photo = topicObject.getString("picture");
				    	String pid = topicObject.getString("id");
				    	String bbtype = topicObject.getString("bbtype");
				    	String uid = topicObject.getString("uid");
				    	String bbbirthday = topicObject.getString("bbbirthday");
				    	
				    	int photo_w_topic = topicObject.getInt("width");
				    	int photo_h_topic = topicObject.getInt("height");
				    	
				        String lv = topicObject.getString("lv");
				        String lvicon = topicObject.getString("lvicon");
				        String daren = topicObject.getString("daren");
				        
				        int likenum = topicObject.getInt("likenum");
						
						//结果添加到
				        topicData.put("likenum",likenum);
				        topicData.put("isliked", topicObject.optInt("isliked"));
				        topicData.put("raw_content",content);	
				    	topicData.put("lvicon", lvicon);
				    	topicData.put("lv", lv);
				    	topicData.put("daren", daren);
				    	topicData.put("dateline", date);
				    	topicData.put("face", face);
				    	topicData.put("id", pid);		
				    	topicData.put("nickname", nickname);
				    	topicData.put("picture", photo);
				    	topicData.put("bbtype", bbtype);
				    	topicData.put("bbbirthday",bbbirthday);
				    	topicData.put("content",styledResultTopic);
				    	topicData.put("raw_topic_content",content);	
				    	topicData.put("favorites", favorites);
				    	topicData.put("tid", topicId);
				    	topicData.put("uid",uid);
				    	topicData.put("lou", 0);
				    	
						// 调整图片大小
						if(halfSizePic){
							if (photo_w_topic > 480 || photo_h_topic > 800){
								photo_w_topic/=2;
								photo_h_topic/=2;
								int scale = AppUtils.getScaleFactor(photo_w_topic,photo_h_topic,480,800);
								
								photo_w_topic = (photo_w_topic / scale);
								photo_h_topic = (photo_h_topic / scale);
							}
							if(photo_w_topic>maxImageWidth){
								topicData.put("width", maxImageWidth);
								topicData.put("height", maxImageWidth*photo_h_topic/photo_w_topic);
							}else{
								topicData.put("width", photo_w_topic);
								topicData.put("height", photo_h_topic);
							}
					    	
					    	
							topicData.put("isHalfSizePic", halfSizePic);
						}else{
							int scale = AppUtils.getScaleFactor(photo_w_topic, photo_h_topic, 480, 800);							
							photo_w_topic = (photo_w_topic / scale);
							photo_h_topic = (photo_h_topic / scale);
							if(photo_w_topic>maxImageWidth){
								topicData.put("width", maxImageWidth);
								topicData.put("height", maxImageWidth*photo_h_topic/photo_w_topic);								
							}else{
								topicData.put("width", photo_w_topic);	
								topicData.put("height", photo_h_topic);								
							}
							
							topicData.put("isHalfSizePic", halfSizePic);
						}
						
						topicData.put("bang_tou_xiang_url", bangAvatarUrl);
				    	topicData.put("isTopic", true);
				    	topicData.put("bid", bangId);
						items.add(topicData);				        
				        
					    final String topicTitle = title;
					    SetHtmlContentAltTask task = new SetHtmlContentAltTask(this, topicTitle);
						runOnUiThread(task);				    	
				    }else{
				    	hasTopic = false;
				    }
					JSONArray msgArray = jsonObject.getJSONObject("data").getJSONArray("comment_list");
					
					// The bang block overwrites title, isJoin, bangId and bangAvatarUrl, which the
					// topic branch may have just set.
					if(reloadBang){
						final JSONObject bangObject = jsonObject.getJSONObject("data").getJSONObject("bang");
						title= bangObject.getString("title");
					    isJoin = jsonObject.getJSONObject("data").getString("isjoin");
					    bangId = bangObject.getString("bid");
					    bangAvatarUrl = bangObject.getString("bpic");
					    SetHtmlContentBackupTask task2 = new SetHtmlContentBackupTask(this, title);
						runOnUiThread(task2);
					}
					
					for(int i=0;i<msgArray.length();i++){
					    JSONObject musicInfo = msgArray.getJSONObject(i);
					    HashMap map = new HashMap();
					    
						String time = AppUtils.formatTime(Long.parseLong(musicInfo.getString("dateline")));
						String responseNickName =musicInfo.getString("nickname");
						String responseAge = musicInfo.getString("face");
						String responsePhoto = musicInfo.getString("picture");			
						String responsePid = musicInfo.getString("id");
						String bbtype = musicInfo.getString("bbtype");
						String responseUid = musicInfo.getString("uid");
						String bbbirthday = musicInfo.getString("bbbirthday");
						String responseContent = musicInfo.getString("content");
						Spanned styledResultResponse = Html.fromHtml(TextFormatter.format(responseContent),imageGetter, null);
						
						// 图片宽度应该拿去这两个值。
				        int responsePhoto_w = musicInfo.getInt("width");
				    	int responsePhoto_h = musicInfo.getInt("height");	
				    	int likenum = musicInfo.getInt("likenum");
				    	
				    	// 此贴是否为回复
				    	int cid = musicInfo.getInt("cid");
				    	JSONObject quote_object=null;
				    	if(cid>0)
				    	{
				    		String quote = musicInfo.getString("quote");
					    	Spanned quote_content_trim  = null;
					    	// An empty quote string is also skipped here, not only the text null.
					    	if(quote != null && quote.length()>0 && !quote.equalsIgnoreCase("null")){
					    		quote_object = musicInfo.getJSONObject("quote");
					    		quote = quote_object.getString("content");
						    	quote_content_trim  = Html.fromHtml(TextFormatter.format(quote),imageGetter, null);
						    	map.put("quote_content", quote_content_trim);
						    }
					    	
				    	}
				    	
				        String lv = musicInfo.getString("lv");
				        String lvicon = musicInfo.getString("lvicon");
				        String daren = musicInfo.getString("daren");
					    
					  //结果添加到
						map.put("likenum",likenum);
						map.put("isliked", musicInfo.optInt("isliked"));
						map.put("raw_content",responseContent);	
						map.put("lvicon", lvicon);
						map.put("lv", lv);
						map.put("daren", daren);
						map.put("dateline", time);
						map.put("face", responseAge);
						map.put("id", responsePid);		
						map.put("nickname", responseNickName);
						map.put("picture", responsePhoto);
						map.put("bbtype", bbtype);
						map.put("bbbirthday", bbbirthday);
						map.put("content",styledResultResponse);
						map.put("raw_topic_content",responseContent);	
						map.put("raw_content",responseContent);
						map.put("tid",topicId);
						map.put("quote",quote_object);
						map.put("uid",responseUid);
						// Floor number from currentPage: page 2 with i 0 gives 26.
						map.put("lou",(currentPage-1)*25+i+1);
						
						// 调整图像大小
						if(halfSizePic){
							if (responsePhoto_w > 480 || responsePhoto_h > 800){
								responsePhoto_w/=2;
								responsePhoto_h/=2;
								int scale = AppUtils.getScaleFactor(responsePhoto_w,responsePhoto_h,480,800);
								
								responsePhoto_w = (responsePhoto_w / scale);
								responsePhoto_h = (responsePhoto_h / scale);
							}
							if(responsePhoto_w>maxImageWidth){
								map.put("width", maxImageWidth);
								map.put("height", maxImageWidth*responsePhoto_h/responsePhoto_w);
							}else{
								map.put("width", responsePhoto_w);
								map.put("height", responsePhoto_h);
							}
								 
							map.put("isHalfSizePic", halfSizePic);
						}else{
							// In full-size mode, replies here use a 640 by 900 bound, while topic
							// posts and the other loaders use 480 by 800.
							int scale = AppUtils.getScaleFactor(responsePhoto_w, responsePhoto_h, 640, 900);							
							responsePhoto_w = (responsePhoto_w / scale);
							responsePhoto_h = (responsePhoto_h / scale);
							
							if(responsePhoto_w>maxImageWidth){
								map.put("width", maxImageWidth);
								map.put("height", maxImageWidth*responsePhoto_h/responsePhoto_w);
							}else{
								map.put("width", responsePhoto_w);
								map.put("height", responsePhoto_h);
							}
							map.put("isHalfSizePic", halfSizePic);
						}
						
						map.put("bang_tou_xiang_url", bangAvatarUrl);
						map.put("isTopic", false);						
						map.put("bid", bangId);
						// from_floor copies floor into each reply row; only this loader sets it.
						map.put("from_floor", floor);
						items.add(map);
					}
					
					
					 Message m = messageHandler.obtainMessage();
					 // what 1 means the topic header was requested; arg1 is always 0 here.
					 m.what = refreshMenuPages?1:0;
					 m.obj = items;
					 m.arg1 = 0;					
					 m.sendToTarget();	
					 this.finishLoading();
						
				}catch (JSONException e) {			
					e.printStackTrace();
				}
			}
			else 
			{
				if(ret.equals("100001"))
				{						
					ShowLoginRequiredAltTask res = new ShowLoginRequiredAltTask(this);
					runOnUiThread(res);			
					finish();
					startActivity(new Intent(this,Login.class));
					return false;
				}
				else
				{
					ShowMessageAltTask res = new ShowMessageAltTask(this,msg);
					runOnUiThread(res);
					return false;
				}
			}
			
			
		}catch (ConnectTimeoutException e) {
			e.printStackTrace();
			TimeoutAltTask res = new TimeoutAltTask(this);
			runOnUiThread(res);
		}  catch (Exception e) {
			e.printStackTrace();
			ShowErrorAltTask res = new ShowErrorAltTask(this,e);
			runOnUiThread(res);
		}



		return false;
		
	
	}
	
	/**
	 * 加载相邻页
	 */
	Boolean loadPages(Boolean previousPage, Boolean nextPage, Boolean reloadBang) {
    	
		// Extends the loaded window by one page. nextPage true requests the page before firstPage;
		// both flags false request the page after lastPage; previousPage true requests currentPage
		// again and then resets firstPage and lastPage to 1. The topic row is put at index 0 when
		// previousPage is set or page 1 is loaded. The message carries the three flags in what,
		// arg1 and arg2, and every return path gives false.
		String result = null;
		
		// 查看是否有网络连接
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NetworkDownAltTask(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}

		final String url = "http://open.topics.example/app/topic";
		DefaultHttpClient client = HttpClientFactory.getHttpClient();
		
		HttpPost request = new HttpPost(url);		
		client.getParams().setIntParameter(
				"http.socket.timeout", 60000);
		client.getParams()
				.setIntParameter("http.connection.timeout",
						60000);
		
		try{
			List params = new ArrayList();
			
			if(nextPage){
				// Page 1 is already loaded, so there is nothing earlier to fetch: post a toast and
				// return false.
				if(firstPage==1){
					runOnUiThread(new NotificationFirstPageToast(this));
					return false;
				}
				// nextPage steps backwards: with firstPage 3, page 2 is requested.
				currentPage = firstPage - 1;
			}else if(!previousPage&&!nextPage){
				// The last page is already held, e.g. pageCount 4 and lastPage 4: post a toast and
				// return false.
				if(lastPage==pageCount){
					runOnUiThread(new NotificationLastPageToast(this));
					return false;
				}
				// With both flags false, the page after lastPage is requested.
				currentPage = lastPage + 1;
			}
			
			// The refresh view shows only after the boundary checks pass.
			runOnUiThread(new NotificationShowRefreshView(this));
			
			params.add(new BasicNameValuePair("tid", topicId));
			params.add(new BasicNameValuePair("p", ""+currentPage));
			
			// 设置每页显示的条数
			params.add(new BasicNameValuePair("ps","25"));
			
			request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			
			client.setCookieStore(Login.getCookieStore(this.getApplicationContext()));

			HttpResponse httpResponse = client.execute(request);
			HttpEntity httpEntity = httpResponse.getEntity();
			result = EntityUtils.toString(httpEntity);
			
        	JSONObject jsonObject=null;
			JSONObject dataObject=null;
			try{
				jsonObject=new JSONObject(result);
			}catch (JSONException e) {
				runOnUiThread(new NotificationNetworkBusyRetry(this));
				return false;
			}
			
			final String ret = jsonObject.getString("ret");
			final String msg = jsonObject.getString("msg");

			if(ret.equalsIgnoreCase("0"))
			{				
				dataObject=jsonObject.getJSONObject("data");
				totalCount = dataObject.getInt("comment_count");
				pageCount = totalCount % 25 == 0 ? totalCount/25 : totalCount/25 + 1;
				// The window bounds move only after a successful response; a failed request leaves
				// firstPage and lastPage as they were, although currentPage has already moved.
				if(nextPage){
					firstPage = currentPage;
				}
				if(!nextPage&&!previousPage){
					lastPage = currentPage;
				}
				
				
				try{
				    if(previousPage){
				    	// previousPage collapses the window to page 1.
				    	firstPage=1;
				    	lastPage=1;
				    }
				    
				    ArrayList items = new ArrayList();
				    
					JSONArray msgArray = jsonObject.getJSONObject("data").getJSONArray("comment_list");
					ArrayList neoItems = new ArrayList();
					
					for(int i=0;i<msgArray.length();i++){
					    JSONObject musicInfo = msgArray.getJSONObject(i);
					    HashMap map = new HashMap();
					    
						String time = AppUtils.formatTime(Long.parseLong(musicInfo.getString("dateline")));
						String responseNickName =musicInfo.getString("nickname");
						String responseAge = musicInfo.getString("face");
						String responsePhoto = musicInfo.getString("picture");			
						String responsePid = musicInfo.getString("id");
						String bbtype = musicInfo.getString("bbtype");
						String responseUid = musicInfo.getString("uid");
						String bbbirthday = musicInfo.getString("bbbirthday");
						String responseContent = musicInfo.getString("content");
						Spanned styledResultResponse = Html.fromHtml(TextFormatter.format(responseContent),imageGetter, null);
						Spanned quote_content_trim  = null;
						
						// 图片宽度应该拿去这两个值。
				        int responsePhoto_w = musicInfo.getInt("width");
				    	int responsePhoto_h = musicInfo.getInt("height");	
				    	int likenum = musicInfo.getInt("likenum");
				    	
				    	// 此贴是否为回复
				    	int cid = musicInfo.getInt("cid");
				    	JSONObject quote_object=null;
				    	if(cid>0)
				    	{
				    		String quote = musicInfo.getString("quote");
					    	if(quote != null && quote.length()>0 && !quote.equalsIgnoreCase("null")){
					    		quote_object = musicInfo.getJSONObject("quote");
					    		quote = quote_object.getString("content");
						    	quote_content_trim  = Html.fromHtml(TextFormatter.format(quote),imageGetter, null);
						    	map.put("quote_content", quote_content_trim);
						    }
					    	
				    	}
				    	
				        String lv = musicInfo.getString("lv");
				        String lvicon = musicInfo.getString("lvicon");
				        String daren = musicInfo.getString("daren");
					    
					  //结果添加到
						map.put("likenum",likenum);
						map.put("isliked", musicInfo.optInt("isliked"));
						map.put("raw_content",responseContent);	
						map.put("lvicon", lvicon);
						map.put("lv", lv);
						map.put("daren", daren);
						map.put("dateline", time);
						map.put("face", responseAge);
						map.put("id", responsePid);		
						map.put("nickname", responseNickName);
						map.put("picture", responsePhoto);
						map.put("bbtype", bbtype);
						map.put("bbbirthday", bbbirthday);
						map.put("content",styledResultResponse);
						map.put("raw_topic_content",responseContent);	
						map.put("tid",topicId);
						map.put("quote",quote_object);
						map.put("uid",responseUid);
						// Floor number from currentPage: page 3 with i 4 gives 55.
						map.put("lou",(currentPage-1)*25+i+1);
						
						// 调整图像大小
						if(halfSizePic){
							if (responsePhoto_w > 480 || responsePhoto_h > 800){
								responsePhoto_w/=2;
								responsePhoto_h/=2;
								int scale = AppUtils.getScaleFactor(responsePhoto_w,responsePhoto_h,480,800);
								
								responsePhoto_w = (responsePhoto_w / scale);
								responsePhoto_h = (responsePhoto_h / scale);
							}
							if(responsePhoto_w>maxImageWidth){
								map.put("width", maxImageWidth);
								map.put("height", maxImageWidth*responsePhoto_h/responsePhoto_w);
							}else{
								map.put("width", responsePhoto_w);
								map.put("height", responsePhoto_h);
							}
								 
							map.put("isHalfSizePic", halfSizePic);
						}else{
							int scale = AppUtils.getScaleFactor(responsePhoto_w, responsePhoto_h, 480, 800);							
							responsePhoto_w = (responsePhoto_w / scale);
							responsePhoto_h = (responsePhoto_h / scale);
							
							if(responsePhoto_w>maxImageWidth){
								map.put("width", maxImageWidth);
								map.put("height", maxImageWidth*responsePhoto_h/responsePhoto_w);
							}else{
								map.put("width", responsePhoto_w);
								map.put("height", responsePhoto_h);
							}
							map.put("isHalfSizePic", halfSizePic);
						}
						
						map.put("bang_tou_xiang_url", bangAvatarUrl);
						map.put("isTopic", false);						
						map.put("bid", bangId);	
						neoItems.add(map);	
					}
					
					if(nextPage){
						items.addAll(0, neoItems);
					}else{
						items.addAll(neoItems);
					}
					
					// The topic row goes to index 0, ahead of the replies.
					if(previousPage||currentPage==1){
						hasTopic=true;
						JSONObject topicObject = jsonObject.getJSONObject("data").getJSONObject("topic");
				    	String date = AppUtils.formatTime(Long.parseLong(topicObject.getString("dateline")));
				    	String nickname = topicObject.getString("nickname");
				    	title = topicObject.getString("title");
				    	isJoin = jsonObject.getJSONObject("data").getString("isjoin");
				    	bangId = topicObject.getString("bid");
				    	bangAvatarUrl = topicObject.getString("bpic");
				    	String face = topicObject.getString("face");
				    	favState = jsonObject.getJSONObject("data").getString("isfav");
				    	favId = jsonObject.getJSONObject("data").getString("favid");
				    	int favorites = topicObject.getInt("favorites");
				    	int comments = topicObject.getInt("comments");
				    	String content = topicObject.getString("content");
				    	
				    	Spanned styledResultTopic = Html.fromHtml(TextFormatter.format(content),imageGetter, null);
				    	String photo = topicObject.getString("picture");
				    	String pid = topicObject.getString("id");
				    	String bbtype = topicObject.getString("bbtype");
				    	String uid = topicObject.getString("uid");
				    	String bbbirthday = topicObject.getString("bbbirthday");
				    	
				    	int photo_w_topic = topicObject.getInt("width");
				    	int photo_h_topic = topicObject.getInt("height");
				    	
				        String lv = topicObject.getString("lv");
				        String lvicon = topicObject.getString("lvicon");
				        String daren = topicObject.getString("daren");
				        
				        int likenum = topicObject.getInt("likenum");
				        HashMap topicData = new HashMap();		
						//结果添加到
				        topicData.put("likenum",likenum);
				        topicData.put("isliked", topicObject.optInt("isliked"));
				        topicData.put("raw_content",content);	
				    	topicData.put("lvicon", lvicon);
				    	topicData.put("lv", lv);
				    	topicData.put("daren", daren);
				    	topicData.put("dateline", date);
				    	topicData.put("face", face);
				    	topicData.put("id", pid);		
				    	topicData.put("nickname", nickname);
				    	topicData.put("picture", photo);
				    	topicData.put("bbtype", bbtype);
				    	topicData.put("bbbirthday",bbbirthday);
				    	topicData.put("content",styledResultTopic);
				    	topicData.put("raw_topic_content",content);	
				    	topicData.put("favorites", favorites);
				    	topicData.put("tid", topicId);
				    	topicData.put("uid",uid);
				    	topicData.put("lou", 0);
				    	
						// 调整图片大小
						if(halfSizePic){
							if (photo_w_topic > 480 || photo_h_topic > 800){
								photo_w_topic/=2;
								photo_h_topic/=2;
								int scale = AppUtils.getScaleFactor(photo_w_topic,photo_h_topic,480,800);
								
								photo_w_topic = (photo_w_topic / scale);
								photo_h_topic = (photo_h_topic / scale);
							}
							if(photo_w_topic>maxImageWidth){
								topicData.put("width", maxImageWidth);
								topicData.put("height", maxImageWidth*photo_h_topic/photo_w_topic);
							}else{
								topicData.put("width", photo_w_topic);
								topicData.put("height", photo_h_topic);
							}
					    	
					    	
							topicData.put("isHalfSizePic", halfSizePic);
						}else{
							int scale = AppUtils.getScaleFactor(photo_w_topic, photo_h_topic, 480, 800);							
							photo_w_topic = (photo_w_topic / scale);
							photo_h_topic = (photo_h_topic / scale);
							
							if(photo_w_topic>maxImageWidth){
								topicData.put("width", maxImageWidth);
								topicData.put("height", maxImageWidth*photo_h_topic/photo_w_topic);								
							}else{
								topicData.put("width", photo_w_topic);	
								topicData.put("height", photo_h_topic);								
							}
							
							topicData.put("isHalfSizePic", halfSizePic);
						}
						
						topicData.put("bang_tou_xiang_url", bangAvatarUrl);
				    	topicData.put("isTopic", true);
				    	topicData.put("bid", bangId);
				        items.add(0,topicData);
				        
					    final String topicTitle = title;
					    NotificationHtmlUpdate task = new NotificationHtmlUpdate(this, topicTitle);
						runOnUiThread(task);
					}
					 Message m = messageHandler.obtainMessage();
					 // what carries previousPage, arg1 carries nextPage and arg2 carries
					 // reloadBang, each as 1 or 0.
					 m.what = previousPage?1:0;
					 m.arg1 = nextPage?1:0;
					 m.arg2 = reloadBang?1:0;
					 m.obj = items;
					 m.sendToTarget();
					 this.finishLoading();
	
					
				}catch (JSONException e) {			
					e.printStackTrace();
				}
			}
			else 
			{
				if(ret.equals("100001"))
				{						
					runOnUiThread(new NotificationLoginRequiredToast(this));		
					finish();
					startActivity(new Intent(this,Login.class));
					return false;
				}
				else
				{
					runOnUiThread(new NotificationErrorToast(this,msg));
					return false;
				}
			}
			
			
		}catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new NotificationTimeoutToast(this));
		}  catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new NotificationFailureToast(this,e));
		}



		return false;
		
	
	}
	
	/**
	 * 加载所有点赞
	 */
    final Boolean loadLikes(String topicId,String pid,int likePage,int likePageSize) {
    	
		// Fetches who liked a floor: the server's pid gets the topicId argument and its cid gets
		// the pid argument, within bangId. It rebinds likeButtonIcon's click with the current like
		// state, fills likeUsers and posts NotificationLikesUpdate. NotificationRefreshOnly is
		// posted after any parsed response, successful or not. Always returns false.
		String result = null;
		
		// 查看是否有网络连接
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NotificationNetworkUnavailableToastB(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}		

		final String url = "http://open.topics.example/like/list";
		DefaultHttpClient client = HttpClientFactory.getHttpClient();
		
		HttpPost request = new HttpPost(url);		
		client.getParams().setIntParameter(
				"http.socket.timeout", 60000);
		client.getParams()
				.setIntParameter("http.connection.timeout",
						60000);

		try{
			List params = new ArrayList();
			params.add(new BasicNameValuePair("bid", bangId));
			params.add(new BasicNameValuePair("pid", ""+topicId));
			params.add(new BasicNameValuePair("cid", ""+pid));
			request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			
			client.setCookieStore(Login.getCookieStore(this.getApplicationContext()));

			HttpResponse httpResponse = client.execute(request);
			HttpEntity httpEntity = httpResponse.getEntity();
			result = EntityUtils.toString(httpEntity);
			
        	JSONObject jsonObject=null;
			JSONObject dataObject=null;
			try{
				jsonObject=new JSONObject(result);
			}catch (JSONException e) {
				runOnUiThread(new NotificationNetworkBusyToastB(this));			
				return false;
			}
			
			final String ret = jsonObject.getString("ret");
			final String msg = jsonObject.getString("msg");

			if(ret.equalsIgnoreCase("0"))
			{				
				dataObject=jsonObject.getJSONObject("data");
				likeCount = dataObject.getInt("count");
				final int likeState = jsonObject.getJSONObject("data").getInt("is_like");
				final int likeNumber = jsonObject.getJSONObject("data").getInt("count");
		
				// Rebound on every successful load, so the listener holds the latest is_like value
				// and page size.
				likeButtonIcon.setOnClickListener(new NotificationLikeClick(this,pid,likePage,likeState,likePageSize));
				try {
					
					  JSONArray array = jsonObject.getJSONObject("data").getJSONArray("res");
					  // Pages of 18 avatars: 20 likers give 1 + 1 = 2 pages, and 0 likers are
					  // raised to 1 page.
					  likePageCount= array.length()/18;
					  likePageCount+=array.length()%18==0?0:1;
					  
					  if(likePageCount==0){
						  likePageCount=1;
					  }
					  // Placeholder maps with an empty face and uid 0 are appended until
					  // likePageCount*18 have been added; 20 likers add 36.
					  for(int x=0;x<18;x++){
							HashMap likeEntry = new HashMap();
							likeEntry.put("face", "");
					    	likeEntry.put("uid", 0);
					    	likeUsers.add(likeEntry);
						}
					  for(int x=18;x<likePageCount*18;x++){
							HashMap likeEntry = new HashMap();
							likeEntry.put("face", "");
					    	likeEntry.put("uid", 0);
					    	likeUsers.add(likeEntry);
						}
				 
					  // The first array.length() placeholders are then filled in place with face
					  // and uid.
					  for(int i=0;i<array.length();i++){
					    	   JSONObject likeObject = array.getJSONObject(i);
					           String face = likeObject.getString("face");
					           int uid = likeObject.getInt("uid");					         
					           HashMap map = (HashMap) likeUsers.get(i);
					           if(map!=null){
						           map.put("face", face);
						           map.put("uid", uid);
					           }
					  }
					  NotificationLikesUpdate task = new NotificationLikesUpdate(this,likeState,likeNumber);
					  runOnUiThread(task);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
			else 
			{
				if(ret.equals("100001"))
				{						
					runOnUiThread(new NotificationLoginPromptE(this));	
					finish();
					startActivity(new Intent(this,Login.class));
				}
				else
				{
					runOnUiThread(new NotificationMessageToastB(this,msg));
					
				}
			}
			// Runs after both the success branch and the non-zero ret branches, including after
			// the Login redirect.
			NotificationRefreshOnly task = new NotificationRefreshOnly(this);
			runOnUiThread(task);
			
		}catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new NotificationTimeoutToastC(this));
		}  catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new NotificationFailureToastC(this,e));
		}



		return false;
		
	
	}
	
	/**
	 * 发布一条文字微博
	 */
	private static String updateStatus(r self,String source,String status,String lon,String lat)
	{
		// Builds the status parameters, adds lon and lat only when TextUtils.isEmpty reports them
		// non-empty, and posts to the statuses/update.json path; a w thrown on the way is logged
		// and null is returned.
		x params = new x();
		params.a("source", source);
		params.a("status", status);
		if(!TextUtils.isEmpty(lon))
		{
			params.a("lon", lon);
		}
		if(!TextUtils.isEmpty(lat))
		{
			params.a("lat", lat);
		}
		String url = r.a+ "statuses/update.json";
		try {
			self.c();
			return self.a(url, params, "POST");
		} catch (w e) {
			e.printStackTrace();
			return null;
		}
	}
	
	static String uploadPic(r self,String source,String file,String status,String lon,String lat) throws w
	{
		// Same steps as updateStatus plus a pic parameter holding the file argument, but a w
		// thrown here is rethrown wrapped in a new w instead of turning into null.
		x params = new x();
		params.a("source", source);
		params.a("pic", file);
		params.a("status", status);
		if(!TextUtils.isEmpty(lon))
		{
			params.a("lon", lon);
		}
		if(!TextUtils.isEmpty(lat))
		{
			params.a("lat", lat);
		}
		String url = r.a+ "statuses/upload.json";
		try {
			self.c();
			return self.a(url, params, "POST");
		} catch (w e) {
			throw new w(e);
		}
	}
	
	void loadPageDirect(int page) {
		   // Jumps to a page; a page of 0 or less means the page under the first visible row. The
		   // target is scrolled to when it lies after firstPage and no later than lastPage,
		   // otherwise a worker thread fetches it. With hasTopic, every row position is one higher
		   // because the topic row comes first.
		   if(hasTopic){
		    	if(page<=0){
			    	if(listView.getFirstVisiblePosition()<=2){
					   page = firstPage;
					   
				    }else{
				    	int start = listView.getFirstVisiblePosition()-1;
						// Example: first visible row 27 gives start 26, and 26/25+1 = 2, so page =
						// firstPage + 1.
						page = firstPage+ (start%25==0?start/25:start/25+1)-1;
					}
		    	}
			   
				// Example: firstPage 2 and page 3 select row (3-2)*25+1 = 26. A page equal to
				// firstPage falls to the fetch branch.
				if(page>firstPage&&page<=lastPage){
					listView.setSelection((page-firstPage)*25+1);
				}else{
					  new Thread(new NotificationScrollToPage(this,page)).start();
				}
		}else{			
			if(page<=0){			  
		    	if(listView.getFirstVisiblePosition()<=2){
					   page = firstPage;
					   
				    }else{
				    	// Without the topic row there is no offset to subtract, and the selected
				    	// row below has no +1.
				    	int start = listView.getFirstVisiblePosition();
						page = firstPage + (start%25==0?start/25:start/25+1)-1;
					}
		    	}
		    
			if(page>firstPage&&page<=lastPage){
				
				listView.setSelection((page-firstPage)*25);
			}else{
				new Thread(new NotificationScrollToPageB(this,page)).start();
			}
		}
	  
	    
	}
	
    /**
     * 递归回收视图
     * @param view
     */
    private void recycleViews(View view) {
    	// Detaches background drawable callbacks depth-first so the drawables stop referencing the
    	// views, and empties each ViewGroup after its children are handled. Any exception ends the
    	// walk silently.
    	if(view.getBackground()!=null){
    		view.getBackground().setCallback(null);
    	}
    	try{
	    	//如果不是叶子节点就递归
	    	if( view instanceof ViewGroup ) {
	    		int count = ((ViewGroup)view).getChildCount();
	    		for(int i=0; i< count ; i++) {
	    			View child = ((ViewGroup)view).getChildAt(i);
	    			recycleViews(child);
	    		}
	    		((ViewGroup)view).removeAllViews();
	    		return;
	    	}
    	}catch (Exception e) {
		}
    	
    }
    
    /**
     * 延时隐藏，必要时先取消未执行的隐藏
     */
    private void postHideDelayed(Boolean removePending) {
    	// Without removal, each call queues another run of hideRunnable; with it, the 3 s wait
    	// starts over.
    	if(removePending){
    		handler.removeCallbacks(hideRunnable);
    	}
    	handler.postDelayed(hideRunnable, 3000L);
    }
    
    /**
     * 分享到微博的选择框
     */
    private void showShareDialog(String content, String imageName) {
    	// The dialog and its listener are built on the first call only; later calls reuse them and
    	// only update shareContent and shareImageName, which onActivityResult reads when posting.
    	shareContent = content;
    	shareImageName = imageName;
    	if(shareDialog==null){
    		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    		builder.setTitle("分享到微博");
    		builder.setCancelable(true);
    		ShareDialogClickListener listener = new ShareDialogClickListener(this, content, imageName);
    		builder.setItems(getResources().getStringArray(R.array.share_to_weibo), listener);
    		shareDialog = builder.create();
    	}
    	shareDialog.show();
    }
	
    /**
     * 加载为指定页
     */
    final void loadPageOrScroll(int pageNum, Boolean fromAuto){
    	
	    // Like loadPageDirect, but aims at the page after pageNum. A pageNum from firstPage up to
	    // but not including lastPage scrolls to the first row of page pageNum+1 and clears
	    // scrollPending. Otherwise NotificationApplyLikeState, or its B variant, runs on a worker
	    // thread with fromAuto.
	    if(hasTopic){
	    	if(pageNum<=0){			
			    if(listView.getFirstVisiblePosition()<=2){
					   pageNum = firstPage;
				    }else{
				    	int start = listView.getFirstVisiblePosition()-1;
						pageNum = firstPage + (start%25==0?start/25:start/25+1)-1;
					}
	    	}
		    
			if(pageNum>=firstPage&&pageNum<lastPage){
				// Example with hasTopic: firstPage 1 and pageNum 1 select 1*25+2 = 27.
				listView.setSelection((pageNum-firstPage+1)*25+2);
				scrollPending=false;
			}else{
				new Thread(new NotificationApplyLikeState(this,fromAuto,pageNum)).start();			
			}
	    }else{
	    	if(pageNum<=0){			
			    if(listView.getFirstVisiblePosition()<=2){
					   pageNum = firstPage;
				    }else{
				    	int start = listView.getFirstVisiblePosition();
						pageNum = firstPage + (start%25==0?start/25:start/25+1)-1;
					}
	    	}
		    
			if(pageNum>=firstPage&&pageNum<lastPage){
				listView.setSelection((pageNum-firstPage+1)*25+1);
				scrollPending=false;
			}else{
				new Thread(new NotificationApplyLikeStateB(this,fromAuto,pageNum)).start();
			}
	    }
   }
    

    
	/** Shows a floor's pictures (count of them, named after imageName) in the gallery popup. */
	final void loadImages(final String imageName, String count, int topicInt, int pageInt) {
		// count is parsed with a minimum of 1, falls back to 1 when it is not a number, and is
		// capped at 10, matching the ten dots that onPageSelected walks.
		int n = 1;
		try {
			n = Math.max(1, Integer.parseInt(count));
		} catch (NumberFormatException e) {
			n = 1;
		}
		final int total = Math.min(n, 10);
		runOnUiThread(new Runnable() {
			public void run() {
				pendingViews.clear();
				for (int i = 0; i < total; i++) {
					ImageView image = new ImageView(TopicFromNotification.this);
					// A single picture uses imageName as is; several use imageName_0, imageName_1
					// and so on.
					String url = total == 1 ? imageName : imageName + "_" + i;
					android.graphics.Bitmap bitmap = MainTab.getWidgetB(getApplicationContext()).loadImage(url, url + cacheSuffix,
							new TopicFromNotificationPhotoLoadCallback(TopicFromNotification.this, image), true);
					// A bitmap returned at once is shown now; otherwise
					// TopicFromNotificationPhotoLoadCallback is handed the view for a later
					// result.
					if (bitmap != null)
						image.setImageBitmap(bitmap);
					pendingViews.add(image);
					// Dots show only when there is more than one picture.
					if (popupDots != null && popupDots[i] != null)
						popupDots[i].setVisibility(total > 1 ? View.VISIBLE : View.GONE);
				}
				// Each call sets a new adapter over pendingViews.
				if (popupPager != null)
					popupPager.setAdapter(new TopicFromNotificationImagePagerAdapter(TopicFromNotification.this, pendingViews));
			}
		});
	}

	/** Replies to the topic from the long-press menu of a floor. */
	static void replyToTopic(TopicFromNotification notification, String text, String tid) {
		// Only tid reaches Reply; onActivityResult here handles request code 1838 only, so request
		// code 1 falls to its default case.
		Intent intent = new Intent(notification, Reply.class);
		intent.putExtra("tid", tid);
		notification.startActivityForResult(intent, 1);
	}

	final void resetLoading() {
		finishLoading();
	}

	/** Loads the pictures of the rows in sight once the list stands still. */
	static void loadVisibleImages(TopicFromNotification owner, boolean force) {
		// All rows are redrawn through notifyDataSetChanged, but only when an adapter exists and
		// the list is not scrolling.
		if (owner.adapter != null && !owner.isScrolling)
			owner.adapter.notifyDataSetChanged();
	}

	final void finishLoading(){
		 // Safe to call from worker threads, since the hide scheduler is posted to the UI thread.
		 TopicFromNotificationDelayedHideScheduler task = new TopicFromNotificationDelayedHideScheduler(this);
		 this.runOnUiThread(task);	
	}
	
	/**
	 * 页码选择
	 */
	private void showPageDialog() {
		 // Built once: the labels come from pageCount at the first show, so a later change in page
		 // count is not reflected, and item 0 starts checked.
		 if(pageDialog==null){
			 AlertDialog.Builder builder = new AlertDialog.Builder(this);
			 builder.setTitle("");
			 builder.setCancelable(true);			 
			 NotificationPageDialogClick listener = new NotificationPageDialogClick(this);
			 
			 String[] items = new String[pageCount];
			 for(int n=0;n<items.length;n++){
				 items[n] = "第"+(n+1)+"页";
			 }

		  builder.setSingleChoiceItems(items, 0, listener);
		  pageDialog = builder.create();
		 }
		 pageDialog.show();
	}
	
	
	/**
	 * 加入该帖所在的帮
	 */
	final Boolean joinBang(){
		
		// Joins bangId. On success it sets isJoin to 1 and broadcasts Refresh_my_bang_action, an
		// action neither receiver registered in onCreate listens for. Always returns false.
		String result = null;
		
		// 查看是否有网络连接
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				NotificationNetworkUnavailableToast task = new NotificationNetworkUnavailableToast(this);
				runOnUiThread(task);
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}		
		
		final String url = "http://open.topics.example/bang/join";
		DefaultHttpClient client = HttpClientFactory.getHttpClient();
		
		HttpPost request = new HttpPost(url);		
		client.getParams().setIntParameter(
				"http.socket.timeout", 30000);
		client.getParams()
				.setIntParameter("http.connection.timeout",
						30000);

		try{
			List params = new ArrayList();
			params.add(new BasicNameValuePair("bid", bangId));
			request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			
			client.setCookieStore(Login.getCookieStore(this.getApplicationContext()));

			HttpResponse httpResponse = client.execute(request);
			HttpEntity httpEntity = httpResponse.getEntity();
			result = EntityUtils.toString(httpEntity);
			
        	JSONObject jsonObject=null;
			try{
				jsonObject=new JSONObject(result);
			}catch (JSONException e) {
				NotificationNetworkBusyToast task = new NotificationNetworkBusyToast(this);
				runOnUiThread(task);
				return false;
			}
			
			final String ret = jsonObject.getString("ret");
			final String msg = jsonObject.getString("msg");

			if(ret.equalsIgnoreCase("0"))
			{							
                isJoin="1";
				this.sendBroadcast(new Intent("Refresh_my_bang_action"));			
				finishLoading();
			}
			else 
			{
				if(ret.equals("100001"))
				{
					NotificationLoginPromptD task = new NotificationLoginPromptD(this);
					runOnUiThread(task);
					finish();
					startActivity(new Intent(this,Login.class));
					return false;
				}
				else
				{
					NotificationMessageToast task = new NotificationMessageToast(this,msg);
					runOnUiThread(task);
					
				}
			}
			
			
		}catch (ConnectTimeoutException e) {
			e.printStackTrace();
			NotificationTimeoutToastB task = new NotificationTimeoutToastB(this);
			this.runOnUiThread(task);
		}  catch (Exception e) {
			e.printStackTrace();
			NotificationFailureToastB task = new NotificationFailureToastB(this,e);
			runOnUiThread(task);
		}



		return false;
		
	}	    
	
	void clearPages() {
		floor = 0;
	}
	
	void onRefreshClick() {
		new Thread(new NotificationBackgroundLoad(this)).start();
	}
	
    final void reloadPage() {
		// onRefreshComplete is called right after the thread starts, not when its load ends.
		new Thread(new TopicFromNotificationReloadTopicTask(this)).start();
		listView.onRefreshComplete();
   }	
    
    protected final void startQqOauth() {		
		// Gets the request token on the calling thread and opens the authorize page in
		// WebViewActivity; request code 1838 pairs with the case in onActivityResult.
		Weibo self = new Weibo();
		Map<String, String> map = self.getRequestToken();
		requestToken = map.get("oauth_token");
		requestTokenSecret = map.get("oauth_token_secret");
        String params = "oauth_token=" + requestToken;
        
		Intent webViewActivity = new Intent(this,WebViewActivity.class);
		Bundle bdl = new Bundle();
		bdl.putString("urlStr", "https://open.t.qq.com/cgi-bin/authorize?" + params);
		webViewActivity.putExtras(bdl);
		startActivityForResult(webViewActivity, 1838);
	}
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);        

            switch (requestCode) {
            case 1838:
                    // Only resultCode 1 with a non-empty verifier starts the token exchange.
                    if (resultCode == 1) {
                            verifier = data.getExtras().getString("verifier");
                            if (!TextUtil.isEmpty(verifier)) {
                                    // Exchange, saving and posting all run on a new thread; only
                                    // the success toast goes back to the UI thread.
                                    new Thread(new Runnable() {
                                    public void run() {
                                    try {
                                    // generate access token and secret
                                    Weibo weibo = new Weibo();
                                    SharedPreferences settings = getSharedPreferences("AccessToken", 0); 
                                    Map<String, String> map = weibo.getAccessToken(requestToken, requestTokenSecret, verifier);
                                    accessToken = map.get("oauth_token");
                                    accessTokenSecret = map.get("oauth_token_secret");
                                    // Tokens are saved to the AccessToken preferences only when
                                    // accessToken is non-empty.
                                    if(!TextUtil.isEmpty(accessToken))
                                    {
                                    SharedPreferences.Editor editor = settings.edit();
                              	    editor.putString("accessToken", accessToken);
                              	    editor.putString("accessTokenSecret", accessTokenSecret);
                              	    editor.commit();
                                    }
                                    // The share picture is looked up on external storage by the
                                    // MD5 of shareImageName; if that file is absent, an empty path
                                    // is sent instead.
                                    String url = Environment.getExternalStorageDirectory() + AppPaths.picDir + Md5Util.md5(shareImageName);
                                    if(!new File(url).exists())
                                    {
                                            url = "";
                                    }
                                    Weibo weibo1 = new Weibo();
                                    
                                    String result = weibo1.addWithPic(accessToken, accessTokenSecret,"json", shareContent, "127.0.0.1", new String[]{url});
                                    
                                    // A null result and any exception are only logged, with no
                                    // toast.
                                    if (result != null) {
                                    runOnUiThread(new Runnable() {
                                    public void run() {
                                      Toast.makeText(TopicFromNotification.this, "分享成功", Toast.LENGTH_SHORT).show();
                                    }
                                    });
                                    }
                                    } catch (Exception e) {
                                    e.printStackTrace();
                                    }
                                    }
                                    }).start();
                            }
                    }
                    break;
            default:
                    break;
            }
    }
    
    @Override
    public void onBackPressed() {
    	finish();
    }

   
   

	@Override
	public void onClick(View v) {
		
		// The login, register and bubble taps each post their own prompt, finish this activity and
		// open Login.
		if(v==loginButton){
			runOnUiThread(new NotificationLoginPromptA(this));

			finish();
			startActivity(new Intent(this,Login.class));	
		}else if(v==registerButton){
			runOnUiThread(new NotificationLoginPromptB(this));

			finish();
			startActivity(new Intent(this,Login.class));
		}else if(v==loginImage){
			runOnUiThread(new NotificationLoginPromptC(this));
			finish();
			startActivity(new Intent(this,Login.class));
		}else if(v==firstPageButton){
			floor=0;
			if(firstPage==1){
				listView.setSelection(1);
			}else if(firstPage==2){
				this.loadPageDirect(0);
			 }else{
				  // The bubble is built once at 187 by 178 dp and first shown 29 dp to the left;
				  // later shows use no offset.
				  if(loadingPopup!=null){
					  loadingPopup.showAsDropDown(anchorLayout, 0, 0);
				  }else{
					  View popupView = LayoutInflater.from(this).inflate(R.layout.loading_bubble, null);
					  int width = AppUtils.dip2px(this, 187);
					  int height = AppUtils.dip2px(this, 178);
					  loadingPopup = new PopupWindow(popupView,width,height,true);
					  loadingPopup.update();
					  // An empty BitmapDrawable background lets the focusable PopupWindow close on
					  // an outside touch or the back key.
					  BitmapDrawable drawable = new BitmapDrawable();
					  loadingPopup.setBackgroundDrawable(drawable);
					  loadingPopup.showAsDropDown(anchorLayout, -AppUtils.dip2px(this, 29), 0);
				  }
				  new Thread(new NotificationReloadThenScroll(this)).start();
			  }
		  }else if(v==currentPageButton){
			  floor=0;
			  loadPageDirect(0);
		  }else if(v==refreshButton){
			  floor=0;
			  loadPageOrScroll(0,true);
		  }else if(v==lastPageButton){
			  floor=0;
			  // If the last page is already loaded, scroll past it; if one page is missing,
			  // loadPageOrScroll fetches it; otherwise show the bubble and reload on a thread.
			  if(lastPage==pageCount){
				  if(hasTopic){
					  // Example: firstPage 1, lastPage 2 and hasTopic select 2*25+1 = 51.
					  listView.setSelection((lastPage-firstPage+1)*25+1);
				  }else{
					  listView.setSelection((lastPage-firstPage+1)*25+2);
				  }
			  }else if(lastPage==pageCount-1){
				  loadPageOrScroll(lastPage,true);
			  }else{
				  if(loadingPopup!=null){
					  loadingPopup.showAsDropDown(anchorLayout, 0, 0);
				  }else{
					  View popupView = LayoutInflater.from(this).inflate(R.layout.loading_bubble, null);
					  int width = AppUtils.dip2px(this, 187);
					  int height = AppUtils.dip2px(this, 178);
					  loadingPopup = new PopupWindow(popupView,width,height,true);
					  loadingPopup.update();
					  BitmapDrawable drawable = new BitmapDrawable();
					  loadingPopup.setBackgroundDrawable(drawable);
					  loadingPopup.showAsDropDown(anchorLayout, -AppUtils.dip2px(this, 29), 0);
				  }
				  new Thread(new NotificationReloadScrollAfter(this)).start();
			  }
		  }else if(v==pageText){
			 showPageDialog();
		  }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		CrashHandler.className = logTag;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.topic_alt);		

		
		pendingItems = new ArrayList();
		pageMenuPopup = new PopupWindow(this);
		pageMenuPopup.setOnDismissListener(new NotificationPopupDismiss(this));
		
		// Defaults to true, so half-size sizing applies until the preference is set otherwise.
		halfSizePic = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isHalfSizePic",true);
		
		// messageHandler must exist before NotificationLoadLastPage starts below, since every
		// loader sends its rows through it.
		messageHandler = new TopicFromNotificationMessageHandler(this);
		iconSize = AppUtils.dip2px(this, 20);
		firstPageButton = (Button) this.findViewById(R.id.notification_topic_bottom_first);
		pageText = (Button) this.findViewById(R.id.notification_topic_bottom_page);
		pageText.setOnClickListener(this);
		firstPageButton.setOnClickListener(this);
		currentPageButton =  (Button) this.findViewById(R.id.notification_topic_bottom_current);
		currentPageButton.setOnClickListener(this);
		refreshButton =  (Button) this.findViewById(R.id.notification_topic_bottom_refresh);
		refreshButton.setOnClickListener(this);
		
		lastPageButton =  (Button) this.findViewById(R.id.notification_topic_bottom_last);
		lastPageButton.setOnClickListener(this);
		
		// Example: a 720 px wide screen where dip2px(45) gives 90 yields 720-90-30 = 600.
		maxImageWidth = getWindowManager().getDefaultDisplay().getWidth()-AppUtils.dip2px(getApplicationContext(), 45)-30;
		anchorLayout = (RelativeLayout) findViewById(R.id.notification_topic_titleBar);
		loginButton = (Button) findViewById(R.id.login_button);
		loginButton.setOnClickListener(this);
		loginImage = (ImageView) findViewById(R.id.users_bubble);
		loginImage.setOnClickListener(this);
		registerButton= (Button) findViewById(R.id.register_button);
		registerButton.setOnClickListener(this);
		backgroundLayout = (LinearLayout) findViewById(R.id.notification_topic_full_layout);

		htmlView = (EmojiTextView) findViewById(R.id.top_content);
		refreshView = findViewById(R.id.notification_topic_loading);
		favIconView = (ImageView) findViewById(R.id.notification_topic_fav);
		likeIcon = (ImageView) findViewById(R.id.notification_topic_like);
		Login.setTiledBackground(this,backgroundLayout);
	
		loginButton.setOnClickListener(this);
		listView = (PullToRefreshListView) findViewById(R.id.notification_topic_list);
		listView.setonRefreshListener(new NotificationRefreshCallback(this));
		
		listView.setOnScrollListener(new TopicFromNotificationScrollListener(this));
		listView.setOnTouchListener(new TopicTouchPageListener(this));
		
		joinBar = (LinearLayout) this.findViewById(R.id.notification_topic_join_layout);
		joinBar.setOnTouchListener(new NotificationTouchBlocker(this));
		
		Intent topicIntent = getIntent();
		// floor, tid and the avatar URL come from the notification intent before the first load
		// thread reads them.
		floor = topicIntent.getIntExtra("floor", 0);
		topicId = topicIntent.getStringExtra("tid");
		bangAvatarUrl = topicIntent.getStringExtra("bang_tou_xiang_url");
		new Thread(new NotificationLoadLastPage(this)).start();
		
        footerView=LayoutInflater.from(this).inflate(R.layout.load_more_bar, null);	
        loadMoreButton = (Button) footerView.findViewById(R.id.load_more_button);
        loadMoreProgress = (ProgressBar) footerView.findViewById(R.id.load_more_progress);
        loadMoreButton.setOnClickListener(new NotificationRefreshClick(this));	
        
		pageIndicator = (LinearLayout) this.findViewById(R.id.notification_topic_bottom_bar);
		pageIndicator.setOnTouchListener(new TouchLockListener(this));
		
		// Both receivers are unregistered in onDestroy; these action strings must match the ones
		// checked in their onReceive.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("refresh_my_topic_action");
		updateReceiver = new TopicFromNotification$updateMyBang(this);
		registerReceiver(updateReceiver, intentFilter);
		
		IntentFilter intentFilter2 = new IntentFilter();
		intentFilter2.addAction("refresh_my_topic_join_action");
		joinReceiver = new TopicFromNotification$JoinMyBang(this);
		registerReceiver(joinReceiver, intentFilter2);

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(MainTab.sharedWidgetB!=null){
			MainTab.sharedWidgetB.refresh();
		}
		// Both receivers were registered in onCreate, and unregisterReceiver throws for a receiver
		// that is not registered.
		unregisterReceiver(updateReceiver);
		unregisterReceiver(joinReceiver);
		// Only the title bar subtree is recycled.
		recycleViews(findViewById(R.id.notification_topic_titleBar));		
		System.gc();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Reuses this instance for a new topic: tid and the avatar URL are replaced and the topic
		// reloads on a thread, while floor keeps its value from the earlier intent.
		topicId = intent.getStringExtra("tid");
		bangAvatarUrl = intent.getStringExtra("bang_tou_xiang_url");
		new Thread(new TopicFromNotificationRefreshTopicTask(this)).start();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int pos, float offset, int width) {
		
	}

	@Override
	public void onPageSelected(int pos) {
		// Highlights the dot at pos and resets the other nine; dotViews must hold ten non-null
		// views when a page is selected.
		for(int n=0;n<10;n++){
			if(n==pos){
				dotViews[n].setImageResource(R.drawable.theme_yellow_dot);
			}else{
				dotViews[n].setImageResource(R.drawable.theme_dot);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	    MobclickAgent.onPause(this);
	    // Showing popups are dismissed so none stays attached to a paused window.
	    if(loadingPopup!=null&&loadingPopup.isShowing()){
	    	loadingPopup.dismiss();
	    }
	    if(pageMenuPopup!=null&&pageMenuPopup.isShowing()){
	    	pageMenuPopup.dismiss();
	    }
	}

	@Override
	protected void onResume() {
		super.onResume();
	    MobclickAgent.onResume(this);
	    // CrashHandler.className is static, so every resume sets it back to this activity's
	    // logTag.
	    CrashHandler.className = logTag;
	    SessionTracker.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	    // SessionTracker pairs onResume with onStop here, not with onPause.
	    SessionTracker.onStop(this);
	}
    
}
