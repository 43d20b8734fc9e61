/*
 * Worker thread with the same steps as UploadFileThread: it stores the message row, refreshes
 * qiniuToken and then calls uploadImage, keeping that order.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;

import com.lanravo.model.ExifInfo;

import java.io.File;

final class UploadImageThread extends Thread {
    final SendSecretSmsNew activity;
    private final ExifInfo message;
    private final File file;
    private final Bitmap bitmap;
    private final String fileName;

    UploadImageThread(SendSecretSmsNew paramGroupChat, ExifInfo paramExifInfo, File paramFile, Bitmap paramBitmap, String paramString)
    {
        this.activity = paramGroupChat;
        this.message = paramExifInfo;
        this.file = paramFile;
        this.bitmap = paramBitmap;
        this.fileName = paramString;
    }

    @Override
    public final void run()
    {
        this.activity.chatDb.insertMessage(this.message, Login.getUid(this.activity));
        // Only a true result saves the new token under "qiniu_token"; commit blocks this worker
        // thread until written.
        if (this.activity.refreshQiniuToken())
            this.activity.prefs.edit().putString("qiniu_token", this.activity.qiniuToken).commit();
        // The key comes from the activity's uploadKey at this moment, not from the constructor.
        this.activity.uploadImage(this.file, this.activity.uploadKey, this.bitmap, this.fileName);
    }
}
