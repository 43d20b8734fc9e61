/*
 * Adapts DoneCallback to the screen: each onDone call is forwarded to refresh on the
 * FenXiang_XuanZeBang it was built with.
 */
package com.lanravo.microlife;

final class CallbackForwarder implements DoneCallback {
  final FenXiang_XuanZeBang owner;

  CallbackForwarder(FenXiang_XuanZeBang p0) {
    owner = p0;
  }

  @Override
  public final void onDone() {
    owner.refresh();}
}
