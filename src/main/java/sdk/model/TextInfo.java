/*
 * Adds a text string to BaseModel that starts empty rather than null.
 */
package sdk.model;

public final class TextInfo extends BaseModel {
	private String text = "";

	public final String getText() {
		return text;
	}

	public final void setText(String text) {
		this.text = text;
	}
}
