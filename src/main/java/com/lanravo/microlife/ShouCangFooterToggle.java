/*
 * Keeps the footer view stored in headerView attached only while fewer favorites are loaded than
 * favoriteCount.
 */
package com.lanravo.microlife;

final class ShouCangFooterToggle implements Runnable {
	final ShouCang owner;
	private final Boolean showFooter;
	
	ShouCangFooterToggle(ShouCang owner,Boolean showFooter) {
		this.owner=owner;
		this.showFooter=showFooter;
	}
	@Override
	public final void run() {
		if (owner.headerView != null) {
			// Removing needs an adapter set, and adding needs showFooter true. For example, 20
			// loaded of 20 removes the footer, while 10 of 20 with showFooter true adds it.
			if (owner.listView.getFooterViewsCount() > 0&&owner.listView.getAdapter()!=null&&owner.favorites.size()>=owner.favoriteCount) {
				owner.listView.removeFooterView(owner.headerView);
			} else if (owner.listView.getFooterViewsCount() == 0&&showFooter&&owner.favorites.size()<owner.favoriteCount) {
				owner.listView.addFooterView(owner.headerView);
			}
		}
	}
}
