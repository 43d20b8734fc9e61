package com.lanravo.microlife;

/**
 * Calls the owner's static accessor with false; the counterpart of ShowLoadingRunnable4.
 */
final class HideLoadingRunnable4 implements Runnable {
    HideLoadingRunnable4(Tong_ling_baobao_list tongLingBaobaoList) {
		this.owner = tongLingBaobaoList;
	}

    @Override
    public final void run() {
        owner.fetchData(false);
    }

    final Tong_ling_baobao_list owner;
}
