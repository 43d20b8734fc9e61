// Stand-in for the Tencent open SDK's client (com.tencent.tauth.Tencent, QQ sign-in and QQ open
// API), which no registry serves in this form. There is no QQ here: sign-in (login, reAuth) tells
// the listener, on the main thread, that the user cancelled, unless a test has put the values a
// completed sign-in gives (openid, access_token, expires_in) in signInResult; open-API requests
// report that the network (Tencent's server) is unavailable.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.open.NetworkUnavailableException;

import org.json.JSONObject;

public class Tencent {
	public static JSONObject signInResult;
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private final String appId;
	private final Context context;
	private String openId;
	private String accessToken;
	private String expiresIn;

	private Tencent(String appId, Context context) {
		this.appId = appId;
		this.context = context;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId, context);
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setAccessToken(String accessToken, String expiresIn) {
		this.accessToken = accessToken;
		this.expiresIn = expiresIn;
	}

	public int login(Activity activity, String scope, IUiListener listener) {
		signIn(listener);
		return 0;
	}

	public int reAuth(Activity activity, String scope, IUiListener listener) {
		signIn(listener);
		return 0;
	}

	private void signIn(final IUiListener listener) {
		final JSONObject result = signInResult;
		handler.post(new Runnable() {
			public void run() {
				if (result == null) {
					listener.onCancel();
				} else {
					listener.onComplete(result);
				}
			}
		});
	}

	public void requestAsync(final String graphPath, Bundle params, String method,
			final IRequestListener listener, final Object state) {
		new Thread(new Runnable() {
			public void run() {
				listener.onNetworkUnavailableException(
						new NetworkUnavailableException("no QQ open API server for " + graphPath), state);
			}
		}).start();
	}
}
