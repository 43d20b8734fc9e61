/*
 * Tracks one task's runtime progress: stage, start time, count, offset, host, path, error text and
 * a few tuning numbers. The setters for start time, reason, error and label, and markStageDone,
 * also set the dirty flag. The setters for count, offset, host, path and priority leave that flag
 * unchanged.
 */
package sdk.model;

public final class TaskState {
	private int stage;
	private long startTime;
	private int count;
	private int offset = 0;
	private String host = "";
	private String path = "";
	private String error;
	private String label;
	private String reason;
	private byte flags = 0;
	/**
	 * retryCount and interval start at -1 and priority at 1; of these three, only priority has a
	 * setter.
	 */
	private int retryCount = -1;
	private boolean dirty;
	private int interval = -1;
	private int priority = 1;

	public final int getPriority() {
		return priority;
	}

	public final void setPriority(int priority) {
		this.priority = priority;
	}

	public final void setStartTime(long startTime) {
		this.startTime = startTime;
		dirty = true;
	}

	public final void setPath(String path) {
		this.path = path;
	}

	public final String getPath() {
		return path;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final void setReason(String reason) {
		this.reason = reason;
		dirty = true;
	}

	public final void markStageDone() {
		// Sets stage straight to 3 without checking the current stage.
		stage = 3;
		dirty = true;
	}

	public final void setOffset(int offset) {
		this.offset = offset;
	}

	public final void setError(String error) {
		this.error = error;
		dirty = true;
	}

	public final int getRetryCount() {
		return retryCount;
	}

	public final void setLabel(String label) {
		this.label = label;
		dirty = true;
	}

	public final long getStartTime() {
		return startTime;
	}

	public final void setHost(String host) {
		this.host = host;
	}

	public final String getReason() {
		return reason;
	}

	public final int getStage() {
		return stage;
	}

	public final byte getFlags() {
		return flags;
	}

	public final String getLabel() {
		return label;
	}

	public final String getHost() {
		return host;
	}

	public final int getCount() {
		return count;
	}

	public final int getOffset() {
		return offset;
	}

	/**
	 * addTotalLength adds with plain int arithmetic, so a total above Integer.MAX_VALUE wraps to a
	 * negative number.
	 */
	private int totalLength;

	public final void addTotalLength(int length) {
		totalLength += length;
	}
}
