package com.lanravo.microlife;

import android.view.View;

/**
 * The water-fall's "more" button: loads the next page of pictures.
 */
final class WaterfallClickListener implements View.OnClickListener {
    final Bang_pic_water_fall activity;

    WaterfallClickListener(final Bang_pic_water_fall activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.loadMore();
    }
}
