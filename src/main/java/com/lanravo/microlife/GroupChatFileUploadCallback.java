/*
 * Handles the outcome of a file upload through the three a overrides, which receive a JSON
 * response, an exception, or a pair of counts. Both the response and the exception paths first
 * clear the activity's uploading flag and finish by removing the upload progress bar. On a
 * response, the file message is sent with the key, name and extra values stored at construction.
 * On an exception, the stored message is set to "0", the visible list is rebuilt from the
 * database, and a short failure toast is shown.
 */
package com.lanravo.microlife;

import android.widget.Toast;

import com.lanravo.adapter.GroupChatMessageAdapter;

import java.text.DecimalFormat;

import org.json.JSONObject;

/**
 * 文件上传回调
 * <p/>
 * <p>处理文件上传完成/失败/进度回调，发送对应消息。</p>
 */
final class GroupChatFileUploadCallback extends com.qiniu.a.d {
    /**
     * Storage key that is passed first to sendFileMessage on success.
     */
    private final String key;
    /**
     * Passed to sendFileMessage on success, and passed with the uid to updateSendOr on failure.
     */
    private final String name;
    /**
     * Third value for sendFileMessage; the failure path does not use it.
     */
    private final String extra;
    final GroupChatActivity activity;

    GroupChatFileUploadCallback(GroupChatActivity activity, String str, String str2, String str3) {
        this.activity = activity;
        this.key = str;
        this.name = str2;
        this.extra = str3;
    }

    @Override
    public final void a(JSONObject response) {
        // The flag is cleared before anything else, so it is reset even if a later step throws.
        this.activity.uploading = false;
        String hash = response.optString("hash", "");
        response.optString("x:a", "");
        String url = "http://" + GroupChatActivity.qiniuHost + "/" + this.key;
        String successText = "上传成功! " + hash;
        String keyText = "上传成功! key" + this.key;
        this.activity.sendFileMessage(this.key, this.name, this.extra);
        // 8 is View.GONE, so the progress bar is removed from the layout rather than only made
        // invisible.
        this.activity.uploadProgress.setVisibility(8);
    }

    @Override
    public final void a(Exception exception) {
        this.activity.uploading = false;
        try {
            // The list is rebuilt only when updateSendOr returns true; otherwise the current list
            // and adapter stay as they are.
            if (this.activity.messageStore.updateSendOr(Login.getUid(this.activity), this.name, "0")) {
                this.activity.tempGroupChatMsgDbs.clear();
                // The count is read before clearing, so the reload fetches the same number of
                // recent messages. For example, 20 shown messages reload the latest 20 for this
                // group.
                int size = this.activity.messageList.size();
                this.activity.messageList.clear();
                this.activity.tempGroupChatMsgDbs = this.activity.messageStore.getRecentMessages(Login.getUid(this.activity), size, this.activity.groupId);
                String sizeText = "tempGroupChatMsgDbs.size()" + this.activity.tempGroupChatMsgDbs.size();
                this.activity.addMessages(this.activity.tempGroupChatMsgDbs);
                // A new adapter is built and needNewAdapter is cleared, so the next send calls
                // notifyDataSetChanged on this adapter instead of building another one.
                this.activity.needNewAdapter = false;
                this.activity.adapter = new GroupChatMessageAdapter(this.activity, this.activity.messageList, this.activity.emojis, this.activity.voiceRecorder, this.activity, this.activity.connection, this.activity.groupId, this.activity.messageStore, this.activity.socketClient);
                this.activity.messageListView.setAdapter(this.activity.adapter);
                // Selecting the position equal to the list size scrolls the view to its end.
                this.activity.messageListView.setSelection(this.activity.messageList.size());
            }
        } catch (Exception exception2) {
            exception2.printStackTrace();
        }
        String errorText = "错误: " + exception.getMessage();
        // Duration 0 is Toast.LENGTH_SHORT.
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
