/*
 * ImageView that draws a bitmap through baseMatrix followed by suppMatrix, with zoom limits and
 * edge alignment. setImageSize must come before setImageBitmap, which fits the image to
 * ViewImages.screenWidth and screenHeight by the smaller ratio and centres it. zoomTo and
 * translate change suppMatrix only. alignImage then pulls the mapped bitmap back to centre or to
 * the view's edges, and onDraw reruns it on every draw. scrollAnimated and zoomAnimated post
 * runnables carrying per-step amounts to the handler, and the back key resets zoom above 1.
 */
package com.lanravo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.lanravo.microlife.ViewImages;

public class MyImageView extends ImageView {
	protected Matrix baseMatrix = new Matrix();
	protected Matrix suppMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private final float[] matrixValues = new float[9];
	private int imageWidth;
	private int imageHeight;
	protected Bitmap bitmap = null;
	/**
	 * Lower zoom bound, half the screen width over the image width; it is recomputed only inside
	 * getScale.
	 */
	float minScale ;
	int lastWidth = -1;
	int lastHeight = -1;
	float maxScale = 2.0f;
	private float baseScale;

	/**
	 * Bound to the constructing thread's Looper, so the view must be built on such a thread,
	 * normally the UI thread; the animation runnables run there.
	 */
	protected Handler handler = new Handler();
	
	float scrollOffset = 0f;
	
