/*
 * Routes update broadcasts to their actions. Notification clicks pause or resume a download task,
 * and a "download" broadcast opens IncrementActivity with the incoming extras plus a Wi-Fi flag.
 * An "install" broadcast looks up the pending update by download id, builds a target apk path from
 * its name and version, installs it as a diff or full package, and then notifies
 * IncrementService's handler. createPendingIntent builds the broadcast that later reaches the
 * "download" branch. It stamps Constants.buildNumber as verifyCode, so onReceive acts only on
 * intents that carry the same value.
 */
package com.igexin.increment.service;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import sdk.download.DownloadManager;
import com.igexin.increment.activity.IncrementActivity;
import com.igexin.increment.model.Constants;
import com.igexin.increment.model.DownloadInfo;
import com.igexin.increment.ui.UpdateDialog;
import com.igexin.increment.util.ApkInstaller;
import com.igexin.increment.util.IncrementUtil;
import com.igexin.increment.util.PackageUtil;

import java.util.Random;

public class IncrementReceiver extends BroadcastReceiver
{
    /**
     * Overwritten on every onReceive call, so it holds the Context of the most recent broadcast;
     * the Wi-Fi check in the download branch reads it.
     */
    public Context context = null;
    public PackageUtil helper;
    public DownloadInfo downloadInfo;

    public IncrementReceiver()
    {
        helper = new PackageUtil();
        downloadInfo = new DownloadInfo();
    }

    /**
     * setPackage limits delivery to this app. The request code is random in 0..999 so separate
     * notifications rarely share a PendingIntent; if two calls draw the same code,
     * FLAG_UPDATE_CURRENT replaces the earlier extras with the later ones.
     */
    static PendingIntent createPendingIntent(Context context, DownloadInfo downloadInfo)
    {
        Intent acintent = new Intent("com.igexin.increment");
        acintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        acintent.putExtra("action", "download");
        acintent.putExtra("name", downloadInfo.name);
        acintent.putExtra("diffSize", downloadInfo.diffSize);
        acintent.putExtra("fullSize", downloadInfo.fullSize);
        acintent.putExtra("versionName", downloadInfo.versionName);
        acintent.putExtra("description", downloadInfo.description);
        acintent.putExtra("url", downloadInfo.url);
        acintent.putExtra("appIcon", downloadInfo.appIcon);
        acintent.putExtra("notifID", 0);
        acintent.putExtra("updateType", downloadInfo.updateType);
        acintent.putExtra("pkgname", downloadInfo.pkgName);
        acintent.putExtra("versionCode", downloadInfo.versionCode);
        acintent.putExtra("verifyCode", Constants.buildNumber);
        acintent.setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, new Random().nextInt(1000), acintent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        this.context = context;

        if (intent != null)
        {
            String action = intent.getAction();
            // USER_PRESENT broadcasts fall through and do nothing.
            if (!"android.intent.action.USER_PRESENT".equals(action))
            {
                if ("com.igexin.download.action.notify.click".equals(action))
                {
                    String str = intent.getStringExtra("action");
                    // -1 marks a missing id, and such a click is ignored.
                    int id = intent.getIntExtra("id", -1);
                    if (id != -1)
                    {
                        try
                        {
                            // Only the exact string "run" resumes, by writing 0 to the task's
                            // control field; any other value, including null, pauses.
                            if ("run".equals(str))
                            {
                                DownloadManager.getInstance(context).update(id, "control", String.valueOf(0));
                            } else
                            {
                                DownloadManager.getInstance(context).pause(id);
                            }
                            // Runs only if the DownloadManager call did not throw; an exception
                            // skips the button update and is swallowed.
                            UpdateDialog.updateButtonState(id, str);
                        }
                        catch (Exception e)
                        {
                        }
                    }
                } else
                {
                    if ("com.igexin.increment".equals(action))
                    {
                        String action2 = intent.getStringExtra("action");
                        String name;
                        if ("download".equals(action2))
                        {
                            // An intent without verifyCode reads -1 and is ignored, as is one
                            // stamped by a build with a different Constants.buildNumber.
                            if (Constants.buildNumber == intent.getIntExtra("verifyCode", -1))
                            {
                                boolean wifi = IncrementUtil.isWifiAvailable(this.context);
                                Intent intent2 = new Intent(context, IncrementActivity.class);
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // putExtras copies every incoming extra, so the activity receives
                                // the same keys that createPendingIntent set.
                                intent2.putExtras(intent);
                                intent2.putExtra("isWifi", wifi);
                                context.startActivity(intent2);
                            }
                        } else if ("install".equals(action2) && Constants.buildNumber == intent.getIntExtra("verifyCode", -1))
                        {
                            // A missing downloadId reads 0 and is looked up like any other id.
                            int downloadId = intent.getIntExtra("downloadId", 0);
                            String filepath = intent.getStringExtra("filepath");
                            DownloadInfo downloadInfo = IncrementService.pendingUpdates.get(downloadId);
                            name = downloadInfo.updateType;
                            String name2 = downloadInfo.name;
                            String versionName = downloadInfo.versionName;
                            // For example, name "Foo" with versionName "1.2" gives "Foo1.2.apk";
                            // null name with null versionName gives "new.apk".
                            if (name2 == null)
                            {
                                name2 = "new";
                            }
                            if (versionName != null)
                            {
                                name2 = name2 + versionName;
                            }
                            String apk = name2 + ".apk";
                            String apkPath = ApkInstaller.apkDir + apk;
                            // Only the diff path uses the composed apkPath and package name. The
                            // full path installs the downloaded file directly, and any other
                            // updateType installs nothing.
                            if ("diff".equals(name))
                            {
                                ApkInstaller.installDiff(context, filepath, apkPath, downloadInfo.pkgName);
                            } else if ("full".equals(name))
                            {
                                ApkInstaller.installFull(context, filepath);
                            }
                            // Message 11003 carrying pkgName is sent whatever the update type,
                            // even when no install branch ran.
                            Message message = new Message();
                            message.what = 11003;
                            Bundle bundle = new Bundle();
                            bundle.putString("pkgName", downloadInfo.pkgName);
                            message.setData(bundle);
                            IncrementService.getInstance().sendToHandler(message);
                        }
                    }
                }
            }
        }
    }
}
