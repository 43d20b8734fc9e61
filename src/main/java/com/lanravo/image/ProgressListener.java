/*
 * A callback that reports progress as a size and completion as a code.
 */
package com.lanravo.image;

public interface ProgressListener {
    void onProgress(int size);
    void onFinish(int code);
}
