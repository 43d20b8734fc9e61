/*
 * Runnable whose run method does nothing at all when invoked.
 */
package com.lanravo.microlife;

final class NoOpRunnable implements Runnable {

    @Override
    public final void run() {
    }
}
