/*
 * Applies a successful unfavorite: it shows a short confirmation, drops the row from the list,
 * decrements favoriteCount and refreshes the adapter.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShouCangRemoveFavorite implements Runnable {
	final ShouCang owner;
	private final int position;
	
	ShouCangRemoveFavorite(ShouCang owner,int position) {
		this.owner=owner;
		this.position=position;
	}
	@Override
	public final void run() {
		Toast.makeText(owner, "取消收藏成功", Toast.LENGTH_SHORT).show();
		// An int argument makes this a removal by index, so position must still be in range when
		// the runnable runs.
		owner.favorites.remove(this.position);
		owner.favoriteCount=owner.favoriteCount-1;
		owner.adapter.notifyDataSetChanged();
	}
}
