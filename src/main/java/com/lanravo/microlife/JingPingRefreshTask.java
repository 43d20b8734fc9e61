/*
 * Calls JingPingTuiJian.loadProductList(true) on whatever thread runs it, the same call the reload
 * and retry tasks make.
 */
package com.lanravo.microlife;

final class JingPingRefreshTask implements java.lang.Runnable
{
    final JingPingTuiJian owner;

    JingPingRefreshTask(JingPingTuiJian streamlinedProduct) 
    {
        owner = streamlinedProduct;
    }
    @Override
    public void run(){
        owner.loadProductList(true);
   }
}
