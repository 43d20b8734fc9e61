/*
 * Click handler that starts a search by passing the owning activity to SearchBangActivity's static
 * onSearchClick.
 */
package com.lanravo.microlife;

import android.view.View;

final class SearchBangClickListener implements View.OnClickListener {
    final SearchBangActivity activity;

    SearchBangClickListener(SearchBangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SearchBangActivity.onSearchClick(activity);
    }
}
