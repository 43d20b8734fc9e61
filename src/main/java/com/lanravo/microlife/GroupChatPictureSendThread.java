/*
 * Background thread that saves an outgoing picture message to the local store, writes the
 * activity's Qiniu token to preferences when isTokenExpired reports true, and then starts the
 * picture upload. The three steps run in that order on this thread, so the database insert
 * finishes before sendPictureFile is called.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;

import com.lanravo.model.ExifInfo;

import java.io.File;

/**
 * 图片发送保存线程
 * <p/>
 * <p>保存图片消息到本地数据库后，检查 token 过期，上传图片文件。</p>
 */
final class GroupChatPictureSendThread extends Thread {
    private final Bitmap bitmap;
    private final File file;
    private final String imageName;
    private final ExifInfo request;
    final GroupChatActivity activity;

    GroupChatPictureSendThread(GroupChatActivity activity, ExifInfo xmlRPCParams, File file, Bitmap bitmap, String str) {
        this.activity = activity;
        this.request = xmlRPCParams;
        this.file = file;
        this.bitmap = bitmap;
        this.imageName = str;
    }

    @Override
    public final void run() {
        this.activity.messageStore.insertMessage(this.request, Login.getUid(this.activity));
        if (this.activity.isTokenExpired()) {
            // Under "qiniu_token", the current qiniuToken field is stored; commit writes
            // synchronously on this background thread.
            this.activity.preferences.edit().putString("qiniu_token", this.activity.qiniuToken).commit();
        }
        this.activity.sendPictureFile(this.file, this.activity.uploadBucket, this.bitmap, this.imageName);
    }
}
