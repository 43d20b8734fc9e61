/*
 * Hides SelectCity's hint view when run.
 */
package com.lanravo.microlife;

import android.view.View;

final class HideCityHintRunnable implements Runnable {
    final SelectCity selectCity;

    HideCityHintRunnable(SelectCity selectCity) {
        this.selectCity = selectCity;
    }

    HideCityHintRunnable(SelectCity selectCity, byte b) {
        this(selectCity);
    }

    public final void run() {
        selectCity.hintView.setVisibility(View.GONE);
    }
}
