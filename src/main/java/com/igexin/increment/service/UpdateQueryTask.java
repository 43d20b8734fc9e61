/*
 * Background task that reads the package JSON built by MessageHandler and sends a queryUpdate
 * request with the stored client id. Any response goes to IncrementService.handleUpdateResponse,
 * together with the task id, send id and manual flag taken at construction.
 */
package com.igexin.increment.service;

import android.os.AsyncTask;

import com.igexin.increment.model.Constants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 连接服务器client端查看是否更新
 */
final class UpdateQueryTask extends AsyncTask
{
	final MessageHandler handler;
	final String taskId;
	final String sendId;
	final boolean manual;
	
	UpdateQueryTask(MessageHandler messagehandler, String taskid, String sendid, boolean manual)
	{
		handler = messagehandler;
		taskId = taskid;
		sendId = sendid;
		this.manual = manual;
	}

	private Void queryUpdate(JSONObject jsonTask[])
	{
		String responseBody;
		String pkgname;
		String versionCode;
		String checksum;
		// Only the first array element is used. A missing packageName, versionCode or checksum
		// throws JSONException, which ends the task silently without sending a request.
		JSONObject json = jsonTask[0];
		try 
		{
			pkgname = json.getString("packageName");
			versionCode = json.getString("versionCode");
			checksum = json.getString("checksum");
			JSONObject request = new JSONObject();
			request.put("action", "queryUpdate");
			request.put("cid", Constants.accessToken);
			request.put("app_id", Constants.serverHost);				
			request.put("selfpkg", IncrementService.appContext.getPackageName());
			request.put("pkgname", pkgname);
			request.put("versionCode", versionCode);
			request.put("checksum", checksum);
			responseBody = IncrementService.postJson("http://sdk.push.example/api.php", request.toString(), IncrementService.retryCount);
			// A null response skips handling, so no update result is produced.
			if(responseBody != null)
				IncrementService.handleUpdateResponse(responseBody, pkgname, taskId, sendId, manual);
		} 
		catch(JSONException e) 
		{
		}
		return null;
	}

	/**
	 * Always returns null, so onPostExecute receives no result.
	 */
	protected final Object doInBackground(Object aobj[]) {
		return queryUpdate((JSONObject[])aobj);
	}
}
