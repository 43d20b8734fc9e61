/*
 * Adds a content string to BaseModel that can be set but has no getter in this class.
 */
package sdk.model;

public final class ValueHolder extends BaseModel {
	private String content;

	public final void setContent(String content) {
		this.content = content;
	}
}
