// Stand-in for the Getui push SDK's download service (the SDK's own code, which the tree lacks): it watches
// the downloads table (through the SDK's own DownloadObserver) and fetches each pending row's URL
// (column uri; hint names the file) over HTTP into the downloads folder, keeping status and byte
// counts in the row; after each change it hands the download manager the tasks taken up, whose
// listener (the update plug-in's DownloadNotifier) shows them. Rows whose control is 1 (paused) wait.
package com.igexin.download;

import android.app.Service;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import sdk.download.DownloadManager;
import sdk.download.Tasks;
import unnamed.DownloadObserver;

public class DownloadService extends Service {
	private final Set<Long> running = new HashSet<Long>();
	/** One task object per row, kept while the row is there (the listener marks them). */
	private final Map<Long, DownloadTask> known = new HashMap<Long, DownloadTask>();
	private DownloadObserver observer;

	@Override
	public void onCreate() {
		super.onCreate();
		observer = new DownloadObserver(this);
		getContentResolver().registerContentObserver(Downloads.CONTENT_URI, true, observer);
		a(this);
	}

	@Override
	public void onDestroy() {
		getContentResolver().unregisterContentObserver(observer);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/** Starts the pending rows' downloads and tells the download manager's listener all tasks. */
	public static void a(DownloadService service) {
		Cursor c = service.getContentResolver().query(Downloads.CONTENT_URI,
				new String[] { "_id", "uri", "hint", "status", "control" }, null, null, "_id");
		if (c == null)
			return;
		List<DownloadTask> tasks = new ArrayList<DownloadTask>();
		try {
			while (c.moveToNext()) {
				long id = c.getLong(0);
				if (c.getInt(3) != Downloads.STATUS_PENDING) {
					// the listener is told of the tasks taken up (running, paused or done)
					DownloadTask task = service.known.get(id);
					if (task == null) {
						task = new DownloadTask(service, (int) id);
						service.known.put(id, task);
					}
					tasks.add(task);
				}
				if (c.getInt(3) >= Downloads.STATUS_SUCCESS || c.getInt(4) != 0)
					continue;
				synchronized (service.running) {
					if (!service.running.add(id))
						continue;
				}
				service.fetch(id, c.getString(1), c.getString(2));
			}
		} finally {
			c.close();
		}
		service.known.values().retainAll(tasks);
		Tasks.publish(DownloadManager.getInstance(service), tasks);
	}

	/** Lets the download manager's listener see a task's new state before the download goes on
	 * (the running state shows the progress notification that the finished one then updates). */
	private void report() throws InterruptedException {
		final CountDownLatch seen = new CountDownLatch(1);
		final Handler main = new Handler(Looper.getMainLooper());
		main.post(new Runnable() {
			public void run() {
				a(DownloadService.this);
				main.post(new Runnable() {
					public void run() {
						seen.countDown();
					}
				});
			}
		});
		seen.await(5, TimeUnit.SECONDS);
	}

	private void fetch(final long id, final String url, final String name) {
		new Thread() {
			public void run() {
				Uri row = ContentUris.withAppendedId(Downloads.CONTENT_URI, id);
				ContentValues v = new ContentValues();
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					File dir = new File(Environment.getExternalStorageDirectory(), "libs/tmp");
					dir.mkdirs();
					File file = new File(dir, name != null && name.length() > 0 ? name : id + ".apk");
					v.put("status", Downloads.STATUS_RUNNING);
					v.put("total_bytes", conn.getContentLength());
					v.put("_data", file.getPath());
					getContentResolver().update(row, v, null, null);
					report();
					InputStream in = conn.getInputStream();
					FileOutputStream out = new FileOutputStream(file);
					byte[] buf = new byte[8192];
					int n, total = 0;
					while ((n = in.read(buf)) > 0) {
						out.write(buf, 0, n);
						total += n;
					}
					out.close();
					in.close();
					v.clear();
					v.put("current_bytes", total);
					v.put("status", Downloads.STATUS_SUCCESS);
				} catch (Exception e) {
					v.clear();
					v.put("status", Downloads.STATUS_ERROR);
				}
				getContentResolver().update(row, v, null, null);
				synchronized (running) {
					running.remove(id);
				}
				try {
					report();
				} catch (InterruptedException e) {
					// the row holds the state
				}
			}
		}.start();
	}
}
