/*
 * Click handler that records BI event 12 for the update when info is non-null, then finishes
 * UpdateDialog's host activity in every case.
 */
package com.igexin.increment.ui;

import android.view.View;

import com.igexin.increment.model.DownloadInfo;
import com.igexin.increment.service.IncrementService;

final class DismissListener implements View.OnClickListener
{
    final DownloadInfo info;

    DismissListener(DownloadInfo downloadInfo)
    {
        info = downloadInfo;
    }

    @Override
    public final void onClick(View paramView)
    {
        if (null != info)
        {
            IncrementService.sendBiRecord(info, 12, true);
        }
        UpdateDialog.hostActivity.finish();
    }
}
