/*
 * A single-method callback that is handed an ElasticScrollView through onScrolled.
 */
package com.lanravo.microlife;

public interface ScrollChangeCallback {
    public abstract void onScrolled(ElasticScrollView scrollViewSelect);
}
