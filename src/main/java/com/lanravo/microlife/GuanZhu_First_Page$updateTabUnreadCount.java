/*
 * Redraws the unread markers on the page's three tabs when refresh_guang_zhu_tab arrives, reading
 * the counts from MainTab's static fields. Each tab has a dot for counts 1 to 9 and a badge for 10
 * and up, capped at the text 99+. A tab whose number equals currentTabType, or whose count is 0,
 * has both markers hidden. Visibility 0 is View.VISIBLE and 8 is View.GONE.
 */
package com.lanravo.microlife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GuanZhu_First_Page$updateTabUnreadCount extends BroadcastReceiver {
	
	 final GuanZhu_First_Page page;
	
	 public GuanZhu_First_Page$updateTabUnreadCount(GuanZhu_First_Page guanZhuPage)
     {
         super();
         page = guanZhuPage;
     }

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(
				"refresh_guang_zhu_tab")) {
			// Tab 1 pairs with unreadDoingCount, tab 2 with unreadNotifyCount and tab 3 with
			// unreadPmCount; the three blocks differ only in these pairs.
			if (!"1".equals(page.currentTabType)) {
				if (MainTab.unreadDoingCount > 0) {
					// Worked example: a count of 7 shows the dot reading 7, 42 shows the badge
					// reading 42, and 150 shows the badge reading 99+.
					if (MainTab.unreadDoingCount >= 10) {
						page.unreadBadge1.setVisibility(0);
						page.unreadDot1.setVisibility(8);
						if (MainTab.unreadDoingCount > 99) {
							page.unreadBadge1.setText("99+");
						} else {
							page.unreadBadge1.setText(MainTab.unreadDoingCount
									+ "");
						}
					} else {
						page.unreadBadge1.setVisibility(8);
						page.unreadDot1.setVisibility(0);
						page.unreadDot1.setText(MainTab.unreadDoingCount + "");
					}
				} else {
					page.unreadDot1.setVisibility(8);
					page.unreadBadge1.setVisibility(8);
				}
			} else {
				// The open tab's markers are hidden whatever its count, so reading a tab clears
				// its marker without changing MainTab's count.
				page.unreadDot1.setVisibility(8);
				page.unreadBadge1.setVisibility(8);
			}
			if (!"2".equals(page.currentTabType)) {
				if (MainTab.unreadNotifyCount > 0) {
					if (MainTab.unreadNotifyCount >= 10) {
						page.unreadBadge2.setVisibility(0);
						page.unreadDot2.setVisibility(8);
						if (MainTab.unreadNotifyCount > 99) {
							page.unreadBadge2.setText("99+");
						} else {
							page.unreadBadge2.setText(MainTab.unreadNotifyCount
									+ "");
						}
					} else {
						page.unreadBadge2.setVisibility(8);
						page.unreadDot2.setVisibility(0);
						page.unreadDot2.setText(MainTab.unreadNotifyCount
								+ "");
					}
				} else {
					page.unreadDot2.setVisibility(8);
					page.unreadBadge2.setVisibility(8);
				}
			} else {
				page.unreadDot2.setVisibility(8);
				page.unreadBadge2.setVisibility(8);
			}
			if (!"3".equals(page.currentTabType)) {
				if (MainTab.unreadPmCount > 0) {
					if (MainTab.unreadPmCount >= 10) {
						page.unreadBadge3.setVisibility(0);
						page.unreadDot3.setVisibility(8);
						if (MainTab.unreadPmCount > 99) {
							page.unreadBadge3.setText("99+");
						} else {
							page.unreadBadge3.setText(MainTab.unreadPmCount + "");
						}
					} else {
						page.unreadBadge3.setVisibility(8);
						page.unreadDot3.setVisibility(0);
						page.unreadDot3.setText(MainTab.unreadPmCount + "");
					}
				} else {
					page.unreadDot3.setVisibility(8);
					page.unreadBadge3.setVisibility(8);
				}
			} else {
				page.unreadDot3.setVisibility(8);
				page.unreadBadge3.setVisibility(8);
			}
		}

	}

}
