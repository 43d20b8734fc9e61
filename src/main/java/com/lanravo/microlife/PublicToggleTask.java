package com.lanravo.microlife;

import android.content.Intent;
import android.widget.Toast;

final class PublicToggleTask implements Runnable {

    final Private activity;

    PublicToggleTask(Private activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "修改成功", Toast.LENGTH_LONG).show();
        // The stored flag flips: 1 becomes 0 ("不公开"), and any other value becomes 1 ("公开").
        if (Login.getIsPhoto(activity.getApplicationContext()) == 1) {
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
