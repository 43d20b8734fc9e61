package com.lanravo.microlife;

import android.view.View;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows who liked a floor in the likes popup: the count, and pages of 18 likers.
 */
final class TopicLikesUpdate implements Runnable {
	final Topic topic;
	private final ArrayList likes;
	private final int isLike;

	TopicLikesUpdate(Topic topic, ArrayList likes, int isLike) {
		this.topic = topic;
		this.likes = likes;
		this.isLike = isLike;
	}

	@Override
	public final void run() {
		if (topic.titleView == null)
			return;
		topic.titleView.setText(isLike == 0 ? "赞" : "已赞");
		topic.subtitleView.setText(likes.size() == 0 ? "快来抢第一个赞吧" : "共有" + likes.size() + "位辣妈赞过");
		topic.commentItems.clear();
		topic.commentItems.addAll(likes);
		List<View> pages = new ArrayList<View>();
		int pageCount = Math.max(1, (likes.size() + 17) / 18);
		for (int i = 0; i < pageCount && i < 10; i++) {
			GridView grid = new GridView(topic);
			grid.setNumColumns(6);
			grid.setAdapter(new SimpleAdapter(topic, likes.subList(i * 18, Math.min(likes.size(), i * 18 + 18)),
					R.layout.topic_like_item, new String[] { "uid" }, new int[] { R.id.like_uid }));
			pages.add(grid);
			topic.pageDots[i].setVisibility(View.VISIBLE);
		}
		topic.imagePager.setAdapter(new TopicPagerAdapter(topic, pages));
		topic.loadingBar.setVisibility(View.GONE);
	}
}
