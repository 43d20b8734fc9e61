/*
 * Downloads the file at the activity's apkUrl to apkPath on the calling thread, copying it in 1 KB
 * chunks. After each read it stores a percentage of the reported content length in the activity's
 * progress and sends message 1 to progressHandler. At end of stream it sends message 2. The loop
 * also ends once the activity's cancelled flag is set, and MalformedURLException and IOException
 * are only printed.
 */
package com.lanravo.microlife;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class ImageDownloadTask implements Runnable {
    final WoDeBangActivity activity;

    ImageDownloadTask(final WoDeBangActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            final URL url = new URL(this.activity.apkUrl);
            final HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.connect();
            final int length = conn.getContentLength();
            final InputStream is = conn.getInputStream();
            // mkdir creates only the direct parent directory, not any missing ancestors.
            final File pdfFile = new File(this.activity.apkPath).getParentFile();
            if (!pdfFile.exists()) {
                pdfFile.mkdir();
            }
            final File outFile = new File(this.activity.apkPath);
            final FileOutputStream fos = new FileOutputStream(outFile);
            final byte[] buffer = new byte[1024];
            int total = 0;
            do {
                final int count = is.read(buffer);
                total += count;
                // For example, 51200 of 102400 bytes gives 50.
                this.activity.progress = (int)(total / (float)length * 100.0f);
                this.activity.progressHandler.sendEmptyMessage(1);
                // read returns -1 at end of stream; message 2 is sent after that read's progress
                // message and before the loop exits.
                if (count <= 0) {
                    this.activity.progressHandler.sendEmptyMessage(2);
                    break;
                }
                fos.write(buffer, 0, count);
            } while (!this.activity.cancelled);
            fos.close();
            is.close();
        }
        catch (MalformedURLException e) {
            e.printStackTrace();
        }
        catch (IOException e2) {
            e2.printStackTrace();
        }
    }
}
