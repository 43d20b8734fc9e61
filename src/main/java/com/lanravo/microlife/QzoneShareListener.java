/*
 * Receives the result of a share API call and reacts to it through the held Topic activity.
 * onComplete reads the integer "ret" field and posts work to the activity's UI thread. A ret of 0
 * shows a success toast. A ret of 100030, while retryable is set, starts re-authorization through
 * ReAuthRunnable. Other ret values are ignored, and every error callback below is empty, so
 * transport and parsing failures give the user no feedback.
 */
package com.lanravo.microlife;

import android.util.Log;

import com.tencent.open.HttpStatusException;
import com.tencent.open.NetworkUnavailableException;
import com.tencent.tauth.IRequestListener;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ空间分享API回调
 *
 */
final class QzoneShareListener implements IRequestListener {

	final Topic topic;
	
	/**
	 * ReAuthRunnable passes this scope to reAuth; the constructor overwrites the "all" default.
	 */
	String authScope = "all";
	
	/**
	 * The field starts false, but the constructor sets it true and nothing here clears it, so the
	 * re-auth branch is open for every instance built here.
	 */
	private Boolean retryable = false;

	public QzoneShareListener(Topic topic, String authScope) {
		this.topic = topic;
		this.authScope = authScope;
		retryable = true;
	}
	

	@Override
	public final void onComplete(JSONObject response, Object state) {
		try {
			// The int is turned into a string so the codes can be compared with equals. A missing
			// or non-integer "ret" throws JSONException, which is logged under the tag "sharetest"
			// together with the whole response.
			String ret = response.getInt("ret") + "";
			if ("0".equals(ret)) {
				Runnable runnable = new QzoneShareListenerShareSuccessToastRunnable(this);
				topic.runOnUiThread(runnable);
			} else if ("100030".equals(ret) && retryable) {	// 返回100030时重新授权
				Runnable runnable = new ReAuthRunnable(this);
				topic.runOnUiThread(runnable);
			}
		} catch (JSONException e) {
			e.printStackTrace();	
			Log.e("sharetest", response.toString());
		}
	}

	@Override
	public final void onConnectTimeoutException(ConnectTimeoutException e, Object state) {
	
	}

	@Override
	public final void onHttpStatusException(HttpStatusException e, Object state) {
		
	}

	@Override
	public final void onIOException(IOException e, Object state) {
		
	}

	@Override
	public final void onJSONException(JSONException e, Object state) {
		
	}

	@Override
	public final void onMalformedURLException(MalformedURLException e, Object state) {
		
	}

	@Override
	public final void onNetworkUnavailableException(NetworkUnavailableException e, Object state) {
		
	}

	@Override
	public final void onSocketTimeoutException(SocketTimeoutException e, Object state) {
		
	}

	@Override
	public final void onUnknowException(Exception e, Object state) {
		
	}
	
}
