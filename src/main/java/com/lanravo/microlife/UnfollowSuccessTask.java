/*
 * Marks the profile as not followed and shows a success toast. It then puts the follow look back
 * on whichever follow button is in use and dismisses loading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class UnfollowSuccessTask implements Runnable {

    private final GeRenZiLiao activity;

    UnfollowSuccessTask(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.isFollowed = false;
        Toast.makeText(activity, "取消关注成功", Toast.LENGTH_LONG).show();
        // A positive followButtonType selects followButton; zero or a negative value selects
        // followButtonTop.
        if (activity.followButtonType > 0) {
            activity.followButton.setBackgroundResource(R.drawable.userdetail_intro_follow_selector);
        } else {
            activity.followButtonTop.setBackgroundResource(R.drawable.userdetail_intro_follow_selector);
        }
        activity.dismissLoading();
    }
}
