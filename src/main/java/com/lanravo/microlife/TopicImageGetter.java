/*
 * Html.ImageGetter that treats each img source as the name of a drawable resource in the app's
 * package. It falls back to a fixed drawable when the name has no match, and sizes the result as a
 * paddingPx square.
 */
package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class TopicImageGetter implements Html.ImageGetter {
   final GeRenZiLiao_topic_list activity;

   TopicImageGetter(GeRenZiLiao_topic_list activity) {
      this.activity = activity;
   }

   public final Drawable getDrawable(String source) {
      // getIdentifier returns 0 when no drawable of that name exists.
      int id = this.activity.getResources().getIdentifier(source, "drawable", this.activity.getPackageName());
      System.out.println(String.valueOf(id));
      System.out.println(source);
      Drawable drawable;
      if(id == 0) {
         drawable = this.activity.getResources().getDrawable(R.drawable.ef0001ef);
      } else {
         drawable = this.activity.getResources().getDrawable(id);
      }

      // Html draws nothing without bounds, so each image becomes a paddingPx by paddingPx square.
      drawable.setBounds(0, 0, this.activity.paddingPx, this.activity.paddingPx);
      return drawable;
   }
}
