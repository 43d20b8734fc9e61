// Stand-in for the Getui push SDK's link from its download service to the download manager (the
// SDK's own code, which the tree lacks): hands the manager the current tasks and has its handler
// tell the listener (message 2).
package sdk.download;

import java.util.Collection;

public final class Tasks {
	private Tasks() {
	}

	public static void publish(DownloadManager manager, Collection tasks) {
		manager.setTasks(tasks);
		manager.handler.sendEmptyMessage(2);
	}
}
