package com.lanravo.model;

import java.io.Serializable;

/**
 * A group as the group lists show it: id, name, member count, icon, introduction, level, owner uid
 * and visibility ("1" or "2").
 */
public final class GroupItem implements Serializable {

	private String id;
	private String name;
	private String memberCount;
	private String iconUrl;
	private String photoUrl;
	private String desc;
	private String visible;
	private String level;
	private String extra;
	private String ownerUid;

	public GroupItem(String id, String name, String memberCount, String iconUrl, String photoUrl, String desc,
			String visible, String level, String extra, String ownerUid) {
		this.id = id;
		this.name = name;
		this.memberCount = memberCount;
		this.iconUrl = iconUrl;
		this.photoUrl = photoUrl;
		this.desc = desc;
		this.visible = visible;
		this.level = level;
		this.extra = extra;
		this.ownerUid = ownerUid;
	}

	public final String getId() {
		return id;
	}

	public final String getGid() {
		return id;
	}

	public final String getName() {
		return name;
	}

	public final String getTitle() {
		return name;
	}

	public final String getMemberCount() {
		return memberCount;
	}

	public final String getIconUrl() {
		return iconUrl;
	}

	public final String getAvatarUrl() {
		return iconUrl;
	}

	public final String getDesc() {
		return desc;
	}

	public final String getDescription() {
		return desc;
	}

	public final String getLevel() {
		return level;
	}

	public final String getOwnerUid() {
		return ownerUid;
	}

	public final String getStatus() {
		return visible;
	}

	public final String getFlag() {
		return visible;
	}

	public final void setVisible(String visible) {
		this.visible = visible;
	}
}
