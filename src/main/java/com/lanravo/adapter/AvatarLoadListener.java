package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.R;
import com.lanravo.widget.ImageLoadCallback;

/**
 * Sets the loaded avatar on the holder's ImageView, or the default image if loading failed (null
 * bitmap).
 */
final class AvatarLoadListener
  implements ImageLoadCallback
{
  final UserListAdapter adapter;
  private final UserViewHolder holder;

  AvatarLoadListener(UserListAdapter paramUserListAdapter, UserViewHolder paramUserViewHolder)
  {
    this.adapter = paramUserListAdapter;
    this.holder = paramUserViewHolder;
  }

  @Override
  public final void onImageLoaded(Bitmap paramBitmap, String paramString1, String paramString2)
  {
    // UserListAdapter tags the avatar with the URL it should show; a late load for another URL is
    // dropped.
    if (!paramString1.equals(this.holder.avatar.getTag()))
    {
      return;
    }
    if (paramBitmap != null)
    {
      this.holder.avatar.setImageBitmap(paramBitmap);
      return;
    }
    this.holder.avatar.setImageResource(R.drawable.default_user_head);
  }
}
