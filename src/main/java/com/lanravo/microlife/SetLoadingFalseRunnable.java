/*
 * Calls the page's loadMyBangs with false on whichever thread executes this runnable.
 */
package com.lanravo.microlife;

final class SetLoadingFalseRunnable implements Runnable {
    final MaMaBang_First_Page page;
    
    SetLoadingFalseRunnable(MaMaBang_First_Page page) {
        this.page = page;
    }
    
    @Override
    public final void run() {
        page.loadMyBangs(false);
    }
}
