// Stand-in for the Getui push SDK's entry point (com.igexin.b.a under the SDK's obfuscated names:
// a() the one instance, a(Context) start the push service), which no registry serves. There is no
// push server here: starting keeps the application context and starts the SDK's services (the push
// client's SdkMainService and the update plug-in's IncrementService), which connect nowhere, so no
// client id and no message is broadcast to the app's receiver (GexinSdkMsgReceiver).
package com.igexin.b;

import android.content.Context;
import android.content.Intent;

import com.igexin.increment.service.IncrementService;
import com.igexin.sdk.SdkMainService;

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
		this.context.startService(new Intent(this.context, SdkMainService.class));
		this.context.startService(new Intent(this.context, IncrementService.class));
	}
}
