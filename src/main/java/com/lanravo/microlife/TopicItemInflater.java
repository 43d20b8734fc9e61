/*
 * Builds one waterfall item and attaches it to a Photo column: it inflates the item layout, sizes
 * it, renders the title as HTML, adds it to columnLayouts at columnIndex, sets a click that opens
 * the topic, stores the image view in the wallItems map at itemIndex and starts loading the
 * picture. Because it adds views, it has to run on the UI thread. A bitmap that loadImage returns
 * right away is shown at once, and ItemImageLoadCallback sets the view when the loader calls back.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanravo.widget.TextFormatter;

import java.util.HashMap;

final class TopicItemInflater implements Runnable {
    final Photo photo;
    private final long itemWidth;
    private final long itemHeight;
    private final String title;
    private final String summary;
    private final int columnIndex;
    private final int itemIndex;
    private final String imageUrl;
    private final String topicId;

    TopicItemInflater(Photo photo, long itemWidth, long itemHeight, String title, String summary, int columnIndex, int itemIndex, String imageUrl, String topicId) {
        this.photo = photo;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.title = title;
        this.summary = summary;
        this.columnIndex = columnIndex;
        this.itemIndex = itemIndex;
        this.imageUrl = imageUrl;
        this.topicId = topicId;
    }

    @Override
    public final void run() {
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this.photo).inflate(R.layout.waterfallitem, null);
        ImageView imageView = (ImageView) relativeLayout.findViewById(R.id.waterfall_image);
        ImageView imageView2 = (ImageView) relativeLayout.findViewById(R.id.pic_frame_iv);
        TextView textView = (TextView) relativeLayout.findViewById(R.id.title_tv);
        // The long sizes are cast to int; e.g. 240 by 360 gives a 240x360 item, with an 8 dp
        // bottom margin converted to pixels to space items apart.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) this.itemWidth, (int) this.itemHeight);
        layoutParams.setMargins(0, 0, 0, AppUtils.dipToPx(this.photo.getApplicationContext(), 8.0f));
        relativeLayout.setLayoutParams(layoutParams);
        // -1 is MATCH_PARENT, so both image views take the item's full size and the same params
        // object serves both.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -1);
        imageView.setLayoutParams(layoutParams2);
        imageView2.setLayoutParams(layoutParams2);
        // The title passes through TextFormatter and then Html.fromHtml, with wallImageGetter
        // resolving inline image names.
        textView.setText(Html.fromHtml(TextFormatter.format(this.title), this.photo.wallImageGetter, null));
        Html.fromHtml(TextFormatter.format(this.summary), this.photo.wallImageGetter, null);
        ((LinearLayout) this.photo.columnLayouts.get(this.columnIndex)).addView(relativeLayout);
        // The listener captures this item's topicId, so each item opens its own topic.
        relativeLayout.setOnClickListener(new TopicItemClickListener(this, this.topicId));
        ((HashMap) this.photo.wallItems.get(this.itemIndex)).put("image_view", imageView);
        // imageUrl is passed for both string parameters; the callback holds this item's image
        // view.
        Bitmap loadImage = MainTab.getImageLoader(this.photo.getApplicationContext()).loadImage(this.imageUrl, this.imageUrl, new ItemImageLoadCallback(this, imageView), Boolean.valueOf(false));
        // A null result leaves the view empty until the callback supplies the bitmap.
        if (loadImage != null) {
            imageView.setImageBitmap(loadImage);
        }
    }
}
