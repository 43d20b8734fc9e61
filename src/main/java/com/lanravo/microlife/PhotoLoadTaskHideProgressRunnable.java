/*
 * Runnable that hides the large-photo activity's popupProgress view; 8 is View.GONE, so the view
 * also takes no layout space.
 */
package com.lanravo.microlife;

final class PhotoLoadTaskHideProgressRunnable
  implements Runnable
{
	final PhotoLoadTask photoTask;

	  PhotoLoadTaskHideProgressRunnable(PhotoLoadTask paramPhotoLoadTask)
	  {
	    this.photoTask = paramPhotoLoadTask;
	  }

	  public final void run()
	  {
	    this.photoTask.activity.popupProgress.setVisibility(8);
	  }
}
