/*
 * Holds the three views of one diary image grid cell.
 */
package com.lanravo.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;

final class DiaryImageHolder {
    ImageView thumbnail;
    ImageButton deleteButton;
    ImageView addImage;
}
