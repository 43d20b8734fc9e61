/*
 * Click listener that does nothing; CityLocationListener sets it on the location view to replace
 * that view's earlier click handler.
 */
package com.lanravo.microlife;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    final CityLocationListener locationListener;

    NoOpClickListener(CityLocationListener locationListener) {
        this.locationListener = locationListener;
    }

    public final void onClick(View view) {
    }
}
