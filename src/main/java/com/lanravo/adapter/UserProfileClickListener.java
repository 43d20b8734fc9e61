/*
 * Click handler that opens the GeRenZiLiao activity, passing the user id fixed at construction as
 * "uid".
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.microlife.GeRenZiLiao;

final class UserProfileClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    private final String userId;

    UserProfileClickListener(ChatMessageAdapter adapter, String userId) {
        this.adapter = adapter;
        this.userId = userId;
    }

    @Override
    public final void onClick(View v) {
        // Unlike the other listeners here, no try block wraps the start, so a failure propagates
        // to the caller.
        Intent intent = new Intent(adapter.context, GeRenZiLiao.class);
        intent.putExtra("uid", userId);
        adapter.context.startActivity(intent);
    }
}
