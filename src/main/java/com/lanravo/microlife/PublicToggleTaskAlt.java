package com.lanravo.microlife;

import android.content.Intent;
import android.widget.Toast;

final class PublicToggleTaskAlt implements Runnable {

    final Private activity;
    /** The value the server took: "1" 公开, "0" 不公开. */
    private final String value;

    PublicToggleTaskAlt(Private activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "修改成功", Toast.LENGTH_LONG).show();
        // The stored reply flag takes the value the server took: "0" ("不公开"), else 1 ("公开").
        if ("0".equals(value)) {
            Login.setIsReply(activity.getApplicationContext(), 0);
            activity.replyPrivacyText.setText("不公开");
        } else {
            Login.setIsReply(activity.getApplicationContext(), 1);
            activity.replyPrivacyText.setText("公开");
        }

        // The broadcast tells "refresh_wode_action" listeners to reload.
        Intent intent = new Intent("refresh_wode_action");
        activity.sendBroadcast(intent);
    }
}
