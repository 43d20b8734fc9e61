/*
 * Click handler for a user avatar in the search topic list that opens the GeRenZiLiao screen for
 * the stored uid.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class AvatarClickListener2 implements View.OnClickListener {
	// 查看用户的资料信息
	final SearchTopicListAdapter adapter;
	private final String uid;
	private final String fromTab;
	
	AvatarClickListener2(SearchTopicListAdapter adapter2, String uid, String fromTab) {
		this.adapter = adapter2;
		this.uid = uid;
		this.fromTab = fromTab;
	}

	@Override
	public final void onClick(View v) {
		
		Intent geren  = new Intent(adapter.context,GeRenZiLiao.class);
		geren.putExtra("uid", uid);
		
		// With a tab name, the intent is handed to WoDe_First_Page.openTab; with null, the
		// adapter's activity starts it directly.
		if(fromTab != null){
			WoDe_First_Page.openTab(geren, fromTab);

		}else{
			adapter.activity.startActivity(geren);
		}
	}
}
