/*
 * Caches a share row's avatar, nickname and status views so a recycled row skips findViewById; it
 * is stored as the row view's tag.
 */
package com.lanravo.microlife;

import android.widget.ImageView;
import android.widget.TextView;

final class ShareUserViewHolder {
    ImageView avatar;
    TextView nickname;
    TextView status;
    final SearchShareUserAdapter adapter;

    ShareUserViewHolder(SearchShareUserAdapter adapter) {
        this.adapter = adapter;
    }
}
