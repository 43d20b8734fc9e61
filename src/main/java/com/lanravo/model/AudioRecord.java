/*
 * Describes one audio track with text fields for id, url, title, genre, album and artist, plus
 * whole-number track number, duration and bitrate. It is Serializable, and all nine fields are
 * String or int, so each is written out with the object. Accessors do no checks, and the int
 * fields read 0 until set.
 */
package com.lanravo.model;

import java.io.Serializable;

public final class AudioRecord implements Serializable {

	private String id;
	private String url;
	private String title;
	private String genre;
	private int trackNumber;
	/**
	 * Units for duration and bitrate are not fixed here; whatever the caller stores is returned
	 * unchanged.
	 */
	private int duration;
	private int bitrate;
	private String album;	
	private String artist;
		
	public final String getTitle() {
		return title;
	}
	
	public final void setTrackNumber(int trackNumber) {
		this.trackNumber = trackNumber;
	}
	
	public final void setId(String id) {
		this.id = id;
	}
	
	public final String getArtist() {
		return this.artist;
	}
	
	public final void setDuration(int duration) {
		this.duration = duration;
	}
	
	public final void setTitle(String title) {
		this.title = title;
	}
	
	public final String getAlbum() {
		return this.album;
	}
	
	public final void setBitrate(int bitrate) {
		this.bitrate = bitrate;
	}
	
	public final void setArtist(String artist) {
		this.artist = artist;
	}
	
	public final String getGenre() {
		return this.genre;
	}
	
	public final void setAlbum(String album) {
		this.album = album;
	}
	
	public final int getTrackNumber() {
		return this.trackNumber;
	}
	
	public final void setGenre(String genre) {
		this.genre = genre;
	}
	
	public final int getDuration() {
		return this.duration;
	}
	
	public final void setUrl(String url) {
		this.url = url;
	}
	
	public final int getBitrate() {
		return this.bitrate;
	}
	
	public final String getUrl() {
		return this.url;
	}
}
