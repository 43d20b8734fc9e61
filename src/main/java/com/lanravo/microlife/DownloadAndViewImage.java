/*
 * Shows one full-screen image with multi-touch zoom and lets the user save it as a JPEG. onCreate
 * takes the remote address from the srcface extra and looks for a cached copy named after its last
 * path segment. It then either decodes that copy with down-sampling or hands the address to
 * imageLoader to fill the view. The decoded bitmap is held through bitmapRef and savedBitmapRef,
 * onClick writes the latter to a save folder on external storage, and onDestroy detaches
 * backgrounds and children across the root layout.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.d.a.b.d_2;
import com.d.a.b.e_2;
import com.d.a.b.f_2;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.widget.MultiPointTouchImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

public class DownloadAndViewImage extends Activity implements View.OnClickListener {
	private Button backButton;
	private Button saveButton;
	private Bitmap bitmap;
	private int screenHeight;
	private int screenWidth;
	private String tag = "DownloadAndViewImage";
	RelativeLayout container;
	private String path;
	/**
	 * Read by the save button; onCreate sets it only on the cached-file path.
	 */
	WeakReference savedBitmapRef;
	WeakReference bitmapRef;
	String fileName;
	f_2 imageLoader;
	d_2 displayOptions;
	ProgressBar progressBar;

	/**
	 * Two-pass decode: the first pass fills only outWidth and outHeight, and the second decodes
	 * with the sample size AppUtils.computeSampleSize gives for a 480×800 target. The result is
	 * returned and left in bitmapRef; it is null when the file is missing, decoding fails or
	 * memory runs out, because the bounds pass stored null there.
	 */
	private Bitmap decodeBitmap(String pathstr) {
		try {
			try {
				// 获取图片实际大小
				Log.v("tag", "url" + pathstr);
				BitmapFactory.Options opts = new BitmapFactory.Options();
				// With inJustDecodeBounds set, decodeFile allocates no pixels and returns null, so
				// bitmapRef refers to null until the second pass.
				opts.inJustDecodeBounds = true;
				bitmapRef = new WeakReference(
						BitmapFactory.decodeFile(pathstr, opts));
				int realr_width = opts.outWidth;
				int realr_height = opts.outHeight;

				// RGB_565 uses 2 bytes per pixel instead of 4, halving the memory of the full
				// decode.
				opts.inPreferredConfig = Bitmap.Config.RGB_565;
				opts.inPurgeable = true;
				opts.inInputShareable = true;

				opts.inJustDecodeBounds = false;

				int height = AppUtils.computeSampleSize(realr_width, realr_height, 480, 800);

				// 设置压缩倍数
				opts.inSampleSize = height;

				try {
					try {
						FileInputStream inStream = new FileInputStream(
								new File(pathstr));
						bitmapRef = new WeakReference(BitmapFactory
								.decodeStream(inStream, null, opts));
					} catch (FileNotFoundException e) {
						e.printStackTrace();

					}
				} catch (OutOfMemoryError e) {
					// On OutOfMemoryError only a collection is requested; the method then returns
					// whatever bitmapRef holds.
					System.gc();
				}
			} catch (OutOfMemoryError e) {
				System.gc();
			}
		}

		catch (Exception e) {
			e.printStackTrace();
		}
		return (Bitmap) bitmapRef.get();
	}

	/**
	 * Depth-first: each child's subtree is released before the parent removes its children. An
	 * exception stops the walk at that level but is not rethrown, so onDestroy carries on.
	 */
	private void releaseViews(View view) {
		if (view.getBackground() != null)
			view.getBackground().setCallback(null);
		try {
			if ((view instanceof ViewGroup)) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
					releaseViews(((ViewGroup) view).getChildAt(i));
				((ViewGroup) view).removeAllViews();
			}
		} catch (Exception e) {
		}

	}

	@Override
	public void onClick(View v) {
		if (v == this.backButton)
			finish();
		else if (v == this.saveButton)
			if (Environment.getExternalStorageState().equals("mounted"))
				try {
					File file = new File(Environment
							.getExternalStorageDirectory().getAbsolutePath()
							+ "/babyhub/save");
					if (!file.exists()) {
						file.mkdirs();
					} else {
						file.delete();
						file.mkdirs();
					}
					// savedBitmapRef holds the bitmap decoded from the cached file; it is written
					// under fileName as a JPEG at quality 100.
					if (savedBitmapRef.get() != null) {
						file = new File(Environment
								.getExternalStorageDirectory().getAbsolutePath()
								+ "/babyhub/save", fileName);
						FileOutputStream fileoutputstream = new FileOutputStream(
								file);
						((Bitmap) savedBitmapRef.get()).compress(
								Bitmap.CompressFormat.JPEG, 100,
								fileoutputstream);
						fileoutputstream.flush();
						fileoutputstream.close();

						// Duration 1 is Toast.LENGTH_LONG. An I/O error is caught below and only
						// printed, so no toast appears in that case.
						Toast.makeText(this,
								"图片已保存到" + file.getAbsolutePath(), 1).show();
					} else {
						Toast.makeText(this, "图片保存失败！", 1).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			AppConfig.className = this.tag;

			this.requestWindowFeature(1);//去掉标题栏(让Activity不显示标题栏)
			setContentView(R.layout.tiyanwxq);

			progressBar = (ProgressBar) findViewById(R.id.progressBar);
			saveButton = (Button) findViewById(R.id.title_save);
			backButton = (Button) findViewById(R.id.image_back);
			backButton.setOnClickListener(this);
			saveButton.setOnClickListener(this);
			container = (RelativeLayout) findViewById(R.id.rly_bottom);
			path = getIntent().getStringExtra("path");
			String srcface = getIntent().getStringExtra("srcface");
			String pathInfo = "path" + path;
			String srcfaceInfo = "srcface" + srcface;
			// 初始化
			imageLoader = f_2.a();
			displayOptions = new e_2().b()
					.d()
					.a(R.drawable.topic_loading_img).b(R.drawable.topic_loading_bg).c()
					.a(com.d.a.b.a.e.EXACTLY).a(Bitmap.Config.RGB_565).e()
					.a(new com.d.a.b.c.b()).f();

			// A missing or empty srcface, or one equal to the bare API host, means there is no
			// image to show, so only a toast appears.
			if ((srcface == null) || ("".equals(srcface))
					|| (srcface.equals("http://api.babyhub.example"))) {
				Toast.makeText(this, "url" + "为空", 1).show();
			} else {
				Rect frame = new Rect();
				getWindow().getDecorView()
						.getWindowVisibleDisplayFrame(frame);
				int statusBarHeight = frame.top;
				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
				screenWidth = metrics.widthPixels;
				// The usable height subtracts the status bar top and a 44 dp title bar: on a 1280
				// px screen with a 50 px status bar at density 2.0, that is 1280 − 50 − 88 = 1142.
				// These sizes bound the zoomable view.
				screenHeight = (metrics.heightPixels - statusBarHeight - AppUtils
						.dipToPx(getApplicationContext(), 44.0F));

				final MultiPointTouchImageView imageView = new MultiPointTouchImageView(
						this, screenWidth, screenHeight);

				// fileName is the text after the last "/", so ".../img/abc.jpg" gives "abc.jpg";
				// it names both the cached file and the saved copy.
				fileName = srcface.substring(srcface.lastIndexOf("/") + 1);
				String iconPath = Environment.getExternalStorageDirectory()
						.getAbsolutePath()
						+ "/babyhub/pic/"
						+ fileName;
				// A cached copy in the pic folder is decoded right here on the UI thread; without
				// one, the download branch below is taken.
				if (new File(iconPath).exists()) {
					progressBar.setVisibility(View.VISIBLE);
                    try{
					try {
						decodeBitmap(iconPath);
						// savedBitmapRef points at the same bitmap as bitmapRef, for use by the
						// save button.
						savedBitmapRef = new WeakReference((Bitmap) bitmapRef
								.get());
						// bitmap图片太大会内存溢出OOM

					} catch (OutOfMemoryError e) {
						System.gc();
					}
                    }catch(Exception e)
                    {
                    	e.printStackTrace();
                    }
					
					try{
					if (bitmapRef.get() != null) {

						if (bitmapRef.get() != null) {
							Log.v("tag",
									"bitmap" + ((Bitmap) bitmapRef
											.get()).getWidth()
											+ "bitmap.getHeight()"
											+ ((Bitmap) bitmapRef
													.get()).getHeight());
							imageView.setImageBitmap((Bitmap) bitmapRef
									.get());
							container.addView(imageView);
						}
					} else {
						imageView.setImageResource(R.drawable.topic_loading_bg);
						container.addView(imageView);
					}
					}catch(OutOfMemoryError e){
						System.gc();
					}catch(Exception e)
					{
						e.printStackTrace();
					}
					// The spinner is hidden here only on the cached-file path.
					progressBar.setVisibility(View.GONE);
				} else {

					// 根据url使用imageloader和options下载imageview被点击的大图
					imageLoader.a(srcface, imageView, displayOptions,
							new DownloadAndViewImageImageLoadListener(this, imageView));

				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		if (bitmap != null)
			bitmap.recycle();
		// Walks the whole view tree from layout_root, clearing background callbacks and removing
		// children.
		View rootView = findViewById(R.id.layout_root);
		releaseViews(rootView);
		System.gc();
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Reassigned on each resume because other screens write the same static.
		AppConfig.className = this.tag;
		com.elrora.statistics.SessionTracker.onResume(this);
	}

	protected void onStop() {
		super.onStop();
		com.elrora.statistics.SessionTracker.onStop(this);
	}
}
