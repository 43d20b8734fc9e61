/*
 * Holds one message's display data and flags, and derives several values from them. These are a
 * lazily stamped time, a 0 or 1 read flag taken from the status string, and a suffix cut at its
 * last dot. Display text is the first non-empty value among image, subtitle and title.
 */
package sdk.model;

public final class MessageInfo extends BaseModel {
	/**
	 * The fields have package access, so other classes in sdk.model can set them directly and skip
	 * setSuffix's checks and trimming.
	 */
	String title;
	String subtitle;
	String link;
	String content;
	long time;
	String status;
	boolean clickable;
	boolean silent;
	boolean sticky;
	boolean dismissed;
	String image;
	String extra;
	String suffix = "@email";

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setTime(long time) {
		this.time = time;
	}

	public final void setClickable(boolean clickable) {
		this.clickable = clickable;
	}

	public final String getLink() {
		return link;
	}

	public final void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public final void setSilent(boolean silent) {
		this.silent = silent;
	}

	public final String getContent() {
		return content;
	}

	public final void setLink(String link) {
		this.link = link;
	}

	public final void setSticky(boolean sticky) {
		this.sticky = sticky;
	}

	public final long getTime() {
		// A time of 0 means unset: the first call stores the current epoch milliseconds, and later
		// calls return that same value until setTime changes it; setTime(0) makes the next call
		// stamp the time again.
		if (time == 0) {
			time = System.currentTimeMillis();
		}
		return time;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final void setDismissed(boolean dismissed) {
		this.dismissed = dismissed;
	}

	public final int getReadFlag() {
		// The comparison ignores case, so "READ" gives 1, and any other status, including null,
		// gives 0.
		return "read".equalsIgnoreCase(status) ? 1 : 0;
	}

	public final void setStatus(String status) {
		this.status = status;
	}

	public final boolean isClickable() {
		return clickable;
	}

	public final void setImage(String image) {
		this.image = image;
	}

	public final boolean isSilent() {
		return silent;
	}

	public final void setExtra(String extra) {
		this.extra = extra;
	}

	// keeps the part before the last dot
	public final void setSuffix(String suffix) {
		// Null or empty input is ignored and the current suffix, "@email" by default, is kept.
		if (suffix == null || suffix.equals("")) {
			return;
		}
		int pos = suffix.lastIndexOf(".");
		// Example: "a.b.c" is stored as "a.b"; a value with no dot is stored unchanged.
		if (pos != -1) {
			suffix = suffix.substring(0, pos);
		}
		this.suffix = suffix;
	}

	public final boolean isSticky() {
		return sticky;
	}

	public final boolean isDismissed() {
		return dismissed;
	}

	public final String getExtra() {
		return extra;
	}

	public final String getSuffix() {
		return suffix;
	}

	public final String getDisplayText() {
		// Checks in the order image, subtitle, title, skips null and empty values, and returns ""
		// rather than null when all three are blank; content is not consulted.
		if (image != null && !image.equals("")) {
			return image;
		}
		if (subtitle != null && !subtitle.equals("")) {
			return subtitle;
		}
		if (title != null && !title.equals("")) {
			return title;
		}
		return "";
	}

	public final String getSafeExtra() {
		// Same as getExtra except that null becomes an empty string.
		if (extra != null && !extra.equals("")) {
			return extra;
		}
		return "";
	}
}
