/*
 * Click listener whose only action is to call GeRenZiLiao.startLoadingTask for its activity.
 */
package com.lanravo.microlife;

import android.view.View;

final class ProfileResetClickListener implements View.OnClickListener {
    final GeRenZiLiao activity;

    ProfileResetClickListener(GeRenZiLiao activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GeRenZiLiao.startLoadingTask(activity);
    }
}
