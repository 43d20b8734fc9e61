/*
 * Calls JingPingTuiJian.loadProductList(true) on whatever thread runs it, as the refresh and
 * reload tasks do.
 */
package com.lanravo.microlife;

final class JingPingRetryTask implements java.lang.Runnable
{
    final JingPingTuiJian owner;

    JingPingRetryTask(JingPingTuiJian streamlinedProduct) 
    {
        owner = streamlinedProduct;
    }
    @Override
    public void run(){
        owner.loadProductList(true);
    }
}
