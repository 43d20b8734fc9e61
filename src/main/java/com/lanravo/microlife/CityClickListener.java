/*
 * Handles a tap on a city row: it sends the city id and name back to SelectCity and closes that
 * screen. The same pair is saved in default shared preferences under "select_city" and
 * "select_city_name".
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

final class CityClickListener implements View.OnClickListener {
    private final String cityId;
    private final String cityName;
    final CityAdapter adapter;

    CityClickListener(CityAdapter adapter, String cityId, String cityName) {
        this.adapter = adapter;
        this.cityId = cityId;
        this.cityName = cityName;
    }

    public final void onClick(View view) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("city_id", cityId);
        returnIntent.putExtra("select_city_name", cityName);
        
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(adapter.selectCity).edit();
        edit.putString("select_city", cityId);
        edit.putString("select_city_name", cityName);
        // commit writes the preferences synchronously, so they are saved before the activity
        // finishes.
        edit.commit();
        
        // -1 is Activity.RESULT_OK, so the caller receives the extras through onActivityResult.
        adapter.selectCity.setResult(-1, returnIntent);
        adapter.selectCity.finish();
    }
}
