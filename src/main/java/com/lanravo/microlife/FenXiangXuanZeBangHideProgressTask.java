/*
 * Runnable that calls FenXiang_XuanZeBang.access$1400 with false for its owner and does nothing
 * else.
 */
package com.lanravo.microlife;

final class FenXiangXuanZeBangHideProgressTask implements Runnable {
  final FenXiang_XuanZeBang owner;

  FenXiangXuanZeBangHideProgressTask(FenXiang_XuanZeBang p0) {
    owner = p0;
  }

  @Override
  public final void run() {
    FenXiang_XuanZeBang.access$1400(owner, false);}
}
