/*
 * Binds a list of member maps to group-member rows, each showing a nickname, a role badge and an
 * avatar; tapping a row opens that member's profile. Each item is a HashMap read by the keys
 * nickname, role, headicon and uid. getView recycles rows through a UserViewHolder kept in the
 * view tag. It tags the avatar ImageView with its URL, so AvatarLoadListener applies a late bitmap
 * only while that tag still matches.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravo.microlife.R;
import com.lanravo.microlife.MainTab;

import java.util.ArrayList;
import java.util.HashMap;

public final class UserListAdapter extends BaseAdapter
{
  Context context;
  private LayoutInflater inflater;
  private ArrayList items = new ArrayList();

  public UserListAdapter(Context paramContext, ArrayList paramArrayList)
  {
    // The caller's list is kept by reference rather than copied, and it replaces the initial empty
    // list; later changes to it show after notifyDataSetChanged.
    this.items = paramArrayList;
    this.context = paramContext;
    this.inflater = LayoutInflater.from(paramContext);
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return null;
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return 0L;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    UserViewHolder localUserViewHolder;
    // A row is inflated only when no recycled view is given, and its child views are looked up
    // once and cached in the holder.
    if (paramView == null)
    {
      paramView = this.inflater.inflate(R.layout.groupchat_member_list_item, null);
      localUserViewHolder = new UserViewHolder(this);
      localUserViewHolder.avatar = ((ImageView)paramView.findViewById(R.id.group_touXiang_iv));
      localUserViewHolder.nickname = ((TextView)paramView.findViewById(R.id.nick_name));
      localUserViewHolder.role = ((TextView)paramView.findViewById(R.id.role_tv));
      paramView.setTag(localUserViewHolder);
    }
    else
    {
      localUserViewHolder = (UserViewHolder)paramView.getTag();
    }
    // Each lookup calls toString on the map value, so a missing key throws NullPointerException.
    localUserViewHolder.nickname.setText(((HashMap)this.items.get(paramInt)).get("nickname").toString());
    String str1 = ((HashMap)this.items.get(paramInt)).get("role").toString();
    // Role "0" hides the badge; "1" and "2" show it with their own colour and label.
    if (str1.equals("0"))
    {
      localUserViewHolder.role.setVisibility(8);
    }
    else if (str1.equals("1"))
    {
      localUserViewHolder.role.setTextColor(this.context.getResources().getColor(R.color.font_color6));
      localUserViewHolder.role.setVisibility(0);
      localUserViewHolder.role.setText("管理员");
    }
    else if (str1.equals("2"))
    {
      localUserViewHolder.role.setTextColor(this.context.getResources().getColor(R.color.pink));
      localUserViewHolder.role.setVisibility(0);
      localUserViewHolder.role.setText("群主");
    }
    String str2 = ((HashMap)this.items.get(paramInt)).get("headicon").toString();
    // An avatar is loaded only for a non-empty URL other than one fixed excluded URL; otherwise
    // the default head image is shown.
    if ((str2 != null) && (!"".equals(str2)) && (!str2.equals("http://open.example")))
    {
      // The tag is set before loading so that AvatarLoadListener can check that this row still
      // wants this URL when a bitmap arrives.
      localUserViewHolder.avatar.setTag(str2);
      Bitmap localBitmap = MainTab.getImageLoader(this.context.getApplicationContext()).loadBitmap(str2, str2, new AvatarLoadListener(this, localUserViewHolder), Boolean.valueOf(false));
      // A null result shows the default head image, which AvatarLoadListener may replace when the
      // load completes.
      if (localBitmap == null)
        localUserViewHolder.avatar.setImageResource(R.drawable.default_user_head);
      else
        localUserViewHolder.avatar.setImageBitmap(localBitmap);
    }
    else
    {
      // The URL is still stored as the tag, so a pending load for an older URL on this recycled
      // row no longer matches and is dropped.
      localUserViewHolder.avatar.setTag(str2);
      localUserViewHolder.avatar.setImageResource(R.drawable.default_user_head);
    }
    String str3 = ((HashMap)this.items.get(paramInt)).get("uid").toString();
    // A new listener is attached on every bind, so a recycled row opens the profile of the uid it
    // now shows.
    paramView.setOnClickListener(new ProfileOpenListener(this, str3));
    return paramView;
  }
}
