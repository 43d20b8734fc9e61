package com.lanravo.microlife;

/**
 * Loads pages and reloads the grid.
 */
final class PhotoWallReloadPages implements Runnable {
    /** Root Activity. */
    final PhotoWall wall;

    /** Ctor. */
    PhotoWallReloadPages(final PhotoWall screen) {
        wall = screen;
    }

    @Override
    public void run() {
        // Loads pages with the refresh flag on, then rebuilds the grid on the same thread.
        wall.loadWall(wall.uid, true);
        PhotoWall.postUiUpdate(wall);
    }
}
