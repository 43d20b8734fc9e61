package com.lanravo.microlife;

/**
 * Reloads the details for the current bangId when run.
 */
final class DetailsRefreshTask implements Runnable {
	final Bang_details_position details;

	DetailsRefreshTask(Bang_details_position details) {
		this.details = details;
	}

	@Override
	public final void run() {
		Bang_details_position.access$100(details, details.bangId);
	}
}
