/*
 * Shows chat photos in a Gallery and decides, for each scroll or touch, whether a drag pages the
 * gallery or pans the zoomed photo inside the selected item. Each handler finds the
 * GroupChatPhotoImageView with id galleryImageView inside the selected RelativeLayout item, stores
 * it in photoView, and compares its scaled image size with GroupChatMsgImgActivity.screenWidth and
 * screenHeight. A photo that fits the screen lets the gallery scroll normally. A larger photo is
 * translated until its edge reaches the screen edge, and after that the gallery takes over. On
 * finger up the photo's top and bottom offsets are passed to startFling, and a double tap toggles
 * zoom through GestureListener.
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

import com.lanravo.microlife.GroupChatMsgImgActivity;
import com.lanravo.microlife.R;

public class GroupChatPhotoGallery extends Gallery {
	/**
	 * Every constructor creates this detector. The two-argument constructor replaces it and is the
	 * only one that installs TouchListener.
	 */
	private GestureDetector gestureDetector
	= new GestureDetector(new GestureListener());
	/**
	 * Every handler overwrites this before reading it, so when read it always refers to the
	 * currently selected item.
	 */
	GroupChatPhotoImageView photoView;

	public GroupChatPhotoGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public GroupChatPhotoGallery(Context context) {
		super(context);
	}

	public GroupChatPhotoGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector  = new GestureDetector(new GestureListener());
		this.setOnTouchListener(new TouchListener());
	}

	@Override
	public boolean onFling(MotionEvent e1,MotionEvent e2,float velocityX,float velocityY) {
		
		// Returning false without calling super means the gallery never starts a fling from this
		// callback.
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		View v = getSelectedView();
		if (v instanceof RelativeLayout) {
			photoView = (GroupChatPhotoImageView) v.findViewById(R.id.galleryImageView);
			float[] md = new float[9];
			photoView.getImageMatrix().getValues(md);
			float width = (photoView.getImageWidth()*photoView.getScale());
			float height = (photoView.getImageHeight()*photoView.getScale());
			// The int casts truncate, so a scaled width of 1080.9 still counts as fitting a 1080
			// px screen.
			if ((int)width <= GroupChatMsgImgActivity.screenWidth && (int)height <= GroupChatMsgImgActivity.screenHeight) {
				super.onScroll(e1, e2, distanceX, distanceY);

			}else {
				// MTRANS_X is the image's left edge in view pixels, so right is its right edge;
				// e.g. x = -200 and width 1500 give right 1300.
				float x = md[Matrix.MTRANS_X];
				float right = x+width;
				Rect r = new Rect();
				photoView.getGlobalVisibleRect(r);
				
				// A positive distanceX means the finger moved left. The gallery scrolls when the
				// item is already shifted right of the screen's left edge, or when the photo's
				// right edge is already inside the screen. Otherwise the photo follows the finger.
				if (distanceX > 0) {//←	
					if (r.left > 0) {
						super.onScroll(e1, e2, distanceX, distanceY);
					}else {
						if (right < GroupChatMsgImgActivity.screenWidth) {
							super.onScroll(e1, e2, distanceX, distanceY);
						}else {
							// The vertical distance is applied too, so a large photo pans on both
							// axes, while the horizontal edge test alone decides between panning
							// and paging.
							photoView.translate(-distanceX, -distanceY);
						}
					}
					
				}else if (distanceX < 0) {//→  		
					// A rightward drag mirrors the left case. The gallery scrolls when the item's
					// visible right edge is inside the screen or the photo's left edge x is
					// already past 0; otherwise the photo pans.
					if (r.right < GroupChatMsgImgActivity.screenWidth) {
						super.onScroll(e1, e2, distanceX, distanceY);
					}else {
						if (x>0) {
							super.onScroll(e1, e2, distanceX, distanceY);
						}else {
							photoView.translate(-distanceX, -distanceY);
						}
					}

				}

			}
		

		}else {
			super.onScroll(e1, e2, distanceX, distanceY);
		}

		// Always false, whichever branch ran.
		return false;
	}


	/** A double tap zooms the shown photo in, or back to its fitting size. */
	private class GestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onDoubleTap(MotionEvent e) {
			View v = getSelectedView();
			if (v instanceof RelativeLayout) {
				photoView = (GroupChatPhotoImageView) v.findViewById(R.id.galleryImageView);
				// Above the fit scale, the photo zooms back to fit around the screen centre. At or
				// below it, the photo zooms to twice the fit scale around the tap point, and
				// zoomTo clamps that to maxScale.
				if (photoView.getScale() > photoView.getBaseScale()) {
					photoView.zoomTo(photoView.getBaseScale(), GroupChatMsgImgActivity.screenWidth / 2.0f,
							GroupChatMsgImgActivity.screenHeight / 2.0f);
				} else {
					photoView.zoomTo(photoView.getBaseScale() * 2, e.getX(), e.getY());
				}
			}
			return true;
		}
	}

	/**
	 * Because this listener returns true, the view never calls this class's onTouchEvent override.
	 * So the listener repeats the same ACTION_UP logic and then calls Gallery's handler itself.
	 */
	private class TouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			gestureDetector.onTouchEvent(event);
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_MOVE:
				
				break;

			case MotionEvent.ACTION_UP:				
				View v1 = getSelectedView();
				if (v1 instanceof RelativeLayout) {
					photoView = (GroupChatPhotoImageView) v1.findViewById(R.id.galleryImageView);	
					float width = (photoView.getImageWidth()*photoView.getScale());
					float height = (photoView.getImageHeight()*photoView.getScale());
					if ((int)width <= GroupChatMsgImgActivity.screenWidth && (int)height <= GroupChatMsgImgActivity.screenHeight) {	

					}else {
						float[] md = new float[9];
						photoView.getImageMatrix().getValues(md);
						float y = md[Matrix.MTRANS_Y];
						float bottom = height+y;
						// A gap above the photo (y > 0) passes -y to startFling, and a gap below
						// passes screenHeight - bottom; e.g. y = 40 passes -40.
						if (y > 0) {
							photoView.startFling(-y);
						}
						Log.i("manga", "bottom:" + bottom);
						if (bottom < GroupChatMsgImgActivity.screenHeight) {
							photoView.startFling(GroupChatMsgImgActivity.screenHeight - bottom);
						}						
					}
				}
				break;
			
			}
			// This calls Gallery's implementation directly, so selection and scrolling still run
			// without going through the override below.
			GroupChatPhotoGallery.super.onTouchEvent(event);
			return true;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// This runs only when no TouchListener is installed, which is the case for the one- and
		// three-argument constructors.
		gestureDetector.onTouchEvent(ev);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:				
			
			break;
		case MotionEvent.ACTION_MOVE:
	
			
			break;
		case MotionEvent.ACTION_UP:	
			View v = getSelectedView();
			if (v instanceof RelativeLayout) {
				photoView = (GroupChatPhotoImageView) v.findViewById(R.id.galleryImageView);	
				float width = (photoView.getImageWidth()*photoView.getScale());
				float height = (photoView.getImageHeight()*photoView.getScale());
				if ((int)width <= GroupChatMsgImgActivity.screenWidth && (int)height <= GroupChatMsgImgActivity.screenHeight) {	

				}else {
					float[] md = new float[9];
					photoView.getImageMatrix().getValues(md);
					float y = md[Matrix.MTRANS_Y];
					float bottom = height+y;
					if (y > 0) {
						photoView.startFling(-y);
					}
					Log.i("manga", "bottom:" + bottom);
					if (bottom < GroupChatMsgImgActivity.screenHeight) {
						photoView.startFling(GroupChatMsgImgActivity.screenHeight - bottom);
					}						
				}
			}
			break;
		}

		return super.onTouchEvent(ev);    
	}

}
