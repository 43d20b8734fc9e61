// Stand-in for the Getui push SDK's entry point (com.igexin.b.a under the SDK's obfuscated names:
// a() the one instance, a(Context) start the push service), which no registry serves. There is no
// push server here: starting keeps the application context and connects nowhere, so no client id
// and no message is broadcast to the app's receiver (GexinSdkMsgReceiver).
package com.igexin.b;

import android.content.Context;

public class a {
	private static a instance;
	private Context context;

	public static synchronized a a() {
		if (instance == null) {
			instance = new a();
		}
		return instance;
	}

	public void a(Context context) {
		this.context = context.getApplicationContext();
	}
}
