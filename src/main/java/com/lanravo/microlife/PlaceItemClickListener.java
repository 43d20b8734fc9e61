/*
 * Turns a tap on a nearby-place row into the picker's result. The POI's name, address and
 * coordinates go back as string extras, and GroupChatPlace finishes. A tap past the loaded results
 * shows an error toast instead.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.baidu.mapapi.search.MKPoiInfo;

final class PlaceItemClickListener implements AdapterView.OnItemClickListener {
    final GroupChatPlace place;

    PlaceItemClickListener(GroupChatPlace place) {
        this.place = place;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        try {
            // Positions at or beyond the number of loaded POIs, such as a footer row, have no
            // entry to read.
            if (this.place.poiResults.size() > position) {
                String name = ((MKPoiInfo) this.place.poiResults.get(position)).name;
                String addr = ((MKPoiInfo) this.place.poiResults.get(position)).address;
                // Microdegrees are divided as float: 116404000 gives 116.404. A float keeps about
                // seven significant digits, so finer decimals are lost before String.valueOf.
                String curlong = String.valueOf(((MKPoiInfo) this.place.poiResults.get(position)).pt.getLongitudeE6() / 1000000.0F);
                String curlati = String.valueOf(((MKPoiInfo) this.place.poiResults.get(position)).pt.getLatitudeE6() / 1000000.0F);
                Intent data = new Intent();
                data.putExtra("city_name", name);
                data.putExtra("city_address", addr);
                data.putExtra("city_long", curlong);
                data.putExtra("city_lati", curlati);
                // -1 is Activity.RESULT_OK; finish then closes the picker and delivers this result
                // with its four extras.
                this.place.setResult(-1, data);
                this.place.finish();
            } else {
                Toast.makeText(this.place, "定位出错,分享失败！", 0).show();
            }
        } catch (Exception e) {
            // Any exception, such as a missing point, is printed and the tap otherwise has no
            // effect.
            e.printStackTrace();
        }

    }
}
