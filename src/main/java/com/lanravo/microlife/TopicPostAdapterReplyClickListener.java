/*
 * Starts a reply from a post row. Users who have not joined the group get a dialog instead, and
 * guests without a bound account are stopped after three replies. Everyone else opens Reply
 * through hostTopic with request code 1, passing only tid for the author row, or tid, cid and
 * floor for other rows.
 */
package com.lanravo.microlife;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

final class TopicPostAdapterReplyClickListener implements View.OnClickListener {
	final TopicPostAdapter owner;
	private final String replyImageUrl;
	private final Boolean isAuthor;
	private final String tid;
	private final String cid;
	private final int floor;

	TopicPostAdapterReplyClickListener(TopicPostAdapter adapter, String imageUrl, Boolean author, String topicId, String commentId, int floorNum) {
		owner = adapter;
		replyImageUrl = imageUrl;
		isAuthor = author;
		tid = topicId;
		cid = commentId;
		floor = floorNum;
	}

	@Override
	public final void onClick(View v) {

		// Any joinState other than "1" shows the dialog. The join button broadcasts a refresh; the
		// cancel button has no listener, so it only closes the dialog.
		if (!owner.topic.joinState.equals("1")) {
			AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
			builder.setTitle("未加入此帮");
			builder.setMessage("您还未加入此帮，不能创建新话题，请按加入按钮加入此帮后创建!");
			builder.setPositiveButton("加入帮", new JoinGroupDialogListener(this));
			builder.setNegativeButton("不加入", null);
			AlertDialog isfinish = builder.create();
			isfinish.show();
			return;
		}

		SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(owner.topic);
		// A missing preference counts as not bound, so the guest limit applies.
		boolean tourist_binding = share.getBoolean("tourist_binding", false);
		if (!tourist_binding) {
			// Guests without a bound account may only reply a limited number of times
			int replaynum = owner.topic.replyLimiter.getReplyNum(Login.getUid(owner.topic));
			// A count of 2 still opens Reply with replaynum 2. A count of 3 or more shows the
			// toast and returns.
			if (replaynum >= 3) {
				Toast.makeText(owner.topic, "您好，您已超过游客最大回复次数3次，不能再回复,请及时绑定账号！", Toast.LENGTH_SHORT).show();
				return;
			}
			Intent subIntent = new Intent(owner.context, Reply.class);
			subIntent.putExtra("bang_tou_xiang_url", replyImageUrl);
			if (isAuthor) {
				subIntent.putExtra("bang_tou_xiang_url", replyImageUrl);
				subIntent.putExtra("tid", tid);
			} else {
				subIntent.putExtra("tid", tid);
				subIntent.putExtra("cid", cid);
				// floor is sent as a string: 5 becomes "5".
				subIntent.putExtra("floor", new StringBuilder(String.valueOf(floor)).toString());
			}
			subIntent.putExtra("replaynum", replaynum);

			// Because hostTopic starts the activity for a result, the result comes back to
			// hostTopic with request code 1.
			owner.hostTopic.startActivityForResult(subIntent, 0x1);
		} else {
			// Bound accounts skip the limit and send no replaynum extra.
			Intent subIntent = new Intent(owner.context, Reply.class);
			subIntent.putExtra("bang_tou_xiang_url", replyImageUrl);
			if (isAuthor) {
				subIntent.putExtra("bang_tou_xiang_url", replyImageUrl);
				subIntent.putExtra("tid", tid);
			} else {
				subIntent.putExtra("tid", tid);
				subIntent.putExtra("cid", cid);
				subIntent.putExtra("floor", new StringBuilder(String.valueOf(floor)).toString());
			}

			owner.hostTopic.startActivityForResult(subIntent, 0x1);

		}
	}
}
