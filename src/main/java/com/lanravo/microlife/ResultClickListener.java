/*
 * Click handler on the result screen that calls SearchTopicResultInBang.loadMore for its activity.
 */
package com.lanravo.microlife;

import android.view.View;

final class ResultClickListener implements View.OnClickListener {
	final SearchTopicResultInBang activity;
	ResultClickListener(SearchTopicResultInBang activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		SearchTopicResultInBang.loadMore(activity);

	}
}
