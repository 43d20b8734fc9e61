/*
 * Listens for "refresh_my_topic_join_action" broadcasts. On a match it shows the Topic's favPanel
 * on the calling thread, then starts a JoinMyBangRunnable on a new thread, passing it this
 * receiver.
 */
package com.lanravo.microlife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public class Topic$JoinMyBang extends BroadcastReceiver {
		final Topic topic;
		public Topic$JoinMyBang(Topic topic){
			this.topic = topic;
		}
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("refresh_my_topic_join_action")){
				topic.favPanel.setVisibility(View.VISIBLE);
				new Thread(new JoinMyBangRunnable(Topic$JoinMyBang.this)).start();
			};
		}
	}
