/*
 * Sets the cityText view of the given Bang to the text captured at construction, as a Runnable
 * that can be posted.
 */
package com.lanravo.microlife;

final class BangSetTextRunnable implements Runnable {
    final Bang bang;
    private final String text;

    BangSetTextRunnable(Bang bang, String text) {
        this.bang = bang;
        this.text = text;
    }

    @Override
    public final void run() {
        bang.cityText.setText(text);
    }
}
