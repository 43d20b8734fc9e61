/*
 * Draws a Bitmap cropped and scaled according to a ZoomState that it observes. setZoomState
 * registers the view as an Observer, so every change notified by the state calls invalidate and
 * triggers a redraw. onDraw turns the state's pan, a fraction of the bitmap, and its zoom into a
 * source rectangle in the bitmap and a destination rectangle in the view. Both rectangles are
 * trimmed where the source would run past the bitmap. scaleRatio is refreshed on setImage and on
 * every layout and passed to ZoomState for the per-axis zoom.
 */
package com.lanravo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.Observable;
import java.util.Observer;

/**
 * Manages drawing a bitmap on a canvas.
 */
public class ImageZoomView extends View implements Observer {

    // ===========================================================
    // Fields
    // ===========================================================

    private ZoomState zoomState;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect srcRect = new Rect();
    private final Rect dstRect = new Rect();
    private float scaleRatio;
    private Bitmap image;

    // ===========================================================
    // Constructors
    // ===========================================================

    public ImageZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        updateScale();
        invalidate();
    }

    /**
     * Unregisters from the previous state first so it no longer triggers redraws. Passing null
     * throws at addObserver.
     */
    public void setZoomState(ZoomState state) {
        if (zoomState != null) {
            zoomState.deleteObserver(this);
        }
        zoomState = state;
        zoomState.addObserver(this);
        invalidate();
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    protected void onDraw(final Canvas canvas) {
        if (image != null && zoomState != null) {
            final int vWidth = getWidth();
            final int vHeight = getHeight();
            final int bWidth = image.getWidth();
            final int bHeight = image.getHeight();

            final float panX = zoomState.getPanX();
            final float panY = zoomState.getPanY();
            // The zoom becomes view pixels per bitmap pixel; e.g. zoom 1, a 500 px view and a 1000
            // px bitmap give 0.5.
            final float zoomX = zoomState.getZoomX(scaleRatio) * vWidth / bWidth;
            final float zoomY = zoomState.getZoomY(scaleRatio) * vHeight / bHeight;

            // Setup source and destination rectangles
            this.srcRect.left = (int) (panX * bWidth - vWidth / (zoomX * 2));
            this.srcRect.top = (int) (panY * bHeight - vHeight / (zoomY * 2));
            this.srcRect.right = (int) (this.srcRect.left + vWidth / zoomX);
            this.srcRect.bottom = (int) (this.srcRect.top + vHeight / zoomY);
            this.dstRect.left = 0;
            this.dstRect.top = 0;
            this.dstRect.right = vWidth;
            this.dstRect.bottom = vHeight;

            // Adjust source rectangle so that it fits within the source image.
            if (this.srcRect.left < 0) {
                this.dstRect.left += -this.srcRect.left * zoomX;
                this.srcRect.left = 0;
            }
            if (this.srcRect.right > bWidth) {
                this.dstRect.right -= (this.srcRect.right - bWidth) * zoomX;
                this.srcRect.right = bWidth;
            }
            if (this.srcRect.top < 0) {
                this.dstRect.top += -this.srcRect.top * zoomY;
                this.srcRect.top = 0;
            }
            if (this.srcRect.bottom > bHeight) {
                this.dstRect.bottom -= (this.srcRect.bottom - bHeight) * zoomY;
                this.srcRect.bottom = bHeight;
            }

            canvas.drawBitmap(image, srcRect, dstRect, paint);
        }
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputed here because the view's width and height are 0 before the first layout.
        updateScale();
    }

    @Override
    public void update(final Observable observable, final Object data) {
        invalidate();
    }

    // ===========================================================
    // Methods
    // ===========================================================

    private void updateScale() {
        if (image != null) {
            // Aspect ratio of the image relative to the aspect ratio of the view.
            scaleRatio = (float) image.getWidth() / image.getHeight() / (((float) getWidth()) / getHeight());
        }
    }

}
