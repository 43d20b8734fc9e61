/*
 * Tells the user the join request was sent and is waiting for approval; duration 1 is
 * Toast.LENGTH_LONG.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class JoinRequestSentToast implements Runnable
{
	JoinRequestSentToast(GroupChatDetailMember a)
	{
		this.owner = a;
	}
	
	public final void run()
	{
		Toast.makeText(owner, "加群请求已发送成功，请等候群主/管理员验证...", 1).show();
	}
	
	final GroupChatDetailMember owner;
}
