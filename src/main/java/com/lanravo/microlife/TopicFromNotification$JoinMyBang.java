/*
 * Broadcast receiver tied to a TopicFromNotification: on the join-refresh action it shows the
 * activity's join bar and starts a JoinBangRefreshRunnable on a new thread.
 */
package com.lanravo.microlife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public class TopicFromNotification$JoinMyBang extends BroadcastReceiver {
	final TopicFromNotification topicActivity;
	
	public TopicFromNotification$JoinMyBang(TopicFromNotification topicActivity){
	   this.topicActivity = topicActivity;
    }
	
	/* (non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		String str = intent.getAction(); 
	     if(str.equals("refresh_my_topic_join_action")){
	    	topicActivity.joinBar.setVisibility(View.VISIBLE);
	    	// The refresh runs off the main thread, where onReceive is called, and the runnable
	    	// gets this receiver, not the activity.
	    	new Thread(new JoinBangRefreshRunnable(this)).start();	    	 
	     }
	}
    
    
}
