/*
 * Copies and converts fields from an AppConfig once, in the constructor. After that only the group
 * and the done flag can change. The copy is a snapshot, so later setter calls on the AppConfig do
 * not reach an existing TaskInfo.
 */
package sdk.model;

public final class TaskInfo {
	private boolean enabled = false;
	private String name = "";
	private boolean autoStart = true;
	private TaskGroup group;
	private String appId;
	private String url;
	private String domain;
	private int kind;
	private String token;
	private String link;
	private String title;

	private boolean done = false;
	private String extra = null;

	public TaskInfo(AppConfig config) {
		this.url = config.getUrl();
		this.appId = config.getAppId();
		this.domain = config.getDomain();
		this.token = config.getToken();
		// autoStart is true only when the config's true-value string is exactly "true", which is
		// its default, and name takes the config's false-value string, "false" unless it was
		// changed.
		this.autoStart = "true".equals(config.getTrueValue());
		this.name = config.getFalseValue();
		// The match ignores case, so "TRUE" enables the task, while null or any other text leaves
		// it disabled.
		this.enabled = "true".equalsIgnoreCase(config.getFlag());
		this.kind = 0;
		// kind is 1 when setDomain recorded a protocol starting with "http", and 0 otherwise,
		// including when no protocol was found.
		if (config.getProtocol() != null
				&& config.getProtocol().startsWith("http")) {
			this.kind = 1;
		}
		// link comes from BaseModel's value, and extra comes from the config's link field.
		this.link = config.getValue();
		this.title = config.getTitle();
		this.extra = config.getLink();
	}

	public final String getToken() {
		return token;
	}

	public final void setGroup(TaskGroup group) {
		this.group = group;
	}

	public final String getName() {
		return name;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final boolean isAutoStart() {
		return autoStart;
	}

	public final TaskGroup getGroup() {
		return group;
	}

	public final String getAppId() {
		return appId;
	}

	public final String getUrl() {
		return url;
	}

	public final String getDomain() {
		return domain;
	}

	public final int getKind() {
		return kind;
	}

	public final String getLink() {
		return link;
	}

	public final String getTitle() {
		return title;
	}

	public final boolean isDone() {
		return done;
	}

	/**
	 * Nothing in this class clears done, so a finished task stays marked as done.
	 */
	public final void markDone() {
		done = true;
	}

	public final String getExtra() {
		return extra;
	}
}
