package com.lanravo.microlife;

final class QqLoginRunnable implements Runnable {
	final MainTab tab;
	private final String uid;
	private final String nickname;

	QqLoginRunnable(MainTab tab, String uid, String nickname) {
		this.tab = tab;
		this.uid = uid;
		this.nickname = nickname;
	}

	/**
	 * Same as the weibo path but with the "qq" type.
	 */
	public final void run() {
		tab.weiboLogin("qq", uid, nickname);
		tab.setPendingStatus("0");
	}
}
