/*
 * Shows the birthday or due-date input for the type chosen in Select_bbbirthday's spinner by
 * toggling the visibility of the activity's two layouts.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;

final class BirthdayTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    final Select_bbbirthday activity;

    BirthdayTypeSelectedListener(Select_bbbirthday activity) {
        this.activity = activity;
    }

    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // Position 0 shows only birthLayout and 1 shows only dueLayout; any position above 4
        // leaves both layouts as they were.
        switch (position) {
            case 0:
                activity.dueLayout.setVisibility(View.GONE);
                activity.birthLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                activity.dueLayout.setVisibility(View.VISIBLE);
                activity.birthLayout.setVisibility(View.GONE);
                break;
            // Cases 2 and 3 have no break and run on into case 4, so positions 2, 3 and 4 all end
            // with both layouts hidden.
            case 2:
                activity.dueLayout.setVisibility(View.GONE);
                activity.birthLayout.setVisibility(View.GONE);
            case 3:
                activity.dueLayout.setVisibility(View.GONE);
                activity.birthLayout.setVisibility(View.GONE);
            case 4:
                activity.dueLayout.setVisibility(View.GONE);
                activity.birthLayout.setVisibility(View.GONE);
            	break;
        }
    }

    public final void onNothingSelected(AdapterView adapterView) {
    }
}
