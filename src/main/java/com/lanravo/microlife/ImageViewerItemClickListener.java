/*
 * Closes the ViewImages screen when any item in its gallery is tapped.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;

final class ImageViewerItemClickListener implements AdapterView.OnItemClickListener
{
    ImageViewerItemClickListener(ViewImages imagesActivity)
    {
        this.imagesActivity = imagesActivity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // Position and id are ignored, so every tap finishes the screen.
        imagesActivity.finish();
    }

    final ViewImages imagesActivity;

}
