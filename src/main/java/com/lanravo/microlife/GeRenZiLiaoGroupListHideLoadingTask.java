package com.lanravo.microlife;

/**
 * 做刷新操作
 *
 */
final class GeRenZiLiaoGroupListHideLoadingTask implements Runnable {
    final GeRenZiLiao_group_list activity;

    GeRenZiLiaoGroupListHideLoadingTask(final GeRenZiLiao_group_list diaryhistory) {
        this.activity = diaryhistory;
    }

    /**
     * Only clears the loading state, with no message to show; post it to the UI thread.
     */
    @Override
    public final void run() {
        activity.hideLoading();
    }

}
