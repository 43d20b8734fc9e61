/*
 * Binds a ranked member list. Each row's Map supplies the nickname, counters, scores, baby status,
 * avatar URL and verification type. Avatar and VIP icon images are requested from the shared image
 * loader with the row's uid or the icon URL as tag. AvatarLoadCallback and IconLoadCallback later
 * find the view by that tag in listView. Each row also gets a profile click listener and a rank
 * badge chosen by its position.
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

public final class MemberScoreAdapter extends SimpleAdapter {
    Context context;
    /**
     * Row data: each element is a Map whose values are read by key and cast to String, so a value
     * of any other type would throw ClassCastException.
     */
    private List items = new ArrayList();
    /**
     * Searched by tag from the image-loader callbacks to find the view that still shows a given
     * image.
     */
    PullToRefreshListView listView;
    private LayoutInflater inflater;
    /**
     * Instance field reused across rows; each row sets it from authtype.
     */
    private String vipIconUrl = "";

    /**
     * SimpleAdapter receives the same layout that getView inflates. The strings and custom arrays
     * go only to SimpleAdapter, since getView binds every field itself.
     */
    public MemberScoreAdapter(Context context, List items, PullToRefreshListView view, String[] strings, int[] custom) {
        super(context, items, R.layout.member_list_item_jingnian, strings, custom);
        this.items = items;
        this.context = context;
        this.listView = view;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row_item = convertView;
        // A recycled row keeps its earlier state. That is why each visibility, text and image
        // below is set on every call instead of only when a value is present.
        if (row_item == null) {
            row_item = this.inflater.inflate(R.layout.member_list_item_jingnian, parent, false);
        }
        String nickname = (String) ((Map) this.items.get(position)).get("nickname");
        String uid = (String) ((Map) this.items.get(position)).get("uid");
        String bangs = (String) ((Map) this.items.get(position)).get("bangs");
        String favorites = (String) ((Map) this.items.get(position)).get("favorites");
        String idolnum = (String) ((Map) this.items.get(position)).get("idolnum");
        String fansnum = (String) ((Map) this.items.get(position)).get("fansnum");
        String face = (String) ((Map) this.items.get(position)).get("face");
        String bbtype = (String) ((Map) this.items.get(position)).get("bbtype");
        String bbbirthday = (String) ((Map) this.items.get(position)).get("bbbirthday");
        CharSequence signature = (CharSequence) ((Map) this.items.get(position)).get("signature");
        String bscores = (String) ((Map) this.items.get(position)).get("bscores");
        String tscores = (String) ((Map) this.items.get(position)).get("tscores");
        String authtype = (String) ((Map) this.items.get(position)).get("authtype");
        ((Map) this.items.get(position)).get("bbgender");
        String fromTab = (String) ((Map) this.items.get(position)).get("fromTab");
        TextView nickTextView = (TextView) row_item.findViewById(R.id.nickname);
        TextView idolNumTxtView = (TextView) row_item.findViewById(R.id.idolnum);
        TextView bangsTxtView = (TextView) row_item.findViewById(R.id.bangs);
        TextView fansNumTxtView = (TextView) row_item.findViewById(R.id.fansnum);
        TextView favorTxtView = (TextView) row_item.findViewById(R.id.favorites);
        TextView signatureTxtView = (TextView) row_item.findViewById(R.id.signature);
        TextView statusTextView = (TextView) row_item.findViewById(R.id.status);
        TextView bscoresTextView = (TextView) row_item.findViewById(R.id.bscores);
        TextView tscoresTextView = (TextView) row_item.findViewById(R.id.tscores);
        View tscoreLayout = row_item.findViewById(R.id.tscores_layout);
        View bscoreLayout = row_item.findViewById(R.id.bscores_layout);
        ImageView tcrownImageView = (ImageView) row_item.findViewById(R.id.tcrown);
        ImageView bcrownImageView = (ImageView) row_item.findViewById(R.id.bcrown);
        ImageView mcrownImageView = (ImageView) row_item.findViewById(R.id.mcrown);
        // All three crowns start hidden on every bind, and nothing in this method shows them
        // again, so a recycled row cannot keep a crown.
        tcrownImageView.setVisibility(8);
        bcrownImageView.setVisibility(8);
        mcrownImageView.setVisibility(8);
        // bscores shows its view only when present. tscores keeps its view and gets empty text
        // when absent, so a recycled row never shows old scores.
        if (bscores != null) {
            bscoresTextView.setText(bscores);
            bscoresTextView.setVisibility(0);
        } else if (bscoresTextView != null) {
            bscoresTextView.setVisibility(8);
        }
        if (tscores != null) {
            tscoresTextView.setText(tscores);
        } else {
            tscoresTextView.setText("");
        }
        nickTextView.setText(nickname);
        idolNumTxtView.setText(idolnum);
        bangsTxtView.setText(bangs);
        fansNumTxtView.setText(fansnum);
        favorTxtView.setText(favorites);
        signatureTxtView.setText(signature);
        // bbtype must be non-null, because equals is called on it. Values 0 to 4 pick a status
        // text and colour, and any other value clears the text. For 3 and 2, a non-empty
        // bbbirthday must parse as a long for formatBabyAge or formatPregnancyTime. An empty
        // bbbirthday gives empty text, and the colour is not set.
        if (bbtype.equals("3")) {
            int color = this.context.getResources().getColor(R.color.fense);
            if (bbbirthday == null || bbbirthday.length() <= 0) {
                statusTextView.setText("");
            } else {
                statusTextView.setTextColor(color);
                statusTextView.setText("宝宝" + AppUtils.formatBabyAge(Long.parseLong(bbbirthday)));
            }
        } else if (bbtype.equals("2")) {
            int color = this.context.getResources().getColor(R.color.lanse);
            if (bbbirthday == null || bbbirthday.length() <= 0) {
                statusTextView.setText("");
            } else {
                statusTextView.setTextColor(color);
                statusTextView.setText("怀孕" + AppUtils.formatPregnancyTime(Long.parseLong(bbbirthday)));
            }
        } else if (bbtype.equals("1")) {
            statusTextView.setTextColor(this.context.getResources().getColor(R.color.luse));
            statusTextView.setText("备孕中");
        } else if (bbtype.equals("4")) {
            statusTextView.setTextColor(this.context.getResources().getColor(R.color.depthBlack));
            statusTextView.setText("未婚");
        } else if (bbtype.equals("0")) {
            statusTextView.setTextColor(this.context.getResources().getColor(R.color.depthBlack));
            statusTextView.setText("其他");
        } else {
            statusTextView.setText("");
        }
        ImageView iconImageView = (ImageView) row_item.findViewById(R.id.icon);
        ProgressBar progressBar = (ProgressBar) row_item.findViewById(R.id.progress);
        // A missing or empty face, or the placeholder host string, shows the default head with no
        // spinner and starts no load.
        if (face == null || face.length() <= 0 || face.equals("http://open.app.example")) {
            // The tag is set in both branches, so a later AvatarLoadCallback looks the view up by
            // this row's uid.
            iconImageView.setTag(uid);
            iconImageView.setImageResource(R.drawable.default_user_head);
            progressBar.setVisibility(8);
        } else {
            iconImageView.setTag(uid);
            progressBar.setVisibility(0);
            // The callback keeps this row's progressBar. If the bitmap arrives later, it goes to
            // whichever view then carries this uid tag.
            Bitmap bm = MainTab.ensureImageLoader(this.context.getApplicationContext()).loadBitmap(face, uid, new AvatarLoadCallback(this, progressBar), Boolean.valueOf(false));
            // A null result means no bitmap yet, so the default head shows and the spinner stays
            // visible until the callback hides it.
            if (bm == null) {
                iconImageView.setImageResource(R.drawable.default_user_head);
            } else {
                iconImageView.setImageBitmap(bm);
                progressBar.setVisibility(8);
            }
        }
        ImageView vipImageView = (ImageView) row_item.findViewById(R.id.vip_icon);
        // Any authtype outside 0 to 8 clears vipIconUrl and hides the icon, as for 0.
        if ("0".equals(authtype)) {
            this.vipIconUrl = "";
            vipImageView.setVisibility(8);
        } else if ("1".equals(authtype)) {
            this.vipIconUrl = "http://img8.media.example/images/comm/v1.png";
            vipImageView.setVisibility(0);
        } else if ("2".equals(authtype)) {
            this.vipIconUrl = "http://img8.media.example/images/comm/v2.png";
            vipImageView.setVisibility(0);
        } else if ("3".equals(authtype)) {
            this.vipIconUrl = "http://img8.media.example/images/comm/v3.png";
            vipImageView.setVisibility(0);
        } else if ("4".equals(authtype)) {
            this.vipIconUrl = "http://img8.media.example/images/comm/v4.png";
            vipImageView.setVisibility(0);
        } else if ("5".equals(authtype)) {
            this.vipIconUrl = "http://img8.media.example/images/comm/v5.png";
            vipImageView.setVisibility(0);
        } else if ("6".equals(authtype)) {
            this.vipIconUrl = "http://img8.media.example/images/comm/v6.png";
            vipImageView.setVisibility(0);
        } else if ("7".equals(authtype)) {
            this.vipIconUrl = "http://img8.media.example/images/comm/v7.png";
            vipImageView.setVisibility(0);
        } else if ("8".equals(authtype)) {
            this.vipIconUrl = "http://img8.media.example/images/comm/v8.png";
            vipImageView.setVisibility(0);
        } else {
            this.vipIconUrl = "";
            vipImageView.setVisibility(8);
        }
        // Only a real icon URL is loaded. The URL serves as both the loader key and the view tag,
        // which is how IconLoadCallback finds the view.
        if (!(this.vipIconUrl == null || "".equals(this.vipIconUrl) || this.vipIconUrl.length() <= 0 || this.vipIconUrl.equals("http://open.app.example"))) {
            vipImageView.setTag(this.vipIconUrl);
            Bitmap vipIconBitmap = MainTab.getImageLoader(this.context.getApplicationContext()).loadBitmap(this.vipIconUrl, this.vipIconUrl, new IconLoadCallback(this), Boolean.valueOf(false));
            // On null the view keeps its current image until IconLoadCallback supplies the bitmap.
            if (vipIconBitmap != null) {
                vipImageView.setImageBitmap(vipIconBitmap);
            }
        }
        // A new listener on each bind captures this row's uid and fromTab, so a recycled view
        // opens the right profile.
        row_item.setOnClickListener(new ProfileClickListener(this, uid, fromTab));
        row_item.findViewById(R.id.vipicon);
        // This is null when the row has no rank_order view, and then no badge is set.
        Button order = (Button) row_item.findViewById(R.id.rank_order);
        if (order != null) {
            // Examples: positions 0, 1 and 2 get hat_1, hat_2 and hat_3 with no text. Position 5
            // gets member_top_10 with text 6. Position 10 gets member_after_10 with 11. Position
            // 99 and above get member_after_99, so position 99 shows 100.
            if (position == 0) {
                order.setBackgroundResource(R.drawable.hat_1);
                order.setText("");
            } else if (position == 1) {
                order.setBackgroundResource(R.drawable.hat_2);
                order.setText("");
            } else if (position == 2) {
                order.setBackgroundResource(R.drawable.hat_3);
                order.setText("");
            } else if (3 <= position && position <= 9) {
                order.setBackgroundResource(R.drawable.member_top_10);
                order.setText((position + 1) + "");
            } else if (10 <= position && position <= 98) {
                order.setBackgroundResource(R.drawable.member_after_10);
                order.setText((position + 1) + "");
            } else {
                order.setBackgroundResource(R.drawable.member_after_99);
                order.setText((position + 1) + "");
            }
        }
        return row_item;
    }
}
