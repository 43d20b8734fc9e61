/*
 * Adds one chunk's byte count to a DownloadSmsPic's running total and moves its seek bar to the
 * percentage done.
 */
package com.lanravo.microlife;

final class DownloadProgressUpdater implements Runnable {
    final DownloadSmsPic owner;
    private final int increment;

    DownloadProgressUpdater(DownloadSmsPic downloader, int bytesRead) {
        owner = downloader;
        increment = bytesRead;
    }

    @Override
    public final void run() {
        owner.downloadedBytes += increment;
        // The percentage is an integer that is truncated: 512 of 2048 bytes gives 51200 / 2048 =
        // 25.
        int percentComplete = (owner.downloadedBytes * 100) / owner.contentLength;
        owner.seekBar.setProgress(percentComplete);
    }
}
