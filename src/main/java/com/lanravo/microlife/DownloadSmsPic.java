/*
 * Activity that downloads a picture whose address arrives in the launching Intent's "pic" extra
 * and shows progress on a SeekBar. onCreate picks the target directory and file name from the
 * "flag" extra and, only when no file exists there yet, starts a background thread. openStream and
 * saveStream do the network-to-file copy, sharing contentLength and the stopped flag with the
 * activity. onDestroy sets stopped so a running copy ends early.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadSmsPic extends BaseActivity implements View.OnClickListener {

	private String picPath;
	private String flag;// 标记下载图片类型
	private Button closeButton;
	SeekBar seekBar;
	/**
	 * Filled by openStream from the response header; HttpURLConnection reports -1 when the server
	 * sends no length.
	 */
	int contentLength = 0;
	int downloadedBytes = 0;
	/**
	 * Written on the UI thread in onDestroy and read by the copy loop on the worker thread.
	 */
	Boolean stopped = false;

	/**
	 * Recurses depth-first, detaching each background drawable's callback and emptying every
	 * ViewGroup after its children are cleared; any exception is swallowed.
	 */
	private void clearViews(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		try {
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					clearViews(((ViewGroup) view).getChildAt(i));
				}
				// 清空当前的ViewGroup中显示的所有的view
				((ViewGroup) view).removeAllViews();
			}
		} catch (Exception e) {
		}
	}

	public final File saveStream(String local_path, String filename, InputStream is) {
		OutputStream os = null;
		File file = null;
		try {
			new FileUtil();
			FileUtil.createDir(local_path);
			file = FileUtil.createFile(local_path + filename);
			os = new FileOutputStream(file);
			byte data[] = new byte[FileUtil.bufferSize];
			int len;
			// The read happens before stopped is checked, so after a stop one extra chunk may be
			// read but is never written.
			while (((len = is.read(data)) != -1) && (!stopped)) {
				os.write(data, 0, len);
				// Each chunk adds a 100 ms pause, so a file of 10 chunks takes at least one
				// second.
				Thread.sleep(100);
				// Each update carries len, the byte count of this chunk only.
				runOnUiThread(new DownloadProgressUpdater(this, len));// 更新进度条
			}
			// The deleted File is still returned to the caller.
			if (stopped) {// 如果是强制停止的，删除文件
				file.delete();
			}
			os.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (os != null) {
					os.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Null if creating the file threw; a partial file if a later read or write failed.
		return file;
	}

	public final InputStream openStream(String url) {
		InputStream is = null;
		HttpURLConnection conn;
		URL url_link;
		try {
			url_link = new URL(url);
			conn = (HttpURLConnection) url_link.openConnection();
			conn.connect();
			contentLength = conn.getContentLength();
			is = conn.getInputStream();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Null on a malformed URL or I/O failure, leaving contentLength at its earlier value.
		return is;
	}

	@Override
	public void onClick(View v) {
		if (v == closeButton) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.download_sms_pic);
		seekBar = (SeekBar) this.findViewById(R.id.progress_bar);
		closeButton = (Button) this.findViewById(R.id.button_close);
		closeButton.setOnClickListener(this);

		Intent itent = getIntent();
		if (itent != null) {
			picPath = itent.getStringExtra("pic");
			// 标记下载图片类型
			flag = itent.getStringExtra("flag");
			if (picPath != null && picPath.length() > 0) {
				String path = picPath;
				String savePath;
				String fileTemp;
				String filename;

				if ("msgpic".equals(flag)) {
					// 消息图片，以图片原始的文件名保存
					filename = picPath.split("/")[picPath.split("/").length - 1];
					String prefixedName = "fileName" + filename;
					savePath = AppPaths.msgPicRoot;
					fileTemp = picPath;
					System.out.println("开始下载图片");
					new FileUtil();
					if (FileUtil.fileExists(savePath + filename)) {
						System.out.println("图片存在");
					} else {
						new Thread(new OpenSmsPicFromCache(this, path, savePath, filename, fileTemp)).start();
					}
				} else {
					// Hashing the whole address keeps two pictures with the same file name apart.
					filename = Md5Util.md5(picPath);
					savePath = AppPaths.picDir;
					fileTemp = picPath;
					System.out.println("开始下载图片");
					new FileUtil();
					if (FileUtil.fileExists(savePath + filename)) {
						System.out.println("图片存在");
					} else {
						new Thread(new OpenSmsPicFromStorage(this, path, savePath, filename, fileTemp)).start();
					}
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopped = true;
		clearViews(findViewById(R.id.download_pic_id));
		System.gc();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		SessionTracker.onActivityResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.onActivityStop(this);
	}
}
