/*
 * Marks the profile as followed and shows a success toast. It then puts the followed look on
 * whichever follow button is in use and dismisses the loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FollowSuccessTask implements Runnable {

    private final GeRenZiLiao activity;

    FollowSuccessTask(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.isFollowed = true;
        Toast.makeText(activity, "关注成功", Toast.LENGTH_LONG).show();
        // A positive followButtonType selects followButton; zero or a negative value selects
        // followButtonTop.
        if (activity.followButtonType > 0) {
            activity.followButton.setBackgroundResource(R.drawable.userdetail_intro_followed_selector);
        } else {
            activity.followButtonTop.setBackgroundResource(R.drawable.userdetail_intro_followed_selector);
        }
        activity.dismissLoading();
    }
}
