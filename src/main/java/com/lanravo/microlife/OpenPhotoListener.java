/*
 * Click handler for photo comment notifications (type 11). It opens PhotoDetail for the commented
 * photo, passing its pid under the extra key "photoID" rather than "pid".
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;

final class OpenPhotoListener
  implements View.OnClickListener
{
  final TextListAdapter adapter;
  private final String pid;

  OpenPhotoListener(TextListAdapter paramTextListAdapter, String pid)
  {
    this.adapter = paramTextListAdapter;
    this.pid = pid;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(this.adapter.firstPage, PhotoDetail.class);
    intent.putExtra("photoID", this.pid);
    this.adapter.context.startActivity(intent);
  }
}
