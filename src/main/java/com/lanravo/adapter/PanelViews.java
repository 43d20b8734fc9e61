/*
 * Holds the views of one slide-out row: a content panel, a menu panel, and their title, subtitle,
 * arrow and button. SlideTouchListener and both hide listeners act on the same row through this
 * object.
 */
package com.lanravo.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class PanelViews
{
  Button actionButton;
  ImageView arrow;
  LinearLayout contentPanel;
  LinearLayout menuPanel;
  TextView subtitle;
  TextView title;
  final AdminRoleAdapter adapter;

  PanelViews(AdminRoleAdapter paramAdminRoleAdapter)
  {
    this.adapter = paramAdminRoleAdapter;
  }
}
