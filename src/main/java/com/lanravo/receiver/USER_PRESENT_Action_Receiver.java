package com.lanravo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.umeng.analytics.MobclickAgent;
import com.lanravo.microlife.AppUtils;

import java.net.SocketException;
import java.util.Calendar;
import java.util.Random;

public class USER_PRESENT_Action_Receiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(context);
        com.igexin.b.a.a().a(context);
        try {
            if (false) {
                throw (SocketException) null;
            }
            if (AppUtils.isNetworkAvailable(context)) {
                final SharedPreferences sp1 = PreferenceManager
                        .getDefaultSharedPreferences(context);
                int staCount = sp1.getInt("staCount", 0);
                Boolean canSta = false;
                // A stored time of 0 passes the 7-minute gap, so the first report always goes
                // through as a new day.
                final long lastStaTime = sp1.getLong("lastUmengStaTime", 0L);
                final long nowTime = System.currentTimeMillis();
                // Reports at most once per 7 minutes (420000 ms) and at most 10 times per calendar
                // day; the count resets when the day changes.
                if ((nowTime - lastStaTime) > (1000 * 60 * 7)) {
                    final Calendar c_old = Calendar.getInstance();
                    c_old.setTimeInMillis(lastStaTime);
                    final Calendar c_now = Calendar.getInstance();
                    c_now.setTimeInMillis(nowTime);
                    final int d1 = c_now.get(Calendar.DAY_OF_YEAR);
                    final int d2 = c_old.get(Calendar.DAY_OF_YEAR);
                    // Only the day of year is compared, so the same date a year apart counts as
                    // the same day.
                    if (d1 != d2) {// 不是同一天，则重新计数
                        staCount = 1;
                        final Editor ed = sp1.edit();
                        ed.putInt("staCount", staCount);
                        ed.commit();
                        canSta = true;
                    } else {
                        if (staCount < 10) {// 一天内小于10次
                            staCount += 1;
                            final Editor ed = sp1.edit();
                            ed.putInt("staCount", staCount);
                            ed.commit();
                            canSta = true;
                        } else {
                            canSta = false;
                        }
                    }
                } else {
                    canSta = false;
                }
                if (canSta) {
                    MobclickAgent.onResume(context);
                    System.out.println("提交数据-------------");
                    // The time is saved only when a report is made, so blocked attempts never push
                    // back the window.
                    final Editor ed = sp.edit();
                    ed.putLong("lastUmengStaTime", System.currentTimeMillis());
                    ed.commit();
                    final Handler ha = new Handler();
                    // The pause fires 4 to 7 minutes later (240000 to 419999 ms), so it always
                    // lands before the next 7-minute window opens.
                    final int delayMillis = new Random().nextInt(1000 * 60 * 3)
                            + (1000 * 60 * 4);// 4分钟到7分钟的随机间隔
                    ha.postDelayed(new PauseStatTask(this, context),
                            delayMillis);
                }
            }
        } catch (final SocketException e) {
            e.printStackTrace();
        }
    }
}
