/*
 * Text watcher that filters SelectCity's city adapter with the full current text on every change;
 * the before and after callbacks do nothing.
 */
package com.lanravo.microlife;

import android.text.Editable;
import android.text.TextWatcher;

final class CitySearchTextWatcher
    implements TextWatcher
{

    CitySearchTextWatcher(SelectCity selectcity)
    {
        selectCity = selectcity;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Filtering goes through the adapter's Filter, which publishes its results asynchronously.
        selectCity.cityAdapter.getFilter().filter(s);
    }

    final SelectCity selectCity;
}
