/*
 * Describes one video with a title, a file name and path, int width, height, duration and year,
 * and artist and album text. It is Serializable, and every accessor reads or writes one field
 * directly with no checks.
 */
package com.lanravo.model;

import java.io.Serializable;

public final class VideoRecord implements Serializable {
	
	private String title;	
	/**
	 * width and height default to 0 until set and are not checked against each other, so both need
	 * setting before the size is used.
	 */
	private int width;		
	private String name;		
	private int height;
	/**
	 * Duration and year are ints stored as given, and no unit for duration is fixed here.
	 */
	private int duration;
	private String path;
	private int year;
	private String artist; 
	private String album;

	public final String getTitle() {
		return this.title;
	}

	public final void setWidth(int width) {
		this.width = width;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final int getWidth() {
		return this.width;
	}

	public final void setHeight(int height) {
		this.height = height;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final int getHeight() {
		return this.height;
	}	

	public final void setDuration(int duration) {
		this.duration = duration;
	}	
	
	public final void setPath(String path) {
		this.path = path;
	}
	
	public final String getPath() {
		return this.path;
	}
	
	public final void setYear(int year) {
		this.year = year;
	}
	
	public final void setArtist(String artist) {
		this.artist = artist;
	}

	public final int getDuration() {
		return this.duration;
	}
	
	public final void setAlbum(String album) {
		this.album = album;
	}
	
	public final String getArtist() {
		return this.artist;
	}
	
	public final String getAlbum() {
		return this.album;
	}
	
	public final int getYear() {
		return this.year;
	}	
}
