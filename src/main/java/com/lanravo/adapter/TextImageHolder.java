/*
 * Keeps a row's title and icon views in its tag for ListItemAdapter.
 */
package com.lanravo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class TextImageHolder {
    TextView titleView;
    ImageView iconView;

    TextImageHolder() {
    }
}
