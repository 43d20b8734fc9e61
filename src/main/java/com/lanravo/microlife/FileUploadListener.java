/*
 * Callbacks bound to one SendSecretSmsNew for a file upload, holding the key, token and file name
 * given at construction. On success, a(JSONObject) clears the uploading flag, sends the file
 * message and hides the progress view. On failure, a(Exception) clears the flag, sets the stored
 * row's send status to "0", rebuilds the chat list from chatDb, toasts and hides the progress
 * view.
 */
package com.lanravo.microlife;

import android.widget.Toast;

import com.qiniu.a.d;
import com.lanravo.adapter.PrivateChatAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONObject;

final class FileUploadListener extends d {
    final SendSecretSmsNew activity;
    /**
     * The constructor takes key, token, file name in that order; the failure path finds the stored
     * row by token, not by file name.
     */
    private final String key;
    private final String token;
    private final String fileName;

    FileUploadListener(SendSecretSmsNew paramGroupChat, String paramString1, String paramString2, String paramString3)
    {
        this.activity = paramGroupChat;
        this.key = paramString1;
        this.token = paramString2;
        this.fileName = paramString3;
    }

    @Override
    public final void a(long paramLong1, long paramLong2)
    {
        // Works out a progress ratio that is then dropped.
        DecimalFormat localDecimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        float f = Float.parseFloat(localDecimalFormat.format(paramLong1 / paramLong2));
    }

    @Override
    public final void a(Exception paramException)
    {
        // The flag is reset before the database work, so it is cleared even if that work throws.
        this.activity.uploading = false;
        try {
            // The list is rebuilt only when the status update reports success; any exception here
            // is printed, and the toast and progress hiding below still run.
            if (this.activity.chatDb.updateSendOr(Login.getUid(this.activity), this.token, "0"))
            {
                this.activity.dbMessages.clear();
                // The reload fetches as many recent messages as were shown: 25 on screen before
                // means 25 fetched for this group.
                int i = this.activity.messages.size();
                this.activity.messages.clear();
                this.activity.dbMessages = this.activity.chatDb.getRecentMessages(Login.getUid(this.activity), i, this.activity.groupId);
                this.activity.loadMessages(this.activity.dbMessages);
                this.activity.needNewAdapter = false;
                this.activity.adapter = new PrivateChatAdapter(this.activity, this.activity.messages, this.activity.useCache, this.activity.voiceHelper, this.activity, this.activity.userInfo, this.activity.groupId, this.activity.chatDb, this.activity.connection);
                this.activity.listView.setAdapter(this.activity.adapter);
                this.activity.listView.setSelection(this.activity.messages.size());
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        Toast.makeText(this.activity, "上传失败！", 0).show();
        this.activity.progressView.setVisibility(8);
    }

    @Override
    public final void a(JSONObject paramJSONObject)
    {
        this.activity.uploading = false;
        this.activity.sendFileMessage(this.key, this.token, this.fileName);
        this.activity.progressView.setVisibility(8);
    }
}
