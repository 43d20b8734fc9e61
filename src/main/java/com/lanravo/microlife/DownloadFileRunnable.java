/*
 * Downloads the file at page.apkUrl over HTTP and writes it to page.apkSavePath. It reads
 * 1024-byte chunks and reports progress to the page's uiHandler after each read.
 */
package com.lanravo.microlife;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class DownloadFileRunnable implements Runnable {
    final MaMaBang_First_Page page;
    
    DownloadFileRunnable(MaMaBang_First_Page page) {
        this.page = page;
    }
    
    @Override
    public final void run() {
        try {
            final URL url = new URL(page.apkUrl);
            final HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            final int fileLength = urlConnection.getContentLength();
            final InputStream inputStream = urlConnection.getInputStream();
            // mkdir creates only the last directory level, so the storage path above lmbang must
            // already exist.
            final File dir = new File("/" + LoadingActivity.sdPath + "/lmbang/");
            if (!dir.exists()) {
                dir.mkdir();
            }
            final String savePath = page.apkSavePath;
            final File apkFile = new File(savePath);
            final FileOutputStream fos = new FileOutputStream(apkFile);
            int totalreadcount = 0;
            final byte[] buffer = new byte[1024];
            for (;;) {
                int readcount = inputStream.read(buffer);
                totalreadcount += readcount;
                // Progress is the bytes read so far as a percentage of Content-Length; for
                // example, 1024 of 2048 bytes gives 50. Message 1 asks the handler to show the
                // value, and message 2 marks the end of the stream.
                page.progressValue = (int) ((float) totalreadcount / fileLength * 100);
                page.uiHandler.sendEmptyMessage(1);
                if (readcount <= 0) {
                    page.uiHandler.sendEmptyMessage(2);
                    break;
                }
                fos.write(buffer, 0, readcount);
                // The cancelled flag is checked after each chunk is written, so a cancel stops at
                // the next 1024-byte boundary and leaves a partial file.
                if (page.cancelled) {
                    break;
                }
            }
            fos.close();
            inputStream.close();
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
