/*
 * Serves as the base for most model classes here, holding a key, a value and three configurable
 * strings that start as "null", "false" and "true". Only setValue and getValue can be overridden,
 * and OverrideInfo does so to keep the value in its own field.
 */
package sdk.model;

public class BaseModel {
	private String value;
	private String key;
	private String defaultNull = "null";
	private String defaultFalse = "false";
	private String defaultTrue = "true";

	public void setValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public final void setKey(String key) {
		this.key = key;
	}

	public final String getKey() {
		return key;
	}

	public final void setNullValue(String defaultNull) {
		this.defaultNull = defaultNull;
	}

	public final String getNullValue() {
		return defaultNull;
	}

	public final void setFalseValue(String defaultFalse) {
		this.defaultFalse = defaultFalse;
	}

	public final String getFalseValue() {
		return defaultFalse;
	}

	public final void setTrueValue(String defaultTrue) {
		this.defaultTrue = defaultTrue;
	}

	public final String getTrueValue() {
		return defaultTrue;
	}
}
