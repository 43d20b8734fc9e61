// Stand-in for the WeChat SDK's web page share object (com.tencent.mm.sdk.openapi.WXWebpageObject),
// which no registry serves under this package.
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
	public String webpageUrl;
}
