/*
 * Builds a CalendarGridAdapter over wall.dayPhotos, pairing each day map's date key with the
 * day_number view, installs it on photoGrid and sends taps to a DayItemClickListener.
 */
package com.lanravo.microlife;

/**
 * setup grid.
 */
final class PhotoWallGridSetup implements Runnable {
    /** Root Activity. */
    final PhotoWall wall;

    /** Ctor. */
    PhotoWallGridSetup(final PhotoWall screen) {
        wall = screen;
    }

    @Override
    public void run() {
        CalendarGridAdapter gridAdapter = new CalendarGridAdapter(wall, wall.dayPhotos,
                wall, wall.photoGrid, new String[] { "date" }, new int[] { R.id.day_number });

        wall.photoGrid.setAdapter(gridAdapter);
        wall.photoGrid.setOnItemClickListener(new DayItemClickListener(wall));
    }
}
