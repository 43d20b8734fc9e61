package com.lanravo.microlife;

/**
 * Calls the owner's static accessor with false; the counterpart of TongLingBaobaoListShowLoadingRunnable.
 */
final class TongLingBaobaoListHideLoadingRunnable implements Runnable {
    TongLingBaobaoListHideLoadingRunnable(Tong_ling_baobao_list tongLingBaobaoList) {
		this.owner = tongLingBaobaoList;
	}

    @Override
    public final void run() {
        owner.fetchData(false);
    }

    final Tong_ling_baobao_list owner;
}
