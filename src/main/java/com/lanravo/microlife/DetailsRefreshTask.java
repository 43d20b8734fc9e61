/*
 * Reloads the details screen by passing the screen's own bangId back into loadDetails.
 */
package com.lanravo.microlife;

final class DetailsRefreshTask implements Runnable {
	final Bang_details_position details;

	DetailsRefreshTask(Bang_details_position details) {
		this.details = details;
	}

	@Override
	public final void run() {
		details.loadDetails(details.bangId);
	}
}
