/*
 * ImageView that one finger drags and a two-finger pinch resizes, by changing its own layout frame
 * within the parent; on release it slides back inside the parent's bounds. touchMode is 0 when
 * idle, 1 while dragging and 2 while pinching. A second pointer going down switches to pinch, and
 * any pointer going up ends both modes. The parent's width and height are read at each first touch
 * and serve as the release bounds. Every event is consumed.
 */
package com.lanravo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public class TouchView extends ImageView {
	private int touchMode;
	private int frameRight;
	private int frameBottom;
	private int downOffsetX;
	private int downOffsetY;
    private TranslateAnimation bounceAnimation;
    private int lastRawX;
    private int lastRawY;
    private float lastDistance;
    private float currentDistance;
    private float scaleStep;

	public TouchView(Context context) {
		super(context);
		touchMode = 0;
		scaleStep = 0.04F;
	}

	public TouchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchMode = 0;
		scaleStep = 0.04F;
	}

	/**
	 * Distance between the first two pointers; getX(1) needs a second pointer. That holds at each
	 * call here: a down with two pointers, a pointer down, and moves in pinch mode, which a
	 * pointer up ends.
	 */
	private static float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}
	
	/**
	 * Mode 3 grows and mode 4 shrinks the frame by scaleStep of its current size on every side.
	 * With 0.04, a 200-pixel width gains 8 on each side, becoming 216; any other mode does
	 * nothing.
	 */
	private void changeFrame(float scaleStep, int mode) {
        if (mode == 3)
            setFrame(getLeft() - (int)(getWidth() * scaleStep), getTop() - (int)(getHeight() * scaleStep),
                    getRight() + (int)(getWidth() * scaleStep), getBottom() + (int)(getHeight() * scaleStep));
        else
        if (mode == 4)
            setFrame(getLeft() + (int)(getWidth() * scaleStep), getTop() + (int)(getHeight() * scaleStep),
                    getRight() - (int)(getWidth() * scaleStep), getBottom() - (int)(getHeight() * scaleStep));
    }
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
        // Masking with 0xff drops the pointer index; 0, 1, 2, 5 and 6 are ACTION_DOWN, UP, MOVE,
        // POINTER_DOWN and POINTER_UP.
        switch (event.getAction() & 0xff) {
        case 0:
            touchMode = 1;
            frameRight = ((View) getParent()).getWidth();
            frameBottom = ((View) getParent()).getHeight();
            lastRawX = (int)event.getRawX();
            lastRawY = (int)event.getRawY();
            downOffsetX = (int)event.getX();
            // The x offset is taken inside the view, while the y offset is the raw y minus the
            // view's top.
            downOffsetY = lastRawY - getTop();
            if (event.getPointerCount() == 2)
                lastDistance = spacing(event);
            break;

        case 5:
            if (spacing(event) > 10F)
            {
                touchMode = 2;
                lastDistance = spacing(event);
            }
            break;

        case 6:
            touchMode = 0;
            break;

        case 2:
            if (touchMode == 1)
            {
                // Moves only when the target is less than 88 pixels across and 85 down from the
                // current place. The frame uses the raw point saved at the previous event, and
                // only then stores the current one.
                if (Math.abs(lastRawX - downOffsetX - getLeft()) < 88 && Math.abs(lastRawY - downOffsetY - getTop()) < 85)
                {
                    layout(lastRawX - downOffsetX, lastRawY - downOffsetY, lastRawX + getWidth() - downOffsetX, lastRawY - downOffsetY + getHeight());
                    lastRawX = (int)event.getRawX();
                    lastRawY = (int)event.getRawY();
                }
            } else
            if (touchMode == 2 && spacing(event) > 10F)
            {
                currentDistance = spacing(event);
                float delta = currentDistance - lastDistance;
                // Changes of 5 pixels or less keep lastDistance, so slow pinches add up until a
                // step is taken.
                if (delta != 0.0F && Math.abs(delta) > 5F)
                {
                    if (delta > 0.0F)
                        changeFrame(scaleStep, 3);
                    else
                        changeFrame(scaleStep, 4);
                   lastDistance = currentDistance;
                }
            }
            break;

        case 1:
        {
            // 松手后超出边界时回弹
            int offsetY;
            // Vertical snap applies when the view fits the parent's height or its top is above 0;
            // otherwise the view is left where it is vertically.
            if (getHeight() <= frameBottom || getTop() < 0) {
                if (getTop() < 0)
                {
                    int top = getTop();
                    layout(getLeft(), 0, getRight(), getHeight() + 0);
                    // offsetY is the old place relative to the new one: a top of -40 gives -40.
                    offsetY = top - getTop();
                } else
                if (getBottom() > frameBottom)
                {
                    // Equals the old bottom minus frameBottom: frameBottom 800, top 700 and height
                    // 200 give 100 and a new top of 600.
                    offsetY = (getHeight() - frameBottom) + getTop();
                    layout(getLeft(), frameBottom - getHeight(), getRight(), frameBottom);
                } else
                {
                    offsetY = 0;
                }
            } else {
                offsetY = 0;
            }
            int offsetX;
            if (getWidth() <= frameRight) {
                if (getLeft() < 0) {
                    offsetX = getLeft();
                    layout(0, getTop(), getWidth() + 0, getBottom());
                } else if (getRight() > frameRight) {
                    offsetX = (getWidth() - frameRight) + getLeft();
                    layout(frameRight - getWidth(), getTop(), frameRight, getBottom());
                } else {
                    offsetX = 0;
                }
            } else {
                offsetX = 0;
            }
            if (offsetX != 0 || offsetY != 0) {
                // Starts drawing at the old place and slides to the new layout over 500 ms.
                bounceAnimation = new TranslateAnimation(offsetX, 0.0F, offsetY, 0.0F);
                bounceAnimation.setDuration(500L);
                startAnimation(bounceAnimation);
            }
            touchMode = 0;
            break;
        }
        }

        return true;
    }
	

}
