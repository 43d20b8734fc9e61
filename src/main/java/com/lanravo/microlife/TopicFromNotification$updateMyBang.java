/*
 * Broadcast receiver that starts a TopicRefreshRunnable on a new thread when the topic-refresh
 * action arrives for its TopicFromNotification.
 */
package com.lanravo.microlife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TopicFromNotification$updateMyBang extends BroadcastReceiver {
	
	final TopicFromNotification topicActivity;
	
	public TopicFromNotification$updateMyBang(TopicFromNotification topicActivity){
	   this.topicActivity = topicActivity;
    }

	@Override
	public void onReceive(Context context, Intent intent) {
		String str = intent.getAction(); 
	     // Other actions are ignored; onCreate registers it for this action only.
	     if(str.equals("refresh_my_topic_action")){
	    	 new Thread(new TopicRefreshRunnable(this)).start();
	     }
	}

}
