/*
 * Click listener that the like adapter attaches to each row it builds, keeping a reference to that
 * adapter.
 */
package com.lanravo.microlife;

import android.view.View;

final class LikeItemClickListener implements View.OnClickListener {
    final LikeListAdapter adapter;

    LikeItemClickListener(LikeListAdapter likeListAdapter) {
        this.adapter = likeListAdapter;
    }

    @Override
    public final void onClick(View view) {
    }
}
