/*
 * Opens GeRenZiLiao for the tapped avatar's uid. If the row carries a tab, it goes through
 * WoDe_First_Page.openTab with that tab; if not, it starts the activity directly.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class SearchTopicAvatarClickListener implements View.OnClickListener {
	
	SearchTopicAvatarClickListener(SearchTopicAdapter adapter_in, 
		String uid_in, 
		String fromTab_in) {
		
		adapter = adapter_in;
		uid = uid_in;
		fromTab = fromTab_in;
	}
	
	final SearchTopicAdapter adapter;
	private final String uid;
	private final String fromTab;
	@Override
	public void onClick(View v) {
				Intent personalCenterIntent = new Intent(adapter.context, GeRenZiLiao.class);
				personalCenterIntent.putExtra("uid", uid);
				
				if (fromTab != null) {
					WoDe_First_Page.openTab(personalCenterIntent, fromTab);
				} else {    		
					adapter.activity.startActivity(personalCenterIntent);
				}
	}
}
