/*
 * Adds one data string to BaseModel with a plain getter and setter, shaped the same as ValueInfo.
 */
package sdk.model;

public final class ValueRecord extends BaseModel {
	private String data;

	public final String getData() {
		return data;
	}

	public final void setData(String data) {
		this.data = data;
	}
}
