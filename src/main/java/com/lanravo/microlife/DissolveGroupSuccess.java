/*
 * Handles a successful group dissolve: it shows a toast, returns to the user's group list if the
 * screen was opened from there, and closes the detail screen.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

final class DissolveGroupSuccess implements Runnable {
	DissolveGroupSuccess(GroupChatDetailMember a) {
		this.owner = a;
	}

	public final void run() {
        Toast.makeText(owner, " 解散成功。。。", Toast.LENGTH_LONG).show();
		// Putting the constant first in equals means a null fromActivity counts as no match and
		// skips the redirect.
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
