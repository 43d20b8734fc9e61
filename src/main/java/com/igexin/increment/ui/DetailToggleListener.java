/*
 * Toggles the expandable detail section. The static UpdateDialog.dialogShown flag holds the
 * current state: one click shows downClickLayout with the click_up.png arrow, and the next hides
 * it and restores click_down.png.
 */
package com.igexin.increment.ui;

import android.graphics.BitmapFactory;
import android.view.View;

import java.io.IOException;

final class DetailToggleListener implements View.OnClickListener
{
    @Override
    public final void onClick(View paramView)
    {
        try
        {
            // The flag is flipped last, so if the arrow asset fails to open the flag keeps its old
            // value and the next click takes the same branch again.
            if (!UpdateDialog.dialogShown)
            {
                UpdateDialog.downClickLayout.setVisibility(View.VISIBLE);
                UpdateDialog.clickDownImage.setImageBitmap(BitmapFactory.decodeStream(UpdateDialog.context.getAssets().open("click_up.png")));
                UpdateDialog.dialogShown = true;
            } else
            {
                UpdateDialog.downClickLayout.setVisibility(View.GONE);
                UpdateDialog.clickDownImage.setImageBitmap(BitmapFactory.decodeStream(UpdateDialog.context.getAssets().open("click_down.png")));
                UpdateDialog.dialogShown = false;
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}
