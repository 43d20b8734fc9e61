// Stand-in for the WeChat SDK's share request (com.tencent.mm.sdk.openapi.SendMessageToWX), which no
// registry serves under this package.
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {

	public static class Req {
		public static final int WXSceneTimeline = 1;
		public String transaction;
		public WXMediaMessage message;
		public int scene;
	}
}
