package com.lanravo.microlife;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TabHost;

final class TabChangeListener implements TabHost.OnTabChangeListener {
	final MainTab tab;

	TabChangeListener(MainTab tab) {
		this.tab = tab;
	}

	/**
	 * Marks a tab switch first, then clears the badge or sends the refresh that belongs to the
	 * chosen tab.
	 */
	public final void onTabChanged(String tabId) {
		tab.appInstance.tabSwitched = true;
		// Tab ids are the Chinese labels, so renaming a label breaks its match here.
		if (tabId.equals("我的")) {
			tab.inviteImage.setVisibility(View.GONE);
		} else if (tabId.equals("广场")) {
			tab.topImage.setVisibility(View.GONE);
		} else if (tabId.equals("分享")) {
			SharedPreferences.Editor editor = tab.defaultPrefs.edit();
			// Records that the share tab's new tip was seen so the tip stays hidden.
			editor.putBoolean("main_new", true);
			editor.commit();
			tab.mainNewTipButton.setVisibility(View.GONE);
		} else if (tabId.equals("关注")) {
			// 关注Tab刷新
			Intent intent = new Intent("refresh_msg_board");
			tab.sendBroadcast(intent);
			Intent intent1 = new Intent("refresh_guang_zhu_tab");
			tab.sendBroadcast(intent1);
		}
	}
}
