/*
 * Runnable that updates the list adapter on Fu_jin_la_ma according to locationType. With flag true
 * it builds a fresh adapter over plazaList, attaches it to plazaListView and then calls
 * refreshAdapters. With flag false it only tells the existing adapter that the data changed.
 */
package com.lanravo.microlife;

final class FuJinLaMaAdapterRefreshTask implements Runnable {

	FuJinLaMaAdapterRefreshTask(Fu_jin_la_ma activity, Boolean flag) {
		this.activity = activity;
        this.flag = flag;
	}

	public final void run() {

		// flag is a Boolean that is unboxed here, so a null flag throws NullPointerException.
		if (flag) {
			// Type 1 builds NearbyUserAdapter into plazaAdapter, type 2 builds MemberScoreAdapter
			// into sameAgeAdapter; any other type attaches nothing new.
			if (activity.locationType == 1) {

				activity.plazaAdapter = new NearbyUserAdapter(activity, activity.plazaList,
						activity.plazaListView, new String[] { "title" },
					new int[] { R.id.tv_comment_cpt });
                activity.plazaListView.setAdapter(activity.plazaAdapter);
            }
            else if (activity.locationType == 2){

                activity.sameAgeAdapter = new MemberScoreAdapter(activity, activity.plazaList,
                        activity.plazaListView, new String[]{"title"},
                        new int[]{R.id.tv_comment_cpt});
                activity.plazaListView.setAdapter(activity.sameAgeAdapter);

            }
            activity.refreshAdapters();
        }
        else
        {
            // This branch expects plazaAdapter or sameAgeAdapter to be set already for the current
            // type.
            if (activity.locationType == 1) {
                activity.plazaAdapter.notifyDataSetChanged();
            } else if (activity.locationType == 2) {
                activity.sameAgeAdapter.notifyDataSetChanged();
            }
		}
	}

    final Fu_jin_la_ma activity;

    private final Boolean flag;
}
