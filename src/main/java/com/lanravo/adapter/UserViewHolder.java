/*
 * Caches one row's avatar, nickname and role views; UserListAdapter stores it as the row's tag so
 * recycled rows skip findViewById.
 */
package com.lanravo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class UserViewHolder
{
  ImageView avatar;
  TextView nickname;
  TextView role;
  final UserListAdapter adapter;

  UserViewHolder(UserListAdapter paramUserListAdapter)
  {
    this.adapter = paramUserListAdapter;
  }
}
