/*
 * Deferred task that calls joinBang on the topic held by its Topic$JoinMyBang.
 */
package com.lanravo.microlife;

final class JoinMyBangRunnable implements Runnable {
	
	final Topic$JoinMyBang joinMyBang;
	
	JoinMyBangRunnable(Topic$JoinMyBang l) {
		joinMyBang = l;
	}

	@Override
	public final void run() {
		joinMyBang.topic.joinBang();
	}

}
