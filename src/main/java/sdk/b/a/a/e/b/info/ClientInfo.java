package sdk.b.a.a.e.b.info;

import android.os.Build;

import sdk.push.config.ClientState;

/**
 * 用户客户端的基本信息
 */
public final class ClientInfo {

	/**
	 * 客户端状态
	 */
	public String status = "open";

	/**
	 * 客户端标识
	 */
	public String clientId = com.igexin.sdk.a.a();

	/**
	 * AppId
	 */
	public String appId = ClientState.APP_ID;

	/**
	 * AppKey
	 */
	public String appKey = ClientState.APP_KEY;

	/**
	 * SDK版本号
	 */
	public String sdkVersion = ClientState.SDK_VERSION;

	/**
	 * 渠道号
	 */
	public String channel = ClientState.CHANNEL;

	/**
	 * 客户端操作系统类型
	 */
	public String osType = "ANDROID";

	/**
	 * 客户端操作系统版本
	 */
	public String osVersion = "android" + Build.VERSION.RELEASE;

	/**
	 * SDK支持平台
	 */
	public String platform = "MDP";

	/**
	 * 设备标识
	 */
	public String deviceTag = ClientState.DEVICE_TAG;

	/**
	 * 当前时间
	 */
	public long timestamp = System.currentTimeMillis();
}
