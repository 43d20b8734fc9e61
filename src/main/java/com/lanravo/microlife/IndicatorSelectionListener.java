/*
 * When the gallery selection changes, repaints every dot in indicatorLayout: the dot at the
 * selected position turns blue and all others turn grey.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

/** Handles selection change for indicator gallery: updates selected/unselected indicator image. */
final class IndicatorSelectionListener implements AdapterView.OnItemSelectedListener {

    private final ProfileHeaderUpdateTask profileHeader;

    IndicatorSelectionListener(ProfileHeaderUpdateTask profileHeader) {
        this.profileHeader = profileHeader;
    }

    @Override
    public void onItemSelected(AdapterView parent, View v,
            int position, long id) {
        // Child index is matched directly to gallery position, so the dots must be added in item
        // order, one per item. Each child is cast to ImageView.
        for (int i = 0; i < profileHeader.activity.indicatorLayout.getChildCount(); i++) {
            ImageView curImageView = (ImageView) profileHeader.activity.indicatorLayout.getChildAt(i);
            if (i == position) {
                curImageView.setImageResource(R.drawable.dot_blue);
            } else {
                curImageView.setImageResource(R.drawable.dot_gray);
            }
        }
    }

    /**
     * Clearing the selection leaves the dots as they are.
     */
    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
