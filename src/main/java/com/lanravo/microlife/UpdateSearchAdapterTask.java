/*
 * Publishes SearchBangActivity results to its list. A true flag builds a SearchBangResultAdapter
 * over activity.bangs and sets it on the list, and a false flag notifies the existing adapter.
 * Both paths then call onRequestFinished.
 */
package com.lanravo.microlife;

// SearchBangActivity: create a new list adapter or refresh the existing one
final class UpdateSearchAdapterTask implements Runnable {
    private final Boolean isNewAdapter;
    final SearchBangActivity activity;

    UpdateSearchAdapterTask(SearchBangActivity a, Boolean newAdapter) {
        activity = a;
        isNewAdapter = newAdapter;
    }

    @Override
    public final void run() {
        // The flag is unboxed, so it must be non-null, and the false branch needs activity.adapter
        // to be set already.
        if (isNewAdapter) {
            activity.adapter = new SearchBangResultAdapter(activity, activity, activity.bangs, new String[] { "title" }, new int[] { R.id.tv_bangtitle });
            activity.listView.setAdapter(activity.adapter);
            SearchBangActivity.onRequestFinished(activity);
        } else {
            activity.adapter.notifyDataSetChanged();
            SearchBangActivity.onRequestFinished(activity);
        }
    }
}
