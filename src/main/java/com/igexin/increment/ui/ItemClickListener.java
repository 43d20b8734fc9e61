/*
 * Handles taps on recommended-item icons. It finds the ItemHolder whose icon is the tapped view
 * and then advances that item's state: 0 starts a download and moves to 1, 1 pauses and moves to
 * 2, 2 resumes and moves back to 1. State 3 installs the downloaded file, and any other value
 * launches the app. Each state change also updates the status label.
 */
package com.igexin.increment.ui;

import android.view.View;

import com.igexin.increment.model.DownloadInfo;
import com.igexin.increment.service.IncrementService;

import java.util.List;

final class ItemClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(View paramView)
    {
        // Compares views by identity and stops at the first match; a tap on a view that no holder
        // owns does nothing.
        for (ItemHolder holder : (List<ItemHolder>) UpdateDialog.recommendItems)
        {
            if (holder.icon == paramView)
            {
                // May be null when the package is not in updatesByPackage. Only the BI record
                // checks for this; the pause, resume and install calls receive it unchanged.
                DownloadInfo downloadInfo = (DownloadInfo) IncrementService.updatesByPackage.get(holder.info.pkgName);
                if (holder.state == 0)
                {
                    holder.title.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.status.setVisibility(View.VISIBLE);
                    // The progress bar and status replace the title before the download is
                    // started.
                    holder.state = 1;
                    UpdateDialog.startDownload(holder.info, false);
                    holder.status.setText("\u6b63\u5728\u4e0b\u8f7d");
                    if (null != downloadInfo)
                    {
                        IncrementService.sendBiRecord(downloadInfo, 2, false);
                    }
                } else if (holder.state == 1)
                {
                    holder.state = 2;
                    UpdateDialog.pauseDownload(holder.position, downloadInfo, false);
                    holder.status.setText("\u6682\u505c");
                } else if (holder.state == 2)
                {
                    holder.state = 1;
                    UpdateDialog.runApp(holder.position, downloadInfo, false);
                    holder.status.setText("\u6b63\u5728\u4e0b\u8f7d");
                } else if (holder.state == 3)
                {
                    // State 3 is not changed here, so repeated taps each call installPackage
                    // again.
                    UpdateDialog.installPackage(holder.position, holder.fileName, downloadInfo, false);
                } else
                {
                    // Values above 3 are never set in this listener.
                    UpdateDialog.launchApp(holder.info.pkgName);
                }
                break;
            }
        }
    }
}
