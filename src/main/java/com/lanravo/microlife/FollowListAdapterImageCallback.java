/*
 * Receives finished avatar loads and puts each bitmap into the list row whose ImageView tag equals
 * the load's key, searching the adapter's ListView.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

// 内部类：适配器图片加载后的回调
final class FollowListAdapterImageCallback implements ImageLoadCallback {
    final FollowListAdapter owner;

    FollowListAdapterImageCallback(FollowListAdapter adapter) {
        this.owner = adapter;
    }

    /**
     * 图片加载完成后的回调
     * @param bitmap 图片本身
     * @param tag 用于查找对应ImageView的标签，避免图片显示在其他条目上
     * @param url 图片地址
     */
    @Override
    public final void onImageLoaded(Bitmap bitmap, String tag, String url) {

        // 根据tag找到对应的ImageView
        ImageView imageView = (ImageView)this.owner.listView.findViewWithTag(tag);
        // No match means the row scrolled away or was rebound with another key, so the result is
        // dropped rather than shown on a different user. A null bitmap falls back to the default
        // avatar.
        if(imageView != null) {
            if(bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                imageView.setImageResource(R.drawable.people_singleimg);
            }

        }
    }
}
