// Stand-in for the WeChat SDK's API (com.tencent.mm.sdk.openapi.IWXAPI), which no registry serves
// under this package.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {

	boolean registerApp(String appId);

	boolean isWXAppInstalled();

	boolean sendReq(SendMessageToWX.Req req);
}
