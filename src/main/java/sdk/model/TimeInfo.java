/*
 * Adds a package-access time value to BaseModel; the class has a setter for it but no getter.
 */
package sdk.model;

public final class TimeInfo extends BaseModel {
	long time;

	public final void setTime(long time) {
		this.time = time;
	}
}
