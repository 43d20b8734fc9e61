/*
 * Opens DownloadAndViewImage for the activity's srcFace. It passes srcFace itself, plus a path
 * built from "/", LoadingActivity.sdPath, AppPaths.picDir and the MD5 of srcFace, then hides
 * editPanel.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

/** View user's own picture in DownloadAndViewImage. */
final class ViewPictureClickListener implements View.OnClickListener {

    private final ProfileHeaderUpdateTask profileHeader;

    ViewPictureClickListener(ProfileHeaderUpdateTask profileHeader) {
        this.profileHeader = profileHeader;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(profileHeader.activity,
                DownloadAndViewImage.class);
        // The MD5 of srcFace names the file, so the same picture address always maps to the same
        // path.
        String absoluPath_Default = Md5Util
                .md5(profileHeader.activity.srcFace);
        intent.putExtra("path", "/" + LoadingActivity.sdPath
                + AppPaths.picDir + absoluPath_Default);
        intent.putExtra("srcface", profileHeader.activity.srcFace);
        profileHeader.activity.startActivity(intent);
        profileHeader.activity.editPanel.setVisibility(View.GONE);
    }
}
