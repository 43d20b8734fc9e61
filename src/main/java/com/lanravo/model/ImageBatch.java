/*
 * Wraps one untyped list of images; setImages keeps the list passed in rather than a copy.
 */
package com.lanravo.model;

import java.util.List;

public final class ImageBatch {

	private List images;
	
	public final List getImages() {
		return this.images;
	}
	
	public final void setImages(List images) {
		this.images = images;
	}
}
