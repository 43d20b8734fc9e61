/*
 * Loads a bitmap off the UI thread and hands it to UpdateDialog.handler as a Message whose what is
 * the caller's code and whose obj is the loaded bitmap.
 */
package com.igexin.increment.ui;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Message;

final class BitmapLoadTask extends AsyncTask
{
    final int what;
    final String url;

    BitmapLoadTask(String spec, int wht)
    {
        url = spec;
        what = wht;
    }

    @Override
    protected final Object doInBackground(Object[] objects)
    {
        Bitmap bitmap = UpdateDialog.loadBitmap(url);
        Message message = new Message();
        message.what = what;
        message.obj = bitmap;
        // The result reaches the UI through the handler, not through onPostExecute, so
        // doInBackground returns null.
        UpdateDialog.handler.sendMessage(message);
        return null;
    }
}
