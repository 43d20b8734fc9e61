/*
 * Click handler for a timeline diary entry that opens one of two screens, chosen by the mode it
 * was built with, and passes fields of the Album as extras.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.lanravo.microlife.MicroDiaryDetailsActivity;
import com.lanravo.microlife.MicroDiaryPhotoBigActivity;
import com.lanravo.model.Album;

final class DiaryClickListener implements android.view.View.OnClickListener {
    private final Album diary;

    private final int mode;

    final TimelineAdapter host;

    DiaryClickListener(TimelineAdapter timelineadapter, int mode, Album album) {
        host = timelineadapter;

        this.mode = mode;
        diary = album;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intent intent;
            // Mode 1 opens the large-photo screen with the Album's date as "diary_id", its path as
            // "text" and flag "3". Any other mode opens the details screen with only "diary_id",
            // again taken from getDate().
            if (mode == 1) {
                intent = new Intent(host.context, MicroDiaryPhotoBigActivity.class);
                // get(0) throws when the image list is empty. That exception, like any thrown by
                // startActivity, is caught below and only printed, so the click then does nothing.
                Log.v("tag", diary.getImages().get(0) + "timeline.getPictures()");
                intent.putExtra("diary_id", diary.getDate());
                intent.putExtra("text", diary.getPath());
                intent.putExtra("flag", "3");
            } else {
                intent = new Intent(host.context, MicroDiaryDetailsActivity.class);
                Log.v("tag", (new StringBuilder(String.valueOf(diary.getDate()))).append("timeline.getDiary_id()..").toString());
                intent.putExtra("diary_id", diary.getDate());
            }
            host.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
