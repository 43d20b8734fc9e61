/*
 * Applies bitmaps delivered as messages to the update popup's icon views, with message.what
 * selecting the view: 0 is the main app logo and 1 to 4 are the recommendation logos. This is the
 * same 0 to 4 numbering that UpdateDialog passes to loadRecommendIcon.
 */
package com.igexin.increment.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class ImageHandler extends Handler
{
    /**
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        Bitmap bitmap = (Bitmap) message.obj;
        // A null bitmap, or a what outside 0 to 4, changes nothing.
        if (bitmap != null)
        {
            switch (message.what)
            {
                case 0 :
                    UpdateDialog.appLogo.setImageBitmap(bitmap);
                    break;
                case 1 :
                    UpdateDialog.recommendLogo1.setImageBitmap(bitmap);
                    break;
                case 2 :
                    UpdateDialog.recommendLogo2.setImageBitmap(bitmap);
                    break;
                case 3 :
                    UpdateDialog.recommendLogo3.setImageBitmap(bitmap);
                    break;
                case 4 :
                    UpdateDialog.recommendLogo4.setImageBitmap(bitmap);
                    break;
            }
        }
    }
}
