/*
 * Process-wide hook for uncaught exceptions that uploads a crash report before handing the crash
 * on. init saves the context and the previously installed default handler, then installs this
 * singleton. uncaughtException builds a report from the class name, message and stack trace and
 * sends it synchronously through reportException. It then calls the saved handler or, if there was
 * none, ends the process itself. init has to run first, because reportException reads the saved
 * context.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class CrashHandler extends AppConfig implements Thread.UncaughtExceptionHandler {
	private static CrashHandler instance = null;
	/**
	 * Whatever handler was installed before init; it still receives each crash after the report is
	 * sent.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler;
	private Context context;
	@SuppressWarnings("unused")
	private Properties properties = new Properties();

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	/**
	 * Returns false on every path and blocks the crashing thread for the round trip, bounded by
	 * the 60-second timeouts set below.
	 */
	private Boolean reportException(final String report) {
		try {
			// A SocketException from the availability check is only printed, and the upload goes
			// ahead.
			if (!AppUtils.isNetworkAvailable(context)) {
				return false;
			}
		} catch (java.net.SocketException e) {
			e.printStackTrace();
		}
		String str2 = "http://open.app.example/tool/exception/add";
		DefaultHttpClient client = HttpClientFactory.createClient();
		HttpPost postRequest = new HttpPost(str2);
		client.getParams().setIntParameter("http.socket.timeout", 60000);
		client.getParams().setIntParameter("http.connection.timeout", 60000);
		try {
			List keyValues = new ArrayList();
			keyValues.add(new BasicNameValuePair("uid", Login.getUid(context)));
			keyValues.add(new BasicNameValuePair("client", "app"));
			keyValues.add(new BasicNameValuePair("version", AppUtils
					.getAppVersion(context)));
			keyValues.add(new BasicNameValuePair("imei", AppUtils
					.getImei(context)));
			keyValues.add(new BasicNameValuePair("os", "android"));
			keyValues.add(new BasicNameValuePair("osver", AppUtils
					.getOsVersion()));
			keyValues.add(new BasicNameValuePair("exception", report));
			keyValues.add(new BasicNameValuePair("market", "aYouyi"));
			postRequest.setEntity(new UrlEncodedFormEntity(keyValues, "UTF-8"));
			client.setCookieStore(Login.getCookieStore(context));
			// Failures from execute or from reading the entity are caught below and printed, not
			// propagated.
			HttpResponse response = client.execute(postRequest);
			String result = EntityUtils.toString(response.getEntity());
			JSONObject jsonObj = null;
			try {
				jsonObj = new JSONObject(result);
			} catch (JSONException e) {
				return false;
			}
			// 结果只做字段检查，不影响返回值
			jsonObj.getString("ret");
			jsonObj.getString("msg");
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	public final void init(Context context) {
		this.context = context;
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public final void uncaughtException(Thread thread,
			Throwable throwable) {
		// Report text: "class name:" plus className inherited from AppConfig, then the localized
		// message and full stack trace, joined with <br>.
		if (throwable != null) {
			String localizedMessage = throwable.getLocalizedMessage();
			StringWriter stringWriter = new StringWriter();
			throwable
					.printStackTrace(new PrintWriter(stringWriter));
			String stackInfo = stringWriter.toString();
			reportException("class name:" + className + "<br>" + localizedMessage
					+ "<br>" + stackInfo);
		}
		if (this.defaultHandler != null) {
			this.defaultHandler
					.uncaughtException(thread, throwable);
		} else {
			try {
				// With no saved handler: a five-second pause, then killProcess on its own pid and
				// System.exit(10).
				Thread.sleep(5000L);
			} catch (InterruptedException e) {
				Log.e("CrashHandler", "Error : ", e);
			}
			Process.killProcess(Process.myPid());
			System.exit(10);
		}
	}
}
