package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

/** View user's avatar in DownloadAndViewImage. */
final class ViewAvatarClickListener implements View.OnClickListener {

    private final ProfileHeaderUpdateTask profileHeader;

    ViewAvatarClickListener(ProfileHeaderUpdateTask profileHeader) {
        this.profileHeader = profileHeader;
    }

    /**
     * Same as ViewPictureClickListener: the cache file name is the MD5 of avatarUrl under
     * sdPath + AppPaths.picDir.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(profileHeader.activity,
                DownloadAndViewImage.class);
        String absoluPath_Default = Md5Util
                .md5(profileHeader.activity.srcFace);
        intent.putExtra("path", "/" + LoadingActivity.sdPath
                + AppPaths.picDir + absoluPath_Default);
        intent.putExtra("srcface", profileHeader.activity.srcFace);
        profileHeader.activity.startActivity(intent);
        // Hides the menu after launching the viewer.
        profileHeader.activity.editPanel.setVisibility(View.GONE);
    }
}
