/*
 * Callbacks bound to one SendSecretSmsNew for an image upload, holding the key, bitmap and file
 * name given at construction. On success, a(JSONObject) clears the uploading flag, sends the image
 * message and hides the progress view. On failure, a(Exception) clears the flag, sets the stored
 * row's send status to "0", reloads the list from chatDb into a new PrivateChatAdapter, toasts and
 * hides the progress view.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.qiniu.a.d;
import com.lanravo.adapter.PrivateChatAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONObject;

final class ImageUploadListener extends d {
    final SendSecretSmsNew activity;
    private final String key;
    private final Bitmap bitmap;
    private final String fileName;

    ImageUploadListener(SendSecretSmsNew paramGroupChat, String paramString1, Bitmap paramBitmap, String paramString2)
    {
        this.activity = paramGroupChat;
        this.key = paramString1;
        this.bitmap = paramBitmap;
        this.fileName = paramString2;
    }

    @Override
    public final void a(long paramLong1, long paramLong2)
    {
        // The progress ratio is worked out and then discarded, so progress has no visible effect.
        DecimalFormat localDecimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        Float localFloat = Float.valueOf(Float.parseFloat(localDecimalFormat.format(paramLong1 / paramLong2)));
    }

    @Override
    public final void a(Exception paramException)
    {
        // Cleared first so the flag resets even when the database work below throws.
        this.activity.uploading = false;
        try {
        	// The row is looked up by file name, where FileUploadListener uses its token; the list
        	// is rebuilt only when this update returns true.
        	if (activity.chatDb.updateSendOr(Login.getUid(activity), fileName, "0"))
            {
                activity.dbMessages.clear();
                // The number of messages shown before the reload sets how many are fetched back:
                // 12 shown gives a fetch of 12 for groupId.
                int i = activity.messages.size();
                activity.messages.clear();
                activity.dbMessages = activity.chatDb.getRecentMessages(Login.getUid(activity), i, activity.groupId);
                activity.loadMessages(activity.dbMessages);
                activity.needNewAdapter = false;
                activity.adapter = new PrivateChatAdapter(activity, activity.messages, activity.useCache, activity.voiceHelper, activity, activity.userInfo, activity.groupId, activity.chatDb, activity.connection);
                activity.listView.setAdapter(activity.adapter);
                activity.listView.setSelection(activity.messages.size());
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
        // The bitmap given at construction is passed on with the key and file name.
        activity.sendImageMessage(key, bitmap, fileName);
        activity.progressView.setVisibility(8);
    }
}
