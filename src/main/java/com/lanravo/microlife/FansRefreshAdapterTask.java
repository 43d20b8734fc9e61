/*
 * Pushes the current fansList into the Fans list view, either by building a new adapter or by
 * notifying the existing one, and stops the loading animation in both cases.
 */
package com.lanravo.microlife;

final class FansRefreshAdapterTask implements Runnable {
    final Fans owner;
    private final Boolean reset;

    FansRefreshAdapterTask(Fans fans, Boolean shouldReset) {
        owner = fans;
        reset = shouldReset;
    }

    @Override
    public final void run() {
        if (reset) {
            owner.adapter = new NearbyUserRowAdapter(
                    owner, owner.fansList, owner.listView,
                    new String[]{"title"},
                    new int[]{R.id.checkin_text});
            owner.listView.setAdapter(owner.adapter);
            owner.stopLoadingAnimation();
        } else {
            // This path needs owner.adapter to exist already, so a reset has to come first.
            owner.adapter.notifyDataSetChanged();
            owner.stopLoadingAnimation();
        }
    }
}