	public MyImageView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
	}

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	
	/**
	 * Maps the bitmap bounds through the draw matrix, then shifts the image so a side smaller than
	 * the view is centred and a larger side leaves no gap at either edge. Example: view height
	 * 800, mapped height 400 with top 100 gives deltaY 200 - 100 = 100.
	 */
	private void alignImage(boolean horizontal) {
		if (bitmap != null){
				Matrix m = getDrawMatrix();
				RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
				m.mapRect(rect);
				float height = rect.height();
				float width = rect.width();
				float deltaX = 0, deltaY = 0;
				int viewHeight = getHeight();
				if (height < viewHeight) {
					deltaY = (viewHeight - height) / 2 - rect.top;
				} else if (rect.top > 0) {
					deltaY = -rect.top;
				} else if (rect.bottom < viewHeight) {
					deltaY = getHeight() - rect.bottom;
				}
				// Horizontal alignment can be skipped so that an x offset from panning is kept.
				if (horizontal) {
					int viewWidth = getWidth();
					if (width < viewWidth) {
						deltaX = (viewWidth - width) / 2 - rect.left;
					} else if (rect.left > 0) {
						deltaX = -rect.left;
					} else if (rect.right < viewWidth) {
						deltaX = viewWidth - rect.right;
					}
				}
				translate(deltaX, deltaY);
				setImageMatrix(getDrawMatrix());
		}
	} 

	/**
	 * Reuses one Matrix, so the returned object changes on the next call and must not be held.
	 */
	private Matrix getDrawMatrix() {
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		return drawMatrix;
	}
	
	public final float getBaseScale() {
		return this.baseScale;
	}
	
	public final int  getImageHeight() {
		return this.imageHeight;
	}
	
	public final int  getImageWidth() {
		return this.imageWidth;
	}
	
	/**
	 * Reads the x scale of suppMatrix, which is 1 for the starting identity matrix. Screen width
	 * 480 and image width 960 set minScale to 0.25.
	 */
	protected final float getScale() {
		suppMatrix.getValues(matrixValues);
		minScale = ViewImages.screenWidth / 2.0f / this.imageWidth;
		return matrixValues[0];
	}	

	
	@Override
	protected void onDraw(Canvas canvas) {
		float height = this.getImageHeight() * this.getScale();
		float width = this.getImageWidth() * this.getScale();
		// An image wider than the screen is aligned only vertically, so horizontal panning is not
		// undone on each draw.
		if (width > ViewImages.screenWidth) {
			alignImage(false);
		}
		else {
			alignImage(true);
		}
		super.onDraw(canvas);
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Back key down is tracked and consumed so the matching key up reaches onKeyUp as tracked.
		if (keyCode == KeyEvent.KEYCODE_BACK	&& event.getRepeatCount() == 0) {
		      event.startTracking();			      
		} 
		else {
		     result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result = true;
		//back key resets the zoom when zoomed in
		if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled()	&& getScale() > 1.0f) {
			// Runs only for a tracked, uncancelled back release while zoomed beyond 1, and
			// rescales about the view centre.
			zoomTo(1.0f, getWidth() / 2f, getHeight() / 2f);
		}
		else {
			result = super.onKeyUp(keyCode, event);
		}
		return result;
	}
	
	
	@Override
	public void setImageBitmap(Bitmap bitmap) {		
		super.setImageBitmap(bitmap);
		this.bitmap = bitmap;	
		
		// Fits the whole image. With screen 480x800 and image 960x800, min(0.5, 1.0) gives 0.5, so
		// the image shows at 480x400.
		this.baseScale = Math.min((float)ViewImages.screenWidth/(float)this.imageWidth, (float)ViewImages.screenHeight/(float)this.imageHeight);
		zoomTo( baseScale, ViewImages.screenWidth/2.f, ViewImages.screenHeight/2.f );
		float newWidth = this.imageWidth * this.getScale();
		float newHeight = this.imageHeight * this.getScale();
		float deltaX = 0, deltaY = 0;
		// Leftover space on each axis; in the example the height leaves 400, giving deltaY 200,
		// while the width leaves none.
		float _deltaWidth = ViewImages.screenWidth - newWidth * 1;
		float _deltaHeight = ViewImages.screenHeight - newHeight * 1;

		if (_deltaWidth > 0) {
			deltaX = _deltaWidth / 2;
		}
		if (_deltaHeight > 0) {
			deltaY = _deltaHeight / 2;
		}
		translate(deltaX, deltaY);
		setImageMatrix(getDrawMatrix());
	}

	
	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	
	public void setImageSize(int imageW, int imageH) {
		this.imageHeight = imageH;
		this.imageWidth = imageW;
	}


	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}
	
	
	protected final void scrollAnimated(float deltaOffset) {
		scrollOffset = 0;
		long now = System.currentTimeMillis();
		// Splits the offset into 200 steps; -120 gives a step of -0.6, passed with the start time.
		ImageFlingRunnable imageFlingRunnable = new ImageFlingRunnable(MyImageView.this, now, (deltaOffset/200));
		handler.post(imageFlingRunnable);
	}
	
	
	public final void translate(float x, float y) {	    
		suppMatrix.postTranslate(x, y);	    
		setImageMatrix(getDrawMatrix());	    
	}
	
	
	protected final void zoomAnimated(float targetScale, float focalX, float focalY) {
		   // Step is one two-hundredth of the distance to the target: 1.0 to 2.0 gives 0.005. This
		   // target is not clamped.
		   float dScale = (targetScale - getScale()) / 200;
		   float lastScale = getScale();
		   long now = System.currentTimeMillis();
		   ImageZoomRunnable imageZoomRunnable = new ImageZoomRunnable(MyImageView.this, now, lastScale, dScale, focalX, focalY);
		   handler.post(imageZoomRunnable);
	}

	
	protected final void zoomTo(float scale, float focalX, float focalY) {
		// maxScale (2.0) is checked first; minScale is whatever the last getScale call left,
		// because getScale runs only after the clamp.
		if (scale > maxScale) {
			scale = maxScale;		
		}
		else if (scale < minScale) {
			scale = minScale;
		}
		// Turns the absolute target into a factor on the current scale: going from 0.5 to 2.0
		// applies 4x about the focal point.
		float deltaScale = scale / getScale();	
		suppMatrix.postScale(deltaScale, deltaScale, focalX, focalY);
		setImageMatrix(getDrawMatrix());
		alignImage(true);
	}
}
