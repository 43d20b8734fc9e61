/*
 * Describes a titled list: type, title, text, id, url and name strings plus a raw List of items.
 * Because BaseModel does not implement Serializable, Java serialization writes only this class's
 * fields and rebuilds key, value and the default strings through BaseModel's no-arg constructor.
 */
package sdk.model;

import java.io.Serializable;
import java.util.List;

public final class ItemList extends BaseModel implements Serializable {
	private String type;
	private String title;
	private String text;
	private String id = null;
	/**
	 * setItems stores the caller's list itself and getItems returns that same reference, so
	 * changes made through either side show up in both.
	 */
	private List items;
	private String url;
	private String name;

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setItems(List items) {
		this.items = items;
	}

	public final String getUrl() {
		return url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final List getItems() {
		return items;
	}

	public final void setType(String type) {
		this.type = type;
	}

	public final String getType() {
		return type;
	}

	public final void setText(String text) {
		this.text = text;
	}

	public final String getId() {
		return id;
	}

	public final void setId(String id) {
		this.id = id;
	}
}
