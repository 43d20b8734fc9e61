/*
 * Binds one header record to the Bang activity's views on the thread that runs it. It toggles
 * tagToggleLayout, starts or reuses an image load for the head image, formats the topic count,
 * fills the text fields, and picks the join button image from joinStatus. For images not returned
 * at once, it hands ReplyImageLoadCallback a reference to itself so the later result can reach the
 * same activity.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;

final class ReplyItemBinder implements Runnable {
   final Bang activity;
   /**
    * 0 hides tagToggleLayout; any other value shows it.
    */
   private final int visible;
   private final String imageUrl;
   /**
    * Tag placed on headImage so ReplyImageLoadCallback can find the view again by findViewWithTag.
    */
   private final String imageKey;
   private final String title;
   /**
    * Raw topic count; values above 1,000,000 are shown in a shortened form.
    */
   private final int count;
   private final String label;
   private final String detail;

   ReplyItemBinder(Bang activity, int visible, String imageUrl, String imageKey, String title, int count, String label, String detail) {
      this.activity = activity;
      this.visible = visible;
      this.imageUrl = imageUrl;
      this.imageKey = imageKey;
      this.title = title;
      this.count = count;
      this.label = label;
      this.detail = detail;
   }

   public final void run() {
      if(this.visible == 0) {
         this.activity.tagToggleLayout.setVisibility(8);
      } else {
         this.activity.tagToggleLayout.setVisibility(0);
      }

      // A null, empty, or one specific fixed URL counts as no image and goes straight to the
      // default icon.
      boolean hasImage = this.imageUrl != null && this.imageUrl.length() > 0 && !this.imageUrl.equals("http://open.community.example");
      if(hasImage) {
         // The tag must be set before loadBitmap, because the callback may look the view up by it.
         this.activity.headImage.setTag(this.imageKey);
         this.activity.headProgress.setVisibility(0);
         Bitmap bitmap = MainTab.getImageLoader(this.activity.getApplicationContext()).loadBitmap(this.imageUrl, this.imageKey, new ReplyImageLoadCallback(this), Boolean.valueOf(false));
         // On null the default icon shows and the spinner stays visible until
         // ReplyImageLoadCallback hides it.
         if(bitmap == null) {
            this.activity.headImage.setImageResource(R.drawable.default_bang_icon);
         } else {
            this.activity.headImage.setImageBitmap(bitmap);
            this.activity.headProgress.setVisibility(8);
         }
      } else {
         this.activity.headImage.setImageResource(R.drawable.default_bang_icon);
         this.activity.headProgress.setVisibility(8);
      }

      this.activity.memberText.setText(this.title);
      // Large counts are shown in units of ten thousand: the leading digit padded with zeros
      if(this.count > 1000000) {
         // Example: count 2,345,678 gives "2345678"; dropping four digits leaves "234"; the first
         // digit plus two zeros gives "200", shown as "200万+". Exactly 1,000,000 is not above the
         // limit and is shown in full.
         String countText = String.valueOf(this.count);
         String tenThousands = countText.substring(0, countText.length() - 4);
         String rounded = tenThousands.substring(0, 1);

         for(int i = 0; i < tenThousands.length() - 1; ++i) {
            rounded = rounded + "0";
         }

         this.activity.topicCountText.setText(rounded + "万+");
      } else {
         this.activity.topicCountText.setText(String.valueOf(this.count));
      }

      this.activity.memberCountText.setText(this.label);
      this.activity.postCountText.setText(this.detail);
      // joinStatus must be non-null here; "1" shows the joined state, and any other value shows
      // the join prompt.
      if(this.activity.joinStatus.equals("1")) {
         this.activity.quitButton.setImageResource(R.drawable.yi_jia_ru_bang);
         this.activity.infoText.setText("已加入");
      } else {
         this.activity.quitButton.setImageResource(R.drawable.join_bang);
         this.activity.infoText.setText("点击加入");
      }
   }
}
