// Stand-in for the Taobao TOP SDK's web helper (com.taobao.top.android.a.e under the SDK's
// obfuscated names), which no registry serves: a(...) POSTs the parameters form-encoded (UTF-8) to
// the address, with the given connect and read timeouts, and returns the answer's text. It goes
// through HttpURLConnection, which follows the JVM proxy settings.
package com.taobao.top.android.a;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class e {

	public static String a(Context context, String url, Map<String, String> params, Map<String, String> headers,
			String charset, int connectTimeout, int readTimeout) throws IOException {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (entry.getValue() == null) {
				continue;
			}
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}
		// There is no Taobao open platform here: while the server stand-in is the JVM's http proxy,
		// the call goes to it over plain http (it serves the router's methods).
		if (url.startsWith("https://") && System.getProperty("http.proxyHost") != null)
			url = "http://" + url.substring("https://".length());
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(connectTimeout);
			connection.setReadTimeout(readTimeout);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				answer.write(buffer, 0, n);
			}
			in.close();
			return answer.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
