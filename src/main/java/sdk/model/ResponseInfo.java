/*
 * Exposes a response's fields as public strings; status starts as "0" and every other field starts
 * as null.
 */
package sdk.model;

public final class ResponseInfo {
	public String status = "0";
	public String message;
	public String code;
	public String time;
	public String data;
	public String sign;
}
