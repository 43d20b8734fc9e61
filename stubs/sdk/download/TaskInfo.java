// Stand-in for the Getui push SDK's download task (the SDK's own code, which the tree lacks): the
// fields its download notification shows.
package sdk.download;

public class TaskInfo {
	public String title;
	public String logo;
	public long current;
	public long total;
	/** True until the first notification for the task was shown. */
	public boolean firstTime = true;
}
