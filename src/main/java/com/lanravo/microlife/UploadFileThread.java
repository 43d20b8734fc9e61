/*
 * Worker thread that stores the message row, refreshes qiniuToken and then starts the upload, in
 * that order, so the row exists before uploadImage runs.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;

import com.lanravo.model.ExifInfo;

import java.io.File;

final class UploadFileThread extends Thread {
    final SendSecretSmsNew activity;
    private final ExifInfo message;
    private final File file;
    private final Bitmap bitmap;
    private final String fileName;

    UploadFileThread(SendSecretSmsNew paramGroupChat, ExifInfo paramExifInfo, File paramFile, Bitmap paramBitmap, String paramString)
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
        // The token is saved under "qiniu_token" only when refreshQiniuToken returns true; commit
        // writes synchronously on this worker thread.
        if (this.activity.refreshQiniuToken())
            this.activity.prefs.edit().putString("qiniu_token", this.activity.qiniuToken).commit();
        // uploadKey is read from the activity when the upload starts, not passed in.
        this.activity.uploadImage(this.file, this.activity.uploadKey, this.bitmap, this.fileName);
    }
}
