/*
 * Adds or removes the list footer of a JiaRuDeMamaBang screen by comparing how many items bangList
 * holds with bangCount and whether more are expected.
 */
package com.lanravo.microlife;

final class FooterVisibilityRunnable implements Runnable {
	final JiaRuDeMamaBang owner;

	private final Boolean hasMore;

	FooterVisibilityRunnable(JiaRuDeMamaBang jiaRuDeMamaBang, Boolean bool) {
		this.owner = jiaRuDeMamaBang;
		this.hasMore = bool;
	}

	@Override
	public final void run() {
		if (owner.footerView != null) {
			// Removal needs a footer in place, an adapter set and a full list. For example, with
			// bangCount 20 and 20 items loaded, the footer is removed.
			if (owner.listView.getFooterViewsCount() > 0 && owner.listView.getAdapter() != null && owner.bangList.size() >= JiaRuDeMamaBang.bangCount) {
				owner.listView.removeFooterView(owner.footerView);
				return;
			}
			if (owner.listView.getFooterViewsCount() == 0 && hasMore && owner.bangList.size() < JiaRuDeMamaBang.bangCount) {
				owner.listView.addFooterView(owner.footerView);
			}
		}
	}
}
