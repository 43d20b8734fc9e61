/*
 * Fills or refreshes the bang picker's list on its page and then calls completedJobs; the
 * firstLoad flag chooses between building a new adapter and notifying the one already there.
 */
package com.lanravo.microlife;

final class BangLoadRunnable implements Runnable {
    final FenXiang_XuanZeBang page;
    private final Boolean firstLoad;

    BangLoadRunnable(FenXiang_XuanZeBang page, Boolean bool) {
        this.page = page;
        this.firstLoad = bool;
    }

    @Override
    public final void run() {
        // First load builds the adapter, later loads only refresh it
        if (this.firstLoad.booleanValue()) {
            // The adapter maps each bangList entry's "title" key onto the title_view text view,
            // with the page passed as both first and second argument.
            this.page.adapter = new FenXiangXuanZeBangAdapter(this.page, this.page, this.page.listView, this.page.bangList, new String[]{"title"}, new int[]{R.id.title_view});
            this.page.listView.setAdapter(this.page.adapter);
            this.page.completedJobs();
            return;
        }
        // Precondition: an earlier run with firstLoad true must already have set page.adapter.
        this.page.adapter.notifyDataSetChanged();
        this.page.completedJobs();
    }
}
