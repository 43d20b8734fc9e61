/*
 * Describes a group of items with a count, ids, a name, a position and an expanded flag that can
 * only be turned on. It does not extend BaseModel, but findById casts its items list to BaseModel
 * entries. The count is set separately and is not computed from the items list.
 */
package sdk.model;

import java.util.List;

public final class TaskGroup {
	private String title;
	private List items;
	private int count;
	private String id;
	private String name;
	private int position;
	private boolean expanded = false;
	private String description;
	private String parentId;
	private String groupKey;

	public final String getId() {
		return id;
	}

	public final void setPosition(int position) {
		this.position = position;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final void setItems(List items) {
		this.items = items;
	}

	public final String getTitle() {
		return title;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final List getItems() {
		return items;
	}

	// returns the last item whose value equals the id, or an empty model
	public final BaseModel findById(int id) {
		// Starting from a new BaseModel means a miss returns an object with null key and value
		// rather than null.
		BaseModel base = new BaseModel();
		// The loop does not stop at the first match, so when values repeat the last matching item
		// wins; the unchecked cast requires every element to be a BaseModel.
		for (BaseModel bm : (List<BaseModel>)items) {
			// Compares against the decimal text of id: 7 matches a value of "7" but not "07" or "
			// 7".
			if (bm.getValue().equals(String.valueOf(id))) {
				base = bm;
			}
		}
		return base;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getDescription() {
		return description;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final String getParentId() {
		return parentId;
	}

	public final void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public final String getGroupKey() {
		return groupKey;
	}

	public final void setGroupKey(String groupKey) {
		this.groupKey = groupKey;
	}

	public final int getCount() {
		return count;
	}

	/**
	 * No method here sets expanded back to false, so once expanded the group stays expanded for
	 * the object's lifetime.
	 */
	public final void expand() {
		expanded = true;
	}

	public final boolean isExpanded() {
		return expanded;
	}
}
