package com.lanravo.microlife;

final class JingPingLoadMoreTask implements java.lang.Runnable{
    final JingPingScrollListener listener;
    
    JingPingLoadMoreTask(JingPingScrollListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void run(){
        // false requests the next page instead of a reload.
        listener.owner.loadProductList(false);
        // Cleared on the UI thread after the page handed to the handler is in items, which reopens
        // paging.
        listener.owner.runOnUiThread(() -> listener.owner.loading = false);
        listener.owner.notifyAdapter();
    }
}
