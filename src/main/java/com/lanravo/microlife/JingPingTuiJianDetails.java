/*
 * Fetches one app's details from a web service and hands them to DetailsUpdateHandler. onCreate
 * binds the views, reads the appid extra and starts DetailsLoadTask on a new thread. loadDetail
 * sends all of its UI work through runOnUiThread, so it is written to run on that kind of worker
 * thread. It posts a form request, parses the JSON reply into the icon, name, description,
 * download URL, size text, version and picMaps fields, then sends an empty message to
 * detailHandler. The lifecycle methods report to analytics and session tracking, and onDestroy
 * takes the view tree apart.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;

import java.net.SocketException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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

public class JingPingTuiJianDetails extends Activity implements View.OnClickListener
{
	private String logTag="JingPingTuiJianDetails";
	
   DetailsUpdateHandler detailHandler;
   ArrayList tempList = new ArrayList();
   /**
    * Filled by loadDetail from the reply's data object before the message to detailHandler is
    * sent.
    */
   String icon;
   String name;
   String description;
   String downUrl;
   String sizeText;
   String version;
   /**
    * Holds one HashMap per picture, keyed pic (String), width and height (Integer); loadDetail
    * appends to it and never clears it.
    */
   ArrayList picMaps = new ArrayList();
   TextView titleView;
   TextView descriptionView;
   TextView nameView;
   TextView sizeView;
   TextView versionView;
   ImageView iconView;
   Button downloadButton;
   Gallery picGallery;
   LinearLayout contentLayout;
   private Button backButton;
   
   /**
    * Taken from the appid extra and sent unchanged as the appid form value.
    */
   private String appId;
   
   
   
   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      // Set here and again in every onResume, so it holds this screen's tag whenever the screen is
      // in front.
      CrashHandler.className=logTag;
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      setContentView(R.layout.filter_details);
      titleView = (TextView)findViewById(R.id.titlebar_text);
      Intent intent = getIntent();
      appId = intent.getStringExtra("appid");
      picGallery = (Gallery)findViewById(R.id.details_gallery);
      downloadButton = (Button)findViewById(R.id.download);
      detailHandler = new DetailsUpdateHandler(this);
      backButton = (Button)findViewById(R.id.titlebar_backbtn);
      backButton.setOnClickListener(this);
      descriptionView = (TextView)findViewById(R.id.description);
      nameView = (TextView)findViewById(R.id.name);
      sizeView = (TextView)findViewById(R.id.size);
      versionView = (TextView)findViewById(R.id.version);
      iconView = (ImageView)findViewById(R.id.filter_head);
      contentLayout = (LinearLayout)findViewById(R.id.container);
      contentLayout.setVisibility(View.VISIBLE);
      contentLayout.setOnTouchListener(new DetailsConsumeTouchListener(this));
      
      // Started last, after every view and detailHandler exist, so nothing the worker reports can
      // arrive before the fields it needs are set.
      new Thread(new DetailsLoadTask(this)).start();
   }

   protected void onDestroy()
   {
      super.onDestroy();
     
      // Walks the tree under R.id.main_tab_grup, clearing background drawable callbacks and
      // removing children, before asking for a collection.
      recycleViews(findViewById(R.id.main_tab_grup));
      System.gc();
      // When MainTab.sharedWidgetB is set, it is refreshed both here and in onPause.
      if(MainTab.sharedWidgetB!=null)
      {
      	MainTab.sharedWidgetB.refresh();
      }  
   }

   public void onClick(View v)
   {
      // Only backButton is registered with this listener.
      if(v==backButton)
      {
         finish();
      }
   }

   void hideProgress()
   {
      // Can be called from the worker thread, because the work is posted to the UI thread.
      runOnUiThread(new HideDetailsProgressDelayTask(this));
   }

   /**
    * Returns false on every path. Success is reported only by the message sent to detailHandler,
    * and failures only by toasts or tasks posted to the UI thread.
    */
   final Boolean loadDetail()
   {
      try
      {
         // With no network a toast is posted and no request is made. A SocketException from the
         // check is only printed, and the request goes ahead.
         if(!AppUtils.isNetworkAvailable(this))
         {
            runOnUiThread(new DetailsNetworkUnavailableToastTask(this));
            return false;
         }
      }
      catch (SocketException e1)
      {
         e1.printStackTrace();
      }
      // Both limits are 60,000 ms.
      int timeoutConnection = 1000 * 60;
      int timeoutSocket = 1000 * 60;
      
      DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
      HttpPost require_post = new HttpPost("http://open.sampleapp.example/common/app/detail");
      httpClient.getParams().setIntParameter("http.socket.timeout", timeoutSocket);
      httpClient.getParams().setIntParameter("http.connection.timeout", timeoutConnection);
      
      try
      {
         List params = new ArrayList();
         params.add(new BasicNameValuePair("appid", appId));
         params.add(new BasicNameValuePair("os", "android"));
         params.add(new BasicNameValuePair("timestamp", System.currentTimeMillis()+""));
         params.add(new BasicNameValuePair("client_flag", "sampleapp"));
         
         String clientVersion = AppUtils.getVersionName(this);
         if(clientVersion!=null)
         {
         	params.add(new BasicNameValuePair("client_ver", clientVersion));
         }
  
      require_post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
      // Sends the request with the cookie store that Login keeps.
      httpClient.setCookieStore(Login.getCookieStore(getApplicationContext()));
      HttpResponse httpResponse = httpClient.execute(require_post);
      HttpEntity entity = httpResponse.getEntity();
      // A body that is not valid JSON gives DetailsNetworkBusyToastTask and false. A missing key
      // later throws JSONException into the generic catch, which posts DetailsErrorTask.
      String jsonText = EntityUtils.toString(entity);
     JSONObject json_data=null;
     try
     {
      json_data = new JSONObject(jsonText);
     }
     catch (JSONException e)
     {
        runOnUiThread(new DetailsNetworkBusyToastTask(this));
        return false;
     }
      String ret = json_data.getString("ret");
      String msg = json_data.getString("msg");
      // ret is compared as text: "0" means success, "100001" takes the login branch, and any other
      // value shows msg as it is.
      if(ret.equalsIgnoreCase("0")){//请求成功
      //更新UI
         icon = json_data.getJSONObject("data").getString("icon");
         description = json_data.getJSONObject("data").getString("description");
         name = json_data.getJSONObject("data").getString("name");
         downUrl = json_data.getJSONObject("data").getString("downurl");
         // size is read as an int, divided by 1024 and formatted with two decimals: 5120 gives
         // "5.00M", 1536 gives "1.50M".
         float size = (float)json_data.getJSONObject("data").getInt("size");
         float size1 = size/1024;
         DecimalFormat format = new DecimalFormat("0.00");
         sizeText = format.format(size1)+"M";
         version = json_data.getJSONObject("data").getString("version");
         // pics is read only when it is present and its text is non-empty. An empty string would
         // make getJSONArray throw, while an empty array [] passes and adds no entries.
         if((json_data.getJSONObject("data").has("pics")))
         {
        	 String pics=json_data.getJSONObject("data").getString("pics");
        	 if(pics.length()>0)
        	 {
        		   JSONArray picsArray = json_data.getJSONObject("data").getJSONArray("pics");
        	          for(int j=0;j<picsArray.length();j++)
        	          {
        	             HashMap picMap = new HashMap();
        	             JSONObject object = picsArray.getJSONObject(j);
        	             String pic = object.getString("pic");
        	             int width = object.getInt("width");
        	             int height = object.getInt("height");
        	             picMap.put("pic", pic);
        	             picMap.put("height", height);
        	             picMap.put("width", width);
        	             picMaps.add(picMap);
        	          }
        		 
        	 }
        	 
         }
  
         // The message carries no data of its own, so it must be sent only after every field above
         // is assigned.
         detailHandler.obtainMessage().sendToTarget();
         
   }
   else
   {
      if (ret.equals("100001"))
      { // 未登录
         // Posts a toast, finishes this screen and starts Login. finish and startActivity run on
         // the current thread and are not posted.
         runOnUiThread(new DetailsNotLoggedInToastTask(this));
         finish();
         Intent loginIntent = new Intent(this, Login.class);
         startActivity(loginIntent);
         
      }
      else
      {
         runOnUiThread(new DetailsMessageToastTask(this,msg));
      }
   }
   
}catch(ConnectTimeoutException ectoe)
   {
      // ConnectTimeoutException is a subclass of IOException, so it has to be caught before the
      // generic Exception handler to get its own timeout toast.
      ectoe.printStackTrace();
      
      runOnUiThread(new DetailsTimeoutToastTask(this));
   }
   catch(Exception e)
   {
      e.printStackTrace();
      runOnUiThread(new DetailsErrorTask(this,e));
   }
      return false;
   }
   protected void onResume()
   {
      super.onResume();
      // MobclickAgent is paired onResume/onPause, while SessionTracker is paired onResume/onStop.
      MobclickAgent.onResume(this);
      CrashHandler.className=logTag;
      SessionTracker.onResume(this);
   }
   protected void onPause()
   {
      super.onPause();
      MobclickAgent.onPause(this);
      if(MainTab.sharedWidgetB!=null)
      {
      	MainTab.sharedWidgetB.refresh();
      }
   }
   /**
    * Recurses depth-first and handles each child before its parent removes all of them. An
    * exception while walking children silently stops that level.
    */
   private void recycleViews(View v){
		if(v.getBackground() != null)
			{
				v.getBackground().setCallback(null);
			}
    	try {
    		if(v instanceof ViewGroup){
    			for(int i=0;i<((ViewGroup)v).getChildCount();i++){
    				recycleViews(((ViewGroup)v).getChildAt(i));
    			}
    			((ViewGroup)v).removeAllViews();
    			
    		}
    	} catch (Exception e) {
    	}
    	
    }
   protected void onStop() {
     super.onStop(); 
     SessionTracker.onStop(this);
}
}
