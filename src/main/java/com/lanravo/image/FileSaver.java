/*
 * Copies an input stream into a named file inside a directory, creating the directory when it is
 * missing.
 */
package com.lanravo.image;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileSaver {
	private String storageRoot = null;
	public FileSaver() {
		this.storageRoot=Environment.getExternalStorageDirectory() + "/";
	}

	/**
	 * The caller keeps the stream and must close it. Returns the written file, and an existing
	 * file of that name is overwritten.
	 */
	public static File saveStream(final String path,final String fileName,
			final InputStream is) {
		File file = null;
		OutputStream os = null;
		File f = null;

		try {
			f = new File(path);
			if (!f.exists()) {
				f.mkdirs();
			}
			file = new File(path + "/" + fileName);
			Log.v("tag", "path +/+fileName" +path+"/"+ fileName);
			os = new FileOutputStream(file);
			final byte buf[] = new byte[4096];
			int len;
			// Copies 4096 bytes at a time until read reports the end of the stream with -1.
			while ((len = is.read(buf)) != -1) {
				os.write(buf, 0, len);
			}
			os.flush();
		} catch (IOException e) {
			e.printStackTrace();
			if (file != null) {
				file.delete();
			}
			file = null;
		}finally{
			// The output stream is closed on success and on failure alike.
			try {
				if (os != null) {
					os.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// After a failure partway through the copy, the partly written file is removed and null is returned.
		return file;
	}

}
