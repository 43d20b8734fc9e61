package com.lanravo.microlife;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.lanravo.widget.ImageLoadCallback;

import java.util.List;

/**
 * One page of liker avatars (up to 18): each map's "pic" is an avatar URL, loaded through the
 * shared image loader into the cell that carries the URL as its tag.
 */
public final class LikeUserGridAdapter extends SimpleAdapter {
	private final Context context;
	private final GridView gridView;

	public LikeUserGridAdapter(Context context, GridView gridView, List data, String[] from, int[] to) {
		super(context, data, R.layout.micro_diary_like_list_item, from, to);
		this.context = context;
		this.gridView = gridView;
	}

	@Override
	public void setViewImage(ImageView view, String url) {
		view.setTag(url);
		view.setImageResource(R.drawable.default_user_head);
		if (url == null || "".equals(url)) {
			return;
		}
		Bitmap bitmap = MainTab.getImageLoader(context.getApplicationContext()).loadBitmap(url, url, new ImageLoadCallback() {
			@Override
			public void onImageLoaded(Bitmap loaded, String loadedUrl, String tag) {
				View cell = gridView.findViewWithTag(loadedUrl);
				if (loaded != null && cell instanceof ImageView) {
					((ImageView) cell).setImageBitmap(loaded);
				}
			}
		}, false);
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
		}
	}
}
