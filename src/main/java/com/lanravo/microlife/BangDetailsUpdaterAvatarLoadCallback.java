/*
 * Image-load callback that puts the loaded bitmap, null included, into the cover image of the
 * activity held by its updater, ignoring the url and tag.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;

import com.lanravo.widget.ImageLoadCallback;

final class BangDetailsUpdaterAvatarLoadCallback
    implements ImageLoadCallback
{

    BangDetailsUpdaterAvatarLoadCallback(BangDetailsUpdater updater)
    {
        activity = updater;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String url, String tag)
    {
        activity.activity.coverImage.setImageBitmap(bitmap);
    }

    final BangDetailsUpdater activity;
}
