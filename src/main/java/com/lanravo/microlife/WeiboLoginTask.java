/*
 * Background task that logs in through the weibo platform with the token and the login's
 * weiboUser, passing 2 as the last argument, then sets the login's flag.
 */
package com.lanravo.microlife;

/**
 * 微博登录任务
 */
final class WeiboLoginTask implements Runnable {
    final SinaAuthListener owner;
	private final String token;

	/**
	 * 初始化线程参数
	 * @param token 微博授权Token
	 */
	WeiboLoginTask(SinaAuthListener owner,String token) {
        this.owner = owner;
		this.token = token;
	}

	@Override
	public final void run() {
		owner.login.loginWithPlatform("weibo", token, owner.login.weiboUser, 2);
		// Set only after loginWithPlatform returns, whatever its outcome.
		owner.login.flag = true;
	}
}
