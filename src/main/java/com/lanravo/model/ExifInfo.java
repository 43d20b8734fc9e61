/*
 * Holds a photo's file identity (name, path, MIME type) together with camera and capture details:
 * make, model, focal length, aperture, shutter speed, ISO, GPS position, altitude, orientation and
 * white balance. Every value, including numeric ones such as ISO, focal length and coordinates, is
 * kept as a String, so no parsing, unit conversion or range check happens here. Each field is
 * written by its own setter and shares no state with the others.
 */
package com.lanravo.model;

public final class ExifInfo {

	private String name;
	private String path;
	private String mimeType;
	private String dateTaken;
	private String cameraMake;
	private String cameraModel;
	private String focalLength;
	private String aperture;
	private String shutterSpeed;
	private String iso;
	/**
	 * Latitude and longitude are separate strings, and nothing here keeps them paired. A caller
	 * can set one without the other, so both need checking before a position is used.
	 */
	private String gpsLatitude;
	private String gpsLongitude;
	private String altitude;
	private String orientation;
	private String whiteBalance;
	
	public final String getName() {
		return this.name;
	}
	
	public final void setName(String name) {
		this.name = name;
	}

	public final String getPath() {
		return this.path;
	}
	
	public final void setPath(String path) {
		this.path = path;
	}

	public final String getMimeType() {
		return this.mimeType;
	}
	
	public final void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}


	public final String getDateTaken() {
		return this.dateTaken;
	}
	
	/**
	 * The setters for dateTaken, cameraMake, cameraModel and focalLength take shorter parameter
	 * names (date, make, model, length) but assign the named field directly.
	 */
	public final void setDateTaken(String date) {
		this.dateTaken = date;
	}	


	public final String getCameraMake() {
		return this.cameraMake;
	}
	
	public final void setCameraMake(String make) {
		this.cameraMake = make;
	}	

	public final String getCameraModel() {
		return this.cameraModel;
	}
	
	public final void setCameraModel(String model) {
		this.cameraModel = model;
	}	

	public final String getFocalLength() {
		return this.focalLength;
	}
	
	public final void setFocalLength(String length) {
		this.focalLength = length;
	}	

	public final String getAperture() {
		return this.aperture;
	}
	
	public final void setAperture(String aperture) {
		this.aperture = aperture;
	}

	public final String getShutterSpeed() {
		return this.shutterSpeed;
	}
	
	public final void setShutterSpeed(String shutterSpeed) {
		this.shutterSpeed = shutterSpeed;
	}
	
	public final String getIso() {
		return this.iso;
	}
	
	public final void setIso(String iso) {
		this.iso = iso;
	}

	public final String getGpsLatitude() {
		return this.gpsLatitude;
	}
	
	public final void setGpsLatitude(String gpsLatitude) {
		this.gpsLatitude = gpsLatitude;
	}
	public final String getGpsLongitude() {
		return this.gpsLongitude;
	}
	
	public final void setGpsLongitude(String gpsLongitude) {
		this.gpsLongitude = gpsLongitude;
	}
	
	public final String getAltitude() {
		return this.altitude;
	}
	
	public final void setAltitude(String altitude) {
		this.altitude = altitude;
	}

	public final String getOrientation() {
		return this.orientation;
	}
	
	public final void setOrientation(String orientation) {
		this.orientation = orientation;
	}

	public final void setWhiteBalance(String whiteBalance) {
		this.whiteBalance = whiteBalance;
	}		
}
