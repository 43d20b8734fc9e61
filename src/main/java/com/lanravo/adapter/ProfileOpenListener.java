/*
 * When a user's row is clicked, opens the profile activity for that user and passes the stored uid
 * as the "uid" extra.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.microlife.GeRenZiLiao;

final class ProfileOpenListener
  implements View.OnClickListener
{
  final UserListAdapter adapter;
  private final String uid;

  ProfileOpenListener(UserListAdapter paramUserListAdapter, String paramString)
  {
    this.adapter = paramUserListAdapter;
    this.uid = paramString;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.context, GeRenZiLiao.class);
    localIntent.putExtra("uid", this.uid);
    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs because the adapter's
    // context need not be an Activity.
    localIntent.setFlags(268435456);
    this.adapter.context.startActivity(localIntent);
  }
}
