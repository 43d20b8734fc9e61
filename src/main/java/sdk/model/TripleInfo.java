/*
 * Like ActionInfo, adds three strings to BaseModel, but each starts as an empty string, so a
 * getter returns null only after a caller sets null.
 */
package sdk.model;

public final class TripleInfo extends BaseModel {
	private String first = "";
	private String second = "";
	private String third = "";

	public final String getFirst() {
		return first;
	}

	public final void setFirst(String first) {
		this.first = first;
	}

	public final String getSecond() {
		return second;
	}

	public final void setSecond(String second) {
		this.second = second;
	}

	public final String getThird() {
		return third;
	}

	public final void setThird(String third) {
		this.third = third;
	}
}
