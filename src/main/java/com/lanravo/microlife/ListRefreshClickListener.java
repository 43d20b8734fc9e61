/*
 * Click handler that calls the owner's loadMore on each click, on the UI thread that delivers the
 * click.
 */
package com.lanravo.microlife;

import android.view.View;

final class ListRefreshClickListener implements View.OnClickListener {
    ListRefreshClickListener(Tong_ling_baobao_list tongLingBaobaoList) {
		this.owner = tongLingBaobaoList;
	}

	@Override
	public final void onClick(View pView) {
		owner.loadMore();
	}
	final Tong_ling_baobao_list owner;
}
