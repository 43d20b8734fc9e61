/*
 * On the refresh action, shows the page's loading view, clears its photo items, relabels the date
 * button from the current calendar month and calls reloadPhotos.
 */
package com.lanravo.microlife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RefreshPhotoReceiver extends BroadcastReceiver {
    final Photo_First_Page page;

    RefreshPhotoReceiver(Photo_First_Page photo_First_Page, byte b) {
        this(photo_First_Page);
    }

    RefreshPhotoReceiver(Photo_First_Page photo_First_Page) {
        this.page = photo_First_Page;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("Refresh_my_photo_action")) {
            this.page.loadingView.setVisibility(0);
            this.page.photoItems.clear();
            // Calendar months start at zero, so June (5) is labelled 6 before 月 and the year.
            this.page.dateButton.setText(new StringBuilder(String.valueOf(this.page.calendar.get(2) + 1)).append("月  ").append(this.page.calendar.get(1)).toString());
            this.page.reloadPhotos();
        }
    }
}
