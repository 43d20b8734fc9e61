package com.lanravo.microlife;

import android.content.Intent;
import android.widget.Toast;

final class PublicToggleTask implements Runnable {

    final Private activity;
    /** The value the server took: "1" 公开, "0" 不公开. */
    private final String value;

    PublicToggleTask(Private activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "修改成功", Toast.LENGTH_LONG).show();
        // The stored flag takes the value the server took: "0" ("不公开"), else 1 ("公开").
        if ("0".equals(value)) {
            Login.setIsPhoto(activity.getApplicationContext(), 0);
            activity.diaryPrivacyText.setText("不公开");
        } else {
            Login.setIsPhoto(activity.getApplicationContext(), 1);
            activity.diaryPrivacyText.setText("公开");
        }

        // The broadcast lets listeners of "refresh_wode_action" reload after the change.
        Intent intent = new Intent("refresh_wode_action");
        activity.sendBroadcast(intent);
    }
}
