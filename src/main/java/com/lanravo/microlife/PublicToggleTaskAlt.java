package com.lanravo.microlife;

import android.content.Intent;
import android.widget.Toast;

final class PublicToggleTaskAlt implements Runnable {

    final Private activity;

    PublicToggleTaskAlt(Private activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "修改成功", Toast.LENGTH_LONG).show();
        // The stored reply flag flips: 1 becomes 0 ("不公开"), and any other value becomes 1 ("公开").
        if (Login.getIsReply(activity.getApplicationContext()) == 1) {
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
