// Stand-in for the Getui push SDK's client id call (com.igexin.sdk.a.a()), which no registry serves: there
// is no push server to hand one out, so there is none (null), as before registration.
package com.igexin.sdk;

public class a {
	public static String a() {
		return null;
	}
}
