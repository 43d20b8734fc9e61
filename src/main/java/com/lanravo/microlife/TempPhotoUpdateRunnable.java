/*
 * Passes LoadingActivity.sdPath plus "/lmbang/lamabang_temp.jpg" to the tab's uploadAvatar, then
 * calls showLoginError; a null sdPath gives "null/lmbang/lamabang_temp.jpg".
 */
package com.lanravo.microlife;

final class TempPhotoUpdateRunnable implements Runnable {
    final MainTab tab;

    TempPhotoUpdateRunnable(MainTab mainTab) {
        this.tab = mainTab;
    }

    public final void run() {
        this.tab.uploadAvatar(new StringBuilder(String.valueOf(LoadingActivity.sdPath)).append("/lmbang/lamabang_temp.jpg").toString());
        this.tab.showLoginError();
    }
}
