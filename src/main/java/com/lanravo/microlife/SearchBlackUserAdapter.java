/*
 * Binds each row of the blacklist search list from that row's map: nickname, uid, face URL,
 * bbtype, bbbirthday and the beblacklist flag. The flag decides which of two buttons shows, and
 * each button gets a listener that starts a background request for that uid and position. bbtype
 * chooses the second line's text and color. The face URL goes to the shared image loader, whose
 * callback later finds the avatar again through its uid tag. A tap on the row opens the profile
 * screen for that uid.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SearchBlackUserAdapter extends SimpleAdapter
{
  final SearchBlackUser owner;
  private List items = new ArrayList();
  Context context;
  /**
   * Kept so the image callback can search the list for the avatar by tag, because the row view may
   * be reused for another row before the bitmap arrives.
   */
  PullToRefreshListView listView;

  public SearchBlackUserAdapter(SearchBlackUser paramSearchBlackUser, Context paramContext, List paramList, PullToRefreshListView paramPullToRefreshListView, String[] paramArrayOfString, int[] paramArrayOfInt)
  {
    super(paramContext, paramList, R.layout.search_black_list_item, paramArrayOfString, paramArrayOfInt);
    this.owner = paramSearchBlackUser;
    this.items = paramList;
    this.context = paramContext;
    this.listView = paramPullToRefreshListView;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // SimpleAdapter inflates or reuses the row view; the fields below are then set by hand on top
    // of it.
    View localView = super.getView(paramInt, paramView, paramViewGroup);
    String str1 = (String)((Map)this.items.get(paramInt)).get("nickname");
    String str2 = (String)((Map)this.items.get(paramInt)).get("uid");
    String str3 = (String)((Map)this.items.get(paramInt)).get("face");
    String str4 = (String)((Map)this.items.get(paramInt)).get("bbtype");
    Long localLong = (Long)((Map)this.items.get(paramInt)).get("bbbirthday");
    // beblacklist must be present as an Integer, because it is unboxed here; a missing key throws
    // NullPointerException.
    int i = ((Integer)((Map)this.items.get(paramInt)).get("beblacklist")).intValue();
    TextView localTextView1 = (TextView)localView.findViewById(R.id.title_tv);
    TextView localTextView2 = (TextView)localView.findViewById(R.id.baobaoBirthday_tv);
    ProgressBar localProgressBar = (ProgressBar)localView.findViewById(R.id.ProgressBar);
    Button localButton1 = (Button)localView.findViewById(R.id.join_black_list_btn);
    Button localButton2 = (Button)localView.findViewById(R.id.cancel_black_list_btn);
    ImageView localImageView = (ImageView)localView.findViewById(R.id.black_icon_iv);
    // 0 means not blacklisted, so the add button shows and the marker icon hides; any other value
    // shows the remove button and the icon. Both branches set all three views, which a reused row
    // needs.
    if (i == 0)
    {
      localImageView.setVisibility(8);
      localButton1.setVisibility(0);
      localButton2.setVisibility(8);
      localButton1.setOnClickListener(new SearchBlackUserAddBlacklistClick(this, str2, paramInt));
    }
    else
    {
      localButton1.setVisibility(8);
      localButton2.setVisibility(0);
      localImageView.setVisibility(0);
      localButton2.setOnClickListener(new SearchBlackUserRemoveBlacklistClick(this, str2, paramInt));
    }
    localTextView1.setText(str1);
    // bbtype must not be null, because equals is called on it. Codes 3 and 2 show text from
    // AppUtils only when bbbirthday is positive. Codes 1, 4 and 0 show fixed labels, and any other
    // code blanks the line.
    if (str4.equals("3"))
    {
      int k = this.context.getResources().getColor(R.color.fense);
      if ((localLong != null) && (localLong.longValue() > 0L))
      {
        localTextView2.setTextColor(k);
        localTextView2.setText("宝宝" + AppUtils.formatBabyAge(localLong.longValue()));
      }
      else
      {
        localTextView2.setText("");
      }
    }
    else if (str4.equals("2"))
    {
      int j = this.context.getResources().getColor(R.color.lanse);
      if ((localLong != null) && (localLong.longValue() > 0L))
      {
        localTextView2.setTextColor(j);
        localTextView2.setText("怀孕" + AppUtils.formatPregnancyWeeks(localLong.longValue()));
      }
      else
      {
        localTextView2.setText("");
      }
    }
    else if (str4.equals("1"))
    {
      localTextView2.setTextColor(this.context.getResources().getColor(R.color.luse));
      localTextView2.setText("备孕中");
    }
    else if (str4.equals("4"))
    {
      localTextView2.setTextColor(this.context.getResources().getColor(R.color.depthBlack));
      localTextView2.setText("未婚");
    }
    else if (str4.equals("0"))
    {
      localTextView2.setTextColor(this.context.getResources().getColor(R.color.depthBlack));
      localTextView2.setText("其他");
    }
    else
    {
      localTextView2.setText("");
    }
    ImageView localImageView2 = (ImageView)localView.findViewById(R.id.member_touXiang);
    // A null or empty face, or one equal to the single address compared here, skips the loader and
    // shows the default head.
    if ((str3 != null) && (str3.length() > 0) && (!str3.equals("http://open.example")))
    {
      // The avatar is tagged with the uid before loading so the callback can find it. A row reused
      // for another uid no longer matches, so a late bitmap for the old uid is not drawn on it.
      localImageView2.setTag(str2);
      localProgressBar.setVisibility(0);
      Bitmap localBitmap = MainTab.getImageLoader(this.context.getApplicationContext()).loadImage(str3, str2, new SearchBlackUserImageCallback(this, localProgressBar), Boolean.valueOf(false));
      // A null return means no bitmap yet: the default head shows, and the progress bar stays
      // visible until the callback hides it.
      if (localBitmap == null)
      {
        localImageView2.setImageResource(R.drawable.default_user_head);
      }
      else
      {
        localImageView2.setImageBitmap(localBitmap);
        localProgressBar.setVisibility(8);
      }
    }
    else
    {
      localImageView2.setTag(str2);
      localImageView2.setImageResource(R.drawable.default_user_head);
      localProgressBar.setVisibility(8);
    }
    localView.setOnClickListener(new SearchBlackUserProfileClick(this, str2));
    return localView;
  }
}
