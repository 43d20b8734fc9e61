package com.lanravo.microlife;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

final class TabBadgeRunnable implements Runnable {
	final MainTab tab;

	TabBadgeRunnable(MainTab tab) {
		this.tab = tab;
	}

	/**
	 * The invite badge shows for unread recommendations or while either first-visit flag is unset;
	 * both flags default to true.
	 */
	public final void run() {
		if (MainTab.unreadRecommendCount > 0) {
			tab.inviteImage.setVisibility(View.VISIBLE);
		} else {
			SharedPreferences preferences = PreferenceManager
					.getDefaultSharedPreferences(tab);
			Boolean firstVisitYaoQingHaoYou = preferences.getBoolean(
					"is_first_visit_yao_qing_hao_you", true);
			Boolean firstVisitWeiRiJi = preferences.getBoolean(
					"is_first_visit_wei_ri_ji", true);// 默认为第一次访问
			if (firstVisitYaoQingHaoYou) {
				tab.inviteImage.setVisibility(View.VISIBLE);
			} else if (firstVisitWeiRiJi) {
				tab.inviteImage.setVisibility(View.VISIBLE);
			} else {
				tab.inviteImage.setVisibility(View.GONE);
			}
		}
		// The top badge shows when either the choice or the diary unread count is positive.
		if (MainTab.unreadChoiceCount > 0 || MainTab.unreadDiaryCount > 0) {
			tab.topImage.setVisibility(View.VISIBLE);
		} else {
			tab.topImage.setVisibility(View.GONE);
		}
	}
}
