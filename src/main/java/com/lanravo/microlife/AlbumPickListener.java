package com.lanravo.microlife;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * "相册" in the insert-picture dialog: picks a picture from the gallery; the result comes back to
 * PhotoDetail with request code 145.
 */
final class AlbumPickListener implements DialogInterface.OnClickListener {
    final PhotoOptionsClickListener optionsListener;

    AlbumPickListener(PhotoOptionsClickListener optionsListener) {
        this.optionsListener = optionsListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        optionsListener.photoDetail.startActivityForResult(intent, 145);
    }
}
