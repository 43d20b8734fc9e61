package com.lanravo.microlife;

import android.view.View;
import android.widget.Button;

final class UnreadBadgeRunnable implements Runnable {
	final MainTab tab;

	UnreadBadgeRunnable(MainTab tab) {
		this.tab = tab;
	}

	/**
	 * Two badge views: one for a single digit, one for 10 or more, capped at "99+".
	 */
	public final void run() {
		Button doubleView = (Button) tab
				.findViewById(R.id.unread_btn);
		Button singleView = (Button) tab
				.findViewById(R.id.unread_large_num_btn);
		// Example: 3+4+5=12 shows "12" in the wide badge; 150 shows "99+"; 0 or less hides both.
		int totalUnread = MainTab.unreadDoingCount + MainTab.unreadNotifyCount + MainTab.unreadPmCount;
		if (totalUnread <= 0) {
			doubleView.setVisibility(View.GONE);
			singleView.setVisibility(View.GONE);
		} else if (totalUnread >= 10) {
			singleView.setVisibility(View.VISIBLE);
			doubleView.setVisibility(View.GONE);
			if (MainTab.unreadDoingCount + MainTab.unreadNotifyCount
					+ MainTab.unreadPmCount > 99) {
				singleView.setText("99+");
			} else {
				singleView.setText(new StringBuilder(
						String.valueOf(MainTab.unreadDoingCount
								+ MainTab.unreadNotifyCount
								+ MainTab.unreadPmCount)).toString());
			}
		} else {
			singleView.setVisibility(View.GONE);
			doubleView.setVisibility(View.VISIBLE);
			doubleView
					.setText(new StringBuilder(
							String.valueOf(MainTab.unreadDoingCount
									+ MainTab.unreadNotifyCount
									+ MainTab.unreadPmCount)).toString());
		}
	}
}
