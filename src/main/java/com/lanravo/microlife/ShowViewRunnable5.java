package com.lanravo.microlife;

final class ShowViewRunnable5 implements Runnable {
    final FenXiang_First_Page page;

    ShowViewRunnable5(FenXiang_First_Page page) {
        this.page = page;
    }

    @Override
    public final void run() {
        this.page.emojiPanel.setVisibility(0);
    }
}
