/*
 * Handles taps on items of the photo first page. An item whose map has a thumbnail opens
 * PhotoDetail with its pid and full_date. An empty item instead slides the page's action panel up
 * into place, but only when its date is today or earlier. Either way the item's full_date is
 * stored in CalendarGridAdapter.emptyText, which the date check reads.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;

import java.util.Calendar;
import java.util.HashMap;

final class PhotoFirstPagePhotoItemClickListener implements AdapterView.OnItemClickListener {
    final Photo_First_Page page;

    PhotoFirstPagePhotoItemClickListener(Photo_First_Page photo_First_Page) {
        this.page = photo_First_Page;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        HashMap hashMap = (HashMap) adapterView.getItemAtPosition(i);
        String str = (String) hashMap.get("thumbnail");
        String str2 = (String) hashMap.get("full_date");
        String str3 = (String) hashMap.get("pid");
        if (str != null) {
            CalendarGridAdapter.emptyText = str2;
            Intent intent = new Intent(this.page, PhotoDetail.class);
            intent.putExtra("photoID", str3);
            intent.putExtra("full_date", str2);
            this.page.startActivity(intent);
        } else {
            CalendarGridAdapter.emptyText = str2;
            // Month and day are zero-padded, so the comparison is between two eight-digit numbers;
            // full_date must parse as an int or parseInt throws.
            Calendar instance = Calendar.getInstance();
            // Today as yyyyMMdd; the panel only slides in for today or earlier days
            if (Integer.parseInt(new StringBuilder(String.valueOf(instance.get(1))).append(instance.get(2) + 1 <= 9 ? "0" + (instance.get(2) + 1) : Integer.valueOf(instance.get(2) + 1)).append(instance.get(5) <= 9 ? "0" + instance.get(5) : Integer.valueOf(instance.get(5))).toString()) >= Integer.parseInt(CalendarGridAdapter.emptyText)) {
                this.page.actionPanel.setVisibility(0);
                AnimationSet animationSet = new AnimationSet(true);
                // Relative-to-self offsets: Y moves from one full panel height below its place to
                // its place, X stays at zero, over 500 ms.
                TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f);
                translateAnimation.setDuration(500);
                animationSet.addAnimation(translateAnimation);
                this.page.actionPanel.startAnimation(animationSet);
            }
        }
    }
}
