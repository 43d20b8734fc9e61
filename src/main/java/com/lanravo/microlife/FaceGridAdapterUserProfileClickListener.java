/*
 * Opens GeRenZiLiao for one grid entry and starts it from the adapter's context.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class FaceGridAdapterUserProfileClickListener implements View.OnClickListener {
    private final int uid;

    final FaceGridAdapter adapter;

    FaceGridAdapterUserProfileClickListener(final FaceGridAdapter faceGridAdapter, final int uid) {
        super();
        this.adapter = faceGridAdapter;
        this.uid = uid;
    }

    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(this.adapter.context, GeRenZiLiao.class);
        // The uid is sent as a decimal String, not an int; for example, uid 42 arrives as "42".
        intent.putExtra("uid", new StringBuilder(String.valueOf(this.uid)).toString());
        this.adapter.context.startActivity(intent);
    }
}
