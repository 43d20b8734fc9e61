// Stand-in for the Getui push SDK's download manager's listener (the SDK's own code, which the tree lacks):
// told the current download tasks.
package sdk.download;

import java.util.Collection;

public interface TaskListener {
	void onTasksChanged(Collection tasks);
}
