/*
 * Holds a picture grid cell's image view; the holder is kept in the cell's tag.
 */
package com.lanravo.adapter;

import android.widget.ImageView;

final class PictureViewHolder {
    ImageView image;
}
