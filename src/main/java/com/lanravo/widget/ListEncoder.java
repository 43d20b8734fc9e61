/*
 * Turns a list of ListItem cells into a string of decimal numbers, one per item, and returns the
 * empty string for a null list.
 */
package com.lanravo.widget;

import java.util.List;

public final class ListEncoder {

    public static String encode(List myList) {
        if (myList == null) {
            return "";
        }
        int i = myList.size();
        byte bytes[] = new byte[i];
        for (int j = 0; j < i; j++) {
            ListItem listitem = (ListItem) myList.get(j);
            int row = listitem.getRow();
            int column = listitem.getColumn();
            // Each cell is stored as row * 3 + column, cast to a signed byte; for example, row 2
            // and column 1 give 7, and items are appended with no separator.
            bytes[j] = (byte) (column + row * 3);
        }

        StringBuffer stringbuffer = new StringBuffer();
        for (int index = 0; index < bytes.length; index++) {
            stringbuffer.append(bytes[index]);
        }

        return stringbuffer.toString();
    }
}
