/*
 * Uploads the temporary photo through the tab's uploadAvatar, then calls showLoginError. The path
 * is LoadingActivity.sdPath plus "/lmbang/lamabang_temp.jpg", so an sdPath of /sdcard gives
 * /sdcard/lmbang/lamabang_temp.jpg.
 */
package com.lanravo.microlife;

final class TempPhotoUpdateCopyRunnable implements Runnable {
    final MainTab tab;

    TempPhotoUpdateCopyRunnable(MainTab mainTab) {
        this.tab = mainTab;
    }

    public final void run() {
        this.tab.uploadAvatar(new StringBuilder(String.valueOf(LoadingActivity.sdPath)).append("/lmbang/lamabang_temp.jpg").toString());
        this.tab.showLoginError();
    }
}
