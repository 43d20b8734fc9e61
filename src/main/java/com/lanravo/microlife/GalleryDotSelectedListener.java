/*
 * Keeps the row of indicator dots in ViewImages in step with the gallery: the selected item's dot
 * gets the selected image and every other dot gets the normal one.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AdapterView;

final class GalleryDotSelectedListener implements AdapterView.OnItemSelectedListener
{
    GalleryDotSelectedListener(ViewImages imagesActivity)
    {
        this.imagesActivity = imagesActivity;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id)
    {
        // Positions outside the array leave every dot normal; with three dots, position 1 marks
        // only the middle dot.
        for (int i = 0; i < imagesActivity.imageViews.length; i++)
        {
            if (position == i)
            {
                imagesActivity.imageViews[i].setImageResource(R.drawable.circle_select);
                continue;
            }
            imagesActivity.imageViews[i].setImageResource(R.drawable.circle_normal);
        }

    }

    @Override
    public final void onNothingSelected(AdapterView parent)
    {
    }
    final ViewImages imagesActivity;
}
