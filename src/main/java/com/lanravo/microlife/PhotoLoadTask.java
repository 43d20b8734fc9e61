/*
 * Runnable that calls loadLikeList and discards its result; the finally block posts
 * PhotoLoadTaskHideProgressRunnable to the UI thread, so the progress popup is hidden even when
 * loading throws.
 */
package com.lanravo.microlife;

final class PhotoLoadTask
  implements Runnable
{
  
	final MicroDiaryPhotoBigActivity activity;

    PhotoLoadTask(MicroDiaryPhotoBigActivity paramMicroDiaryPhotoBigActivity)
	  {
		activity = paramMicroDiaryPhotoBigActivity;
	  }

	  public final void run()
	  {
	    try
	    {
	      this.activity.loadLikeList().booleanValue();
	    }
	    finally
	    {
	      this.activity.runOnUiThread(new PhotoLoadTaskHideProgressRunnable(this));
	    }
	  }
}
