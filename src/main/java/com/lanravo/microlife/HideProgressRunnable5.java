package com.lanravo.microlife;

final class HideProgressRunnable5
  implements Runnable
{
	final PhotoLoadTask photoTask;

	  HideProgressRunnable5(PhotoLoadTask paramPhotoLoadTask)
	  {
	    this.photoTask = paramPhotoLoadTask;
	  }

	  public final void run()
	  {
	    // 8 is View.GONE, so the progress view also gives up its layout space.
	    this.photoTask.activity.popupProgress.setVisibility(8);
	  }
}
