/*
 * Built in each getView call with that row's progress bar. The image view is looked up later by
 * tag, because list rows can be recycled while the load is running.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class JiaRuListAdapterProgressImageCallback implements ImageLoadCallback {
    final JiaRuListAdapter adapter;
    private final ProgressBar progressBar;

    JiaRuListAdapterProgressImageCallback(JiaRuListAdapter adapter, ProgressBar progressbar)
    {
        this.adapter = adapter;
        progressBar = progressbar;
    }

    // 图片加载完成后显示到对应的头像上，并隐藏进度条
    @Override
    public void onImageLoaded(Bitmap bitmap, String s, String s1)
    {
        // When no view in the owner's listView carries tag s, both the result and the progress bar
        // are left untouched.
        ImageView imageview = (ImageView)adapter.owner.listView.findViewWithTag(s);
        if(imageview != null)
        {
            if(bitmap != null)
                imageview.setImageBitmap(bitmap);
            else
                imageview.setImageResource(R.drawable.default_head);
            progressBar.setVisibility(View.GONE);
        }
    }
}
