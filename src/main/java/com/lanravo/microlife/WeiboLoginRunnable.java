package com.lanravo.microlife;

final class WeiboLoginRunnable implements Runnable {
	final MainTab tab;
	private final String uid;
	private final String nickname;

	WeiboLoginRunnable(MainTab tab, String uid, String nickname) {
		this.tab = tab;
		this.uid = uid;
		this.nickname = nickname;
	}

	/**
	 * Logs in with the "weibo" type, then resets the pending status to "0".
	 */
	public final void run() {
		System.out.println("Test: sina_uid------" + uid + ", sina_nickname--------"
				+ nickname);
		tab.weiboLogin("weibo", uid, nickname);
		tab.setPendingStatus("0");
	}
}
