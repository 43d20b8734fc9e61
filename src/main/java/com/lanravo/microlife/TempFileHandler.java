package com.lanravo.microlife;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import com.lanravo.image.TextFileWriter;

final class TempFileHandler extends Handler {
	final MainTab tab;

	TempFileHandler(MainTab tab) {
		this.tab = tab;
	}

	/**
	 * Message 51 writes the uid to temp.txt; message 52 does the same and then starts a thread.
	 */
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 51:
			// Writes only when external storage is mounted and both uid and cookie store are
			// non-null and non-empty.
			if (Environment.getExternalStorageState().equals("mounted")
					&& Login.getUid(tab) != null
					&& !"".equals(Login.getUid(tab))
					&& Login.getCookieStore(tab.getApplicationContext()) != null
					&& !"".equals(Login.getCookieStore(tab
							.getApplicationContext()))) {
				TextFileWriter textFileWriter = new TextFileWriter();
				String uid = Login.getUid(tab);
				textFileWriter.writeText(Environment
						.getExternalStorageDirectory() + "/temp.txt", uid);
			}
			break;
		case 52:
			if (Environment.getExternalStorageState().equals("mounted")
					&& Login.getUid(tab) != null
					&& !"".equals(Login.getUid(tab))
					&& Login.getCookieStore(tab.getApplicationContext()) != null
					&& !"".equals(Login.getCookieStore(tab
							.getApplicationContext()))) {
				TextFileWriter textFileWriter = new TextFileWriter();
				String uid = Login.getUid(tab);
				textFileWriter.writeText(Environment
						.getExternalStorageDirectory() + "/temp.txt", uid);
			}
			// Starts even when the write above was skipped.
			new Thread(new EmptyTaskRunnable(this)).start();
			break;
		}
	}
}
