/*
 * Receives location fixes for the profile activity and ignores a null fix. Otherwise it stops the
 * activity's location client, stores the fix in currentLocation and runs LocationReceivedTask on a
 * new thread. POI results are ignored.
 */
package com.lanravo.microlife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

//实现实位回调监听
public final class GeRenZiLiaoLocationListener implements BDLocationListener{

  public GeRenZiLiaoLocationListener(GeRenZiLiao activity) {
    this.activity = activity;
  }

  final GeRenZiLiao activity;

  @Override
  public void onReceiveLocation(BDLocation location) {
    if (location == null) {
      return;
    }
    activity.locationClient.stop();
    // The fix is stored before the thread starts, so the task sees it.
    activity.currentLocation = location;
    new Thread(new LocationReceivedTask(GeRenZiLiaoLocationListener.this)).start();
  }

  @Override
  public void onReceivePoi(BDLocation poiLocation) {
  }

}
