/*
 * Shows ImageItem thumbnails in a grid with a mark on the selected ones. Selection comes from a
 * HashMap of Integer positions to Boolean, passed to setSelection, which must run before the first
 * getView. Thumbnails load through ImageLoaderConfig's shared loader, with ImageViewCallback
 * filling the view later when no bitmap comes back at once.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanravo.microlife.R;
import com.lanravo.image.ImageLoaderConfig;
import com.lanravo.image.ImageViewCallback;
import com.lanravo.model.ImageItem;

import java.util.HashMap;
import java.util.List;

public final class SelectableListAdapter extends BaseAdapter {
	private HashMap selection;
	private List items;
	private Context context;

	public SelectableListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * A null map throws here at size().
	 */
	public final void setSelection(HashMap selection) {
		this.selection = selection;
		System.out.println("isSelected" + selection.size());
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the boxed position rather than the ImageItem.
		return position;
	}

	@Override
	public final long getItemId(int postion) {
		return postion;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageItem item = (ImageItem) this.items.get(position);
		// A new row is inflated on every call and convertView is ignored, so nothing is recycled.
		convertView = View.inflate(this.context, R.layout.micro_diary_photos_gv_items,
		        null);
		ImageView thumbnail = (ImageView) convertView
		        .findViewById(R.id.photo);
		ImageView selectRect = (ImageView) convertView
		        .findViewById(R.id.photo_ok);
		if ((item != null) && (item.getThumbnails() != null)) {
			ImageViewCallback callback = new ImageViewCallback(thumbnail);
			Bitmap b = ImageLoaderConfig.loader.loadAsync(item
			        .getThumbnails().getData(), callback);
			if (b != null)
				thumbnail.setImageBitmap(b);
		}

		// The int position is boxed to Integer for the lookup, so keys must be Integer; a missing
		// entry unboxes null and throws.
		Boolean isSelected = (Boolean) this.selection.get(position);
		if (isSelected.booleanValue()) {
			selectRect.setVisibility(View.VISIBLE);
		} else {
			selectRect.setVisibility(View.GONE);
		}
		return convertView;
	}
}
