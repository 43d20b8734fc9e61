/*
 * UI-thread task that shows the diary's like state and its likers. It sets the like icon and label
 * from likeType and writes a summary and a count from the length of the likes array. It then
 * builds one six-column grid per page of likeUsers and hands the pages to the like pager through a
 * DiaryPagerAdapter.
 */
package com.lanravo.microlife;

import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import org.json.JSONArray;

final class LikesDisplayUpdater implements Runnable {
	final MicroDiaryDetailsActivity activity;

	private final JSONArray likes;

	LikesDisplayUpdater(final MicroDiaryDetailsActivity activity,
			final JSONArray likes) {
		this.activity = activity;
		this.likes = likes;
	}

	@Override
	public final void run() {
		if (activity.likeType == 0) {
			activity.likeIcon.setImageResource(R.drawable.zan_unlike_big);
			activity.likeText.setText("赞");
		} else {
			activity.likeIcon.setImageResource(R.drawable.zan_like_big);
			activity.likeText.setText("已赞");
		}
		// An empty array prompts the user to be first to like; otherwise the summary states how
		// many users liked.
		if (likes.length() == 0) {

			activity.likeSummaryText.setText("快来抢第一个赞吧");
		} else {
			activity.likeSummaryText.setText("共有" + likes.length() + "位辣妈赞过");

		}

		activity.likeCountText.setText("(" + likes.length() + ")");

		final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);

		// All ten indicators are hidden before the first likePageCount are shown, so likePageCount
		// must not exceed 10.
		for (int i = 0; i < 10; i++) {

			activity.pageIndicators[i].setVisibility(View.GONE);

		}

		// Each page holds 18 users and the last page takes the rest. For example, 40 users with
		// likePageCount 3 give subLists 0–18, 18–36 and 36–40. likePageCount must fit
		// likeUsers.size(), or subList throws IndexOutOfBoundsException.
		for (int i = 0; i < activity.likePageCount; i++) {

			activity.pageIndicators[i].setVisibility(View.VISIBLE);

			final GridView gridView = new GridView(activity);
			gridView.setLayoutParams(layoutParams);
			gridView.setNumColumns(6);
			gridView.setGravity(Gravity.CENTER);// 居中
			gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			gridView.setVerticalSpacing(5);
			if (i == (activity.likePageCount - 1)) {

				gridView.setAdapter(new LikeUserGridAdapter(activity, gridView,
						activity.likeUsers
								.subList(i * 18, activity.likeUsers.size()),
						new String[]{"pic"},
						new int[]{R.id.pic}));

				activity.likePages.add(gridView);

			} else {
				gridView
						.setAdapter(new LikeUserGridAdapter(
								activity,
								gridView,
								activity.likeUsers
										.subList(i * 18, i * 18 + 18),
								new String[]{"pic"},
								new int[]{R.id.pic}));

				activity.likePages.add(gridView);

			}

		}

		activity.likePagerAdapter = new DiaryPagerAdapter(activity, activity.likePages);

		activity.likePager.setAdapter(activity.likePagerAdapter);

	}
}
