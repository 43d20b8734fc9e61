/*
 * On a "refresh_my_topic_action" broadcast, starts a MyBangRefreshTask on a new thread and passes
 * it this receiver, whose topic field holds the Topic given at construction.
 */
package com.lanravo.microlife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Topic$updateMyBang extends BroadcastReceiver
{
	final Topic topic;
	public Topic$updateMyBang(Topic topic){
		this.topic = topic;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("refresh_my_topic_action")){
			new Thread(new MyBangRefreshTask(this)).start();
		};
	}
}
