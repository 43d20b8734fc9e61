/*
 * Draws its bitmap through a matrix made of baseMatrix followed by suppMatrix, and every zoom and
 * pan is written into suppMatrix. The image size must be set with setImageSize or the two setters
 * before setImageBitmap, because the fit scale, the minimum scale and the centring divide by
 * imageWidth and imageHeight. zoomTo clamps an absolute target scale between minScale and
 * maxScale, turns it into a relative step and re-centres. onDraw re-centres before every draw.
 * Animations are Runnables reposted on a Handler, and each step calls translate or zoomTo.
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

import com.lanravo.microlife.GroupChatMsgImgActivity;

public class GroupChatPhotoImageView extends ImageView {
	/**
	 * Nothing in this class changes baseMatrix, so the displayed matrix equals suppMatrix unless
	 * baseMatrix is set from outside.
	 */
	protected Matrix baseMatrix = new Matrix();
	protected Matrix suppMatrix = new Matrix();
	private final Matrix displayMatrix = new Matrix();
	private final float[] matrixValues = new float[9];
	protected Bitmap bitmap = null;
	int lastWidth = -1;
	int  lastHeight = -1;
	private int imageWidth;
	private int imageHeight;
	/**
	 * maxScale is the upper limit for the absolute suppMatrix scale. minScale is recomputed on
	 * every getScale call as half the screen width over imageWidth; e.g. 1080 / 2 / 2160 gives
	 * 0.25.
	 */
	float maxScale = 2;
	float minScale;
	private float fitScale;
	protected Handler handler = new Handler();
	float scrollBase = 0;
	
	public GroupChatPhotoImageView(Context context) {
		super(context);
		   super.setScaleType(ScaleType.MATRIX);
	}

	public GroupChatPhotoImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		   super.setScaleType(ScaleType.MATRIX);
	}
	
	   /**
	    * Maps the bitmap bounds through the display matrix. On each adjusted axis, an image
	    * smaller than the view is centred and a larger one is pulled so no gap shows at either
	    * edge. With horizontal set to false, only the vertical axis moves. E.g. view height 1000,
	    * mapped height 600 and top 100 give deltaY = 200 - 100 = 100.
	    */
	   private void center(boolean horizontal) {
	        if (bitmap == null) {
	            return;
	        }
	        Matrix m = computeDisplayMatrix();

	        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
	        m.mapRect(rect);

	        float w = rect.width();
	        float h = rect.height();
	        float deltaX = 0;
	        float deltaY = 0;

	        int height = getHeight();

	        if (h < height) {
	            deltaY = (height - h) / 2 - rect.top;
	        } else if (rect.top > 0) {
	            deltaY = -rect.top;
	        } else if (rect.bottom < getHeight()) {
	            deltaY = getHeight() - rect.bottom;
	        }

	        if (horizontal) {
	            int width = getWidth();
	            if (w < width) {
	                deltaX = (width - w) / 2 - rect.left;
	            } else if (rect.left > 0) {
	                deltaX = -rect.left;
	            } else if (rect.right < width) {
	                deltaX = width - rect.right;
	            }
	        }
	        translate(deltaX, deltaY);
	        setImageMatrix(computeDisplayMatrix());
	    }
	   
	   
	/**
	 * Returns the X scale of suppMatrix, which is the zoom relative to baseMatrix. As a side
	 * effect it refreshes minScale, which stays 0 until the first call.
	 */
	protected final float getScale() {
		suppMatrix.getValues(matrixValues);
		minScale = GroupChatMsgImgActivity.screenWidth/2.0f/imageWidth;
		return matrixValues[Matrix.MSCALE_X];
	}
	
    private Matrix computeDisplayMatrix() {
        // This fills and returns the same shared displayMatrix object every time, so a caller must
        // not keep it across later calls.
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);

        return displayMatrix;
    }
    
    public final float getBaseScale() {
        return fitScale;
    }
	/**
	 * The translation is applied after the scale, so the shift is in screen pixels whatever the
	 * current zoom.
	 */
	public final void translate(float deltaX, final float deltaY) {
		   suppMatrix.postTranslate(deltaX, deltaY);
	        setImageMatrix(computeDisplayMatrix());
	}
   /**
    * Posts a FlingRunnable with velocityX/200 as its speed. The runnable moves the image
    * horizontally only. Each call starts a new runnable alongside any that are still running.
    */
   protected final void startFling(float velocityX) {
		   scrollBase = 0;
	        long time = System.currentTimeMillis();
	        Runnable runnable = new FlingRunnable((velocityX/200.0f), time);
	        handler.post(runnable);
	    }
   
	/**
	 * The target is absolute, and dividing by the current scale gives the factor postScale needs.
	 * E.g. current scale 0.5 and target 1.0 give factor 2 around (centerX, centerY). center(true)
	 * then closes any gaps the scaling opened.
	 */
	protected final void zoomTo(float scale, float centerX, final float centerY) {		
		if (scale > maxScale) {
			scale = maxScale;
		}else if (scale <minScale) {
			scale = minScale;
		}
		scale  = scale/getScale();
		suppMatrix.postScale(scale, scale, centerX, centerY);
		setImageMatrix(computeDisplayMatrix());
		center(true);
	}
	
	protected final void animateZoom(float scale,float centerX,float centerY) {
		// diff is the scale change per millisecond over 200 ms and is passed as ZoomRunnable's
		// first argument, with the start scale second. E.g. going from 1.0 to 2.0 gives diff
		// 0.005, so at t = 0.5 the target is 1.0 + 0.005 * 200 * 0.5 = 1.5.
		float diff = ((scale-getScale())/200.0f);
		float scalebase = getScale();
		long time = System.currentTimeMillis();
        Runnable runnable = new ZoomRunnable(diff, scalebase,time,centerX,centerY);
        handler.post(runnable);
	}
	private class FlingRunnable implements Runnable {
        private final float mAnimationDuration;
        private float mVelocityX;
        private long mStartTime;
        private float mLastTime = 0;
        
        public FlingRunnable(float velocityX,long time) {
            super();
            mAnimationDuration = 3;
            mVelocityX = velocityX;
            mStartTime = time;
        }
        
        public void run() {
         
            // deltaTime is the elapsed fraction of a 3 ms duration, capped at 1. Each frame moves
            // its share of the total distance -mVelocityX/2, so the frames add up to that total.
            // E.g. startFling(-40) gives mVelocityX -0.2 and a total shift of +0.1 px. Reposting
            // ends on the run after the fraction reaches 1.
            float deltaTime = Math.min(1.0f, ((float) (System.currentTimeMillis() - mStartTime)) / mAnimationDuration);
            if (mLastTime < 1) {
                float move = (-mVelocityX/2) * (deltaTime - mLastTime);
                mLastTime = deltaTime;

                translate(move, 0);
                handler.post(this);
               
            }
        }
    }
    private class ZoomRunnable implements Runnable {
        private final float mAnimationDuration;
        private float mScaleBase;
        private float mScaledbase;
        private float mScaledX;
        private float mScaledY;
        private long mStartTime;
        public ZoomRunnable(float scalebase,float scaledbase,long time,float centerX,float centerY) {
            super();
            mAnimationDuration = 200;
            mScaleBase = scalebase;
            mScaledbase = scaledbase;
            mStartTime = time;
            mScaledX = centerX;
            mScaledY = centerY;
        }
        
        public void run() {
            // t is the elapsed fraction of 200 ms, and each frame asks zoomTo for an absolute
            // scale that zoomTo clamps. Frames stop once t reaches 1, and no frame is forced at
            // exactly t = 1.
            float t = ((float) (System.currentTimeMillis() - mStartTime)) / mAnimationDuration;
            if (t < 1.0f) {
                float scale = mScaledbase + mScaleBase * 200 * t;
                zoomTo(scale, mScaledX,mScaledY);
                Handler h = new Handler();
                h.post(this);
               
            }
        }
    }

	@Override
	protected void onDraw(Canvas canvas) {
		// When the scaled width exceeds the screen, only the vertical axis is re-centred, so
		// horizontal panning survives the redraw. Otherwise both axes are centred.
		float swidth = imageWidth*(getScale());
		int sheight = imageHeight;
		getScale();
		if (swidth > GroupChatMsgImgActivity.screenWidth) {
			
			center(false);
		}else {
			center(true);
		}
		
		super.onDraw(canvas);
	}
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean result = true;
		// Tracking the first Back press lets onKeyUp see isTracking() and consume the release.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			event.startTracking();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event) {
		boolean result = true;

		// While the suppMatrix scale is above 1, Back returns the image to scale 1 around the view
		// centre instead of passing the key on.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking()
				&& !event.isCanceled() && getScale() > 1) {

			this.zoomTo(1, (this.getWidth() / 2.0f),
					(this.getHeight() / 2.0f));

		} else {
			result = super.onKeyUp(keyCode, event);
		}

		return result;
	}
	@Override
   public void setImageBitmap(Bitmap bitmap) {
       super.setImageBitmap(bitmap);
       this.bitmap = bitmap;
   
       // The fit scale is the smaller of the two screen-to-image ratios, so the whole image fits;
       // e.g. a 2000x1000 image on a 1000x1600 screen gives min(0.5, 1.6) = 0.5.
       fitScale = Math.min((float)GroupChatMsgImgActivity.screenWidth/imageWidth,(float) GroupChatMsgImgActivity.screenHeight/imageHeight);
       this.zoomTo(fitScale, (GroupChatMsgImgActivity.screenWidth/2.0f),
    		   (GroupChatMsgImgActivity.screenHeight/2.0f));
       float bwith = imageWidth*getScale();
       float bheight = imageHeight*getScale();
       float dwith = GroupChatMsgImgActivity.screenWidth-bwith;
       float dheight = GroupChatMsgImgActivity.screenHeight-bheight;
       float x = 0;
       float y = 0;
       // On each axis where the fitted image is smaller than the screen, it shifts by half the
       // leftover space. In the example above the height of 500 leaves 1100, so y = 550.
       if (dwith>0) {
    	   x = dwith/2;
       }
       if (dheight>0) {
    	   y = dheight/2;
       }
       this.translate(x, y);
       setImageMatrix(computeDisplayMatrix());
   }

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}
	
	
	public void setImageSize(int imageWidth,int imageHeight) {
		this.imageHeight = imageHeight;
		this.imageWidth = imageWidth;
	}

	public final int getImageHeight() {
		return imageHeight;
	}

	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

	public final int getImageWidth() {
		return imageWidth;
	}

	

}
