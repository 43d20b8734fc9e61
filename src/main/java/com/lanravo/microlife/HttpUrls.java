package com.lanravo.microlife;

/**
 * Messages shown when a request to the server fails.
 */
public class HttpUrls {
	public static final String NETBUSY_MSG = "网络繁忙,请稍后再试!";
	public static final String NETWORK_UNAVAILABLE_MSG = "网络不可用";
	public static final String NOT_LOGGED_IN_MSG = "没有登录或登录超时";
	public static final String REQUEST_ERROR_MSG = "请求失败";
	public static final String REQUEST_TIME_OUT_MSG = "请求超时";
}
