/*
 * Runs after a location fix on the thread GeRenZiLiaoLocationListener starts: it loads the profile
 * with true, then calls refresh.
 */
package com.lanravo.microlife;

// 定位成功后在新线程中执行
final class LocationReceivedTask implements Runnable {

  LocationReceivedTask(GeRenZiLiaoLocationListener listener) {
    this.listener = listener;
  }

  final GeRenZiLiaoLocationListener listener;

  @Override
  public void run() {
    listener.activity.loadProfile(true);
    listener.activity.refresh();
  }

}
