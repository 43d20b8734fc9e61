/*
 * Keeps the same message fields as MessageInfo except extra, with the same lazy time stamp, read
 * flag and suffix trimming. It derives two strings instead of one, each taking the first non-empty
 * candidate. Display text comes from link, content or subtitle, and the display title comes from
 * image or title.
 */
package sdk.model;

public final class MessageRecord extends BaseModel {
	/**
	 * The package-access fields let other sdk.model classes assign values directly, bypassing
	 * setSuffix's null check and trimming.
	 */
	String title;
	String subtitle;
	String content;
	long time;
	String status;
	boolean clickable;
	boolean silent;
	boolean sticky;
	boolean dismissed;
	String link;
	String image;
	String suffix = "@email";

	public final String getTitle() {
		return title;
	}

	public final void setTime(long time) {
		this.time = time;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setClickable(boolean clickable) {
		this.clickable = clickable;
	}

	public final String getSubtitle() {
		return subtitle;
	}

	public final void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public final void setSilent(boolean silent) {
		this.silent = silent;
	}

	public final long getTime() {
		// Zero means unset; the first read stores System.currentTimeMillis() and every later read
		// returns that value.
		if (time == 0) {
			time = System.currentTimeMillis();
		}
		return time;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final void setSticky(boolean sticky) {
		this.sticky = sticky;
	}

	public final int getReadFlag() {
		// Returns 1 only for a status equal to "read" ignoring case, and 0 for anything else, null
		// included.
		return "read".equalsIgnoreCase(status) ? 1 : 0;
	}

	public final void setStatus(String status) {
		this.status = status;
	}

	public final void setDismissed(boolean dismissed) {
		this.dismissed = dismissed;
	}

	public final boolean isClickable() {
		return clickable;
	}

	public final void setLink(String link) {
		this.link = link;
	}

	public final boolean isSilent() {
		return silent;
	}

	public final void setImage(String image) {
		this.image = image;
	}

	public final boolean isSticky() {
		return sticky;
	}

	// keeps the part before the last dot
	public final void setSuffix(String suffix) {
		// Keeps the previous suffix, "@email" by default, when given null or an empty string.
		if (suffix == null || suffix.equals("")) {
			return;
		}
		int pos = suffix.lastIndexOf(".");
		// Cuts at the last dot, so "x.y.z" is stored as "x.y".
		if (pos != -1) {
			suffix = suffix.substring(0, pos);
		}
		this.suffix = suffix;
	}

	public final boolean isDismissed() {
		return dismissed;
	}

	public final String getImage() {
		return image;
	}

	public final String getSuffix() {
		return suffix;
	}

	public final String getDisplayText() {
		// The order is link, then content, then subtitle; title and image are not consulted, and
		// the result is "" rather than null when all three are blank.
		if (link != null && !link.equals("")) {
			return link;
		}
		if (content != null && !content.equals("")) {
			return content;
		}
		if (subtitle != null && !subtitle.equals("")) {
			return subtitle;
		}
		return "";
	}

	public final String getDisplayTitle() {
		// Prefers image over title, so a record with both returns the image string; if both are
		// blank it returns "".
		if (image != null && !image.equals("")) {
			return image;
		}
		if (title != null && !title.equals("")) {
			return title;
		}
		return "";
	}
}
