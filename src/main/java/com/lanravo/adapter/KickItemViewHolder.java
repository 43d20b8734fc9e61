/*
 * Caches one row's child views so a recycled row can skip the lookups; getView stores it in the
 * row's tag, and the listeners it creates keep a reference to it.
 */
package com.lanravo.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class KickItemViewHolder {

    ImageView avatar;
    Button kickButton;
    TextView nickname;
    TextView roleLabel;
    LinearLayout actionPanel;
    LinearLayout contentPanel;
    final KickMemberAdapter adapter;

    KickItemViewHolder(KickMemberAdapter adapter) {
        this.adapter = adapter;
    }
}
