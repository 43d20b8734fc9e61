/*
 * Declares a final class with no fields, methods or nested types.
 */
package com.qiniu;

public final class EmptyResourceHolder {
}
