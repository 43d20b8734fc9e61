/*
 * Narrows SelectCity's full city list to the entries whose full name, name or first-character
 * field starts with the typed text. Matching ignores case. The result then replaces the adapter's
 * row list.
 */
package com.lanravo.microlife;

import android.text.TextUtils;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class CityFilter extends Filter {
    final CityAdapter adapter;

    CityFilter(CityAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    protected final Filter.FilterResults performFiltering(CharSequence keyword) {
        // Uppercases the keyword and each field so the match ignores case: keyword "bj" matches a
        // first_char of "BJ".
        String keywords = keyword.toString().toUpperCase();
        Filter.FilterResults filterResults = new Filter.FilterResults();
        if (TextUtils.isEmpty(keywords)) {
            // For an empty keyword the full list itself is returned, not a copy, so the adapter
            // shows SelectCity.cityList again.
            filterResults.values = adapter.selectCity.cityList;
            filterResults.count = adapter.selectCity.cityList.size();
        } else {
            ArrayList results = new ArrayList();
            for (int i = 0; i < adapter.selectCity.cityList.size(); i++) {
                HashMap cityItem = (HashMap)adapter.selectCity.cityList.get(i);
                if (cityItem != null) {
                    // Each non-null item must hold strings under "quan_chen", "name" and
                    // "first_char", because all three are uppercased before any match.
                    String chenName = ((String) cityItem.get("quan_chen")).toUpperCase();
                    String cityName = ((String) cityItem.get("name")).toUpperCase();
                    String alpha = ((String) cityItem.get("first_char")).toUpperCase();
                    // Non-short-circuit |, so all three startsWith calls run and an item matching
                    // any of them is added once.
                    if (chenName.startsWith(keywords) | cityName.startsWith(keywords) | alpha.startsWith(keywords)) {
                        results.add(cityItem);
                    }
                }
            }
            filterResults.values = results;
            filterResults.count = results.size();
        }
        return filterResults;
    }

    protected final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        adapter.cities = (List)filterResults.values;
        // A null or empty result invalidates the list rather than just refreshing it.
        if ((adapter.cities != null) && (adapter.cities.size() > 0)) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
