/*
 * Click listener that forwards any click to GroupChatByTag's handleClick, without looking at which
 * view was clicked.
 */
package com.lanravo.microlife;

import android.view.View;

final class ByTagClickListener
  implements View.OnClickListener
{
  final GroupChatByTag activity;
  ByTagClickListener(GroupChatByTag paramGroupChatByTag)
  {
    this.activity = paramGroupChatByTag;
  }

  public final void onClick(View paramView)
  {
    this.activity.handleClick();
  }
}
