/*
 * Opens the PhotoComment activity for one photo when a row is clicked, passing the stored id as
 * the "photoID" extra and starting it from the adapter's context.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class PhotoCommentClickListener implements View.OnClickListener {
    final PhotoCommentAdapter adapter;
    private final String photoId;

    PhotoCommentClickListener(PhotoCommentAdapter photoCommentAdapter, String str) {
        this.adapter = photoCommentAdapter;
        photoId = str;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, PhotoComment.class);
        intent.putExtra("photoID", photoId);
        adapter.context.startActivity(intent);
    }
}
