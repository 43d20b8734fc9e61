/*
 * Handles the outcome of a picture upload through the three a overrides, which receive a JSON
 * response, an exception, or a pair of counts. On a response, it clears the uploading flag, sends
 * the picture message with the stored key, bitmap and name, and removes the progress bar. On an
 * exception, it sets the stored message to "0", reloads the same number of recent messages into a
 * new adapter, shows a short failure toast, and removes the progress bar.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.lanravo.adapter.GroupChatMessageAdapter;

import java.text.DecimalFormat;

import org.json.JSONObject;

/**
 * 上传结果回调
 * <p/>
 * <p>处理图片上传完成/失败/进度回调。</p>
 */
final class GroupChatPictureUploadCallback extends com.qiniu.a.d {
    /**
     * Bitmap handed unchanged to sendPictureMessage once the response arrives.
     */
    private final Bitmap bitmap;
    private final String key;
    /**
     * Passed to sendPictureMessage on success, and passed with the uid to updateSendOr on failure.
     */
    private final String name;
    final GroupChatActivity activity;

    GroupChatPictureUploadCallback(GroupChatActivity activity, String str, Bitmap bitmap, String str2) {
        this.activity = activity;
        this.key = str;
        this.bitmap = bitmap;
        this.name = str2;
    }

    @Override
    public final void a(JSONObject response) {
        // The flag is cleared first, so it is reset even if sending the picture message throws.
        this.activity.uploading = false;
        String hash = response.optString("hash", "");
        String filekey = response.optString("x:a", "");
        String url = "http://" + GroupChatActivity.qiniuHost + "/" + this.key;
        String valueText = "value" + filekey;
        String successText = "上传成功! " + hash;
        String keyText = "上传成功doUploadFile! " + this.key;
        this.activity.sendPictureMessage(this.key, this.bitmap, this.name);
        // 8 is View.GONE, which hides the progress bar and frees its space in the layout.
        this.activity.uploadProgress.setVisibility(8);
    }

    @Override
    public final void a(Exception exception) {
        this.activity.uploading = false;
        String errorText = "错误: " + exception.getMessage();
        try {
            // The message list is rebuilt only when updateSendOr returns true.
            if (this.activity.messageStore.updateSendOr(Login.getUid(this.activity), this.name, "0")) {
                this.activity.tempGroupChatMsgDbs.clear();
                // The count is taken before clearing so the same number of rows is reloaded; for
                // example, 15 visible messages bring back the latest 15 of this group.
                int size = this.activity.messageList.size();
                this.activity.messageList.clear();
                this.activity.tempGroupChatMsgDbs = this.activity.messageStore.getRecentMessages(Login.getUid(this.activity), size, this.activity.groupId);
                String sizeText = "tempGroupChatMsgDbs.size()" + this.activity.tempGroupChatMsgDbs.size();
                this.activity.addMessages(this.activity.tempGroupChatMsgDbs);
                // Clearing needNewAdapter together with installing the new adapter lets later
                // sends refresh it with notifyDataSetChanged.
                this.activity.needNewAdapter = false;
                this.activity.adapter = new GroupChatMessageAdapter(this.activity, this.activity.messageList, this.activity.emojis, this.activity.voiceRecorder, this.activity, this.activity.connection, this.activity.groupId, this.activity.messageStore, this.activity.socketClient);
                this.activity.messageListView.setAdapter(this.activity.adapter);
                // Selecting the index equal to the list size scrolls to the end of the list.
                this.activity.messageListView.setSelection(this.activity.messageList.size());
            }
        } catch (Exception exception2) {
            exception2.printStackTrace();
        }
        Toast.makeText(this.activity, "上传失败！", 0).show();
        this.activity.uploadProgress.setVisibility(8);
    }

    @Override
    public final void a(long current, long total) {
        String format = new DecimalFormat("0.00").format(current / total);
        format = "总进度" + ((int) (Float.parseFloat(format) * 100.0f)) + "%";
        String counts = current + "/" + total;
    }
}
