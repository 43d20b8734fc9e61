/*
 * Click handler that records BI event 7 for the update when info is non-null, then finishes
 * UpdateDialog's host activity; the activity closes even without info.
 */
package com.igexin.increment.ui;

import android.view.View;

import com.igexin.increment.model.DownloadInfo;
import com.igexin.increment.service.IncrementService;

final class CloseListener implements View.OnClickListener
{
    final DownloadInfo info;

    CloseListener(DownloadInfo downloadInfo)
    {
        info = downloadInfo;
    }

    @Override
    public final void onClick(View paramView)
    {
        if (null != info)
        {
            IncrementService.sendBiRecord(info, 7, true);
        }
        UpdateDialog.hostActivity.finish();
    }
}
