/*
 * Holds the name and letter-heading views of one city row so that CityAdapter can reuse them
 * without looking them up again.
 */
package com.lanravo.microlife;

import android.widget.TextView;

final class CityViewHolder {
    TextView nameView;
    TextView alphaView;
    final CityAdapter adapter;

    private CityViewHolder(CityAdapter adapter) {
        this.adapter = adapter;
    }

    CityViewHolder(CityAdapter adapter, byte b) {
        this(adapter);
    }
}
