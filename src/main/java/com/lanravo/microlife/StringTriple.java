/*
 * Mutable holder of three package-visible strings, all null until set.
 */
package com.lanravo.microlife;

public final class StringTriple {
    String first;
    String second;
    String third;

    public StringTriple() {
        first = null;
        second = null;
        third = null;
    }
}
