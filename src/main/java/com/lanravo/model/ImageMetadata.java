/*
 * Holds camera details for one image as six Strings: make, model, date and time, exposure, flash
 * and white balance. Each is set through its own setter, which stores the value as given with no
 * parsing.
 */
package com.lanravo.model;

public final class ImageMetadata {

	private String make;
	private String flash;
	private String model;
	private String dateTime;
	private String exposure;
	private String whiteBalance;
	
	public final void setMake(String make) {
		this.make = make;
	}
	
	public final void setModel(String model) {
		this.model = model;
	}
	
	public final void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public final void setExposure(String exposure) {
		this.exposure = exposure;
	}
	
	public final void setFlash(String flash) {
		this.flash = flash;
	}

	public final void setWhiteBalance(String whiteBalance) {
		this.whiteBalance = whiteBalance;
	}
}
