/*
 * Lets the user drag and pinch-zoom an image by moving and resizing the view's own frame in its
 * parent, not by transforming the image. onTouchEvent switches among DRAG, ZOOM and NONE. In DRAG
 * the view is laid out under the finger; in ZOOM the frame grows or shrinks by frameRatio steps
 * around the pinch midpoint. On finger up, animateToBounds brings the width back between minZoom
 * and maxZoom times baseWidth, the width seen at the first layout. If no correction was needed,
 * snapToEdges keeps the frame inside maxWidth by maxHeight and animates the jump. With the
 * constructors other than the three-argument one, maxWidth and maxHeight stay 0.
 */
package com.lanravo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public class MultiPointTouchImageView extends ImageView{
	private int lastX;
	private int lastY;
	private int touchOffsetX;//触摸点与视图左边界的偏移量
	private int touchOffsetY;//触摸点与视图上边界的偏移量
	private int maxWidth;//数据画面的实际宽度
	private int maxHeight;//数据画面的实际高度
	
	private TranslateAnimation snapAnimation;//定位时的移动动画实例
	private int touchMode = NONE;
	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;
	private float currentDistance;
	private float prevDistance;
	/**
	 * frameRatio is the fraction of the current size added or removed per zoom step, and it also
	 * scales pivot.
	 */
	private float frameRatio = 0.1f;
	private static final int IN = 3;//放大
	private static final int OUT = 4;//缩小
	
	private PointF pivot = new PointF();
	
	private int baseWidth = 0;//初始宽度，缩放比例以此为基准
	private float maxZoom = 4;//最大可缩放比例
	private float minZoom = 1;//最小可缩放比例
	private float pivotX = 0.5f;
	private float pivotY = 0.5f;
	
	/**
	 * @param pMaxWidth 数据画面的实际宽度，该视图的活动范围被限制在这个范围中
	 * @param pMaxHeight 数据画面的实际高度，该视图的活动范围被限制在这个范围中
	 */
	public MultiPointTouchImageView(Context context,int pMaxWidth,int pMaxHeight){
		super(context);
		setPadding(0, 0, 0, 0);
		maxWidth = pMaxWidth;
		maxHeight = pMaxHeight;
		Log.e("test", "MultiPointTouchImageView");
	}
	
	public MultiPointTouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MultiPointTouchImageView(Context context) {
		super(context);
	}
	 
	/**
	 * Returns the distance between the first two pointers, so the event must carry at least two of
	 * them.
	 */
	private static float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}
	
	/**
	 * pivot holds the pinch point as a fraction of the size times frameRatio. An IN step therefore
	 * moves the left edge out by pivot.x * width and the right edge by (frameRatio - pivot.x) *
	 * width, frameRatio * width in total. E.g. width 400 with a centred pivot (pivot.x 0.05) moves
	 * each edge 20 px, giving 440; OUT reverses this.
	 */
	private void zoomStep(int type){
		if(type == IN){//放大视图	
			setFrame(getLeft() - (int)(pivot.x * getWidth()), 
					getTop() - (int)(pivot.y * getHeight()),
					getRight() + (int)((frameRatio - pivot.x) * getWidth()),
					getBottom() + (int)((frameRatio -pivot.y) * getHeight()));
		}
		else if(type == OUT){//缩小视图	
			setFrame(getLeft() + (int)(pivot.x * getWidth()), 
					getTop() + (int)(pivot.y * getHeight()),
					getRight() - (int)((frameRatio - pivot.x) * getWidth()),
					getBottom() - (int)((frameRatio -pivot.y) * getHeight()));
		}
	}
	
	private void setBounds(int left, int top, int right, int bottom){
		layout(left, top, right, bottom);
	}
	
	//实现超过最大与最小缩放时的动画过渡效果
	private boolean animateToBounds(){
		float scaleX = 1;
		float scaleY = 1;
		int widthTmp = getWidth();
		int heightTmp = getHeight();
		
		boolean needAnimation = false;
		if(pivot == null)
			return false;
		
		// Shrinks in OUT steps until the width is within the limit, then records how much larger
		// the old frame was. The ScaleAnimation starts from that size and settles to the new
		// frame; e.g. 1000 px shrunk to 800 gives scaleX 1.25.
		if(baseWidth > 0 && getWidth() > baseWidth * maxZoom){
			needAnimation = true;
			while(getWidth() > baseWidth * maxZoom){
				setFrame(getLeft() + (int)(pivot.x * getWidth()), 
						getTop() + (int)(pivot.y * getHeight()),
						getRight() - (int)((frameRatio - pivot.x) * getWidth()),
						getBottom() - (int)((frameRatio -pivot.y) * getHeight()));
			}
			scaleX = (float)widthTmp / getWidth();
			scaleY = (float)heightTmp / getHeight();
		}
		
		// The same in reverse for a frame narrower than minZoom times baseWidth. While baseWidth
		// is 0 this branch never runs.
		if(getWidth() < baseWidth * minZoom){
			needAnimation = true;
			while(getWidth() < baseWidth * minZoom){
				setFrame(getLeft() - (int)(pivot.x * getWidth()), 
						getTop() - (int)(pivot.y * getHeight()),
						getRight() + (int)((frameRatio - pivot.x) * getWidth()),
						getBottom() + (int)((frameRatio -pivot.y) * getHeight()));
			}
			scaleX = (float)widthTmp / getWidth();
			scaleY = (float)heightTmp / getHeight();		
		}
		
		// No animation runs when truncation left the size unchanged.
		if(scaleX == 1 && scaleY == 1)
			needAnimation = false;
	
		if(needAnimation){
			ScaleAnimation an = new ScaleAnimation(scaleX, 1, scaleY, 1, 
					Animation.RELATIVE_TO_SELF, this.pivotX, 
					Animation.RELATIVE_TO_SELF, this.pivotY);
			an.setDuration(300);
			an.setInterpolator(new AccelerateInterpolator());
			an.setAnimationListener(new AnimationEndListener(this));
			startAnimation(an);
			return true;
		}
		
		return false;
	}
	
	/**
	 * 将视图移回可见范围内
	 */
	public final void snapToEdges(){
		 int x = 0,y = 0;
		
		// A frame no taller than maxHeight is moved wholly inside 0 to maxHeight. A taller frame
		// is moved so no gap shows at the top or bottom. y keeps the old offset so the
		// TranslateAnimation starts where the frame was.
		if(getHeight() <= maxHeight){
			if(getTop() < 0){
				y = getTop();
				setBounds(getLeft(), 0, getRight(), getHeight() + 0);
			}
			else if(getBottom() >= maxHeight){
				y = getHeight() + getTop() - maxHeight;
				setBounds(getLeft(), maxHeight - getHeight(), getRight(), maxHeight);
			}
		}
		else{
			int tmpTop = getTop();
			int tmpBottom = getHeight() + getTop() - maxHeight;
			if(tmpTop > 0){
				y = tmpTop;
				layout(getLeft(), 0, getRight(), getHeight() + 0);		
			}
			else if(tmpBottom < 0){
				y = tmpBottom;
				layout(getLeft(), maxHeight - getHeight(), getRight(), maxHeight);				
			}
		}
		// Horizontally, the same rules apply against maxWidth, with x keeping the old offset.
		if(getWidth() <= maxWidth){
			if(getLeft() < 0){
				x = getLeft();
				layout(0, getTop(), getWidth() + 0, getBottom());
			}
			else if(getRight() > maxWidth){
				x = getWidth() - maxWidth + getLeft();
				layout(maxWidth - getWidth(), getTop(), maxWidth, getBottom());				
			}
		}
		else{
			int tmpLeft = getLeft();
			int tmpRight = getWidth() - maxWidth + getLeft();
			if(tmpLeft > 0){
				x = tmpLeft;
				layout(0, getTop(), getWidth() + 0, getBottom());				
			}
			else if(tmpRight < 0){
				x = tmpRight;
				layout(maxWidth - getWidth(), getTop(), maxWidth, getBottom());				
			}
		}
		
		// Grows the frame until both sides are at least 100 px. If an IN step adds nothing because
		// the truncated deltas are 0, one pixel is added so the loop still advances.
		while(getHeight() < 100 || getWidth() < 100){
			int w = getWidth();
			int h = getHeight();
			zoomStep(IN);
			if(getWidth() <= w || getHeight() <= h){
				setFrame(getLeft(), getTop(),
						getRight() + (getWidth() <= w ? 1 : 0),
						getBottom() + (getHeight() <= h ? 1 : 0));
			}
		}
		
		//开启动画
		if (x != 0 || y != 0) {
			snapAnimation = new TranslateAnimation(x, 0, y, 0);
			snapAnimation.setDuration(500);
			startAnimation(snapAnimation);
		}	
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom){
		super.onLayout(changed, left, top, right, bottom);
		
		// baseWidth is set only while it is 0, that is, at the first layout or after
		// setImageBitmap clears it.
		if(baseWidth == 0)
			baseWidth = right - left;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Log.e("test", "" + event.getPointerCount());
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				touchMode = DRAG;
				lastX = (int) event.getRawX();//手指触碰点在屏幕中的坐标
				lastY = (int) event.getRawY();
				// The finger's offset from the frame's top-left, found from raw screen
				// coordinates. MOVE keeps this offset while placing the frame.
				touchOffsetX = lastX - getLeft();
				touchOffsetY = lastY - getTop();
				
				if(event.getPointerCount() == 2)
					prevDistance = spacing(event);
				break;
		
			case MotionEvent.ACTION_UP:
				if (!animateToBounds()) {
					snapToEdges();
				}
				touchMode = NONE;
				break;
				
			case MotionEvent.ACTION_MOVE:
				// The frame is placed from the previous event's raw position, and only then are
				// lastX and lastY updated.
				if(touchMode == DRAG){
					//视图跟随手指的触摸位置移动
					setBounds(lastX - touchOffsetX,
							  lastY - touchOffsetY,
							  lastX - touchOffsetX + getWidth(), 
							  lastY - touchOffsetY + getHeight());
					lastX = (int) event.getRawX();
					lastY = (int) event.getRawY();
				}
				else if(touchMode == ZOOM){
					// Pinches narrower than 10 px are ignored. Changes of 5 px or less leave
					// prevDistance unchanged, so slow movement builds up until it passes 5 px and
					// then triggers one step.
					if(spacing(event) > 10f){
						currentDistance = spacing(event);
						float distanceChange = currentDistance - prevDistance;
						
						if(distanceChange != 0 && 
						   Math.abs(distanceChange) > 5){//过滤误差值
							if(distanceChange > 0){
								//放大视图
								zoomStep(IN);
							}
							else{
								//缩小视图
								zoomStep(OUT);
							}
							
							prevDistance = currentDistance;
						}
					}
				}

				break;
			
			case MotionEvent.ACTION_POINTER_DOWN://多点触控
				// The midpoint of the two pointers in view coordinates. pivotX and pivotY keep it
				// as a fraction of the size for the ScaleAnimation, and pivot is then scaled by
				// frameRatio for zoomStep. E.g. a midpoint of 200 in a 400 px view gives pivotX
				// 0.5 and pivot.x 0.05.
				pivot.set((event.getX(0) + event.getX(1)) / 2,
						(event.getY(0) + event.getY(1)) / 2);
				
				this.pivotX = pivot.x / getWidth();
				this.pivotY = pivot.y / getHeight();

				pivot.x = pivot.x / getWidth() * frameRatio;
				pivot.y = pivot.y / getHeight() * frameRatio;
				
				if(spacing(event) > 10f){
					touchMode = ZOOM;
					prevDistance = spacing(event);
				}
				break;
				
			case MotionEvent.ACTION_POINTER_UP:
				// Lifting either finger ends zooming, and dragging resumes only after a new
				// ACTION_DOWN.
				touchMode = NONE;
				break;
		}
		
		return true;
	 }
	
	@Override
	public void setImageBitmap(Bitmap bitmap){
		// A null bitmap throws here.
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		
		int w = width > maxWidth ? maxWidth : width;
		int h = height > maxHeight ? maxHeight : height;
		
		if(width >= height){
			if(w == maxWidth){
				h = maxWidth;
			}
		}
		else{
			if(h == maxHeight){
				w = maxHeight;
			}
		}
		super.setImageBitmap(bitmap);
		
		// Clearing baseWidth makes the next onLayout record a new baseline for the zoom limits.
		baseWidth = 0;
		
		
	
		
	}
}
