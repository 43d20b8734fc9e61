package com.lanravo.microlife;

// Runnable that does nothing
final class EmptyTask2 implements Runnable {
    /**
     * Intentionally does nothing, for callers that need a Runnable.
     */
    @Override
    public final void run() {}
}
