/*
 * Callback contract that hands one Boolean result back to its caller.
 */
package com.lanravo.microlife;

public interface BooleanCallback {
    void onResult(Boolean result);
}
