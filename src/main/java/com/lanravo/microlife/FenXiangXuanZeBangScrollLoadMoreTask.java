/*
 * Body of the thread started by the load-more scroll listener, so it runs off the UI thread.
 */
package com.lanravo.microlife;

final class FenXiangXuanZeBangScrollLoadMoreTask implements Runnable {
  final FenXiangXuanZeBangLoadMoreScrollListener owner;

  FenXiangXuanZeBangScrollLoadMoreTask(FenXiangXuanZeBangLoadMoreScrollListener p0) {
    owner = p0;
  }

  @Override
  public final void run() {
    FenXiang_XuanZeBang.access$1400(owner.owner, false);
    // Cleared only after access$1400 returns, so no overlapping load starts meanwhile.
    owner.owner.loading = false;
    FenXiang_XuanZeBang.access$1500(owner.owner);
  }
}
