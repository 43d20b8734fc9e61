/*
 * Shows the local image named by the "path" extra in a MultiPointTouchImageView and hands the
 * user's choice back to the caller. onCreate decodes the file in two passes. The first pass reads
 * only its bounds, and the second decodes a downsampled RGB_565 copy. The view is sized from the
 * display metrics. Either button ends the screen with RESULT_OK and a "flag" extra of "back" or
 * "ok", so the caller tells the buttons apart by that extra rather than by the result code.
 * onDestroy recycles the bitmap and detaches the view tree.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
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

import com.umeng.analytics.MobclickAgent;
import com.lanravo.widget.MultiPointTouchImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;

public class GroupChatMsgImageActivity extends BaseActivity implements View.OnClickListener{
	

	private Bitmap bitmap;
	private Button backButton;
	private Button okButton;
	private String imagePath;
	private RelativeLayout imageContainer;
	private int screenWidth;
	private int viewHeight;
	WeakReference bitmapRef;
	private String pageName = "ViewImage";
	

	/**
	 * Walks the tree depth first: each view's background drawable loses its callback, then each
	 * group's children are visited before the group removes them all. Exceptions are swallowed so
	 * the rest of the teardown still runs.
	 */
	private void recycleViewTree(View v) {
		if (v.getBackground() != null) {
			v.getBackground().setCallback(null);
		}
		try {
			if (v instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) v;
				int count = vg.getChildCount();
				for (int i = 0; i < count; i++) {
					recycleViewTree(vg.getChildAt(i));
				}
				vg.removeAllViews();
			}
		} catch (Exception e) {}
	}

	@Override
	public void onClick(View v) {
		if (v==backButton) {
			Intent intent = new Intent();
			intent.putExtra("flag", "back");
			setResult(Activity.RESULT_OK, intent);
			finish();
		}else if (v==okButton) {
			Intent intent = new Intent();
			intent.putExtra("flag", "ok");
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			AppConfig.className = pageName;
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.activity_groupchatmsg_image);
			okButton = (Button) findViewById(R.id.ok);
			backButton = (Button) findViewById(R.id.back);
			backButton.setOnClickListener(this);
			okButton.setOnClickListener(this);

			imageContainer = (RelativeLayout) findViewById(R.id.image_container);

			imagePath = getIntent().getStringExtra("path");
			String path = "path" + imagePath;
			
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// With inJustDecodeBounds set, this pass allocates no pixels and returns null; only
			// outWidth and outHeight are filled, for the sample-size step below.
			bitmap = BitmapFactory.decodeFile(imagePath, options);
			int width = options.outWidth;
			int height = options.outHeight;
			int screenWidth2 = 1024;
			int screenHeight2 = 1024;
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inPurgeable = true;
			options.inInputShareable = true;
			options.inJustDecodeBounds = false;
			// The raw bounds are compared with a 1024 by 1024 target; because the same options
			// object is reused, bounds mode has to be switched off first.
			options.inSampleSize = AppUtils.calculateInSampleSize(width, height, screenWidth2, screenHeight2);
			FileInputStream fis;
			try {
				fis = new FileInputStream(new File(imagePath));
				bitmap = BitmapFactory.decodeStream(fis, null, options);
				bitmapRef = new WeakReference(bitmap);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (OutOfMemoryError e) {
			}

			Rect frame = new Rect();
			getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
			int contentTop = frame.top;
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			screenWidth = dm.widthPixels;
			// Height left for the image is the display height minus the top of the visible frame
			// minus 44dp in pixels, e.g. 1920 - 63 - 132 = 1725 when the conversion gives 132.
			viewHeight = dm.heightPixels - contentTop - AppUtils.dip2px(getApplicationContext(), 44.0F);

			if (bitmap != null) {
				
				MultiPointTouchImageView mImgView = new MultiPointTouchImageView(this, screenWidth, viewHeight);
				mImgView.setImageBitmap(bitmap);
				imageContainer.addView(mImgView);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The isRecycled check keeps recycle from running twice, and both references are cleared
		// so nothing reaches the recycled pixels afterwards.
		if (bitmap!=null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
			bitmapRef = null;
		}

		recycleViewTree(findViewById(R.id.viewImageRoot));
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
		// Set again on every resume so AppConfig.className names this page after returning from
		// another screen.
		AppConfig.className = pageName;
		com.elrora.statistics.SessionTracker.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		com.elrora.statistics.SessionTracker.onStop(this);
	}

}
