/*
 * Callback contract with one argument-free signal that some work has finished.
 */
package com.lanravo.microlife;

public interface DoneCallback {
    void onDone();
}
