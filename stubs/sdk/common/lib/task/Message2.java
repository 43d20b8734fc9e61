// Stand-in for the Getui push SDK's scheduled task (the SDK's own code, which the tree lacks): a task scheduled
// after a delay on one shared (daemon) timer thread; onTimeout() follows each run, where a repeating
// task schedules itself again.
package sdk.common.lib.task;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public abstract class Message2 {
	private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "GexinSdkTimer");
			t.setDaemon(true);
			return t;
		}
	});

	protected final int type;
	public boolean cancelled;
	public boolean repeating;
	private ScheduledFuture<?> future;

	public Message2(int type) {
		this.type = type;
	}

	public int getId() {
		return type;
	}

	public int getTaskId() {
		return getId();
	}

	/** Runs the task after the delay (replacing an earlier schedule). */
	public final synchronized void schedule(long delay, TimeUnit unit) {
		if (future != null)
			future.cancel(false);
		cancelled = false;
		future = timer.schedule(new Runnable() {
			public void run() {
				try {
					Message2.this.run();
				} catch (Exception e) {
					e.printStackTrace();
				}
				onTimeout();
			}
		}, delay, unit);
	}

	public void onCancel() {
	}

	/** After each run. */
	public void onTimeout() {
	}

	public void run() throws IOException, InterruptedException {
	}
}
