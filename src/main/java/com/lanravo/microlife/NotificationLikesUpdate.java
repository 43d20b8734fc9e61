/*
 * Rebuilds the like panel on the TopicFromNotification screen: the button icon and label from the
 * liked flag, a count line, and a pager of face grids. Users are split into pages of 18, each
 * shown in a six-column grid, with one indicator dot per page. Each grid is appended to pageViews,
 * and a new TopicFromNotificationImagePagerAdapter over that list replaces the pager's adapter.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

final class NotificationLikesUpdate implements Runnable {
    final TopicFromNotification notification;
    private final int liked;
    private final int likeCount;

    NotificationLikesUpdate(TopicFromNotification n, int l, int c) {
        notification = n;
        liked = l;
        likeCount = c;
    }

    @Override
    public void run() {
        // Any nonzero liked value shows the liked icon and label.
        if (liked == 0) {
            notification.likeButtonIcon.setImageResource(R.drawable.zan_unlike_big);
            notification.likeButtonLabel.setText("赞");
        } else {
            notification.likeButtonIcon.setImageResource(R.drawable.zan_like_big);
            notification.likeButtonLabel.setText("已赞");
        }

        // Zero shows a first-like prompt. Otherwise the number is put into the sentence, so 7
        // shows a line containing 7.
        if (likeCount == 0) {
            notification.likeCountView.setText("快来抢第一个赞吧");
        } else {
            notification.likeCountView.setText("共有" + likeCount + "位辣妈赞过");
        }

        // -1 is MATCH_PARENT for both width and height. One params object is shared by every grid.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                -1, -1);

        // Hides all ten dots before showing one per page, so pageCount must be at most ten.
        for (int i = 0; i < 10; i++) {
            notification.dotViews[i].setVisibility(View.GONE);
        }
        for (int i = 0; i < notification.pageCount; i++) {
            notification.dotViews[i].setVisibility(View.VISIBLE);
            GridView grid = new GridView(notification);
            grid.setLayoutParams(params);
            grid.setNumColumns(6);
            grid.setGravity(android.view.Gravity.CENTER);
            // The value 2 is GridView.STRETCH_COLUMN_WIDTH.
            grid.setStretchMode(2);
            grid.setVerticalSpacing(5);

            // The last page takes whatever is left. For example, 40 users on 3 pages gives 0–17,
            // 18–35 and 36–39. Each earlier page needs a full 18 users, or subList throws.
            if (i == notification.pageCount - 1) {
                grid.setAdapter(new FaceGridAdapter(notification, grid,
                        notification.likeUsers.subList(i * 18, notification.likeUsers.size()),
                        new String[] { "pic" }, new int[] { R.id.user_like_head }));
                // Grids are appended to whatever pageViews already holds.
                notification.pageViews.add(grid);
            } else {
                grid.setAdapter(new FaceGridAdapter(notification, grid,
                        notification.likeUsers.subList(i * 18, i * 18 + 18),
                        new String[] { "pic" }, new int[] { R.id.user_like_head }));
                notification.pageViews.add(grid);
            }
        }

        notification.pagerAdapter = new TopicFromNotificationImagePagerAdapter(notification, notification.pageViews);
        notification.pager.setAdapter(notification.pagerAdapter);
    }
}
