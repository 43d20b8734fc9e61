/*
 * Builds one grey dot ImageView, sized as a 7-dip square, and appends it to the activity's
 * indicatorLayout. Each run adds one more dot after any dots already there.
 */
package com.lanravo.microlife;

import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Adds a grey 7-dip indicator dot to the indicator layout.
 */
final class AddStarImageTask implements Runnable {

    private final GeRenZiLiao activity;

    AddStarImageTask(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ImageView star = new ImageView(activity);
        star.setImageResource(R.drawable.dot_gray);
        star.setScaleType(ImageView.ScaleType.FIT_CENTER);
        star.setAdjustViewBounds(true);
        // Width and height share one pixel value, so the dot stays square at any screen density.
        int widthHeightInPx = AppUtils.dipToPx(activity, 7.0f);
        star.setLayoutParams(new LinearLayout.LayoutParams(
                widthHeightInPx, widthHeightInPx));
        activity.indicatorLayout.addView(star);
    }
}
