/*
 * Runnable that calls RecorderService.updateRemainingTime only while the static recorder exists
 * and the service's timerRunning flag is set. Otherwise it does nothing.
 */
package com.lanravo.microlife;

final class RecorderCheckRunnable implements Runnable {
    final RecorderService service;

    RecorderCheckRunnable(RecorderService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        if (RecorderService.recorder != null && this.service.timerRunning) {
            RecorderService.updateRemainingTime(this.service);
        }
    }
}
