package com.lanravo.widget;

import java.util.Observable;

/**
 * The zoom and pan an ImageZoomView shows: pan is the centre of the view in image coordinates
 * (0..1), zoom 1 shows the whole image. Observers (the view) redraw when it changes.
 */
public class ZoomState extends Observable {
	private float zoom = 1f;
	private float panX = 0.5f;
	private float panY = 0.5f;

	public float getPanX() {
		return panX;
	}

	public float getPanY() {
		return panY;
	}

	/** Horizontal zoom for an image whose aspect quotient (image/view aspect) is given. */
	public float getZoomX(float aspectQuotient) {
		return Math.min(zoom, zoom * aspectQuotient);
	}

	/** Vertical zoom for an image whose aspect quotient (image/view aspect) is given. */
	public float getZoomY(float aspectQuotient) {
		return Math.min(zoom, zoom / aspectQuotient);
	}
}
