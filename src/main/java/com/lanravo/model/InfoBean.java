/*
 * Holds string attributes of one item, such as name, type, content, address, path, version, file
 * path, description, icon and a handling state, with no checks. Each setter stores the reference
 * it is given, null included, and each getter returns it unchanged.
 */
package com.lanravo.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the stream id is computed from the class's shape, and adding
 * or removing a field makes copies serialized earlier unreadable.
 */
public final class InfoBean implements Serializable
{
	private String name;
	private String type;
	private String content;
	
	private String url;
	private String path;
	
	private String version;
	private String filePath;
	
	public final String getName() {
		return this.name;
	}
	public final void setName(String name) {
		this.name = name;
	}
	public final String getType() {
		return this.type;
	}
	public final void setType(String type) {
		this.type = type;
	}
	public final String getContent() {
		return this.content;
	}
	public final void setContent(String content) {
		this.content = content;
	}
	public final String getUrl() {
		return this.url;
	}
	public final void setUrl(String url) {
		this.url = url;
	}
	public final String getPath() {
		return this.path;
	}
	public final void setPath(String path) {
		this.path = path;
	}
	public final String getVersion() {
		return this.version;
	}
	public final void setVersion(String version) {
		this.version = version;
	}
	public final String getFilePath() {
		return this.filePath;
	}
	public final void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	
	private String description;
	private String icon;
	public final String getDescription() {
		return this.description;
	}
	public final void setDescription(String description) {
		this.description = description;
	}
	public final String getIcon() {
		return this.icon;
	}
	public final void setIcon(String icon) {
		this.icon = icon;
	}

	/** A group notice's handling state (the notice list's "state"). */
	private String type10;
	public final String getType10() {
		return type10;
	}
	public final void setType10(String type10) {
		this.type10 = type10;
	}
}
