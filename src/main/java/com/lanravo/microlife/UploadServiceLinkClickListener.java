/*
 * Dialog click listener that opens a fixed web page with an ACTION_VIEW intent started from the
 * upload screen.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class UploadServiceLinkClickListener implements DialogInterface.OnClickListener	
{
	final Tao_Bao_Info_Upload upload;
	
	UploadServiceLinkClickListener(Tao_Bao_Info_Upload taoBaoInfoUpload)
	{
		this.upload = taoBaoInfoUpload;
	}
	/**
	 * The which argument is ignored, so every button that has this listener opens the same page.
	 */
	public final void onClick(DialogInterface dialog, int which)
	{
		Uri uri = Uri.parse("http://fuwu.taobao.com/ser/detail.htm?spm=0.0.0.0.P2hJmy&service_code=FW_GOODS-1858015");
		upload.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}
}
