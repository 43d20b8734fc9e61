/*
 * Click listener for the browse layout's address row: opens GroupChatPlaceShow with the lon and
 * lat strings captured when the handler bound the row.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class PlaceShowClickListener implements View.OnClickListener {
	final GroupChatDetailMemberHandler outer;
	private final String lon;
	private final String lat;

	PlaceShowClickListener(GroupChatDetailMemberHandler handler, String lon, String lat) {
		this.outer = handler;
		this.lon = lon;
		this.lat = lat;
	}

	@Override
	public final void onClick(View view) {
		Intent placeIntent = new Intent();
		placeIntent.putExtra("lon", lon);
		placeIntent.putExtra("lat", lat);
		// No groupName extra is sent, so GroupChatPlaceShow gets only the coordinates.
		placeIntent.setClass(outer.member, GroupChatPlaceShow.class);
		outer.member.startActivity(placeIntent);
	}
}
