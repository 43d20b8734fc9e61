/*
 * Before closing the host activity and recording BI event 11, starts a download of the package
 * currently shown if none has been started yet and Wi-Fi is unavailable.
 */
package com.igexin.increment.ui;

import android.view.View;

import com.igexin.increment.model.DownloadInfo;
import com.igexin.increment.service.IncrementService;
import com.igexin.increment.util.IncrementUtil;

final class ExitListener implements View.OnClickListener
{
    final DownloadInfo info;

    ExitListener(DownloadInfo downloadInfo)
    {
        info = downloadInfo;
    }

    @Override
    public final void onClick(View paramView)
    {
        // taskId stays -1 until PlayToggleListener stores the id returned by startDownload. The
        // package is looked up by UpdateDialog.pkgName, not taken from info.
        if (UpdateDialog.taskId == -1)
        {
            boolean bool = IncrementUtil.isWifiAvailable(UpdateDialog.context);
            if (!bool)
            {
                UpdateDialog.startDownload((DownloadInfo) IncrementService.updatesByPackage.get(UpdateDialog.pkgName), true);
            }
        }
        if (null != info)
        {
            IncrementService.sendBiRecord(info, 11, true);
        }
        UpdateDialog.hostActivity.finish();
    }
}
