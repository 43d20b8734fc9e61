/*
 * Holds the settings of one action as plain fields with getters and setters. It extends BaseModel,
 * which adds a key, a value and the default strings. No setter checks its input or changes any
 * other field. The optional strings start as null.
 */
package sdk.model;

public final class ActionConfig extends BaseModel {
	private String name;
	/**
	 * The three flags, enabled, visible and confirm, start false and change only through their own
	 * setters.
	 */
	private boolean enabled = false;
	private String url;
	private boolean visible = false;
	private boolean confirm = false;
	private String label = null;
	private String icon = null;
	private String tip = null;
	private String target = null;
	private String extra = null;

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final String getUrl() {
		return url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final void setVisible(boolean visible) {
		this.visible = visible;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final void setConfirm(boolean confirm) {
		this.confirm = confirm;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final boolean isVisible() {
		return visible;
	}

	public final void setIcon(String icon) {
		this.icon = icon;
	}

	public final void setTip(String tip) {
		this.tip = tip;
	}

	public final boolean isConfirm() {
		return confirm;
	}

	/**
	 * Never returns null: an unset or null label reads as an empty string, while every other
	 * string getter here returns null as is.
	 */
	public final String getLabel() {
		return label == null ? "" : label;
	}

	public final void setTarget(String target) {
		this.target = target;
	}

	public final String getIcon() {
		return icon;
	}

	public final void setExtra(String extra) {
		this.extra = extra;
	}

	public final String getTip() {
		return tip;
	}

	public final String getTarget() {
		return target;
	}

	public final String getExtra() {
		return extra;
	}
}
