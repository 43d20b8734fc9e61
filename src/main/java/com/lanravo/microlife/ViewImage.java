/*
 * Full-screen viewer for the image file named by the "path" extra. onCreate reads the image
 * bounds, decodes a downsampled RGB_565 bitmap and shows it in a MultiPointTouchImageView sized to
 * the screen minus the status bar and a 44dp bar. Save copies the file into "/appdata/save/" with
 * ".jpg" appended. onDestroy recycles the bitmap and empties the view tree.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.elrora.statistics.SessionTracker;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.widget.MultiPointTouchImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class ViewImage extends Activity implements View.OnClickListener {
	private int screenHeight;
	private int screenWidth;
	private Button saveButton;
	private RelativeLayout container;
	private String imagePath;
	private Button closeButton;
	private Bitmap bitmap;
	private String logTag = "ViewImage";
	
	/**
	 * Clears each background's callback and empties every ViewGroup depth-first; any exception is
	 * swallowed.
	 */
	private void recycleViews(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		try {
			if ((view instanceof ViewGroup)) {
				// Children are handled before removeAllViews, which would otherwise leave nothing
				// to walk.
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); ++i) {
					recycleViews(((ViewGroup)view).getChildAt(i));
				}
				((ViewGroup)view).removeAllViews();
			}
		} catch (Exception e) {}
	}

	@Override
	public void onClick(View v) {
		if (v == this.closeButton) {
			finish();
		} else if (v == this.saveButton) {
			File imageFile = new File(imagePath);
			// Save does nothing when the path is missing or is a directory.
			if ((imageFile.exists()) && (!imageFile.isDirectory())) {
				new FileUtil();
				File saveDir = FileUtil.createDir("/appdata/save/");
                // The name is the last '/'-separated segment: "/sdcard/cache/abc" gives "abc",
                // saved as "abc.jpg".
                String imageName = imagePath.split("/")[imagePath.split("/").length - 1];
				String savePath = saveDir + "/" + imageName + ".jpg";
				AppUtils.copyFile(imageFile, new File(savePath));
				Toast.makeText(this, "图片已保存到" + saveDir.toString(), Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			AppConfig.className = this.logTag;
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.image_view);
			this.saveButton = (Button) findViewById(R.id.save);
			this.closeButton = (Button) findViewById(R.id.close);
			this.closeButton.setOnClickListener(this);
			this.saveButton.setOnClickListener(this);
			this.container = ((RelativeLayout) findViewById(R.id.content));
			this.imagePath = getIntent().getStringExtra("path");
			BitmapFactory.Options opts = new BitmapFactory.Options();
	        // Bounds-only pass: decodeFile returns null but fills outWidth and outHeight.
	        opts.inJustDecodeBounds = true;
            this.bitmap = BitmapFactory.decodeFile(this.imagePath, opts);
            int oWidth = opts.outWidth;
            int oHeight = opts.outHeight;
            int mWidth = 480;
            int mHeight = 800;
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            opts.inPurgeable = true;
            opts.inInputShareable = true;
            opts.inJustDecodeBounds = false;
            // Sample size comes from the original size against a 480x800 bound, and the same
            // options are then reused for the real decode.
            opts.inSampleSize = AppUtils.computeSampleSize(oWidth, oHeight, mWidth, mHeight);
            // On FileNotFoundException or OutOfMemoryError the assignment never happens, so bitmap
            // stays null from the bounds pass and no image view is added.
            try {
				this.bitmap = BitmapFactory.decodeStream(new FileInputStream(new File(
						this.imagePath)), null, opts);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (OutOfMemoryError e) {
			}
			Rect frame = new Rect();
			getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
			int statusBarHeight = frame.top;
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			this.screenWidth = dm.widthPixels;
			// Example: 800 px height, 25 px status bar and 44dp at density 1.5 (66 px) give 800 -
			// 25 - 66 = 709.
			this.screenHeight = dm.heightPixels - statusBarHeight - AppUtils.dip2px(getApplicationContext(), 44.0F);
			if (bitmap != null) {
				String mWidthText = "mWidth" + screenWidth;
				String mHeightText = "mHeight" + screenHeight;
				String widthText = "width" + oWidth; 
				String heightText = "height" + oHeight; 
				String pathText = "path" + imagePath;
				MultiPointTouchImageView imageView = new MultiPointTouchImageView(this, screenWidth, screenHeight);
				imageView.setImageBitmap(this.bitmap);
				this.container.addView(imageView);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The bitmap is recycled after super.onDestroy, and only then are the views emptied.
		if (this.bitmap != null)
			this.bitmap.recycle();
		recycleViews(findViewById(R.id.rootLayout));
		System.gc();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		AppConfig.className = this.logTag;
		SessionTracker.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.onStop(this);
	}
}
