/*
 * Builds one waterfall tile and adds it to a chosen column of Bang_pic_water_fall. It changes
 * views, so it has to run on the UI thread. The tile is sized to the given width and height, opens
 * the topic screen for topicId and floor on click, and records its image view in itemMap under
 * "image_view". The picture is requested from the shared picture loader: a cached bitmap is shown
 * at once, and otherwise ItemImageCallback sets it when loading ends.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.HashMap;

final class AddItemTask implements Runnable {
    final Bang_pic_water_fall activity;

    private final int groupIndex;

    private final String imageUrl;
    private final HashMap itemMap;
    private final int floor;
    private final long width;
    private final long height;
    private final String topicId;

    AddItemTask(final Bang_pic_water_fall activity, final long width, final long height, final int groupIndex, final HashMap itemMap, final String imageUrl, final String topicId, final int floor) {
        super();
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.groupIndex = groupIndex;
        this.itemMap = itemMap;
        this.imageUrl = imageUrl;
        this.topicId = topicId;
        this.floor = floor;
    }

    @Override
    public final void run() {
        final RelativeLayout waterflowItem = (RelativeLayout)LayoutInflater.from(activity).inflate(R.layout.bang_pic_waterfallitem, null);
        ImageView imageView = (ImageView)waterflowItem.findViewById(R.id.waterfall_image);
        final ImageView drawableView = (ImageView)waterflowItem.findViewById(R.id.pic_frame_iv);
        // Width and height arrive as longs and are cut to int; the 8dp bottom margin spaces the
        // tiles within a column.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)this.width, (int)this.height);
        params.setMargins(0, 0, 0, AppUtils.dipToPx(this.activity.getApplicationContext(), 8.0f));
        waterflowItem.setLayoutParams(params);
        // -1 is MATCH_PARENT, so the picture and its frame view both fill the whole tile; the two
        // views share this one params object.
        final RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(-1, -1);
        imageView.setLayoutParams(imageParams);
        drawableView.setLayoutParams(imageParams);
        ((LinearLayout)this.activity.columns.get(this.groupIndex)).addView(waterflowItem);
        waterflowItem.setOnClickListener(new AddItemTaskTopicClickListener(this, this.topicId, this.floor));

        this.itemMap.put("image_view", imageView);

        // The url serves as both source and cache key; a non-null return is shown directly,
        // without waiting for the callback.
        Bitmap bitmap = MainTab.getPictureLoader(activity.getApplicationContext()).loadBitmap(this.imageUrl, this.imageUrl, new ItemImageCallback(this, imageView), false);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
