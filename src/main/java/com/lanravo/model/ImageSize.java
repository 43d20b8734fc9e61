/*
 * Pairs an int width and height with two text fields, tag and label, each read and written
 * directly. Nothing checks the dimensions, so zero or negative values are stored as given.
 */
package com.lanravo.model;

public final class ImageSize {

	private int width;
	private int height;
	private String tag;
	private String label;

	public final int getWidth() {
		return this.width;
	}

	public final void setWidth(int width) {
		this.width = width;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final int getHeight() {
		return this.height;
	}	

	public final void setHeight(int height) {
		this.height = height;
	}	
	
	public final void setTag(String tag) {
		this.tag = tag;
	}
	
	public final String getLabel() {
		return this.label;
	}

	public final String getTag() {
		return this.tag;
	}	
}
