/*
 * Groups the views of one system-notice row, so GroupSysMsgAdapter and its listeners can update
 * them together.
 */
package com.lanravo.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class SysMsgViewHolder {
    TextView timeView;
    TextView statusView;
    Button actionButton;
    ImageView avatarView;
    TextView nameView;
    TextView descView;
}
