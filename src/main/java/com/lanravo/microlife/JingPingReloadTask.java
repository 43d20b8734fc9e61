/*
 * Calls JingPingTuiJian.loadProductList(true) on the running thread; unlike the load-more path, it
 * leaves the loading flag alone.
 */
package com.lanravo.microlife;

final class JingPingReloadTask implements java.lang.Runnable
{
    final JingPingTuiJian owner;

    JingPingReloadTask(JingPingTuiJian streamlinedProduct) 
    {
        owner = streamlinedProduct;
    }
    @Override
    public void run(){
      owner.loadProductList(true);
   }
}
