/*
 * Click listener that the comment adapter attaches to each row it builds, keeping a reference to
 * that adapter.
 */
package com.lanravo.microlife;

import android.view.View;

final class CommentItemClickListener implements View.OnClickListener {
    final CommentListAdapter adapter;

    CommentItemClickListener(CommentListAdapter commentListAdapter) {
        this.adapter = commentListAdapter;
    }

    @Override
    public final void onClick(View view) {
    }
}
