/*
 * Done callback that answers completion by calling refresh on the chat activity.
 */
package com.lanravo.microlife;

final class ReloadCallbackImpl implements DoneCallback {
	final SendSecretSmsNew outer;

	ReloadCallbackImpl(SendSecretSmsNew sendsecretsmsnew) {
		super();
		this.outer = sendsecretsmsnew;
	}

	public final void onDone() {
		outer.refresh();
	}
}
