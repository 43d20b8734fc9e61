/*
 * Holds a title, a subtitle, extra text and a time on top of BaseModel.
 */
package sdk.model;

public final class TimedInfo extends BaseModel {
	private String title;
	private String subtitle;
	private long time;
	private String extra;

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getSubtitle() {
		return subtitle;
	}

	public final void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public final void setTime(long time) {
		this.time = time;
	}

	public final long getTime() {
		// An unset time of 0 is replaced by the current epoch milliseconds on the first read and
		// kept for later reads.
		if (time == 0) {
			time = System.currentTimeMillis();
		}
		return time;
	}

	public final void setExtra(String extra) {
		this.extra = extra;
	}

	public final String getExtra() {
		return extra;
	}
}
