/*
 * Gallery whose selected page's image can be panned when it is scaled larger than the screen;
 * otherwise the gesture scrolls between pages. For each move event, onScroll either translates the
 * MyPhotoImageView found under R.id.bigphoto or calls Gallery.onScroll. It decides by comparing
 * the image's scaled size and matrix translation with MicroDiaryPhotoBigActivity.screenWidth and
 * screenHeight. onTouchEvent passes every event to a separate GestureDetector and, on release,
 * animates an oversized image so no gap shows above or below it.
 */
package com.lanravo.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.RelativeLayout;

import com.lanravo.microlife.MicroDiaryPhotoBigActivity;
import com.lanravo.microlife.R;

public class MyPhotoGallery extends Gallery {
	private GestureDetector gestureDetector;
	MyPhotoImageView selectedImage;

	public MyPhotoGallery(Context context) {
		super(context);	
		gestureDetector = new GestureDetector(new PhotoGalleryGestureListener(this, (byte) 0));
		// Every constructor installs a PhotoGalleryTouchListener alongside the gesture detector.
		this.setOnTouchListener(new PhotoGalleryTouchListener(this));
	}

	public MyPhotoGallery(Context context, AttributeSet attrs) {
		super(context, attrs);	
		gestureDetector = new GestureDetector(new PhotoGalleryGestureListener(this, (byte) 0));
		this.setOnTouchListener(new PhotoGalleryTouchListener(this));
	}

	public MyPhotoGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);	
		gestureDetector = new GestureDetector(new PhotoGalleryGestureListener(this, (byte) 0));
		this.setOnTouchListener(new PhotoGalleryTouchListener(this));
	}
	
	
	/**
	 * Returning false without calling super means a fling never changes page; only onScroll moves
	 * the gallery.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,	float velocityY) {
	     return false;
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,	float distanceY) {
		
	    // Only a RelativeLayout page is expected to hold the photo; any other selected view
	    // scrolls the gallery directly.
	    View v = this.getSelectedView();
	    if (v instanceof RelativeLayout) {
	      selectedImage = (MyPhotoImageView) v.findViewById(R.id.bigphoto);
	      float[] matrixValues = new float[9];
	      selectedImage.getImageMatrix().getValues(matrixValues);
	      
	      	// Scaled size is the stored image size times the x scale of the photo's supplementary
	      	// matrix.
	      	float currentRight = selectedImage.getImageWidth() * selectedImage.getScale();
	      	float height = selectedImage.getImageHeight() * selectedImage.getScale();
	      	
			// Both scaled sides must fit for a plain gallery scroll; if either is larger, the
			// photo may be panned instead.
			if ((int)currentRight <= MicroDiaryPhotoBigActivity.screenWidth && (int)height <= MicroDiaryPhotoBigActivity.screenHeight) {	// 图片实际宽度小于屏幕宽度,不滚动图片
			 	super.onScroll(e1, e2, distanceX, distanceY);
			} 
			else { // 图片实际宽度大于屏幕宽度,滚动图片			 			 
			  // matrixValues[2] is the x translation, giving the photo's on-screen left and right
			  // edges. Example: screen 480, scaled width 960, left -300 gives right 660, so a
			  // leftward drag pans. Left -500 gives right 460, so the gallery scrolls.
			  float currentLeft = matrixValues[2];
			  currentRight = currentLeft + currentRight;
			 
			  Rect r = new Rect();
			  selectedImage.getGlobalVisibleRect(r);
			  
			  // distanceX is the previous x minus the current x, so a positive value means a
			  // leftward drag. An r.left above 0 means the page is already shifted, so the gallery
			  // keeps scrolling.
			  if (distanceX > 0) {
				  if (r.left > 0) {
					  super.onScroll(e1, e2, distanceX, distanceY);
				  }
				  else if (currentRight < MicroDiaryPhotoBigActivity.screenWidth) {
					  super.onScroll(e1, e2, distanceX, distanceY); 
				  }
				  else {
					  // Pans by the negated distances so the photo follows the finger on both
					  // axes.
					  selectedImage.translate(-distanceX, -distanceY);
				  }
			  } 
			  else if (distanceX < 0){
				  // Mirror case for a rightward drag. A distanceX of exactly 0 neither pans nor
				  // scrolls.
				  if (r.right < MicroDiaryPhotoBigActivity.screenWidth) {
					  super.onScroll(e1, e2, distanceX, distanceY); 
				  }
				  else if (currentLeft > 0) {
					  super.onScroll(e1, e2, distanceX, distanceY); 
				  }
				  else {
					selectedImage.translate(-distanceX, -distanceY);
				  }
			  } 
		  }
	    } 
	    else {
	      super.onScroll(e1, e2, distanceX, distanceY);
	    }
	    return false;
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// The separate detector sees each event first; Gallery's own handling still runs at the
		// end.
		gestureDetector.onTouchEvent(event);
	    switch (event.getAction()) {
	      case MotionEvent.ACTION_UP:
	        //图片超出屏幕时，松手后回弹对齐上下边缘
	        View v = this.getSelectedView();
	        if (v instanceof RelativeLayout) {
	          selectedImage = (MyPhotoImageView) v.findViewById(R.id.bigphoto);
	          float height = selectedImage.getImageHeight() * selectedImage.getScale();
	          float width = selectedImage.getImageWidth() * selectedImage.getScale();
	          
	          // Snap-back runs only when the scaled photo is larger than the screen in width or
	          // height.
	          if ((int)width > MicroDiaryPhotoBigActivity.screenWidth || (int)height > MicroDiaryPhotoBigActivity.screenHeight) {
		          float[] matrixValues = new float[9];
		          selectedImage.getImageMatrix().getValues(matrixValues);		              
		          float currentTop = matrixValues[Matrix.MTRANS_Y];
		          float currentBottom = currentTop + height;
		            
		          // A positive top is a gap above, so the photo scrolls up by it; top 120 gives
		          // scrollAnimated(-120).
		          if (currentTop > 0) { 
		        	selectedImage.scrollAnimated(-currentTop);
		          }
		          
		          Log.i("manga", "bottom:" + currentBottom);
		          // A bottom above the screen edge is a gap below; bottom 700 on an 800 screen
		          // scrolls by 100.
		          if (currentBottom < MicroDiaryPhotoBigActivity.screenHeight) {		        	  
		        	selectedImage.scrollAnimated((MicroDiaryPhotoBigActivity.screenHeight - currentBottom));
		          }	          
	          }	          
	        }
	    }
	    return super.onTouchEvent(event);
	}

}
