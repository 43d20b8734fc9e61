/*
 * Item-click listener for a second grid on ForwardTopic: the clicked position picks a value from
 * the int array given at construction, and that value goes with contentEdit to insertSmile.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;

import java.text.DecimalFormat;

final class ForwardTopicSecondFacePageClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	ForwardTopicSecondFacePageClickListener(ForwardTopic paramForwardTopic,
			int[] paramArrayOfInt) {
		topic = paramForwardTopic;
		positions = paramArrayOfInt;
	}

	public final void onItemClick(AdapterView paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		new DecimalFormat("0000");
		// A position past the end of the array throws ArrayIndexOutOfBoundsException, so the array
		// must have an entry for each grid item.
		topic.insertSmile(topic.contentEdit, positions[paramInt]);
	}

	private final int[] positions;
	final ForwardTopic topic;

}
