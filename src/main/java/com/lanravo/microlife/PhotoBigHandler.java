/*
 * Main-thread handler for the large-photo activity. Each message first hides the progress
 * indicator. Code 266 then refreshes the position label, the artist and album labels, the like
 * icon and the thumbnail gallery for the picture at currentIndex, and code 282 confirms a deletion
 * and closes the activity.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lanravo.model.VideoRecord;

final class PhotoBigHandler extends Handler
{
  final MicroDiaryPhotoBigActivity activity;

  PhotoBigHandler(MicroDiaryPhotoBigActivity paramMicroDiaryPhotoBigActivity)
  {
	super();
    this.activity = paramMicroDiaryPhotoBigActivity;
  }

  public final void handleMessage(Message paramMessage)
  {
    // Progress is hidden for every code, including ones the switch ignores, such as 283 from
    // PhotoDeleteThread's failure path.
    this.activity.hideProgress();
    switch (paramMessage.what)
    {
    case 266:
    {
      // Shows a one-based position, e.g. currentIndex 0 of 5 pictures gives "1/5"; currentIndex
      // must lie within pictures or get throws.
      this.activity.pageIndexText.setText(new StringBuilder(String.valueOf(this.activity.currentIndex + 1)).append("/").append(this.activity.pictures.size()).toString());
      // A null or empty artist shows "(0)"; otherwise the value is wrapped in parentheses. Album
      // below follows the same rule.
      if ((this.activity.pictures.get(this.activity.currentIndex).getArtist() != null) && (!"".equals(this.activity.pictures.get(this.activity.currentIndex).getArtist())))
        this.activity.artistText.setText("(" + this.activity.pictures.get(this.activity.currentIndex).getArtist() + ")");
      else
        this.activity.artistText.setText("(0)");
      if ((this.activity.pictures.get(this.activity.currentIndex).getAlbum() != null) && (!"".equals(this.activity.pictures.get(this.activity.currentIndex).getAlbum())))
        this.activity.albumText.setText("(" + this.activity.pictures.get(this.activity.currentIndex).getAlbum() + ")");
      else
        this.activity.albumText.setText("(0)");
      // A year of 0 selects the unlike icon; any other value selects like2.
      if (this.activity.pictures.get(this.activity.currentIndex).getYear() == 0)
      {
        this.activity.likeDrawable = this.activity.getResources().getDrawable(R.drawable.unlike);
        this.activity.likeButton.setImageDrawable(this.activity.likeDrawable);
      }
      else
      {
        this.activity.likeDrawable = this.activity.getResources().getDrawable(R.drawable.like2);
        this.activity.likeButton.setImageDrawable(this.activity.likeDrawable);
      }
      // A new adapter is built on every 266 message, with the activity passed for both constructor
      // arguments.
      PhotoThumbnailAdapter localAdapter = new PhotoThumbnailAdapter(this.activity, this.activity);
      this.activity.gallery.setAdapter(localAdapter);
      break;
    }
    case 282:
      try
      {
        // The toast says the deletion succeeded; finish then closes the activity.
        Toast.makeText(this.activity, "删除成功！", 1000).show();
        this.activity.finish();
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      break;
    default:
      break;
    }
  }
}
