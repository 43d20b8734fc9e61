/*
 * Fills Select_place's city spinner with the city list for the province just chosen, and records
 * the province's position and name on the activity.
 */
package com.lanravo.microlife;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

final class ProvinceSelectedListener implements AdapterView.OnItemSelectedListener {
    final Select_place activity;

    ProvinceSelectedListener(Select_place activity) {
        this.activity = activity;
    }

    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // The spinner position is the province id and the index into cityResIds: position 2 loads
        // the city list from cityResIds[2].
        activity.provinceId = Integer.valueOf(activity.provinceSpinner.getSelectedItemPosition());
        activity.province = activity.provinceSpinner.getSelectedItem().toString();
        activity.citySpinner = (Spinner) activity.findViewById(R.id.city_spinner);
        // Logs the province name and id with no separator, for example "province: X2".
        Log.v("test", new StringBuilder("province: ").append(activity.provinceSpinner.getSelectedItem().toString()).append(activity.provinceId.toString()).toString());
        activity.citySpinner = (Spinner) activity.findViewById(R.id.city_spinner);
        activity.citySpinner.setPrompt("请选择城市");
        Select_place select_place = activity;
        Spinner spinner = activity.citySpinner;
        ArrayAdapter arrayAdapter = activity.cityAdapter;
        select_place.setSpinnerAdapter(spinner, activity.cityResIds[activity.provinceId.intValue()]);
        // A new city listener is set on every province change and replaces the one set before.
        activity.citySpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this));
    }

    public final void onNothingSelected(AdapterView adapterView) {
    }
}
