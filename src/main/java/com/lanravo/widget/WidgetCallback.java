/*
 * Empty interface with no methods, so implementing it adds no behavior.
 */
package com.lanravo.widget;

public interface WidgetCallback
{
}
