/*
 * Stores or clears a user's remark name in the default SharedPreferences under remark_name_json.
 * That value is a JSON object whose notes member maps each user key to an object with a name
 * field. After saving, the task posts RemarkUiUpdate to the UI thread to change that list row,
 * then shows a short toast and calls finishLoading.
 */
package com.lanravo.microlife;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

final class RemarkSaveTask implements Runnable {
    final Guang_zhu_hao_you activity;
    private final String userKey;
    private final String remark;
    private final int position;

    RemarkSaveTask( Guang_zhu_hao_you owner,  String key,  String name,  int pos) {
        activity = owner;
        userKey = key;
        remark = name;
        position = pos;
    }

    @Override
    public void run() {
         SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences( activity);
        try {
             // A missing preference starts from an empty notes object, so the first save for any
             // user takes the else branch below.
             JSONObject root = new JSONObject( prefs.getString("remark_name_json", "{\"notes\":{}}"));
             JSONObject notes = root.getJSONObject("notes");

            // An empty remark removes the stored entry
            if (notes.has(userKey)) {
                 JSONObject entry = root.getJSONObject("notes").getJSONObject(userKey);
                if (TextUtils.isEmpty( remark)) {
                    root.getJSONObject("notes").remove(userKey);
                } else {
                    entry.put("name", remark);
                }
                 SharedPreferences.Editor editor = prefs.edit();
                editor.putString("remark_name_json", root.toString());
                editor.commit();
            } else {
                 // For a key not yet stored, the remark is written even when empty, so an empty
                 // remark for a new user stores an object whose name is the empty string.
                 JSONObject entry = new JSONObject().put("name", remark);
                root.getJSONObject("notes").put(userKey, entry);
                 SharedPreferences.Editor editor = prefs.edit();
                editor.putString("remark_name_json", root.toString());
                editor.commit();
            }
            activity.runOnUiThread( new RemarkUiUpdate( this, remark, position));
        } catch ( JSONException ex) {
            ex.printStackTrace();
        }
        Toast.makeText( activity, "\u4FEE\u6539\u5907\u6CE8\u540D\u6210\u529F", 0).show();
        activity.finishLoading();
    }
}
