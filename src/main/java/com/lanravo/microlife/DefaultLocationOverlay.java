/*
 * A location overlay built without a map view whose dispatchTap returns true, so taps on it are
 * reported as handled.
 */
package com.lanravo.microlife;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

public final class DefaultLocationOverlay extends MyLocationOverlay {
    protected final boolean dispatchTap() {
        return true;
    }

    protected DefaultLocationOverlay() {
        super((MapView) null);
    }
}
