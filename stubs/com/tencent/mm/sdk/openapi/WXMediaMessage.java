// Stand-in for the WeChat SDK's share message (com.tencent.mm.sdk.openapi.WXMediaMessage), which no
// registry serves under this package.
package com.tencent.mm.sdk.openapi;

import android.graphics.Bitmap;

public class WXMediaMessage {
	public String title;
	public String description;
	public Bitmap thumb;
	public IMediaObject mediaObject;

	public interface IMediaObject {
	}

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}

	public void setThumbImage(Bitmap thumb) {
		this.thumb = thumb;
	}
}
