/*
 * Reloads the photo first page for a month carried in a broadcast. On the refresh-by-date action
 * it shows the loading view, clears the photos, points the page calendar at day 1 of the given
 * year and month, relabels the date button and calls reloadPhotos. Missing extras fall back to the
 * current year and month.
 */
package com.lanravo.microlife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

final class RefreshPhotoByDateReceiver extends BroadcastReceiver {
    final Photo_First_Page page;

    RefreshPhotoByDateReceiver(Photo_First_Page photo_First_Page, byte b) {
        this(photo_First_Page);
    }

    RefreshPhotoByDateReceiver(Photo_First_Page photo_First_Page) {
        this.page = photo_First_Page;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("refresh_my_photo_by_date_action")) {
            this.page.loadingView.setVisibility(0);
            int intExtra = intent.getIntExtra("year", Calendar.getInstance().get(1));
            int intExtra2 = intent.getIntExtra("month", Calendar.getInstance().get(2));
            this.page.photoItems.clear();
            this.page.calendar = Calendar.getInstance();
            // Day 1 keeps a target month shorter than the current day from spilling into the next
            // month.
            this.page.calendar.set(5, 1);
            this.page.calendar.set(1, intExtra);
            // The "month" extra is stored as is and then shown plus one, so it is read as a
            // zero-based calendar month.
            this.page.calendar.set(2, intExtra2);
            this.page.dateButton.setText(new StringBuilder(String.valueOf(intExtra2 + 1)).append("月  ").append(intExtra).toString());
            this.page.reloadPhotos();
        }
    }
}
