/*
 * Holds one friend row's avatar and three text views; the holder is kept in the row's tag.
 */
package com.lanravo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class FriendViewHolder {
    ImageView avatar;
    TextView nameText;
    TextView signText;
    TextView timeText;
}
