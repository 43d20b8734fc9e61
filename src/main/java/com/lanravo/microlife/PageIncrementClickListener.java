/*
 * Click handler that loads the next timeline page: it clears timelineRefreshing, advances
 * timelinePage by one and calls refreshTimelineData on the UI thread.
 */
package com.lanravo.microlife;

import android.view.View;

final class PageIncrementClickListener implements View.OnClickListener {
    final MicroDiaryActivity activity;

    PageIncrementClickListener(final MicroDiaryActivity self) {
        this.activity = self;
    }

    @Override
    public void onClick(final View v) {
        this.activity.timelineRefreshing = false;
        this.activity.timelinePage += 1;
        this.activity.refreshTimelineData();
    }
}
