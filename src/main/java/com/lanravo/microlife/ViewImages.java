package com.lanravo.microlife;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.d.a.b.d_2;
import com.d.a.b.e_2;
import com.d.a.b.f_2;
import com.elrora.statistics.SessionTracker;
import com.lanravo.widget.MyGallery;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Swipes through several photos full screen (extra "map": the photos, each a map with pid,
 * thumbnail, original, width, height; extra "selection": the one to open at). A dot under the
 * gallery marks the photo shown; a tap closes the viewer.
 */
public class ViewImages extends Activity {
	public static int screenWidth;
	public static int screenHeight;
	private String logTag = "ViewImages";
	ArrayList imageUrls = new ArrayList();
	ImageView[] imageViews;
	WeakReference bitmapRef = new WeakReference(null);
	f_2 imageLoader;
	d_2 displayOptions;
	private MyGallery gallery;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.className = logTag;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.view_images);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		Object photos = getIntent().getSerializableExtra("map");
		if (photos instanceof List)
			imageUrls.addAll((List) photos);
		else if (photos instanceof Map && !((Map) photos).isEmpty())
			imageUrls.add(photos);
		imageLoader = f_2.a();
		displayOptions = new e_2().b().d().a(R.drawable.topic_loading_img).b(R.drawable.topic_loading_bg).c()
				.a(com.d.a.b.a.e.EXACTLY).a(Bitmap.Config.RGB_565).e().a(new com.d.a.b.c.b()).f();
		LinearLayout dots = (LinearLayout) findViewById(R.id.view_images_dots);
		imageViews = new ImageView[imageUrls.size()];
		for (int i = 0; i < imageViews.length; i++) {
			imageViews[i] = new ImageView(this);
			imageViews[i].setPadding(4, 4, 4, 4);
			imageViews[i].setImageResource(R.drawable.circle_normal);
			dots.addView(imageViews[i]);
		}
		gallery = (MyGallery) findViewById(R.id.view_images_gallery);
		gallery.setAdapter(new ThumbnailListAdapter(this, this));
		gallery.setOnItemSelectedListener(new GalleryDotSelectedListener(this));
		gallery.setOnItemClickListener(new ImageViewerItemClickListener(this));
		gallery.setSelection(getIntent().getIntExtra("selection", 0));
	}

	/** Decodes a saved picture, scaled down to the screen, into bitmapRef. */
	Bitmap decodeBitmap(String path) throws Exception {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		opts.inJustDecodeBounds = false;
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		opts.inSampleSize = AppUtils.computeSampleSize(opts.outWidth, opts.outHeight, 480, 800);
		FileInputStream in = new FileInputStream(new File(path));
		try {
			bitmapRef = new WeakReference(BitmapFactory.decodeStream(in, null, opts));
		} finally {
			in.close();
		}
		return (Bitmap) bitmapRef.get();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppConfig.className = logTag;
		SessionTracker.resume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.stop(this);
	}
}
