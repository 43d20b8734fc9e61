/*
 * Background task that logs in to the app with the QQ nickname and avatar URL, reading the access
 * token from the login activity at run time and passing an empty third argument.
 */
package com.lanravo.microlife;

/**
 * 同步到MAMA邦
 */
final class QqProfileSyncTask implements Runnable {
    final QqUserInfoListener owner;
	private final String nickname;
	private final String avatarUrl;

	QqProfileSyncTask(QqUserInfoListener owner, String nickname, String avatarUrl) {
        this.owner = owner;
		this.nickname = nickname;
		this.avatarUrl = avatarUrl;
	}

	@Override
	public final void run() {
		owner.login.loginWithQq(owner.login.accessToken, nickname, "", avatarUrl);
	}
}
