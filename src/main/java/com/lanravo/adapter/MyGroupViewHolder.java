/*
 * Caches the views of one group row so MyGroupListAdapter and its image listeners can rebind or
 * update it.
 */
package com.lanravo.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class MyGroupViewHolder {
    ImageView avatar;
    TextView adminText;
    TextView descText;
    ImageView levelImage;
    TextView memberCountText;
    TextView nameText;
    RelativeLayout itemLayout;
    ImageView flagImage;
}
