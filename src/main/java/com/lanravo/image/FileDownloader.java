/*
 * Downloads a URL over HttpURLConnection and saves the body through FileSaver, returning 0 when a
 * complete file was written and -1 otherwise.
 */
package com.lanravo.image;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class FileDownloader {

	private URL url = null;

	public final int downloadFile(final String strurl, final String path,
			final String fileName) {
		int status = -1;
		final FileSaver f = new FileSaver();
		InputStream is = null;
		try {
			url = new URL(strurl);
			HttpURLConnection urlConn = (HttpURLConnection) url
					.openConnection();

			is = urlConn.getInputStream();
			Log.v("tag", "strurl" + strurl + "path" + path + "fileName"
					+ fileName + "inputstream" + is);
			File file = f.saveStream(path, fileName, is);
			// saveStream returns null after a read error, so a non-null file is a complete download.
			if (file == null) {
				status = -1;
			} else {
				status = 0;
			}
		} catch (IOException e) {
			status = -1;
			e.printStackTrace();
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		return status;
	}
}
