/*
 * Background work started by the scroll listener: it calls loadList(false), clears the loading
 * flag so another load can start, then calls hideLoading.
 */
package com.lanravo.microlife;

final class GuangChangMemberScrollLoadListenerLoadMoreTask implements Runnable {
    final GuangChangMemberScrollLoadListener scrollListener;

    GuangChangMemberScrollLoadListenerLoadMoreTask(GuangChangMemberScrollLoadListener _listener) {
        scrollListener = _listener;
    }

    @Override
    public final void run() {
        scrollListener.outerActivity.loadList(false);
        scrollListener.outerActivity.loading = false;
        scrollListener.outerActivity.hideLoading();
    }
}
