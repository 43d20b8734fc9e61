/*
 * Click listener for the manage layout's address row: opens GroupChatPlaceShow with coordinates
 * captured at bind time and the group title read at tap time.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class NamedPlaceShowClickListener implements View.OnClickListener {
	final GroupChatDetailMemberHandler outer;
	/**
	 * lon and lat stay the strings taken from the album map; nothing here parses them.
	 */
	private final String lon;
	private final String lat;

	NamedPlaceShowClickListener(GroupChatDetailMemberHandler handler, String lon,
			String lat) {
		this.outer = handler;
		this.lon = lon;
		this.lat = lat;
	}

	@Override
	public final void onClick(View view) {
		Intent placeShowIntent = new Intent();
		placeShowIntent.putExtra("lon", lon);
		placeShowIntent.putExtra("lat", lat);
		// Unlike PlaceShowClickListener, this also passes the group title as groupName.
		placeShowIntent.putExtra("groupName",outer.member.bundle.getAlbumMap().get("title").toString());
		placeShowIntent.setClass(outer.member, GroupChatPlaceShow.class);
		outer.member.startActivity(placeShowIntent);
	}
}
