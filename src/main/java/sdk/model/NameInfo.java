/*
 * Adds a single name string to BaseModel's key and value, with a plain getter and setter.
 */
package sdk.model;

public final class NameInfo extends BaseModel {
	private String name;

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}
}
