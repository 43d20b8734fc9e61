package com.lanravo.microlife;

import com.lanravo.widget.RefreshListener;

/**
 * Forwards a pull-to-refresh gesture from the list widget to the page's refreshMyBangs.
 */
final class PullRefreshListener implements RefreshListener {
    final MaMaBang_First_Page page;
    
    PullRefreshListener(MaMaBang_First_Page page) {
        this.page = page;
    }
    
    @Override
    public final void onRefresh() {
        page.refreshMyBangs();
    }
}
