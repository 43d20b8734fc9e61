/*
 * Carries one article: its text (title, summary, content), its attribution (author, source), its
 * filing (category, tag), its links and images, two time strings and a list of comments. Each
 * field is read or written directly with no validation. Dates are kept as plain strings, so their
 * format is set by whoever fills them.
 */
package com.lanravo.model;

import java.util.List;

public final class Article {

	private String title;
	private String image;
	private String category;
	private String tag;
    private String summary;
    private String author;
    private String content;
    private String source;
    private String thumbnail;
    private String publishDate;
    private String updateTime;
    private String url;
    /**
     * setComments stores the given untyped list itself rather than a copy, so the caller and this
     * article share it.
     */
    private List comments;
  
	public final String getTitle() {
		return this.title;
	}
	
	public final void setComments(List comments) {
		this.comments = comments;
	}
	
	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getSummary() {
		return this.summary;
	}	

	public final void setSummary(String summary) {
		this.summary = summary;
	}	

	public final String getContent() {
		return this.content;
	}	

	public final void setContent(String content) {
		this.content = content;
	}	
	
	public final String getAuthor() {
		return this.author;
	}	

	public final void setAuthor(String author) {
		this.author = author;
	}	
	
	public final String getSource() {
		return this.source;
	}	

	public final void setSource(String source) {
		this.source = source;
	}		
	
	public final String getUrl() {
		return this.url;
	}	

	public final void setUrl(String url) {
		this.url = url;
	}	

	public final String getCategory() {
		return this.category;
	}	

	public final void setCategory(String category) {
		this.category = category;
	}

	public final String getTag() {
		return tag;
	}

	public final void setTag(String tag) {
		this.tag = tag;
	}

	public final String getPublishDate() {
		return this.publishDate;
	}	
	
	/**
	 * The parameter is named date but it fills publishDate. updateTime is a separate field with
	 * its own setter.
	 */
	public final void setPublishDate(String date) {
		this.publishDate = date;
	}

	public final String getImage() {
		return this.image;
	}

	public final void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
	
	public final List getComments() {
		return this.comments;
	}

	public final void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public final void setImage(String image) {
		this.image = image;
	}
}
