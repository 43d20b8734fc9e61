package com.lanravo.microlife;

final class ActivityMessageHandlerReloadRunnable implements Runnable {
	final ActivityMessageHandler owner;

	ActivityMessageHandlerReloadRunnable(ActivityMessageHandler handler) {
		this.owner = handler;
	}

	/**
	 * Reloads by city when the city filter is on, otherwise by bang id, then refreshes the list.
	 */
	public final void run() {
		if (owner.activity.isCityFiltered) {
			owner.activity.loadTopicsByTag(owner.activity.bangId,
					owner.activity.cityId, Boolean.valueOf(true));
		} else {
			owner.activity.loadTopics(owner.activity.bangId,
					Boolean.valueOf(true));
		}
		owner.activity.refreshList();
	}
}
