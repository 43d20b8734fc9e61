/*
 * Refreshes the JiaRuDeMamaBang list after its data changes. On the first load it builds a
 * JiaRuListAdapter over bangList and attaches it to listView. Otherwise it notifies the existing
 * adapter. notifyChange follows in both cases.
 */
package com.lanravo.microlife;

final class JiaRuDeMamaBangUpdateAdapterRunnable implements Runnable {
	final JiaRuDeMamaBang owner;

	private final Boolean initial;

	JiaRuDeMamaBangUpdateAdapterRunnable(JiaRuDeMamaBang jiaRuDeMamaBang, Boolean bool) {
		this.owner = jiaRuDeMamaBang;
		this.initial = bool;
	}

	@Override
	public final void run() {
		// The else branch relies on owner.adapter having been set by an earlier initial run.
		if (initial) {
			owner.adapter = new JiaRuListAdapter(owner, owner, owner.bangList, new String[] { "title" }, new int[] { R.id.tvNickName });
			owner.listView.setAdapter(owner.adapter);
			owner.notifyChange();
		} else {
			owner.adapter.notifyDataSetChanged();
			owner.notifyChange();
		}
	}
}
