/*
 * Passes the two ids and the label captured at construction to the page's updateSort. It then
 * notifies the list of changes in the same run.
 */
package com.lanravo.microlife;

final class ShowResultRunnable implements Runnable {
    final MaMaBang_First_Page page;
    private final int firstId;
    private final int secondId;
    private final String label;
    
    ShowResultRunnable(MaMaBang_First_Page page, int firstId, int secondId, String label) {
        this.page = page;
        this.firstId = firstId;
        this.secondId = secondId;
        this.label = label;
    }
    
    @Override
    public final void run() {
        page.updateSort(firstId, secondId, label);
        page.notifyListChanged();
    }
}
