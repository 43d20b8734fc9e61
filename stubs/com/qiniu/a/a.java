// Stand-in for the Qiniu upload SDK's file upload (com.qiniu.a.a under the SDK's obfuscated names),
// which no registry serves in this form: a(token, key, file, callback) posts the file to the upload
// host (multipart: token, key, file) on a worker thread and reports, on the main thread, to the callback (com.qiniu.a.d):
// the storage's answer {"hash","key"} or the failure. The server stand-in keeps the file and serves
// it under the media host at /<key>.
package com.qiniu.a;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class a {
	static final String UP_HOST = "http://up.qiniu.com/qiniu/upload";
	private static final Handler main = new Handler(Looper.getMainLooper());

	public static void a(final String token, final String key, final File file, final d callback) {
		new Thread("qiniu-upload") {
			public void run() {
				try {
					byte[] data = read(new FileInputStream(file));
					String boundary = "----qn" + System.currentTimeMillis();
					HttpURLConnection conn = (HttpURLConnection) new URL(UP_HOST).openConnection();
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
					OutputStream out = conn.getOutputStream();
					out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"token\"\r\n\r\n" + token + "\r\n")
							.getBytes("UTF-8"));
					out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"key\"\r\n\r\n" + key + "\r\n")
							.getBytes("UTF-8"));
					out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + file.getName()
							+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
					out.write(data);
					out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
					out.close();
					if (conn.getResponseCode() != 200)
						throw new IOException("upload answered " + conn.getResponseCode());
					final long size = data.length;
					final JSONObject answer = new JSONObject(new String(read(conn.getInputStream()), "UTF-8"));
					main.post(new Runnable() {
						public void run() {
							callback.a(size, size);
							callback.a(answer);
						}
					});
				} catch (final Exception e) {
					main.post(new Runnable() {
						public void run() {
							callback.a(e);
						}
					});
				}
			}
		}.start();
	}

	static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0)
			out.write(buf, 0, n);
		in.close();
		return out.toByteArray();
	}
}
