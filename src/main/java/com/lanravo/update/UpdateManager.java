/*
 * Drives the in-app update. checkVersion POSTs os, channel, device id and version to the version
 * service and, when the reported version is newer, fills updateInfo, downloadUrl and savePath and
 * posts ShowDialogTask to the UI thread. The listeners and DownloadTask it hands itself to share
 * its package-private fields: the dialogs, progressBar, the cancelled flag, and progress, which
 * DownloadTask writes on its own thread and ProgressHandler reads on the UI thread. checkVersion
 * blocks on the network, so call it off the UI thread.
 */
package com.lanravo.update;

import android.app.Activity;
import android.content.Context;
import android.app.Dialog;
import android.os.Handler;
import android.widget.ProgressBar;

import com.lanravo.microlife.AppUtils;
import com.lanravo.microlife.HttpClientFactory;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateManager 
{	
	Context context;
	
	public UpdateManager(Activity activity, Context context)
	{
		this.context = context;
		this.activity = activity;
	}
	
	/**
	 * A percentage from 0 to 100, written only by DownloadTask.
	 */
	int progress;
	
	/**
	 * ProgressHandler's implicit super() call binds it to the looper of the thread that constructs
	 * this manager, so create the manager on the UI thread.
	 */
	Handler handler = new ProgressHandler(this);
	/**
	 * One runnable is shared, and each upgrade click wraps it in a new Thread.
	 */
	Runnable downloadTask = new DownloadTask(this);
	Thread downloadThread;
	
	/**
	 * Set to true by CancelClickListener, and DownloadTask tests it after each chunk it writes.
	 */
	boolean cancelled = false;
	/**
	 * Null until UpgradeClickListener inflates the progress layout, and ProgressHandler needs it
	 * before the first message 1.
	 */
	ProgressBar progressBar;
	
	Dialog updateDialog;
	Dialog progressDialog;
	
	String updateInfo = "";
	String downloadUrl = "";
	String savePath = "";
	
	public final int checkVersion(String currentVersion, String deviceId)
	{
		int result = 0; 
		// 检查网络是否可用
		try 
		{
			// With no network the method returns 0 without trying the request.
			if (!AppUtils.isNetworkAvailable(context))
				return result;
		} 	
		catch (SocketException e) 
		{
			e.printStackTrace();
			return result;
		}
		
		// 检查最新版本
		String url = "http://api.service.example/tool/version/";
		DefaultHttpClient httpClient = HttpClientFactory.createClient();		
		HttpPost httpPost = new HttpPost(url);
		httpClient.getParams().setIntParameter("http.socket.timeout", 60000);
		httpClient.getParams().setIntParameter("http.connection.timeout", 60000);
		try 
		{
			List<NameValuePair> paramPairs = new ArrayList<NameValuePair>();
			paramPairs.add(new BasicNameValuePair("os", "android"));
			// A fixed channel value goes with every request.
			paramPairs.add(new BasicNameValuePair("channel", "aYouyi"));
			paramPairs.add(new BasicNameValuePair("device_id", deviceId));
			paramPairs.add(new BasicNameValuePair("version", currentVersion));
			httpPost.setEntity(new UrlEncodedFormEntity(paramPairs, HTTP.UTF_8));
			HttpResponse httpResp = httpClient.execute(httpPost);
			HttpEntity respEntity = httpResp.getEntity();
			String respStr = EntityUtils.toString(respEntity);
			
			JSONObject jsonObject = null;
			try 
			{
				jsonObject = new JSONObject(respStr);
			}
			catch (JSONException e) 
			{
				e.printStackTrace();
				return result ;
			}
			
			String retType = jsonObject.getString("ret");
			// Any ret other than "0" returns 0 and leaves updateInfo, downloadUrl and savePath as
			// they were.
			if (retType.equalsIgnoreCase("0"))
			{
				// A missing key throws JSONException, which the last catch logs as 0, and by then
				// earlier fields may already be updated.
				JSONObject dataJsonObject = jsonObject.getJSONObject("data");				
				String newVersion = dataJsonObject.getString("ver");
				String infoHeader = "文件大小：" + dataJsonObject.getString("size") + "\n\n" ;
				String infoFooter = dataJsonObject.getString("desc");
				updateInfo = infoHeader + infoFooter;	
				downloadUrl = dataJsonObject.getString("download");				
				// The last path segment names the local file: ".../dl/app-3.apk" gives savePath
				// "/sdcard/appfiles/app-3.apk".
				String apkFilaName = downloadUrl.split("/")[downloadUrl.split("/").length-1];
				
				savePath = "/sdcard/appfiles/" + apkFilaName;
				// Dots are removed and the rest is compared as integers: "2.0.1" becomes 201 and
				// "2.1.0" becomes 210, so 201 < 210 asks for an update, while equal versions
				// return 1.
				String currentString = currentVersion.replace(".", "");
				String newString = newVersion.replace(".", "");
				int current = Integer.valueOf(currentString).intValue();
				int newer = Integer.valueOf(newString).intValue();
				boolean needUpdate = current < newer;
				if(needUpdate)
				{
					// The dialog must be shown from the UI thread, and it reads the fields set
					// above.
					activity.runOnUiThread(new ShowDialogTask(this));					
					result = 2;
				}
				else
				{
					result = 1;
				}
			}
		} 
		catch (ConnectTimeoutException e)
		{			
			e.printStackTrace();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		} 
		
		return result;
	}	
	private Activity activity;	
}
