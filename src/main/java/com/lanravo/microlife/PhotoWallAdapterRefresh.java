/*
 * Redraws the photo wall's grouped list, either by installing the adapter anew or by notifying it
 * of new data, then expands groups 0 to dateKeys.size()-1.
 */
package com.lanravo.microlife;

/**
 * refresh listview.
 */
final class PhotoWallAdapterRefresh implements Runnable {
    /** Root Activity. */
    final PhotoWall wall;
    /** true to set the adapter anew. */
    private final Boolean reset;

    /** Ctor. */
    PhotoWallAdapterRefresh(final PhotoWall screen, final Boolean call) {
        wall = screen;
        reset = call;
    }

    @Override
    public void run() {
        // reset is unboxed here, so a null value throws; true hands dayGroups to the adapter and
        // sets the adapter on the view again.
        if (reset) {
            wall.groupAdapter.setGroups(wall.dayGroups);
            wall.groupListView.setAdapter(wall.groupAdapter);
            for (int i = 0, c = wall.dateKeys.size(); i < c; i++) {
                wall.groupListView.expandGroup(i);
            }
        } else {
            wall.groupAdapter.notifyDataSetChanged();
            for (int i = 0, c = wall.dateKeys.size(); i < c; i++) {
                wall.groupListView.expandGroup(i);
            }
        }
    }
}
