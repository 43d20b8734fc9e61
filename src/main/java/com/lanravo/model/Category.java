package com.lanravo.model;

import java.io.Serializable;
import java.util.List;

/**
 * A group category (its type tells how a pick goes on) with its tags (KeyValue: tag id, tag name).
 */
public final class Category implements Serializable {

	private int id;
	private String name;
	private int type;
	private List items;

	public Category(int id, String name, int type, List items) {
		this.id = id;
		this.name = name;
		this.type = type;
		this.items = items;
	}

	public final int getId() {
		return id;
	}

	public final String getName() {
		return name;
	}

	public final String getTitle() {
		return name;
	}

	public final int getType() {
		return type;
	}

	public final List getItems() {
		return items;
	}

	public final List getTags() {
		return items;
	}

	public final List getChildren() {
		return items;
	}

	public final List getChildList() {
		return items;
	}
}
