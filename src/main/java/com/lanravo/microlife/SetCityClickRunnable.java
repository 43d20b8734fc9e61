/*
 * Runnable that makes SelectCity's location view clickable by installing a
 * CityConfirmClickListener, which saves and returns the given city id and name.
 */
package com.lanravo.microlife;

final class SetCityClickRunnable
    implements Runnable
{

    SetCityClickRunnable(SelectCity selectcity, String ctid, String cityname)
    {
        selectCity = selectcity;
        this.ctid = ctid;
        this.cityname = cityname;
    }

    @Override
    public final void run()
    {
        selectCity.locationView.setOnClickListener(new CityConfirmClickListener(this, ctid, cityname));
    }

    final SelectCity selectCity;
    private final String ctid;
    private final String cityname;
    
}
