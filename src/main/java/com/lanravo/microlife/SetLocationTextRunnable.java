/*
 * Runnable that shows the given address string in SelectCity's location view; it updates a view,
 * so it must run on the UI thread.
 */
package com.lanravo.microlife;

final class SetLocationTextRunnable
    implements Runnable
{

    SetLocationTextRunnable(SelectCity selectcity, String addr)
    {
        selectCity = selectcity;
        this.addr = addr;
    }

    @Override
    public final void run()
    {
        selectCity.locationView.setText(addr);
    }

    final SelectCity selectCity;
    private final String addr;
    
}
