package com.lanravo.services;

import com.lanravo.microlife.RecorderService;

final class RecordingCheckTask implements Runnable {
    final RecorderService service;

    RecordingCheckTask(final RecorderService service2) {
        this.service = service2;
    }

    @Override
    public final void run() {
        // Checks the static recorder and the instance flag, so state updates only while a recorder
        // exists and is running.
        if (RecorderService.recorder != null && service.timerRunning) {
            RecorderService.updateRemainingTime(service);
        }
    }
}
