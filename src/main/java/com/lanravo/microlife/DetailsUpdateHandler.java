/*
 * Handler that, on any message, copies the details screen's already-fetched fields into its views,
 * builds the picture gallery, wires the download button and loads the icon. It ignores the message
 * content, so the fields on JingPingTuiJianDetails must be filled before a message is sent. The
 * icon goes through the shared image loader from MainTab, keyed by the icon URL plus a fixed
 * suffix.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class DetailsUpdateHandler extends Handler {
    final JingPingTuiJianDetails details;

    DetailsUpdateHandler(JingPingTuiJianDetails details) {
        this.details = details;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        this.details.descriptionView.setText(this.details.description);
        this.details.nameView.setText(this.details.name);
        this.details.sizeView.setText(this.details.sizeText);
        this.details.titleView.setText(this.details.name);
        this.details.versionView.setText(this.details.version);
        // The details screen serves as owner, context and activity here. The from/to arrays go to
        // SimpleAdapter, but the adapter's own getView fills the picture view.
        final RecommendGalleryAdapter localLMBangPicGAdapter = new RecommendGalleryAdapter(this.details, details, details.picMaps,details, details.picGallery,
                new String[] { "title" }, new int[] { R.id.micro_life_details_picLG });
        this.details.picGallery.setAdapter(localLMBangPicGAdapter);
        // Without a download URL, the button keeps whatever click listener it already had.
        if (this.details.downUrl != null) {
            this.details.downloadButton.setOnClickListener(new DetailsDownloadClickListener(this));
        }
        // A null icon leaves iconView untouched. An empty icon or the placeholder service URL
        // falls through to the default drawable.
        if (this.details.icon != null)
            if ((this.details.icon != null) && (this.details.icon.length() > 0) && (!(this.details.icon.equals("http://open.service.example")))) {
                // The cache key is the icon URL plus a suffix, e.g. icon "a.png" gives
                // "a.png_tuijianJingPing". A key already marked as failed skips loading and shows
                // the default drawable.
                if (MainTab.getWidgetB(
                        this.details.getApplicationContext()
                ).hasFailed(
                        this.details.icon+"_tuijianJingPing")) {
                    this.details.iconView.setImageResource(R.drawable.di_pic);
                } else {
                    Bitmap localBitmap = MainTab.getWidgetB(
                            this.details.getApplicationContext()
                    ).loadBitmap(
                            this.details.icon, this.details.icon + "_tuijianJingPing",
                            new DetailsBannerImageCallback(this), false);
                    // A null return shows the default drawable until DetailsBannerImageCallback,
                    // if the loader calls it, replaces it with the bitmap.
                    if (localBitmap != null)
                        this.details.iconView.setImageBitmap(localBitmap);
                    else
                        this.details.iconView.setImageResource(R.drawable.di_pic);
                }
            } else {
                this.details.iconView.setImageResource(R.drawable.di_pic);
            }
    }
}
