/*
 * Click handler for UpdateDialog's main action button, driven by the shared static
 * UpdateDialog.buttonState. State 1 pauses the task and moves to 2, and 2 resumes it and moves
 * back to 1. State 3 installs installPath, and any other value launches pkgName. The icon and
 * label are swapped to show what the next click will do: pause.png while running, start.png while
 * paused. In normal mode, state 0 also starts a new download, stores its id in taskId and records
 * BI event 3.
 */
package com.igexin.increment.ui;

import android.graphics.BitmapFactory;
import android.view.View;

import com.igexin.increment.model.DownloadInfo;
import com.igexin.increment.service.IncrementService;

import java.io.IOException;

final class PlayToggleListener implements View.OnClickListener
{
    final boolean resumeMode;
    final DownloadInfo info;

    PlayToggleListener(boolean playResumeMode, DownloadInfo downloadInfo)
    {
        resumeMode = playResumeMode;
        info = downloadInfo;
    }

    @Override
    public final void onClick(View paramView)
    {
        // Resume mode has no case for state 0, so a 0 here falls through to launching pkgName.
        if (resumeMode == true)
        {
            try
            {
                // Each branch opens an asset before changing buttonState. If the asset fails to
                // open, the state change and the download call are skipped and only the stack
                // trace is printed.
                if (UpdateDialog.buttonState == 1)
                {
                    UpdateDialog.actionButton.setImageBitmap(BitmapFactory.decodeStream(UpdateDialog.context.getAssets().open("start.png")));
                    UpdateDialog.statusText.setText("\u7ee7\u7eed");
                    UpdateDialog.buttonState = 2;
                    UpdateDialog.pauseDownload(UpdateDialog.taskId, info, true);
                }
                else if (UpdateDialog.buttonState == 2)
                {
                    UpdateDialog.actionButton.setImageBitmap(BitmapFactory.decodeStream(UpdateDialog.context.getAssets().open("pause.png")));
                    UpdateDialog.statusText.setText("\u6682\u505c");
                    UpdateDialog.buttonState = 1;
                    UpdateDialog.runApp(UpdateDialog.taskId, info, true);
                }
                else if (UpdateDialog.buttonState == 3)
                {
                    UpdateDialog.installPackage(UpdateDialog.taskId, UpdateDialog.installPath, info, true);
                }
                else
                {
                    UpdateDialog.launchApp(UpdateDialog.pkgName);
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        } else
        {
            try
            {
                if (UpdateDialog.buttonState == 0)
                {
                    UpdateDialog.statusText.setText("\u6682\u505c");
                    UpdateDialog.actionButton.setImageBitmap(BitmapFactory.decodeStream(UpdateDialog.context.getAssets().open("pause.png")));
                    UpdateDialog.buttonState = 1;
                    // Later pause, resume and install calls use this id, and ExitListener reads
                    // taskId to decide whether a download has already begun.
                    UpdateDialog.taskId = UpdateDialog.startDownload(info, false);
                    if (null != info)
                    {
                        IncrementService.sendBiRecord(info, 3, true);
                    }
                }
                else if (UpdateDialog.buttonState == 1)
                {
                    UpdateDialog.actionButton.setImageBitmap(BitmapFactory.decodeStream(UpdateDialog.context.getAssets().open("start.png")));
                    UpdateDialog.statusText.setText("\u7ee7\u7eed");
                    UpdateDialog.buttonState = 2;
                    UpdateDialog.pauseDownload(UpdateDialog.taskId, info, true);
                }
                else if (UpdateDialog.buttonState == 2)
                {
                    UpdateDialog.statusText.setText("\u6682\u505c");
                    UpdateDialog.actionButton.setImageBitmap(BitmapFactory.decodeStream(UpdateDialog.context.getAssets().open("pause.png")));
                    UpdateDialog.buttonState = 1;
                    UpdateDialog.runApp(UpdateDialog.taskId, info, true);
                }
                else if (UpdateDialog.buttonState == 3)
                {
                    // State 3 and installPath are set outside this listener; clicking again in
                    // state 3 repeats the install call.
                    UpdateDialog.installPackage(UpdateDialog.taskId, UpdateDialog.installPath, info, true);
                }
                else
                {
                    UpdateDialog.launchApp(UpdateDialog.pkgName);
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }
}
