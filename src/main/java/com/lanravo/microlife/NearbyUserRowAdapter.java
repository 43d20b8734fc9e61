/*
 * SimpleAdapter that binds each user map to a member_list_item_simple row by hand. It fixes the
 * row height, fills the counts and signature, and derives a status line from bbtype. It then loads
 * the avatar and badge through MainTab and attaches a RowClickListener. It mirrors
 * NearbyUserAdapter without the distance or rank button, and gets the avatar loader from
 * MainTab.ensureWidgetB but the badge loader from getWidgetB. Finished loads reach a row only
 * through the tags set here, uid on the avatar and URL on the badge, looked up in listView.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class NearbyUserRowAdapter extends SimpleAdapter
{
   /**
    * Scratch field for the badge URL, reassigned in every getView before it is used.
    */
   private String vipIconUrl;
   Context context;
   private LayoutInflater inflater;
   /**
    * Replaced by the constructor's list, which is the same list given to the superclass. Each
    * element is a Map read by key in getView.
    */
   private List items = new ArrayList();
   /**
    * The list in which RowAvatarImageCallback and RowAvatarProgressCallback search for tagged
    * views.
    */
   PullToRefreshListView listView;

   public NearbyUserRowAdapter(Context context, List items, PullToRefreshListView listView, String[] from, int[] to)
   {
      super(context, items, R.layout.member_list_item_simple, from, to);
      this.vipIconUrl = "";
      this.items = items;
      this.context = context;
      this.listView = listView;
      this.inflater = LayoutInflater.from(context);
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent)
   {
      String badgeTag;
      // The recycled row is reused when given. Both branches yield the member_list_item_simple
      // layout whose ids are looked up below.
      if(convertView == null)
         convertView = this.inflater.inflate(R.layout.member_list_item_simple, parent, false);

      // Fixed row height of 85dp
      ((RelativeLayout)convertView.findViewById(R.id.member_rl)).setLayoutParams(new AbsListView.LayoutParams(-1, AppUtils.dipToPx(this.context, 85.0F)));
      TextView nicknameText = (TextView)convertView.findViewById(R.id.title_tv);
      TextView idolNumText = (TextView)convertView.findViewById(R.id.guan_zhu_count_tv);
      TextView bangsText = (TextView)convertView.findViewById(R.id.bang_count_tv);
      TextView fansNumText = (TextView)convertView.findViewById(R.id.fans_count_tv);
      TextView favoritesText = (TextView)convertView.findViewById(R.id.store_count_tv);
      TextView signatureText = (TextView)convertView.findViewById(R.id.qianMing_tv);
      TextView statusText = (TextView)convertView.findViewById(R.id.baobaoBirthday_tv);
      ImageView avatarView = (ImageView)convertView.findViewById(R.id.member_touXiang);
      ProgressBar progressBar = (ProgressBar)convertView.findViewById(R.id.ProgressBar);
      // Values come from the row's map by key. An absent key gives null, which TextView.setText
      // shows as empty text, but bbtype is dereferenced below and must be present.
      String nickname = (String)((Map)this.items.get(position)).get("nickname");
      String uid = (String)((Map)this.items.get(position)).get("uid");
      String bangs = (String)((Map)this.items.get(position)).get("bangs");
      String favorites = (String)((Map)this.items.get(position)).get("favorites");
      String idolNum = (String)((Map)this.items.get(position)).get("idolnum");
      String fansNum = (String)((Map)this.items.get(position)).get("fansnum");
      String face = (String)((Map)this.items.get(position)).get("face");
      String bbType = (String)((Map)this.items.get(position)).get("bbtype");
      String bbBirthday = (String)((Map)this.items.get(position)).get("bbbirthday");
      CharSequence signature = (CharSequence)((Map)this.items.get(position)).get("signature");
      String fromTab = (String)((Map)this.items.get(position)).get("fromTab");
      String authType = (String)((Map)this.items.get(position)).get("authtype");
      ((Map)this.items.get(position)).get("bbgender");
      nicknameText.setText(nickname);
      idolNumText.setText(idolNum);
      bangsText.setText(bangs);
      fansNumText.setText(fansNum);
      favoritesText.setText(favorites);
      signatureText.setText(signature);
      // The status rules match NearbyUserAdapter. "3" and "2" append AppUtils text derived from
      // bbbirthday read as a long, "1", "4" and "0" show fixed text, and any other code clears the
      // line.
      if(bbType.equals("3"))
      {
         int color = this.context.getResources().getColor(R.color.fense);
         // Text colour is set only together with text. An empty bbbirthday therefore leaves a
         // recycled row's previous colour on the cleared view.
         if(bbBirthday != null && bbBirthday.length() > 0)
         {
            statusText.setTextColor(color);
            Context currentContext = this.context;
            // Long.parseLong throws NumberFormatException for a non-numeric bbbirthday, and
            // nothing here catches it.
            statusText.setText(new StringBuilder("宝宝").append(AppUtils.getBabyAge(Long.parseLong(bbBirthday))).toString());
         }
         else
         {
            statusText.setText("");
         }
      }
      else if(bbType.equals("2"))
      {
         int color = this.context.getResources().getColor(R.color.lanse);
         if(bbBirthday != null && bbBirthday.length() > 0)
         {
            statusText.setTextColor(color);
            Context currentContext = this.context;
            statusText.setText(new StringBuilder("怀孕").append(AppUtils.getPregnancyTime(Long.parseLong(bbBirthday))).toString());
         }
         else
         {
            statusText.setText("");
         }
      }
      else if(bbType.equals("1"))
      {
         int color = this.context.getResources().getColor(R.color.luse);
         statusText.setTextColor(color);
         statusText.setText("备孕中");
      }
      else if(bbType.equals("4"))
      {
         int color = this.context.getResources().getColor(R.color.depthBlack);
         statusText.setTextColor(color);
         statusText.setText("未婚");
      }
      else if(bbType.equals("0"))
      {
         int color = this.context.getResources().getColor(R.color.depthBlack);
         statusText.setTextColor(color);
         statusText.setText("其他");
      }
      else
      {
         statusText.setText("");
      }

      // A load starts only for a non-empty face that differs from the one fixed string treated
      // like no image. The uid tag is set on both paths so that RowAvatarProgressCallback can find
      // the view.
      if(face != null && face.length() > 0 && !face.equals("http://open.diary.example"))
      {
         avatarView.setTag(uid);
         progressBar.setVisibility(View.VISIBLE);
         // A bitmap returned at once is shown and the bar hidden. A null return leaves the default
         // head and the visible bar until RowAvatarProgressCallback runs.
         Bitmap avatar = MainTab.ensureWidgetB(this.context.getApplicationContext()).loadBitmap(face, uid, new RowAvatarProgressCallback(this, progressBar), Boolean.valueOf(false));
         if(avatar == null)
            avatarView.setImageResource(R.drawable.default_user_head);
         else
         {
            avatarView.setImageBitmap(avatar);
            progressBar.setVisibility(View.GONE);
         }
      }
      else
      {
         avatarView.setTag(uid);
         avatarView.setImageResource(R.drawable.default_user_head);
         progressBar.setVisibility(View.GONE);
      }

      // Verification badge icon chosen by the user's auth type
      ImageView badgeView = (ImageView)convertView.findViewById(R.id.authentication_iv);
      // vipIconUrl is an adapter field, so an unrecognised authType clears it too.
      if(("0").equals(authType))
      {
         // Codes "1" to "8" each select a badge URL and show the view. Any other code hides the
         // view and leaves the URL empty, which skips the load below.
         this.vipIconUrl = "";
         badgeView.setVisibility(View.GONE);
      }
      else if(("1").equals(authType))
      {
         this.vipIconUrl = "http://img.diary.example/images/comm/v1.png";
         badgeView.setVisibility(View.VISIBLE);
      }
      else if(("2").equals(authType))
      {
         this.vipIconUrl = "http://img.diary.example/images/comm/v2.png";
         badgeView.setVisibility(View.VISIBLE);
      }
      else if(("3").equals(authType))
      {
         this.vipIconUrl = "http://img.diary.example/images/comm/v3.png";
         badgeView.setVisibility(View.VISIBLE);
      }
      else if(("4").equals(authType))
      {
         this.vipIconUrl = "http://img.diary.example/images/comm/v4.png";
         badgeView.setVisibility(View.VISIBLE);
      }
      else if(("5").equals(authType))
      {
         this.vipIconUrl = "http://img.diary.example/images/comm/v5.png";
         badgeView.setVisibility(View.VISIBLE);
      }
      else if(("6").equals(authType))
      {
         this.vipIconUrl = "http://img.diary.example/images/comm/v6.png";
         badgeView.setVisibility(View.VISIBLE);
      }
      else if(("7").equals(authType))
      {
         this.vipIconUrl = "http://img.diary.example/images/comm/v7.png";
         badgeView.setVisibility(View.VISIBLE);
      }
      else if(("8").equals(authType))
      {
         this.vipIconUrl = "http://img.diary.example/images/comm/v8.png";
         badgeView.setVisibility(View.VISIBLE);
      }
      else
      {
         this.vipIconUrl = "";
         badgeView.setVisibility(View.GONE);
      }

      // Tagging the badge with its own URL lets RowAvatarImageCallback set the bitmap later. A
      // null return leaves the view's current image in place.
      if(this.vipIconUrl != null && !"".equals(this.vipIconUrl) && this.vipIconUrl.length() > 0 && !this.vipIconUrl.equals("http://open.diary.example"))
      {
         badgeView.setTag(this.vipIconUrl);
         badgeTag = this.vipIconUrl;
         Bitmap badge = MainTab.getWidgetB(this.context.getApplicationContext()).loadBitmap(vipIconUrl, badgeTag, new RowAvatarImageCallback(this), Boolean.valueOf(false));
         if(badge != null)
            badgeView.setImageBitmap(badge);
      }

      // A new listener is created on every bind with this row's uid and fromTab, so recycled rows
      // open the user they now show. No rank button is set in this layout.
      convertView.setOnClickListener(new RowClickListener(this, uid, fromTab));
      return convertView;
   }
}
