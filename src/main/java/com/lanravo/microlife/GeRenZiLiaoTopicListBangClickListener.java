/*
 * Click listener set on each topic row's icon by GeRenZiLiaoTopicListHandler: opens the Bang
 * activity with the row's bid as the "bid" extra, started from the handler's GeRenZiLiao activity.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class GeRenZiLiaoTopicListBangClickListener implements View.OnClickListener {
    final GeRenZiLiaoTopicListHandler handler;
    private final String bid;

    GeRenZiLiaoTopicListBangClickListener(GeRenZiLiaoTopicListHandler topicListHandler2, String bid2) {
        this.handler = topicListHandler2;
        this.bid = bid2;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(handler.activity, Bang.class);
        intent.putExtra("bid", this.bid);
        handler.activity.startActivity(intent);
    }
}
