package com.lanravo.microlife;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanravo.model.ImageItem;
import com.lanravo.model.VideoRecord;
import com.lanravo.widget.ImageLoadCallback;
import com.lanravo.widget.MyPhotoImageView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The big-photo gallery's pages: the diary's pictures by URL, or the pictures picked for a new
 * diary (sourceType "1") by file path.
 */
public final class PhotoThumbnailAdapter extends BaseAdapter {
	final MicroDiaryPhotoBigActivity activity;
	private final Context context;

	public PhotoThumbnailAdapter(MicroDiaryPhotoBigActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public int getCount() {
		return "1".equals(activity.sourceType) ? activity.imageChoices.size() : activity.pictures.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** Keeps the picture shown at this position where the Weibo share (ShareTask) uploads it from. */
	static void keep(Bitmap bitmap, int position) {
		File file = new File(Environment.getExternalStorageDirectory() + "/lmbang/tempPic/" + position);
		try {
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		if (view == null) {
			view = View.inflate(context, R.layout.micro_diary_show_max_image_gy_items, null);
		}
		final MyPhotoImageView imageView = (MyPhotoImageView) view.findViewById(R.id.bigphoto);
		Bitmap bitmap;
		if ("1".equals(activity.sourceType)) {
			bitmap = BitmapFactory.decodeFile(((ImageItem) activity.imageChoices.get(position)).getData());
		} else {
			String url = activity.pictures.get(position).getTitle();
			bitmap = MainTab.getImageLoader(context.getApplicationContext()).loadBitmap(url, url, new ImageLoadCallback() {
				@Override
				public void onImageLoaded(Bitmap loaded, String key, String tag) {
					if (loaded != null) {
						imageView.setImageSize(loaded.getWidth(), loaded.getHeight());
						imageView.setImageBitmap(loaded);
						keep(loaded, position);
					}
				}
			}, true);
			if (bitmap != null)
				keep(bitmap, position);
		}
		if (bitmap != null) {
			imageView.setImageSize(bitmap.getWidth(), bitmap.getHeight());
			imageView.setImageBitmap(bitmap);
		}
		return view;
	}
}
