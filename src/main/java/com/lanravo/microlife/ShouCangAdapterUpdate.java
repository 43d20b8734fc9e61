/*
 * Rebuilds or refreshes the favorites list once data is ready, then hides the loading view in both
 * cases.
 */
package com.lanravo.microlife;

final class ShouCangAdapterUpdate implements Runnable {
	final ShouCang owner;
	private final Boolean refresh;
	
	ShouCangAdapterUpdate(ShouCang owner,Boolean refresh) {
		this.owner=owner;
		this.refresh=refresh;
	}
	@Override
	public final void run() {
		// refresh is unboxed here, so null throws. Only the false path needs an adapter that
		// already exists; the true path builds a new one over owner.favorites.
		if(refresh){
			owner.adapter=new FavoriteAdapter(owner,owner,owner,owner.listView, owner.favorites,
					new String[]{"title"},new int[]{R.id.shoucangtitle});	
			owner.listView.setAdapter(owner.adapter);
			owner.hideLoading();
		}else{
			owner.adapter.notifyDataSetChanged();
			owner.hideLoading();
		}
	}
}
