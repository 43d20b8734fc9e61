/*
 * View holder for one recommended-app row. state starts at 0 and is advanced by ItemClickListener
 * through 1 downloading, 2 paused and 3 ready to install fileName.
 */
package com.igexin.increment.ui;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.igexin.increment.model.DownloadInfo;

final class ItemHolder
{
    public int state;
    public DownloadInfo info;
    public ImageView icon;
    public TextView title;
    public TextView status;
    public ProgressBar progressBar;
    public String fileName;
    public int position;

    ItemHolder()
    {
        state = 0;
    }
}
