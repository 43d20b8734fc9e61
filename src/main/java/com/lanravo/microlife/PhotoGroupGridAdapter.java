/*
 * SimpleAdapter for one month's grid of photo cells. After SimpleAdapter binds the view, it shows
 * the day label and tags the image view. Unless the thumbnail is empty or one fixed URL, it asks
 * the app's image loader for the thumbnail. It then sizes each cell to a square a quarter of the
 * owner's item width.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

final class PhotoGroupGridAdapter extends SimpleAdapter {

	private Context context;

	private List items;

	final PhotoGroupAdapter owner;

	public PhotoGroupGridAdapter(PhotoGroupAdapter owner, Context context, List data, String[] from, int[] to) {
		super(context, data, R.layout.grid_item_layout, from, to);
		this.owner = owner;
		this.context = context;
		items = data;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final View view = super.getView(position, convertView, parent);
		TextView date_text = (TextView) view.findViewById(R.id.date);
		date_text.setVisibility(View.VISIBLE);
		ImageView image_photo = (ImageView) view.findViewById(R.id.date_image);

		String pid = (String) ((Map) items.get(position)).get("pid");
		String imgUrl = (String) ((Map) items.get(position)).get("thumbnail");

		String date = (String) ((Map) items.get(position)).get("date");
		date_text.setText(date);

		// This tag matches the key passed to loadBitmap, and PhotoGridImageCallback finds its
		// target view by that tag.
		image_photo.setTag(imgUrl + "_photo_wall");
		// A bitmap returned at once is shown immediately. Otherwise the callback may set it later.
		if (imgUrl != null && imgUrl.length() > 0 && !imgUrl.equals("http://open.app.example")) {
			Bitmap bitmap_photo = MainTab.getImageLoader(context.getApplicationContext()).loadBitmap(imgUrl, imgUrl + "_photo_wall", new PhotoGridImageCallback(this ), false);
			if (bitmap_photo != null) {
				image_photo.setImageBitmap(bitmap_photo);
			}

		}

		view.setLayoutParams(new AbsListView.LayoutParams(owner.itemWidth / 4, owner.itemWidth / 4));

		return view;
	}

}
