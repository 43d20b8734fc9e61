package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import com.igexin.download.DownloadService;

/**
 * Reacts to content changes by calling DownloadService.a with the service. Callbacks run on a
 * Handler bound to the constructing thread's looper.
 */
public final class DownloadObserver extends ContentObserver
{

	final DownloadService service;

	public DownloadObserver(DownloadService downloadservice)
	{
		// new Handler() needs a Looper on the constructing thread.
		super(new Handler());
		service = downloadservice;
	}

	public final void onChange(boolean flag)
	{
		DownloadService.a(service);
	}
}
