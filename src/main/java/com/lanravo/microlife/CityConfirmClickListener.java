/*
 * Click handler that confirms a city choice. It saves the city id and name to the default shared
 * preferences under select_city and select_city_name, returns them in a result intent and finishes
 * the SelectCity activity reached through the runnable.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

final class CityConfirmClickListener
    implements View.OnClickListener
{
    private final String ctid;
    private final String cityname;
    final SetCityClickRunnable runnable;
    
    CityConfirmClickListener(SetCityClickRunnable setcityclickrunnable, String ctid, String cityname)
    {
        runnable = setcityclickrunnable;
        this.ctid = ctid;
        this.cityname = cityname;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent();
        intent.putExtra("city_id", ctid);
        intent.putExtra("select_city_name", cityname);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(runnable.selectCity).edit();
        editor.putString("select_city", ctid);
        editor.putString("select_city_name", cityname);
        // commit writes synchronously, so the stored choice is in place before the activity
        // finishes.
        editor.commit();
        // -1 is Activity.RESULT_OK, so the caller sees the city_id and select_city_name extras as
        // a successful result.
        runnable.selectCity.setResult(-1, intent);
        runnable.selectCity.finish();
    }
}
