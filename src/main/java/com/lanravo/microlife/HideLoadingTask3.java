package com.lanravo.microlife;

final class HideLoadingTask3 implements Runnable {
	private final Fu_jin_la_ma_list activity;

	HideLoadingTask3(Fu_jin_la_ma_list activity) {
		this.activity = activity;
	}

	/**
	 * Calls loadList with false on the activity.
	 */
	public final void run() {
		this.activity.loadList(false);
	}
}
