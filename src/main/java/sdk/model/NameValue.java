/*
 * Pairs a name with a value as a plain Serializable holder; it does not extend BaseModel, so it
 * has no key and no default strings.
 */
package sdk.model;

import java.io.Serializable;

public final class NameValue implements Serializable {
	private String name;
	private String value;

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getValue() {
		return value;
	}

	public final void setValue(String value) {
		this.value = value;
	}
}
