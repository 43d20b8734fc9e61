/*
 * Opens DownloadAndViewImage for the activity's srcFace and then hides editPanel. ProfileRefresher
 * attaches it to avatarEditIcon on the user's own profile.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class ProfilePhotoClickListener implements View.OnClickListener {
    final ProfileRefresher owner;

    ProfilePhotoClickListener(ProfileRefresher owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity, DownloadAndViewImage.class);
        String md5 = Md5Util.md5(owner.activity.srcFace);
        // The local path is the MD5 of srcFace under momapp/pic in sdPath; with sdPath "sdcard" it
        // is "/sdcard/momapp/pic/" plus the hash.
        intent.putExtra("path", "/" + LoadingActivity.sdPath + "/momapp/pic/" + md5);
        intent.putExtra("srcface", owner.activity.srcFace);
        owner.activity.startActivity(intent);
        owner.activity.editPanel.setVisibility(View.GONE);
    }
}
