/*
 * Baidu location callback for TuiJianMaMaBang. Each received location is stored in m_locData and
 * locationClient is stopped. A new thread then runs TuiJianMaMaBangLocationLoadTask to load the
 * list. onReceivePoi does nothing.
 */
package com.lanravo.microlife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public final class TuiJianMaMaBangLocationListener implements BDLocationListener
{
  final TuiJianMaMaBang activity;

  public TuiJianMaMaBangLocationListener(TuiJianMaMaBang paramTuiJianMaMaBang)
  {
    this.activity = paramTuiJianMaMaBang;
  }

  @Override
  public final void onReceiveLocation(BDLocation paramBDLocation)
  {
    this.activity.m_locData = paramBDLocation;
    this.activity.locationClient.stop();
    new Thread(new TuiJianMaMaBangLocationLoadTask(this)).start();
  }

  @Override
  public final void onReceivePoi(BDLocation paramBDLocation)
  {
  }
}
