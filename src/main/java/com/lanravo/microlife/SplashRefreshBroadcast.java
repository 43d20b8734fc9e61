/*
 * Runnable that sends the same four fixed-action broadcasts as the refresh-all runnable, in the
 * same order, from the splash screen.
 */
package com.lanravo.microlife;

import android.content.Intent;

final class SplashRefreshBroadcast implements Runnable {
	final SplashScreen screen;

	SplashRefreshBroadcast(SplashScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		//刷新数据
		screen.sendBroadcast(new Intent("Refresh_my_bang_action"));
		// None of the intents has data or extras, so a receiver learns only which action fired.
		screen.sendBroadcast(new Intent("mamahelp_refresh_guang_zhu_action"));
		screen.sendBroadcast(new Intent("refresh_my_guang_zhu_action"));
		screen.sendBroadcast(new Intent("refresh_wo_de_action"));
		
	}

}
