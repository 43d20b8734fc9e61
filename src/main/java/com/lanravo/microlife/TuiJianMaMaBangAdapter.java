/*
 * Binds TuiJianMaMaBang's bangList rows, each a HashMap, to guang_chang_bang_list_item views. It
 * fills title, member count, topic count and subject, and picks the join button background from
 * isjoin. It loads the row picture through MainTab's image loader. A row click goes to
 * OpenBangClickListener and a button click to JoinClickListener, whose results come back through
 * TuiJianMaMaBang and refresh this adapter.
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
import java.util.HashMap;
import java.util.List;

final class TuiJianMaMaBangAdapter extends SimpleAdapter
{
  final TuiJianMaMaBang activity;
  private List items = new ArrayList();
  /**
   * Supplies the application context for the image loader and the Context for
   * OpenBangClickListener's Intent.
   */
  Context context;

  public TuiJianMaMaBangAdapter(TuiJianMaMaBang paramTuiJianMaMaBang, Context paramContext, List paramList, String[] paramArrayOfString, int[] paramArrayOfInt)
  {
    // SimpleAdapter gets the same layout, but getView is overridden without calling super, so the
    // from/to mapping never binds a row.
    super(paramContext, paramList, R.layout.guang_chang_bang_list_item, paramArrayOfString, paramArrayOfInt);
    this.activity = paramTuiJianMaMaBang;
    this.items = paramList;
    this.context = paramContext;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // A new view is inflated on every call and convertView is ignored, so no row keeps an old tag
    // or listener.
    View localView = View.inflate(this.activity, R.layout.guang_chang_bang_list_item, null);
    // Rows come from activity.bangList, not from the list given to the constructor.
    // PageMessageHandler must keep that field and this adapter in step, or a position can point
    // past the list.
    String str1 = (String)((HashMap)this.activity.bangList.get(paramInt)).get("title");
    String str2 = (String)((HashMap)this.activity.bangList.get(paramInt)).get("members");
    String str3 = (String)((HashMap)this.activity.bangList.get(paramInt)).get("btopics");
    ((HashMap)this.activity.bangList.get(paramInt)).get("lastpost");
    String str5 = (String)((HashMap)this.activity.bangList.get(paramInt)).get("bid");
    String str6 = (String)((HashMap)this.activity.bangList.get(paramInt)).get("fromTab");
    String str7 = (String)((HashMap)this.activity.bangList.get(paramInt)).get("bpic");
    String str8 = (String)((HashMap)this.activity.bangList.get(paramInt)).get("isjoin");
    CharSequence localCharSequence = (CharSequence)((HashMap)this.activity.bangList.get(paramInt)).get("subject");
    TextView localTextView1 = (TextView)localView.findViewById(R.id.title_tv);
    localView.findViewById(R.id.name_tv);
    TextView localTextView3 = (TextView)localView.findViewById(R.id.top_topic_tv);
    TextView localTextView4 = (TextView)localView.findViewById(R.id.member_count_tv);
    TextView localTextView5 = (TextView)localView.findViewById(R.id.view_count);
    Button localButton = (Button)localView.findViewById(R.id.join_bang);
    ImageView localImageView = (ImageView)localView.findViewById(R.id.touXiang);
    ProgressBar localProgressBar = (ProgressBar)localView.findViewById(R.id.ProgressBar);
    // isjoin "1" shows the cancel background and any other value shows add. isjoin must be
    // present, because equals is called on it.
    if (str8.equals("1"))
      localButton.setBackgroundResource(R.drawable.cancel_bg);
    else
      localButton.setBackgroundResource(R.drawable.add_bg);
    localTextView1.setText(str1);
    localTextView4.setText(str2);
    localTextView5.setText(str3);
    localTextView3.setText(localCharSequence);
    // The bid tag lets TuiJianMaMaBangAdapterImageLoadCallback find this ImageView later with
    // findViewWithTag.
    localImageView.setTag(str5);
    // Only a non-empty picture URL that differs from one fixed base URL string is loaded. Null,
    // empty or that base string shows the default icon with no spinner.
    if ((str7 != null) && (str7.length() > 0) && (!str7.equals("http://open.lmbang.com")))
    {
      localProgressBar.setVisibility(0);
      Bitmap localBitmap = MainTab.getImageLoader(this.context.getApplicationContext()).loadImage(str7, str5, new TuiJianMaMaBangAdapterImageLoadCallback(this, localProgressBar), Boolean.valueOf(false));
      // A bitmap returned at once is shown and the spinner hidden. On null, the default icon shows
      // and the spinner stays until the callback runs.
      if (localBitmap == null)
      {
        localImageView.setImageResource(R.drawable.default_bang_icon);
      }
      else
      {
        localImageView.setImageBitmap(localBitmap);
        localProgressBar.setVisibility(8);
      }
    }
    else
    {
      localImageView.setImageResource(R.drawable.default_bang_icon);
      localProgressBar.setVisibility(8);
    }
    localView.setOnClickListener(new OpenBangClickListener(this, str5, str6));
    // The listener captures this call's isjoin value. That is why MarkJoinedRunnable and
    // MarkUnjoinedRunnable call notifyDataSetChanged, which rebuilds the row with the new flag.
    localButton.setOnClickListener(new JoinClickListener(this, str8, str5, paramInt, localButton));
    return localView;
  }
}
