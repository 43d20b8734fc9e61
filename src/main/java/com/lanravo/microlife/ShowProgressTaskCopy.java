package com.lanravo.microlife;

/**
 * Same as FenXiangXuanZeBangShowProgressTask: calls access$1400 with true.
 */
final class ShowProgressTaskCopy implements Runnable {
  final FenXiang_XuanZeBang owner;

  ShowProgressTaskCopy(FenXiang_XuanZeBang p0) {
    owner = p0;
  }

  @Override
  public final void run() {
    FenXiang_XuanZeBang.access$1400(owner, true);}
}
