/*
 * Adds one content string to BaseModel, which its setter stores and its getter returns unchanged.
 */
package sdk.model;

public final class SimpleInfo extends BaseModel {
	private String content;

	public final String getContent() {
		return content;
	}

	public final void setContent(String content) {
		this.content = content;
	}
}
