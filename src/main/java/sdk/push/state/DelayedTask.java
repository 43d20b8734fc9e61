/*
 * A base timer that schedules itself as soon as it is constructed and calls doTask after
 * Message2's run completes.
 */
package sdk.push.state;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import sdk.common.lib.task.Message2;

/**
 * 定时装置 维护一个延迟任务，根据间隔时间，启动定时装置，到定时时间的时候，执行运行方法
 */

public abstract class DelayedTask extends Message2 {

	long delayMillis;

	private DelayedTask(long millis) {
		super(5);
		long startTime = 0L;
		// startTime is 0, so the delay is exactly millis. Scheduling happens here, before any
		// subclass field such as HeartbeatTask.service is assigned.
		this.delayMillis = startTime > 0 ? millis + (startTime - System.currentTimeMillis()) : millis;
		this.schedule(this.delayMillis, TimeUnit.MILLISECONDS);
	}

	public DelayedTask(long millis, byte test) {
		this(millis);
	}

	@Override
	public final void onCancel() {
	}

	/** 运行方法 */
	@Override
	public final void run() throws IOException, InterruptedException {
		super.run();
		doTask();
	}

	/** 定时方法 */
	protected abstract void doTask();
}
