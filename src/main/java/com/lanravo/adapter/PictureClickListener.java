/*
 * Click handler on a picture grid cell. It opens the large-photo screen with the whole picture
 * list, the adapter's diaryId and text, flag "2", and the clicked position as "selection".
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.microlife.MicroDiaryPhotoBigActivity;

import java.io.Serializable;

final class PictureClickListener implements android.view.View.OnClickListener {
    private final int position;

    final PictureGridAdapter host;

    PictureClickListener(PictureGridAdapter picturegridadapter, int i) {
        host = picturegridadapter;

        position = i;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent(host.context, MicroDiaryPhotoBigActivity.class);
            // The list is cast to Serializable, so its run-time type must be serializable. If the
            // cast, putExtra or startActivity throws, the exception is printed and the click is
            // dropped.
            intent.putExtra("pictures", (Serializable) host.pictures);
            intent.putExtra("flag", "2");
            intent.putExtra("diary_id", host.diaryId);
            intent.putExtra("selection", position);
            intent.putExtra("text", host.text);
            host.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
