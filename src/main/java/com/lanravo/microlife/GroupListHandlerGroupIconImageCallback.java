/*
 * Delivers a late group icon: looks up the ImageView in groupContainer whose tag equals the url
 * argument, then shows the bitmap or, when it is null, the default icon; if no view has that tag
 * nothing changes.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class GroupListHandlerGroupIconImageCallback implements ImageLoadCallback {
    final GroupListHandler handler;

    GroupListHandlerGroupIconImageCallback(GroupListHandler groupListHandler) {
        this.handler = groupListHandler;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String url, String key) {
        ImageView iconChild = (ImageView) handler.activity.groupContainer.findViewWithTag(url);
        if (iconChild != null) {
            if (bitmap != null) {
                iconChild.setImageBitmap(bitmap);
            } else {
                iconChild.setImageResource(R.drawable.tabbar_kuhl_no);
            }
        }
    }

}
