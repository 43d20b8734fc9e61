/*
 * Opens DownloadAndViewImage for the activity's srcFace and then hides editPanel. ProfileRefresher
 * sets it as the avatarView click listener on another user's profile.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class ProfilePhotoTapListener implements View.OnClickListener {
    final ProfileRefresher owner;

    ProfilePhotoTapListener(ProfileRefresher owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity, DownloadAndViewImage.class);
        String md5 = Md5Util.md5(owner.activity.srcFace);
        // The path is built as "/" + sdPath + "/momapp/pic/" + MD5 of srcFace. The viewer receives
        // both this path and the srcFace value itself.
        intent.putExtra("path", "/" + LoadingActivity.sdPath + "/momapp/pic/" + md5);
        intent.putExtra("srcface", owner.activity.srcFace);
        owner.activity.startActivity(intent);
        owner.activity.editPanel.setVisibility(View.GONE);
    }
}
