/*
 * Downloads a message picture for a DownloadSmsPic screen, saves it and closes that screen. Unless
 * the screen was stopped, it then opens the saved file in ViewImage. The stream from
 * owner.openStream goes to owner.saveStream with dirName and fileName, and the result is looked up
 * under AppPaths.msgPicPath. The stream is closed on each exit path.
 */
package com.lanravo.microlife;

import android.content.Intent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

final class OpenSmsPicFromCache implements Runnable {
    final DownloadSmsPic owner;
    private final String url;
    private final String dirName;
    private final String fileName;
    private final String extra;

    OpenSmsPicFromCache(DownloadSmsPic downloader, String downloadUrl,
                        String dir, String name, String ext) {
        owner = downloader;
        url = downloadUrl;
        dirName = dir;
        fileName = name;
        extra = ext;
    }

    @Override
    public final void run() {
        InputStream inputStream = owner.openStream(url);

        try {
            try {
                owner.saveStream(dirName, fileName, inputStream);
                // The screen is finished before the viewer starts, and the stopped flag still
                // decides whether ViewImage opens.
                owner.finish();

                if (!owner.stopped) {
                    String file = AppPaths.msgPicPath + fileName;
                    // The viewer opens only if the saved file exists, for example at msgPicPath +
                    // "a.jpg".
                    if (new File(file).exists()) {
                        Intent intent = new Intent(owner.getApplicationContext(), ViewImage.class);
                        intent.putExtra("path", file);
                        owner.startActivity(intent);
                    }
                }

                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                // Any Exception from saving or launching is printed and swallowed. Other
                // Throwables reach the outer catch, which closes the stream and rethrows them.
                e.printStackTrace();
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            throw th;
        }
    }
}
