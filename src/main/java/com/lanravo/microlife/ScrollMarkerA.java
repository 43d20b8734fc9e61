/*
 * An empty interface with no methods; implementing it adds no behaviour.
 */
package com.lanravo.microlife;

public interface ScrollMarkerA {
}
