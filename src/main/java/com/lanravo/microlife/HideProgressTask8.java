package com.lanravo.microlife;

/**
 * Calls access$1400 with false on the owner.
 */
final class HideProgressTask8 implements Runnable {
  final FenXiang_XuanZeBang owner;

  HideProgressTask8(FenXiang_XuanZeBang p0) {
    owner = p0;
  }

  @Override
  public final void run() {
    FenXiang_XuanZeBang.access$1400(owner, false);}
}
