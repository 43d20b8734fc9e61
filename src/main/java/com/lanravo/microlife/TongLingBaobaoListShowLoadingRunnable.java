package com.lanravo.microlife;

/**
 * Calls the owner's static accessor with true; TongLingBaobaoListHideLoadingRunnable makes the same call with
 * false.
 */
final class TongLingBaobaoListShowLoadingRunnable implements Runnable {
    TongLingBaobaoListShowLoadingRunnable(Tong_ling_baobao_list tongLingBaobaoList) {
		this.owner = tongLingBaobaoList;
	}

    @Override
    public final void run() {
        // The flag true is the only difference from TongLingBaobaoListHideLoadingRunnable.
        owner.fetchData(true);
    }

    final Tong_ling_baobao_list owner;
}
