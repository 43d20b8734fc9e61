/*
 * Handles an authorization redirect: the subclass supplies a config through a(), and only an
 * intent URI matching config.b() on scheme, host, port and path is processed. Without an error
 * parameter, the fragment's pairs become a Bundle passed to com.taobao.top.android.b.a, a b task
 * runs on a single-thread executor, its Date result is given to token.a, and the token is then
 * passed to config.a.
 */
package com.taobao.top.android.auth;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public abstract class AuthActivity extends Activity {
	protected abstract com.taobao.top.android.c a();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Uri data = getIntent().getData();
		com.taobao.top.android.c config = a();
		Uri redirectUri = Uri.parse(config.b());

		if (data != null && data.getScheme().equals(redirectUri.getScheme())
				&& data.getHost().equals(redirectUri.getHost())
				&& data.getPort() == redirectUri.getPort()
				&& data.getPath().equals(redirectUri.getPath())) {

			String error = data.getQueryParameter("error");
			if (error == null) {

				// The token values arrive as key=value pairs in the URI fragment
				String[] pairs = data.getFragment().split("&");
				Bundle args = new Bundle();

				for (String p : pairs) {
					// A pair must split into exactly two parts: "k=v=w" gives three and "k=" gives
					// one, since split drops trailing empty strings, so both are skipped.
					String[] splits = p.split("=");
					if (splits != null && splits.length == 2) {
						args.putString(splits[0], splits[1]);
					}
				}

				a token = com.taobao.top.android.b.a(args);
				b authTokenTask = new b(
						AuthActivity.this, config);
				List<Callable<Date>> tasks = new ArrayList<Callable<Date>>();
				tasks.add(authTokenTask);
				ExecutorService exec = Executors.newSingleThreadExecutor();
				try {
					// invokeAll blocks until the task ends, so onCreate waits for it.
					List<Future<Date>> tokens = exec.invokeAll(tasks);
					Future<Date> date = tokens.get(0);
					token.a(date.get());
					config.a(token);
				} catch (Exception e) {
					new d(e);
				}
			} else {
				String errorDes = data.getQueryParameter("error_description");
				c err = new c();
				err.a(error);
				err.b(errorDes);
			}
		}
	}
}
