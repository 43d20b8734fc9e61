// Stand-in for the Getui push SDK's downloads table contract (the SDK's own code, which the tree lacks): the
// provider's URI (declare DownloadProvider under this authority) and the status codes.
package com.igexin.download;

import android.net.Uri;

public final class Downloads {
	public static final Uri CONTENT_URI = Uri.parse("content://com.igexin.download/download");
	public static final int STATUS_PENDING = 190;
	public static final int STATUS_RUNNING = 192;
	public static final int STATUS_SUCCESS = 200;
	public static final int STATUS_ERROR = 400;
}
