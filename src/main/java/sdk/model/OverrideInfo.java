/*
 * Overrides BaseModel's value accessors so that the value is stored in this class's own text field
 * rather than the inherited one.
 */
package sdk.model;

public final class OverrideInfo extends BaseModel {
	private String text;

	@Override
	public final void setValue(String text) {
		this.text = text;
	}

	@Override
	public final String getValue() {
		return text;
	}
}
