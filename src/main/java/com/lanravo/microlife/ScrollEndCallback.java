/*
 * A single-method callback with a no-argument onFinished and no return value.
 */
package com.lanravo.microlife;

public interface ScrollEndCallback {
    void onFinished();
}
