/*
 * Shows the signed-in user's groups in a pull-to-refresh list and lets the user share shareContent
 * into one of them or start creating a group. Each network method blocks on an HTTP call to the
 * group service and sends every UI change back through runOnUiThread, so they are meant for worker
 * threads. loadGroups fetches one page of 20 groups and passes the parsed GroupItem list to
 * ChatListUpdateRunnable. shareToGroup posts a message to adapter.selectedId, and
 * checkCreatePermission opens GroupChatNew or GroupChatNoCreate. The page, canShare and
 * popupWindow fields and the share dialog's views are shared between these methods and onClick.
 */
package com.lanravo.microlife;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.lanravo.adapter.MyGroupListAdapter;
import com.lanravo.model.AllowedGroup;
import com.lanravo.model.AudioRecord;
import com.lanravo.model.GroupItem;
import com.lanravo.widget.EmojiTextView;
import com.lanravo.widget.TextFormatter;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupChatMy extends BaseActivity implements View.OnClickListener {

	/**
	 * onCreate copies this value into AppConfig.className.
	 */
	private String TAG = "GroupChatMy";
	
	private RelativeLayout titleBar;
	
	private Button backButton;
	
	private ImageView moreButton;
	
	private ImageView searchButton;
	
	private ImageView shareButton;
	
	LinearLayout loadingLayout;
	
	String userId = "";
	
	PullToRefreshListView groupListView;
	
	View headerView;
	
	private GroupChatMessageHandler messageHandler;
	
	/**
	 * This is the page number sent as p. It is reset to 1 on refresh and incremented before each
	 * paging request, so the first paging call after a refresh asks for page 2.
	 */
	private int page = 1;
	
	/**
	 * This is non-null only while the more menu is showing. onClick uses it as a toggle, and
	 * onDestroy dismisses it.
	 */
	private PopupWindow popupWindow = null;
	
	//判断是否是从首页还是话题解散过来的
	String source = ""; 
	
	LinearLayout guideLayout; 
	
	ImageView guideImage;
	
	/**
	 * When the boolean "mygroupchat_guide" is false or absent, onCreate shows the guide overlay.
	 */
	SharedPreferences guidePrefs;
	
	MyGroupListAdapter adapter;

	private Button cancelButton ;
	
	private Button sendButton ;
	
	private EditText memoInput ;
	
	int dialogMargin ;
	
	ImageView picImage;
	
	private EmojiTextView titleText;
	
	private EmojiTextView descText;
	
	/**
	 * This is set only from the "shareContent" intent extra. When it is null, shareToGroup sends
	 * an empty ctt object.
	 */
	private AudioRecord shareContent = null; 
	
	ArrayList groups = new ArrayList();
	
	boolean isLoading = false;
	
	/**
	 * This gate lets a send click start only one CheckStatusTask thread. onClick clears it and
	 * onShareFailed sets it again.
	 */
	boolean canShare = true;
	
	Handler handler =new GroupChatShareHandler(GroupChatMy.this);
	
	/**
	 * The share dialog passes this to Html.fromHtml so that image tags in the formatted title and
	 * description resolve through EmojiImageGetter.
	 */
	private Html.ImageGetter imageGetter = new EmojiImageGetter(GroupChatMy.this);
	
	 /**
	  * Returns false on every path. The parsed groups and all error messages reach the UI only
	  * through the runnables it posts.
	  */
	 final Boolean loadGroups(String uid,Boolean refresh) {
			
			try{
				// A SocketException thrown by the availability check is only logged, and the
				// request still goes ahead.
				if(!AppUtils.isNetworkAvailable(this)){
					runOnUiThread(new ShareNetworkUnavailableRunnable(this));
					return false;
				}
			}catch(SocketException e){
				
				e.printStackTrace();
			}
			
			
			// For example, with page at 3, a refresh sends p=1, and a non-refresh call sends p=4.
			if(refresh){
				this.page = 1;
			}else{
				this.page++;
			}
			
			
			String path;
			JSONObject jsonObj;
			JSONArray jsonArray;
			
				// The uid is URI-encoded and the page size is fixed at 20. The os, client_flag and
				// client_ver values are sent wrapped in literal single quotes, unlike the unquoted
				// form fields in the POST methods.
				path = "http://api.group.service.example/user/groups?uid="+Uri.encode(uid)+"&p=" + this.page+ "&ps=20&os='android'&client_flag='lmbang'&timestamp="+System.currentTimeMillis()+"&client_ver='"+AppUtils.getVersionName(GroupChatMy.this)+"'";

		    DefaultHttpClient client = HttpClientFactory.createClient();
		    HttpGet getMethod = new HttpGet(path);
		    
		    HttpResponse response=null;
		    String strResult = "";
		    // Both socket and connection timeouts are 60000 ms, so a stalled server can block the
		    // calling thread for up to a minute per phase.
		    client.getParams().setIntParameter("http.socket.timeout", 60000);
			client.getParams().setIntParameter("http.connection.timeout", 60000);
			

		    try {
		    	// The session cookies come from Login, so the server sees the signed-in user.
		    	client.setCookieStore(Login.getCookieStore(getApplicationContext()));
		    	response = client.execute(getMethod);
		        strResult = EntityUtils.toString(response.getEntity());
		        String s = "groups+"+strResult;
        	    
		        // A body that is not JSON is reported as busy and returns early, and
		        // ShareResetRunnable is not posted on this path.
		        try{
    		    	jsonObj = new JSONObject(strResult);
        	    }catch(JSONException e){
			    	runOnUiThread(new ShareNetworkBusyRunnable(this));
		    		return false;
        	    }
                
        	    // If ret or msg is missing, getString throws, and the outer catch posts
        	    // ErrorToastResetTask instead.
        	    String ret = jsonObj.getString("ret");
        	    String msg = jsonObj.getString("msg");
		        if(ret.equalsIgnoreCase("0")){
			      
	        		ArrayList<GroupItem> items = new ArrayList<GroupItem>();
			      	try{
			      		JSONObject data = jsonObj.getJSONObject("data");
				      	jsonArray = data.getJSONArray("groups");
				      	// A single group missing any required field throws here, and the whole
				      	// page is dropped. Only the stack trace is printed, but ShareResetRunnable
				      	// still runs.
				      	for(int i=0;i<jsonArray.length();i++){
				      		
				      		JSONObject jo = jsonArray.getJSONObject(i);
				      		String gid = jo.getString("gid");
				          	String title = jo.getString("title");
				          	String members = jo.getString("members");
				          	String icon = jo.getString("icon");
				          	String introduction = jo.getString("introduction");
				          	String level = jo.getString("level");
				          	String visible = jo.getString("visible");
				          	JSONObject moderator = jo.getJSONObject("moderator");
				          	Map<String, String> map = new HashMap<String, String>();  
				          	String moderatorUid = moderator.getString("uid");
				          	String face = moderator.getString("face");
				          	String nickname = moderator.getString("nickname");
				          	map.put("face", face);  
				          	map.put("nickname", nickname);
				          	// The constructor gets empty strings for the positions this response
				          	// does not fill, and moderatorUid goes last.
				          	GroupItem group = new GroupItem(gid, title,  members, icon,  "", introduction,  "",  level,  "",  moderatorUid);
				          	group.setVisible(visible);
				          	items.add(group);
				          	String debugForSize = "for"+items.size();
				      	}
				      	runOnUiThread(new ChatListUpdateRunnable(this,refresh,items));
				      	
			      	}catch(JSONException e){
			      		e.printStackTrace();
			      	}
			      	
			    }else if(ret.equals("100001")){
			    	
			    	runOnUiThread(new ShareNotLoggedInRunnable(this));
			    	// The activity finishes before Login starts, and ShareResetRunnable is still
			    	// queued below.
			    	this.finish();
			    	startActivity(new Intent(this,Login.class));
			    }else{
			    	runOnUiThread(new ShareMessageRunnable(this,msg));
			    }
		    	
		        
		        // This runs after every response that parses as JSON, whatever ret was. It does
		        // not run after the early returns or the exceptions.
		        runOnUiThread(new ShareResetRunnable(this));
		    	
		    } catch (ConnectTimeoutException e) {
				
		    	e.printStackTrace();
		    	// Connect timeouts get their own toast. Every other failure, including a read
		    	// timeout, falls to the generic handler below.
		    	runOnUiThread(new TimeoutToastResetTask(this));
		        
			}catch (Exception e) {
				e.printStackTrace();
		        runOnUiThread(new ErrorToastResetTask(this,e));
			}
			return false;
		}
		/**
		 * Walks the tree depth-first, detaching each background drawable's callback and emptying
		 * every ViewGroup after its children are processed. Any exception is swallowed. onDestroy
		 * calls it on the root layout.
		 */
		private void releaseViews(View v)
		{
			if (v.getBackground() != null)
			{
				v.getBackground().setCallback(null);
			}
			
			try{
				if (v instanceof ViewGroup)
				{
					
					// Children are visited before removeAllViews, so the indices stay valid during
					// the loop.
					for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
					{
						releaseViews(((ViewGroup) v).getChildAt(i));
					}
					
					
					((ViewGroup) v).removeAllViews();
				}
			}catch(Exception e){
				
			}
		}

		/**
		 * Lets the next send click start a share attempt again.
		 */
		void onShareFailed() {
			canShare = true;
		}

		/**
		 * Posts the delayed hide of the loading prompt to the UI thread, so worker threads can
		 * call it directly.
		 */
		final void resetLoading(){
			
			runOnUiThread(new DelayedHideScheduler(this));//延时执行隐藏载入提示
			
		}

		/**
		 * Touches loadingLayout on the calling thread, so it must be called on the UI thread. The
		 * reload itself then runs in ClearListTask on a new thread.
		 */
		static void onRefreshClick(GroupChatMy activity) {
			activity.loadingLayout.setVisibility(View.VISIBLE);
			new Thread(new ClearListTask(activity)).start();
		}

		/**
		 * Returns true only when the server's ret is "0". Every other outcome returns false after
		 * posting a toast. The type argument is sent as the "type" form field.
		 */
		public final Boolean shareToGroup(String type) {
			
			try{
				if(!AppUtils.isNetworkAvailable(this)){
					runOnUiThread(new GroupChatMyNetworkUnavailableToast(this));
					return false;
				}
			}catch(SocketException e){
				
				e.printStackTrace();
			}
			runOnUiThread(new ShowProgressTask(this));
			String path = "http://api.group.service.example/msg/share";
			
			
			
	    DefaultHttpClient client = HttpClientFactory.createClient();
	        HttpPost postRequest = new HttpPost(path);
	        
	        client.setCookieStore(Login.getCookieStore(getApplicationContext()));
	        
	    HttpResponse response;
	    String strResult = ""; 		
	    JSONObject jsonObj = null;
	    client.getParams().setIntParameter("http.socket.timeout", 60000);
		client.getParams().setIntParameter("http.connection.timeout", 60000);
		
	    try {
        	List<org.apache.http.NameValuePair> params=new ArrayList<org.apache.http.NameValuePair>();
	        JSONArray array = new JSONArray();
	        JSONObject dataObj=null;
	        JSONObject data=new JSONObject();
	        JSONObject ctt=new JSONObject();
	       
	        // The shareContent getters are mapped to ctt keys as they stand: getTitle to id,
	        // getArtist to title, getAlbum to desc, getGenre to pic, getTrackNumber to width,
	        // getDuration to height and getBitrate to floor. The from value is prefixed with the
	        // text from getUrl.
	        if(shareContent!=null){
	        	try {
			        	ctt.put("type", "10");
			        	ctt.put("id", shareContent.getTitle());
			        	ctt.put("title", shareContent.getArtist());
			        	ctt.put("desc", shareContent.getAlbum());
			        	ctt.put("pic", shareContent.getGenre());
			        	ctt.put("width", shareContent.getTrackNumber());
			        	ctt.put("height", shareContent.getDuration());
			        	ctt.put("floor", shareContent.getBitrate());
			        	ctt.put("from", "来自" + shareContent.getUrl());
			   			
	        	} catch (JSONException e) {
			        e.printStackTrace();
			   	}
	        }
	     			// The inner data object carries mtype 103, an empty text, ctt serialized as a
	     			// string, the sender's identity from Login and a cid taken from the current
	     			// millis. dataObj wraps it with gid and type "1", and the whole envelope goes
	     			// out as the "msg" form field.
	     			data.put("mtype", "103");
	     			data.put("text", "");
	     			data.put("ctt", ctt.toString());
	     			data.put("uid", Login.getUid(GroupChatMy.this));
	     			data.put("face", Login.getFace(GroupChatMy.this));
	     			data.put("uname", Login.getNickname(GroupChatMy.this));
	     			data.put("cid",String.valueOf(System.currentTimeMillis()));
	     			data.put("gid",adapter.selectedId);
	     			dataObj = new JSONObject();
	     			dataObj.put("gid", adapter.selectedId);
	     			dataObj.put("type", "1");
	     			dataObj.put("data", data);
	     			params.add(new BasicNameValuePair("msg", dataObj.toString()));
	     			params.add(new BasicNameValuePair("type", type));
	     			// The memo is sent only when it is non-empty. If memoInput is null because the
	     			// dialog was never built, the exception is swallowed and no memo is sent.
	     			try{
	     				if(memoInput.getText().toString()!=null&&!"".equals(memoInput.getText().toString())){
	     					params.add(new BasicNameValuePair("memo", memoInput.getText().toString()));
	     				}
	     			
	     			}catch(Exception e){
	     				e.printStackTrace();
	     			}
	     			
	        	    params.add(new BasicNameValuePair("os", "android"));
	        	    params.add(new BasicNameValuePair("timestamp", System.currentTimeMillis()+""));
				params.add(new BasicNameValuePair("client_flag", "lmbang"));
				// client_ver is left out when the version name is null.
				String clientVersion = AppUtils.getVersionName(this);
				if (clientVersion != null)
					params.add(new BasicNameValuePair("client_ver", clientVersion));
	     			
	        		String debugparams = "params"+params.toString();
	                postRequest.setEntity(new UrlEncodedFormEntity(params , HTTP.UTF_8));
	        		response = client.execute(postRequest);
	        
	        		 strResult = EntityUtils.toString(response.getEntity());
	        		 String debugstrResult = "strResultstrResult"+strResult;
	         	    
	         	   try{
	    	        	jsonObj = new JSONObject(strResult);
	         	    }catch(JSONException e){
				    	runOnUiThread(new GroupChatMyNetworkBusyToast(this));
	    	    		return false;
	         	    }
		        	// ret, msg and timestamp must all be present. A missing one throws into the
		        	// generic error toast, even when ret is "0".
		        	String ret = jsonObj.getString("ret");
		        	 String msg = jsonObj.getString("msg");
		        	String messageid = jsonObj.getString("timestamp");
	         	   if(ret.equalsIgnoreCase("0")){
	         		   return true;
	         	   }else{
	         		   runOnUiThread(new GroupChatMyShowMessageToast(this,msg));
	         	   }
	    	    
	    	    } catch (ConnectTimeoutException e) {
	   			
	   		    	e.printStackTrace();
	   		    	runOnUiThread(new GroupChatMyTimeoutToast(this));
	   		        
	   			}catch (UnknownHostException u) {
			    	runOnUiThread(new NetworkBusyAlertToast(this));
		    		return false;
				}
	         	   
	    	catch (Exception e) {
			    	e.printStackTrace();
			        runOnUiThread(new ErrorMessageToast(this,e));
				}
	    	
	    	return false;
		}

	
		 /**
		  * The pull header is collapsed right away, before the background ReloadListRetryTask
		  * finishes. loadingLayout stays visible in the meantime.
		  */
		 protected final void onRefresh() {
			 
			 loadingLayout.setVisibility(View.VISIBLE);
			    new Thread(new ReloadListRetryTask(this)).start();

			    groupListView.onRefreshComplete();
		}
		 
		 /**
			 * 检查用户发送创建群组状态
			 */
			public final Boolean checkCreatePermission() {
				
				// A SocketException from the availability check is logged, and the status request
				// proceeds.
				try{
					if(!AppUtils.isNetworkAvailable(this)){
						runOnUiThread(new NetworkDownToast(this));
						return false;
					}
				}catch(SocketException e){
					
					e.printStackTrace();
				}
				runOnUiThread(new ShowSpinnerTask(this));
				String path = "http://api.group.service.example/user/status";
				
				
				
		    DefaultHttpClient client = HttpClientFactory.createClient();
		        HttpPost postRequest = new HttpPost(path);
		        
		        client.setCookieStore(Login.getCookieStore(getApplicationContext()));
		        
		    HttpResponse response;
		    String strResult = ""; 		
		    JSONObject jsonObj = null;
		    client.getParams().setIntParameter("http.socket.timeout", 60000);
		    client.getParams().setIntParameter("http.connection.timeout", 60000);
			
            // ret is declared outside the try so that it exists on every path, although only the
            // successful parse assigns it.
            String ret = "";
            
		    try {
	        	List<org.apache.http.NameValuePair> params=new ArrayList<org.apache.http.NameValuePair>();
		       
		     			// Only client identification fields are sent. The user is identified by
		     			// the Login cookie store set above.
		     			params.add(new BasicNameValuePair("os", "android"));
		     			params.add(new BasicNameValuePair("timestamp", System.currentTimeMillis()+""));
		     			params.add(new BasicNameValuePair("client_flag", "lmbang"));
						String clientVersion = AppUtils.getVersionName(this);
						if (clientVersion != null)
							params.add(new BasicNameValuePair("client_ver", clientVersion));
		        		
		                postRequest.setEntity(new UrlEncodedFormEntity(params , HTTP.UTF_8));
		        		response = client.execute(postRequest);
		        
		        		 strResult = EntityUtils.toString(response.getEntity());
		         	    
		         	   try{
		    	        	jsonObj = new JSONObject(strResult);
		         	    }catch(JSONException e){
					    	runOnUiThread(new NetworkBusyNoticeToast(this));
		         	    	
		            	    resetLoading();
		    	    		return false;
		         	    }
		         	   ret = jsonObj.getString("ret");
		    	       String msg = jsonObj.getString("msg");
		         	   if(ret.equalsIgnoreCase("0")){
		         		  
		         		// An is_limit of "0" opens GroupChatNew with the allowed group tiers. Any
		         		// other value opens GroupChatNoCreate.
		         		String data = jsonObj.getJSONObject("data").getString("is_limit");
		         		if("0".equals(data)){
		         			
		         			 JSONArray jsonArray = jsonObj.getJSONObject("data").getJSONArray("allow_groups");
		         			ArrayList al = new ArrayList();;
					      	// For example, two entries in allow_groups give two AllowedGroup
					      	// objects, passed as an Object[] of length 2 under "al". A count that
					      	// is not an integer makes getInt throw into the generic handler.
					      	for(int i=0;i<jsonArray.length();i++){
					      		
					      		JSONObject jo = jsonArray.getJSONObject(i);
					      		String levelStr = jo.getString("level");
					      		String scaleStr = jo.getString("scale");
					      		String descStr = jo.getString("desc");
					      		int countInt = jo.getInt("count");
					      		AllowedGroup allowedGroup = new AllowedGroup(levelStr,scaleStr,descStr,countInt);
					      		al.add(allowedGroup);
					      		
					      	}
					      	Intent intent = new Intent();
					      	// An Object[] matches neither the Parcelable[] nor the String[]
					      	// overload, so it goes through putExtra's Serializable overload.
					      	intent.putExtra("al", al.toArray());
				      		intent.setClass(this, GroupChatNew.class);
									      
				      		startActivity(intent);
		         		}else{
		         			Intent intent = new Intent();
					      	
				      		intent.setClass(this, GroupChatNoCreate.class);
									      
				      		startActivity(intent);
		         		}
		         		 // The success path resets loading itself and returns. Non-zero ret and
		         		 // the caught exceptions fall through to the resetLoading at the end.
		         		 resetLoading();
		         		return true;
		         	   }else{
		         		   runOnUiThread(new ShowTextToast(this,msg));
		         	   }
		    	    
		    	    } catch (ConnectTimeoutException e) {
		   			
		   		    	e.printStackTrace();
		   		    	runOnUiThread(new TimeoutNoticeToast(this));
		   		        
		   			}catch (UnknownHostException u) {
				    	runOnUiThread(new NetworkBusyAlertNoticeToast(this));
				    	
			    	    resetLoading();
			    		return false;
					}
		         	   
		    	catch (Exception e) {
				    	e.printStackTrace();
				        runOnUiThread(new ErrorDetailToast(this,e));
					}
		       
			    resetLoading();
		    	return false;
			}
		
	@Override
	public void onClick(View v) {
		
			if(v==moreButton){
				if (popupWindow == null) {
					// The window is built in a local and stored in the field just before it is
					// shown. A second tap on moreButton then finds the field non-null and
					// dismisses it.
					PopupWindow popupWindow = new PopupWindow(this);
					Resources re = this.getResources();
					LayoutInflater layoutInflater = LayoutInflater.from(this);
					LinearLayout rLayout = (LinearLayout) layoutInflater.inflate(R.layout.detail_defrien_pop,
							null);

					// searchButton and shareButton exist only after the popup has been inflated
					// once. Until then, the comparisons below cannot match.
					searchButton = (ImageView) rLayout.findViewById(R.id.detail_menu_popbtn_1);
					shareButton = (ImageView) rLayout.findViewById(R.id.detail_menu_popbtn_2);
					searchButton.setOnClickListener(this);
					shareButton.setOnClickListener(this);
					Drawable mDrawable = getResources().getDrawable(R.drawable.detail_pop_bg);
					popupWindow.setBackgroundDrawable(mDrawable);
					popupWindow.setAnimationStyle(R.style.detail_menu_pop_style);
					popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
					popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
					popupWindow.setContentView(rLayout);
					popupWindow.setOutsideTouchable(true);
					this.popupWindow = popupWindow;
					popupWindow.showAsDropDown(moreButton, 0, AppUtils.dipToPx(this, 8));
				} else {
					popupWindow.dismiss();
					popupWindow = null;
				}

			}else if(v==shareButton){
				if (popupWindow != null) {
					popupWindow.dismiss();
					popupWindow = null;
				}
				
				// Closes the menu first and then runs ReloadTask off the UI thread.
				new Thread(new ReloadTask(this)).start();
				
			}else if(v==searchButton){
				if (popupWindow != null) {
					popupWindow.dismiss();
					popupWindow = null;
				}
				
				Intent intent = new Intent();
		      	intent.setClass(this, GroupChatSearch.class);
						      
		      	 startActivity(intent);
		      	 
			}else if(v == this.backButton){
				
				this.finish();
			}else if(v == this.cancelButton){
				
				// removeDialog discards dialog 336 rather than just hiding it. The next showDialog
				// rebuilds it through onCreateDialog with new views and an empty memo.
				removeDialog(336);
				
			}
			else if(v == this.sendButton){
				
				// The gate is cleared as soon as the thread starts, so repeated taps before
				// onShareFailed is called are ignored.
				if(canShare){
					Thread thread = new Thread(new CheckStatusTask(this));
		    	    thread.start();
		    	    canShare = false;
				}
			}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Records the name of the current screen in AppConfig.
		AppConfig.className = TAG;
		
		setContentView(R.layout.group_chat_list_main3);
		
    	try{
    		// A missing or unreadable extra leaves the field at its default: an empty userId or
    		// source, or a null shareContent.
    		if(getIntent().getExtras()!=null){
				if(getIntent().hasExtra("uid")){
					userId = getIntent().getStringExtra("uid");
					 String debugUid = "uid"+userId;
				}
	    		if(getIntent().hasExtra("flag")){
	    			source = getIntent().getStringExtra("flag");
				}
	    		if(getIntent().hasExtra("shareContent")){
	    			shareContent = (AudioRecord) getIntent().getSerializableExtra("shareContent");
				}
	    		
			}
    		
    	}catch(Exception e){
    		e.printStackTrace();
    	}
		
		guidePrefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		titleBar = (RelativeLayout)findViewById(R.id.title);
		
		headerView = LayoutInflater.from(this).inflate(R.layout.refresh_head, null);// 初始化listview头部视图
		headerView.setOnClickListener(new RefreshClickListener(this));
		this.backButton = (Button) findViewById(R.id.title_back_btn);
		
		backButton.setOnClickListener(this);
		
		this.groupListView = (PullToRefreshListView) findViewById(R.id.group_listview);
		this.groupListView.setonRefreshListener(new RefreshCallbackAdapter(this));
		this.groupListView.setOnScrollListener(new ListScrollLoadListener(this));
		
		
		this.moreButton = (ImageView) findViewById(R.id.group_chat_right_img);
		
		this.moreButton.setOnClickListener(this);
		
		
		//判断是否是话题解散过来的
		if("Topic".equals(source)){
			
			moreButton.setVisibility(View.GONE);
		}
		
		this.loadingLayout = (LinearLayout)findViewById(R.id.group_chat_loading_layout);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.setOnTouchListener(new NoopTouchListener(this));
		guideImage = (ImageView)findViewById(R.id.group_chat_guide_image);
		 
		guideLayout = (LinearLayout)findViewById(R.id.group_chat_guide_layout);
		
		// The guide shows until something sets "mygroupchat_guide" to true. The listeners below
		// handle dismissal.
		if(!guidePrefs.getBoolean("mygroupchat_guide", false)){
			guideImage.setVisibility(View.VISIBLE);
			guideLayout.setVisibility(View.VISIBLE);
		}
		guideImage.setOnClickListener(new GuideDismissClickListener(this));
		guideLayout.setOnClickListener( new GuideHideClickListener(this));
		
		messageHandler = new GroupChatMessageHandler(this, (byte) 0);
		
		// onResume always follows onCreate, so a fresh launch starts this load and also
		// ReloadListSafeTask.
		Thread initList = new Thread(new ReloadListQuietTask(this));
		initList.start();
		
		// Clearing the list first leaves this activity as the only entry in Login.activityList.
		Login.activityList.clear();
		Login.activityList.add(GroupChatMy.this);
		
	}

	 /**
	  * Only id 336 is handled here. It builds the share dialog and assigns the memoInput,
	  * cancelButton and sendButton fields that onClick and shareToGroup read.
	  */
	 @Override
	    protected Dialog onCreateDialog(int id) {  
		
		 Dialog dialog = null;   
		 if(id == 336){
			 LayoutInflater factory1 = getLayoutInflater(); 
			View dialogView = factory1.inflate(R.layout.group_chat_send_group_dialog, null); 
			 dialog = new Dialog(this,R.style.Theme_mywidget_Light_Dialog_Alert);
		    dialog.setContentView(dialogView);  
		     dialog.setCancelable(true);
		    dialogMargin = AppUtils.dipToPx(this, 20);
		    titleText = (EmojiTextView)dialogView.findViewById(R.id.gallery_item_feed_title);
		    titleText.setOnClickListener(this);
	        // The artist text goes through TextFormatter and then Html.fromHtml with the emoji
	        // image getter, so the formatted markup renders inline.
	        Spanned p = Html.fromHtml(TextFormatter.format(shareContent.getArtist()),imageGetter,null);
			titleText.setText(p);
			
			descText = (EmojiTextView)dialogView.findViewById(R.id.gallery_item_feed_digest);
			descText.setOnClickListener(this);
			String debugDesc = "share_content.getDesc()"+ shareContent.getAlbum();
			// The description is set only when it is non-null, and it is trimmed before
			// formatting.
			if(shareContent.getAlbum()!=null){
				Spanned desc = Html.fromHtml(TextFormatter.format(shareContent.getAlbum().trim()),imageGetter,null);
				descText.setText(desc);
			}
			
			final String picUrl = shareContent.getGenre();
			picImage = (ImageView) dialogView.findViewById(R.id.gallery_item_feed_image);
			picImage.setOnClickListener(this);
			
			// The image is hidden when the URL is null, empty, or exactly the service root URL.
			if(picUrl == null ||"".equals(picUrl)||picUrl.equals("http://open.service.example")){
				picImage.setVisibility(View.GONE);
    		}else{
    			picImage.setTag(picUrl);//控件映射地址
    			
				Bitmap cachedImage = MainTab.getImageLoader(getApplicationContext()) .loadBitmap(picUrl, picUrl,  
						new AvatarImageCallback(this),false);// 调用线程管理器加载图片  
				// 如果此图片在本地已缓存，则直接返回查询到图片  
				if (cachedImage == null)  
						picImage.setImageResource(R.drawable.default_image_frame);// 如果没有缓存设置默认图标  
				else{
					// A cached bitmap is scaled to 95 by 95 before it is shown.
					Bitmap b = AppUtils.scaleBitmap(cachedImage, 95, 95);
					picImage.setImageBitmap(b);// 用查询到的图片设置ImageView 
				} 
    		}
			
			memoInput   = (EditText)dialogView.findViewById(R.id.group_dialog_memo_input); 
		     
		    cancelButton = (Button)dialogView.findViewById(R.id.group_dialog_cance_button_id); 
		    cancelButton.setOnClickListener(this);
		     
		    sendButton = (Button)dialogView.findViewById(R.id.group_dialog_send_button_id); 
			sendButton.setOnClickListener(this);
		 }else{
			 // Any other id falls back to the base Activity behaviour.
			 dialog = super.onCreateDialog(id);  
		 }
		    
		return dialog;  
	} 

	
	@Override
	protected void onDestroy() {

		super.onDestroy();

		// The popup is dismissed so that it does not stay attached to the window being destroyed.
		if(popupWindow != null)
			popupWindow.dismiss();
		
		// MainTab.sharedWidgetB is closed whenever this activity is destroyed, if it exists.
		if(MainTab.sharedWidgetB!=null){
			MainTab.sharedWidgetB.close();
		}
		
		// 解除背景回调并移除子视图
		releaseViews(findViewById(R.id.group_chat_list_main_id));
	    // This only requests a collection after the view tree has been released.
	    System.gc();

	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		   super.onNewIntent(intent);
		   
			loadingLayout.setVisibility(View.VISIBLE);
			// userId is replaced even when the new intent has no "uid", in which case it becomes
			// null.
			userId = intent.getStringExtra("uid");
		   
		   Thread initList = new Thread(new ReloadListTask(this));
		    initList.start();
		 
	}


	@Override
	protected void onResume() {
		
		super.onResume();
		// Every resume, including a return from GroupChatNew or the search screen, shows the
		// overlay and reloads the list in ReloadListSafeTask.
		loadingLayout.setVisibility(View.VISIBLE);
	    
	    Thread initList = new Thread(new ReloadListSafeTask(this));
	    initList.start();
	    
	}

}
