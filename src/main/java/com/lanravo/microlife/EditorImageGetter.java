/*
 * Turns the image sources in HTML text into this app's drawables. Each source is treated as a
 * drawable resource name, with the app icon as the fallback, and the image is sized to a square of
 * the editor's padding.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class EditorImageGetter implements Html.ImageGetter {
    final SearchBangWithInputEditor editor;

    EditorImageGetter(SearchBangWithInputEditor editor) {
        this.editor = editor;
    }

    @Override
    public final Drawable getDrawable(String source) {
        Drawable drawable = null;
        int i = editor.getResources().getIdentifier(source, "drawable",
                editor.getPackageName());
        System.out.println(new StringBuilder(String.valueOf(i)).toString());
        System.out.println(source);
        // getIdentifier returns 0 when no drawable of that name exists in the package.
        if (i == 0) {
            drawable = editor.getResources().getDrawable(R.drawable.icon);
        } else {
            drawable = editor.getResources().getDrawable(i);
        }
        // Html lays out images by their bounds, so a padding of 30 gives a 30 by 30 pixel image.
        drawable.setBounds(0, 0, editor.padding, editor.padding);
        return drawable;
    }
}
