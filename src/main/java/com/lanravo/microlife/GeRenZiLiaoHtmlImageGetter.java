/*
 * Supplies inline images for Html on the GeRenZiLiao screen. Each image source is treated as the
 * name of a drawable resource in the app's own package.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

class GeRenZiLiaoHtmlImageGetter implements Html.ImageGetter
{
    final GeRenZiLiao activity;

    GeRenZiLiaoHtmlImageGetter(GeRenZiLiao activity)
    {
        this.activity = activity;
    }

    @Override
    public Drawable getDrawable(String source)
    {
        Drawable drawable = null;
        // getIdentifier returns 0 when no drawable has that name. That case falls back to
        // biaoqing_empty_drawable, so a Drawable is returned either way, sized to a square of
        // activity.imageSize.
        int id = activity.getResources().getIdentifier(source, "drawable", this.activity.getPackageName());
        System.out.println(id + "");
        System.out.println(source);
        if (id == 0)
        {
            drawable = this.activity.getResources().getDrawable(R.drawable.biaoqing_empty_drawable);
        }
        else
        {
            drawable = this.activity.getResources().getDrawable(id);
        }

        // 设置图片的大小
        drawable.setBounds(0, 0, activity.imageSize, activity.imageSize);
        return drawable;
    }
}
