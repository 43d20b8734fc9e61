package com.lanravo.microlife;

/**
 * Calls the owner's static accessor with true; HideLoadingRunnable4 makes the same call with
 * false.
 */
final class ShowLoadingRunnable4 implements Runnable {
    ShowLoadingRunnable4(Tong_ling_baobao_list tongLingBaobaoList) {
		this.owner = tongLingBaobaoList;
	}

    @Override
    public final void run() {
        // The flag true is the only difference from HideLoadingRunnable4.
        owner.fetchData(true);
    }

    final Tong_ling_baobao_list owner;
}
