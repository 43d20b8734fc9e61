package com.lanravo.microlife;

final class EmptyTaskRunnable implements Runnable {
	final TempFileHandler owner;

	EmptyTaskRunnable(TempFileHandler handler) {
		this.owner = handler;
	}

	/**
	 * Does nothing; the thread started with it ends at once.
	 */
	public final void run() {
	}
}
