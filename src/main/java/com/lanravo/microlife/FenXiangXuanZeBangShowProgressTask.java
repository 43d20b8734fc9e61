/*
 * Runnable that calls FenXiang_XuanZeBang.access$1400 with true for its owner and does nothing
 * else.
 */
package com.lanravo.microlife;

final class FenXiangXuanZeBangShowProgressTask implements Runnable {
  final FenXiang_XuanZeBang owner;

  FenXiangXuanZeBangShowProgressTask(FenXiang_XuanZeBang p0) {
    owner = p0;
  }

  @Override
  public final void run() {
    FenXiang_XuanZeBang.access$1400(owner, true);}
}
