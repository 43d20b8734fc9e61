/*
 * Worker thread that deletes the advert named by the bang's banner, then posts a follow-up task to
 * the UI thread.
 */
package com.lanravo.microlife;

final class BangDataLoadThread extends Thread {
    BangDataLoadThread(Bang bang) {
        this.bang = bang;
    }

    @Override
    public final void run() {
        bang.deleteAdvert(bang.banner.getName());
        bang.runOnUiThread(new BangDataLoadThreadHideBannerTask(this));
    }

    final Bang bang;
}
