/*
 * Runs the service's message loop on its own thread. The order matters: Looper.prepare must come
 * before MessageHandler is created, because a Handler binds to the current thread's Looper.
 * IncrementService.init then runs, and the thread blocks in Looper.loop.
 */
package com.igexin.increment.service;

import android.content.Intent;
import android.os.Looper;

/**
 * 线程消息处理
 */
final class ServiceLooperThread extends Thread
{
	private Intent intent;

	public ServiceLooperThread(Intent intent)
	{
		this.intent = intent;
	}

	public final void run()
	{
		Looper.prepare();
		IncrementService.messageHandler = new MessageHandler();
		IncrementService.init();
		Looper.loop();
	}
}
