/*
 * Handles a successful exit from a group: it shows a toast, returns to the user's group list if
 * the screen was opened from there, and closes the detail screen.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

final class ExitGroupSuccess implements Runnable {
	ExitGroupSuccess(GroupChatDetailMember a) {
		this.owner = a;
	}

	public final void run() {
        Toast.makeText(owner, "退出成功。。。", Toast.LENGTH_LONG).show();
    	// A null fromActivity fails this constant-first equals, so owner.finish still runs without
    	// the redirect.
    	if("GroupChatMy".equals(owner.fromActivity)){
			Intent todetail = new Intent();
			todetail.setClass(owner, GroupChatMy.class);
			todetail.putExtra("uid", Login.getUid(owner));
			owner.startActivity(todetail);
			for(int i=0;i<Login.items.size();i++){
				if(!Login.items.get(i).isFinishing()){
					Login.items.get(i).finish();
				}
			}
		}

        owner.finish();
    }
	
	final GroupChatDetailMember owner;
}
