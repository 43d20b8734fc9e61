/*
 * Calls loadWall, then lays out the page at pageIndex with pageSize and advances pageIndex; e.g. 2
 * lays out page 2 and leaves 3.
 */
package com.lanravo.microlife;

final class PhotoLoadNextPageTask implements Runnable {
    final Photo photo;

    PhotoLoadNextPageTask(Photo photo) {
        this.photo = photo;
    }

    @Override
    public final void run() {
        Boolean.valueOf(true);
        this.photo.loadWall();
        int index = this.photo.pageIndex;
        this.photo.pageIndex = index + 1;
        this.photo.layoutPage(index, this.photo.pageSize);
    }
}
