package com.lanravo.model;

import java.io.Serializable;

/**
 * A group size tier the user may create or upgrade to: level, member scale, description and how
 * many more groups of it the user may have.
 */
public final class AllowedGroup implements Serializable {

	private String level;
	private String scale;
	private String desc;
	private int count;

	public AllowedGroup(String level, String scale, String desc, int count) {
		this.level = level;
		this.scale = scale;
		this.desc = desc;
		this.count = count;
	}

	public final String getLevel() {
		return level;
	}

	public final String getId() {
		return level;
	}

	public final String getMaxNum() {
		return scale;
	}

	public final String getMemberCount() {
		return scale;
	}

	public final int getAvailable() {
		return count;
	}
}
