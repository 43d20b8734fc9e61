/*
 * Feeds a grid of chosen diary images followed by one trailing add-image tile. getCount reports
 * one slot more than the list holds. getView fills each image slot with a thumbnail and a delete
 * button, and turns the final slot into the add tile. Thumbnails come from
 * ImageLoaderConfig.loader: they are shown at once when the loader already has them, and otherwise
 * arrive later through an ImageViewCallback bound to the thumbnail view.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.lanravo.image.ImageLoaderConfig;
import com.lanravo.image.ImageViewCallback;
import com.lanravo.microlife.MicroDiaryAddActivity;
import com.lanravo.microlife.R;
import com.lanravo.model.ImageItem;

import java.util.List;

public final class MicroDiaryImageAdapter extends BaseAdapter {
    private List images;
    MicroDiaryAddActivity activity;

    public MicroDiaryImageAdapter(MicroDiaryAddActivity activity2, List paramList) {
        activity = activity2;
        images = paramList;
    }

    @Override
    public final int getCount() {
        // The extra slot is the add tile; for example, three images give a count of 4, with
        // position 3 as the tile.
        return images.size() + 1;
    }

    @Override
    public final Object getItem(int paramInt) {
        return images.get(paramInt);
    }

    @Override
    public final long getItemId(int paramInt) {
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        System.out.println("position" + paramInt);
        // A fresh row is inflated on every call and the recycled view is ignored, so no state
        // carries over from the position a view showed before.
        paramView = View.inflate(activity, R.layout.activity_add_diary_image_item, null);
        DiaryImageHolder holder = new DiaryImageHolder();
        holder.thumbnail = ((ImageView) paramView.findViewById(R.id.add_diary_photo_show));
        // Making the thumbnail and add icon non-clickable keeps them from consuming taps meant for
        // the grid item.
        holder.thumbnail.setClickable(false);
        holder.deleteButton = ((ImageButton) paramView.findViewById(R.id.deleteButton));
        holder.addImage = ((ImageView) paramView.findViewById(R.id.addImage));
        holder.addImage.setClickable(false);
        paramView.setTag(holder);
        if (paramInt < images.size()) {
            ImageItem item = (ImageItem) images.get(paramInt);
            Log.v("tag", "images.getThumbnails().get_data()" + (item != null && item.getThumbnails() != null ? item.getThumbnails().getData() : null));
            if (item != null) {
                Object localObject = item.getThumbnails();
                if (localObject != null) {
                    localObject = new ImageViewCallback(holder.thumbnail);
                    // loadAsync returns a bitmap it already holds, or null; in the null case the
                    // callback sets the thumbnail once loading finishes.
                    Bitmap bmpShow = ImageLoaderConfig.loader.loadAsync(item.getThumbnails().getData(), (ImageViewCallback) localObject);
                    if (bmpShow != null) {
                        localObject = bmpShow;
                        holder.thumbnail.setImageBitmap((Bitmap) localObject);
                    }
                }
            }
            holder.thumbnail.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.addImage.setVisibility(View.GONE);
        }
        // Only the last position, which equals the list size, becomes the add tile: the thumbnail
        // and delete button are hidden and the add icon is shown.
        if (paramInt == images.size()) {
            holder.thumbnail.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.addImage.setVisibility(View.VISIBLE);
        }
        return paramView;
    }
}
