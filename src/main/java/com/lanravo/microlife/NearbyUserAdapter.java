/*
 * SimpleAdapter that binds each user map to a member_list_item_juli row by hand, because getView
 * overrides SimpleAdapter's own from/to binding. For each position, getView reads the map's
 * fields, formats the distance, and picks a status line and colour from bbtype. It then starts the
 * avatar and badge loads through MainTab.getWidgetB, attaches a click listener and sets a rank
 * background. Image callbacks find their target by tag inside listView, so the tags set here tie a
 * finished load to a row: uid on the avatar and the badge URL on the badge.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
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

public final class NearbyUserAdapter extends SimpleAdapter
{
   /**
    * Scratch field that holds the badge URL for the row being bound. It is reassigned on every
    * getView call before it is read.
    */
   private String vipIconUrl;
   Context context;
   private LayoutInflater inflater;
   /**
    * Replaced in the constructor by the same list the superclass receives. getView indexes it by
    * position, and each element must be a Map whose values have the types cast there.
    */
   private List items = new ArrayList();
   /**
    * The list the image callbacks search for tagged views. It is supplied by whoever creates the
    * adapter.
    */
   PullToRefreshListView listView;

   public NearbyUserAdapter(Context context, List items, PullToRefreshListView listView, String[] from, int[] to)
   {
      super(context, items, R.layout.member_list_item_juli, from, to);
      this.vipIconUrl = "";
      this.items = items;
      this.context = context;
      this.listView = listView;
      this.inflater = LayoutInflater.from(this.context);
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent)
   {
      String badgeTag;
      // A given convertView is reused. Both branches yield the member_list_item_juli layout, so
      // every id looked up below exists.
      if(convertView == null)
         convertView = this.inflater.inflate(R.layout.member_list_item_juli, parent, false);

      // Each key is read again from the row's map. A missing key gives null, which
      // TextView.setText shows as empty text, but bbtype and distance are dereferenced and so must
      // be present.
      String nickname = (String)((Map)this.items.get(position)).get("nickname");
      String uid = (String)((Map)this.items.get(position)).get("uid");
      String bangs = (String)((Map)this.items.get(position)).get("bangs");
      String favorites = (String)((Map)this.items.get(position)).get("favorites");
      String idolNum = (String)((Map)this.items.get(position)).get("idolnum");
      String fansNum = (String)((Map)this.items.get(position)).get("fansnum");
      String face = (String)((Map)this.items.get(position)).get("face");
      String bbType = (String)((Map)this.items.get(position)).get("bbtype");
      String bbBirthday = (String)((Map)this.items.get(position)).get("bbbirthday");
      String authType = (String)((Map)this.items.get(position)).get("authtype");
      ((Map)this.items.get(position)).get("bbgender");
      CharSequence signature = (CharSequence)((Map)this.items.get(position)).get("signature");
      String fromTab = (String)((Map)this.items.get(position)).get("fromTab");
      // Kilometres, with their fraction. Must be a Double. A boxed Integer or Long in the map causes
      // a ClassCastException.
      Double distance = (Double)((Map)this.items.get(position)).get("distance");
      TextView nicknameText = (TextView)convertView.findViewById(R.id.title_tv);
      TextView idolNumText = (TextView)convertView.findViewById(R.id.guan_zhu_count_tv);
      TextView bangsText = (TextView)convertView.findViewById(R.id.bang_count_tv);
      TextView fansNumText = (TextView)convertView.findViewById(R.id.fans_count_tv);
      TextView favoritesText = (TextView)convertView.findViewById(R.id.store_count_tv);
      TextView signatureText = (TextView)convertView.findViewById(R.id.qianMing_tv);
      TextView statusText = (TextView)convertView.findViewById(R.id.baobaoBirthday_tv);
      TextView distanceText = (TextView)convertView.findViewById(R.id.juli_tv);
      convertView.findViewById(R.id.addr_tv);
      ProgressBar progressBar = (ProgressBar)convertView.findViewById(R.id.ProgressBar);
      // Under 1 km the distance is shown in metres, otherwise in kilometres
      if(distance.doubleValue() < 1D)
      {
         // For example, 0.05 shows "<100m", and 0.456 becomes round(456.0), shown as "456m". A
         // value of 0.9996 becomes round(999.6) and shows "1000m", because the km branch starts
         // only at 1.0.
         if(distance.doubleValue() < 0.10000000000000001D)
            distanceText.setText("<100m");
         else
            distanceText.setText(new StringBuilder(String.valueOf(Math.round(1000D * distance.doubleValue()))).append("m").toString());
      }
      else
      {
         // Whole kilometres only. A distance of 2.6 shows as "3km".
         distanceText.setText(new StringBuilder(String.valueOf(Math.round(distance.doubleValue()))).append("km").toString());
      }

      nicknameText.setText(nickname);
      idolNumText.setText(idolNum);
      bangsText.setText(bangs);
      fansNumText.setText(fansNum);
      favoritesText.setText(favorites);
      signatureText.setText(signature);
      // bbtype selects the status line. For "3" and "2", bbbirthday is read with Long.parseLong
      // and the AppUtils result is appended to fixed text. "1", "4" and "0" show fixed text, and
      // any other code empties the line.
      if(bbType.equals("3"))
      {
         int color = this.context.getResources().getColor(R.color.fense);
         // The colour is set only together with the text. With an empty bbbirthday, the view keeps
         // whatever colour it last received on a recycled row.
         if(bbBirthday != null && bbBirthday.length() > 0)
         {
            statusText.setTextColor(color);
            Context currentContext = this.context;
            // A non-numeric bbbirthday makes Long.parseLong throw NumberFormatException, and
            // getView does not catch it.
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

      ImageView avatarView = (ImageView)convertView.findViewById(R.id.member_touXiang);
      // A load starts only for a non-empty face that differs from one fixed string, which is
      // treated like no image. The uid tag is set on both paths, so a callback for a uid this row
      // no longer shows finds no view here.
      if(face != null && face.length() > 0 && !face.equals("http://open.diary.example"))
      {
         avatarView.setTag(uid);
         progressBar.setVisibility(View.VISIBLE);
         // loadBitmap receives the face URL, the uid as tag, and a callback holding this row's
         // progress bar. A non-null return is shown at once and the bar hidden. A null return
         // leaves the default head and the visible bar until the callback runs.
         Bitmap avatar = MainTab.getWidgetB(this.context.getApplicationContext()).loadBitmap(face, uid, new AvatarWithProgressCallback(this, progressBar), Boolean.valueOf(false));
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
      // vipIconUrl is an adapter field, not a local, so every authType, including null or one
      // outside "0" to "8", sets both it and the badge visibility.
      if(("0").equals(authType))
      {
         // Codes "1" to "8" each set their own badge URL and show the badge. "0" and any other
         // value hide the badge and empty the URL, which skips the load below.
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

      // The badge URL is also its tag, so NearbyUserAdapterAvatarImageCallback finds the badge
      // view by URL. When loadBitmap returns null, the visible badge keeps its current image until
      // that callback sets a new one.
      if(this.vipIconUrl != null && !"".equals(this.vipIconUrl) && this.vipIconUrl.length() > 0 && !this.vipIconUrl.equals("http://open.diary.example"))
      {
         badgeView.setTag(this.vipIconUrl);
         badgeTag = this.vipIconUrl;
         Bitmap badge = MainTab.getWidgetB(this.context.getApplicationContext()).loadBitmap(vipIconUrl, badgeTag, new NearbyUserAdapterAvatarImageCallback(this), Boolean.valueOf(false));
         if(badge != null)
            badgeView.setImageBitmap(badge);
      }

      // A new listener is created on every bind and captures this row's uid and fromTab, so a
      // recycled row opens the user it now shows.
      convertView.setOnClickListener(new NearbyUserAdapterProfileClickListener(this, uid, fromTab));
      // The first two rows get their own rank background, the rest share one
      Button rankButton = (Button)convertView.findViewById(R.id.jingniang_image);
      // Every branch clears the button text and returns convertView, so positions 2 and 5 look the
      // same.
      if(position == 0)
      {
         rankButton.setBackgroundResource(R.drawable.position_1);
         rankButton.setText("");
         return convertView;
      }
      else if(position == 1)
      {
         rankButton.setBackgroundResource(R.drawable.position_2);
         rankButton.setText("");
         return convertView;
      }
      else
      {
         rankButton.setBackgroundResource(R.drawable.position_3);
         rankButton.setText("");
         return convertView;
      }
   }
}
