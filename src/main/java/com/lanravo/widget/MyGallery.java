/*
 * Gallery whose selected page's image can be panned when it is scaled larger than the screen;
 * otherwise the gesture scrolls between pages as usual. For each move event, onScroll either
 * translates the MyImageView found under R.id.imageView or calls Gallery.onScroll. It decides by
 * comparing the image's scaled size and matrix translation with ViewImages.screenWidth and
 * screenHeight. onTouchEvent passes every event to a separate GestureDetector and, on release,
 * animates an oversized image so no gap is left above or below it.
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

import com.lanravo.microlife.R;
import com.lanravo.microlife.ViewImages;

public class MyGallery extends Gallery {
	private GestureDetector gestureDetector;
	MyImageView selectedImage;

	public MyGallery(Context context) {
		super(context);	
		gestureDetector = new GestureDetector(new GalleryGestureListener(this, (byte) 0));
	}

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);	
		gestureDetector = new GestureDetector(new GalleryGestureListener(this, (byte) 0));
		// Only this constructor, which XML inflation uses, also installs a GalleryTouchListener.
		this.setOnTouchListener(new GalleryTouchListener(this));
	}

	public MyGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);	
		gestureDetector = new GestureDetector(new GalleryGestureListener(this, (byte) 0));
	}
	
	
	/**
	 * Returning false without calling super means a fling never moves to another page; only
	 * onScroll moves the gallery.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
	     return false;
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		
	    // Only a RelativeLayout page is expected to hold the image; any other selected view
	    // scrolls the gallery directly.
	    View v = this.getSelectedView();
	    if (v instanceof RelativeLayout) {
	      selectedImage = (MyImageView) v.findViewById(R.id.imageView);
	      float[] matrixValues = new float[9];
	      selectedImage.getImageMatrix().getValues(matrixValues);
	      
	      	// Scaled size is the stored image size times the x scale of the image's supplementary
	      	// matrix.
	      	float currentRight = selectedImage.getImageWidth() * selectedImage.getScale();
	      	float height = selectedImage.getImageHeight() * selectedImage.getScale();
	      	
			// Both scaled sides must fit for a plain gallery scroll; if either is larger, the
			// image may be panned instead.
			if ((int)currentRight <= ViewImages.screenWidth && (int)height <= ViewImages.screenHeight) {	// 图片实际宽度小于屏幕宽度,不滚动图片
			 	super.onScroll(e1, e2, distanceX, distanceY);
			} 
			else { // 图片实际宽度大于屏幕宽度,滚动图片			 			 
			  // matrixValues[2] is the x translation, so currentLeft and currentRight are the
			  // image's on-screen edges. Example: screen 480, scaled width 960, left -300 gives
			  // right 660, so a leftward drag pans. Left -500 gives right 460, so the gallery
			  // moves on.
			  float currentLeft = matrixValues[2];
			  currentRight = currentLeft + currentRight;
			 
			  Rect r = new Rect();
			  selectedImage.getGlobalVisibleRect(r);
			  
			  // distanceX is the previous x minus the current x, so a positive value means the
			  // finger moved left. An r.left above 0 means the page is already shifted by the
			  // gallery, so the gallery keeps scrolling.
			  if (distanceX > 0) {
				  if (r.left > 0) {
					  super.onScroll(e1, e2, distanceX, distanceY);
				  }
				  else if (currentRight < ViewImages.screenWidth) {
					  super.onScroll(e1, e2, distanceX, distanceY); 
				  }
				  else {
					  // Pans by the negated distances so the image follows the finger, vertically
					  // too.
					  selectedImage.translate(-distanceX, -distanceY);
				  }
			  } 
			  else if (distanceX < 0){
				  if (r.right < ViewImages.screenWidth) {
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

		// The separate detector sees each event first; the event then still reaches Gallery's own
		// handling at the end.
		gestureDetector.onTouchEvent(event);
	    switch (event.getAction()) {
	      case MotionEvent.ACTION_UP:
	        //图片超出屏幕时，松手后回弹对齐上下边缘
	        View v = this.getSelectedView();
	        if (v instanceof RelativeLayout) {
	          selectedImage = (MyImageView) v.findViewById(R.id.imageView);
	          float height = selectedImage.getImageHeight() * selectedImage.getScale();
	          float width = selectedImage.getImageWidth() * selectedImage.getScale();
	          
	          // Snap-back runs only when the scaled image is larger than the screen in width or
	          // height.
	          if ((int)width > ViewImages.screenWidth || (int)height > ViewImages.screenHeight) {
		          float[] matrixValues = new float[9];
		          selectedImage.getImageMatrix().getValues(matrixValues);		              
		          float currentTop = matrixValues[Matrix.MTRANS_Y];
		          float currentBottom = currentTop + height;
		            
		          // A positive top is a gap above the image, so it scrolls up by that amount; top
		          // 120 gives scrollAnimated(-120).
		          if (currentTop > 0) { 
		        	selectedImage.scrollAnimated(-currentTop);
		          }
		          
		          Log.i("manga", "bottom:" + currentBottom);
		          // A bottom above the screen edge is a gap below; bottom 700 on an 800 screen
		          // scrolls by 100.
		          if (currentBottom < ViewImages.screenHeight) {		        	  
		        	selectedImage.scrollAnimated((ViewImages.screenHeight - currentBottom));
		          }	          
	          }	          
	        }
	    }
	    return super.onTouchEvent(event);
	}

}
