/*
 * Calls the page's loadMyBangs with true on whichever thread executes it, without showing the
 * loading layout.
 */
package com.lanravo.microlife;

final class SetLoadingTrueRunnable implements Runnable {
    final MaMaBang_First_Page page;
    
    SetLoadingTrueRunnable(MaMaBang_First_Page page) {
        this.page = page;
    }
    
    @Override
    public final void run() {
        page.loadMyBangs(true);
    }
}
