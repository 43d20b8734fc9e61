package com.lanravo.microlife;

/**
 * Told when a chat message has been sent (ChatCallbackImpl shows it in the room).
 */
interface ChatCallback {
	void onDone();
}
