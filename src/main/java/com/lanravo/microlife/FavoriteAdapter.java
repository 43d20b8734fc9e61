/*
 * Adapter for the favourites list. SimpleAdapter first binds the from/to columns, then getView
 * reads each row's map by fixed keys and fills in title, author, date, a status line coloured by a
 * type code, an optional icon and an avatar. Avatars come from the MainTab image loader. When the
 * loader returns null, a FavoriteImageCallback later finds the avatar view through the list by its
 * tag, which is why getView tags that view with the row's foreignid. Each row also gets a click
 * listener that opens Topic, and gets a removal context menu only when the list's uid matches the
 * logged-in uid.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FavoriteAdapter extends SimpleAdapter {
    final ShouCang owner;
    Context context;
    /**
     * This is the list the superclass binds, and getView indexes it by the same position, so both
     * must stay the same list.
     */
    private List items;
    Activity activity;
    PullToRefreshListView listView;

    public FavoriteAdapter(
            ShouCang shouCang,
            android.app.Activity _activity,
            Context _context,
            PullToRefreshListView _listView,
            List data,
            String[] from,
            int[] to) {
        super(_context, data, R.layout.shou_cang_list_item, from, to);
        items = new ArrayList();
        owner = shouCang;
        // items points at the caller's list itself, so later changes to that list show up here
        // once the adapter is notified.
        items = data;
        activity = _activity;
        context = _context;
        listView = _listView;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewgroup) {
        // SimpleAdapter inflates or reuses the shou_cang_list_item row and fills the mapped
        // columns; the manual binding below then overrides or adds to those values.
        view = super.getView(position, view, viewgroup);
        CharSequence title = (CharSequence) ((Map) items.get(position)).get("title");
        String nickname = (String) ((Map) items.get(position)).get("nickname");
        String bbBirthday = (String) ((Map) items.get(position)).get("bbbirthday");
        String topicDateline = (String) ((Map) items.get(position)).get("topicdateline");
        String foreignId = (String) ((Map) items.get(position)).get("foreignid");
        String favId = (String) ((Map) items.get(position)).get("favid");
        String faceUrl = (String) ((Map) items.get(position)).get("face");
        String bbType = (String) ((Map) items.get(position)).get("bbtype");
        ((Map) items.get(position)).get("bangname");
        ((Map) items.get(position)).get("bpic");
        TextView titleView = (TextView) view.findViewById(R.id.title_tv);
        TextView nicknameView = (TextView) view.findViewById(R.id.name_tv);
        TextView datelineView = (TextView) view.findViewById(R.id.date_tv);
        TextView statusView = (TextView) view.findViewById(R.id.baobao_month_tv);
        ImageView faceView = (ImageView) view.findViewById(R.id.member_touXiang);
        ImageView taotaoIcon = (ImageView) view.findViewById(R.id.tao_bao_iv);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.ProgressBar);
        // This value is unboxed below with no null check, so every row map must hold
        // is_tao_bao_product as a Boolean.
        Boolean isTaoBao = (Boolean) ((Map) items.get(position)).get("is_tao_bao_product");
        datelineView.setText(topicDateline);
        titleView.setText(title);
        nicknameView.setText(nickname);
        if (isTaoBao.booleanValue()) {
            taotaoIcon.setVisibility(View.VISIBLE);
        } else {
            taotaoIcon.setVisibility(View.GONE);
        }
        // bbtype picks the status text and colour. For 3 and 2, bbbirthday is parsed as a long and
        // formatted through AppUtils; 1, 4 and 0 show fixed labels; any other code blanks the
        // line. bbtype must be non-null because equals is called on it.
        if (bbType.equals("3")) {
            int color = context.getResources().getColor(R.color.fense);
            // An empty or missing bbbirthday leaves the label blank and skips the colour. A
            // non-numeric value makes parseLong throw.
            if (bbBirthday != null && bbBirthday.length() > 0) {
                statusView.setTextColor(color);
                statusView.setText((new StringBuilder()).append("\u5B9D\u5B9D").append(AppUtils.formatBabyAge(Long.parseLong(bbBirthday))).toString());
            } else {
                statusView.setText("");
            }
        } else if (bbType.equals("2")) {
            int color = context.getResources().getColor(R.color.lanse);
            if (bbBirthday != null && bbBirthday.length() > 0) {
                statusView.setTextColor(color);
                statusView.setText((new StringBuilder()).append("\u6000\u5B55").append(AppUtils.formatPregnancyWeeks(Long.parseLong(bbBirthday))).toString());
            } else {
                statusView.setText("");
            }
        } else if (bbType.equals("1")) {
            int color = context.getResources().getColor(R.color.luse);
            statusView.setTextColor(color);
            statusView.setText("\u5907\u5B55\u4E2D");
        } else if (bbType.equals("4")) {
            int color = context.getResources().getColor(R.color.depthBlack);
            statusView.setTextColor(color);
            statusView.setText("\u672A\u5A5A");
        } else if (bbType.equals("0")) {
            int color = context.getResources().getColor(R.color.depthBlack);
            statusView.setTextColor(color);
            statusView.setText("\u5176\u4ED6");
        } else {
            statusView.setText("");
        }
        // FavoriteImageCallback finds this ImageView with findViewWithTag. A recycled row gets the
        // new row's tag, so a late result for the old row no longer matches this view.
        faceView.setTag(foreignId);
        // A null address, an empty one, or exactly the fixed base address on this line counts as
        // no avatar: the default head is shown and no load starts.
        if (faceUrl == null || faceUrl.length() <= 0 || faceUrl.equals("http://open.babycircle.example")) {
            faceView.setImageResource(R.drawable.default_user_head);
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            // A non-null return is shown at once. A null return keeps the default head and leaves
            // the spinner visible until FavoriteImageCallback runs.
            Bitmap d = MainTab.getImageLoader(context.getApplicationContext()).loadBitmap(faceUrl, foreignId, new FavoriteImageCallback(this, progressBar), Boolean.valueOf(false));
            if (d == null) {
                faceView.setImageResource(R.drawable.default_user_head);
            } else {
                faceView.setImageBitmap(d);
                progressBar.setVisibility(View.GONE);
            }
        }
        // A new listener is created on each bind, so a click opens the topic of the row shown now
        // and not that of an earlier recycled row.
        view.setOnClickListener(new FavoriteTopicClickListener(this, foreignId));
        // Removal is offered only for the viewer's own favourites, comparing the list's uid
        // case-insensitively with the logged-in uid; owner.uid must be non-null.
        if (owner.uid.equalsIgnoreCase(Login.getUid(owner))) {
            view.setOnCreateContextMenuListener(new FavoriteContextMenuListener(this, favId, position));
        }
        return view;
    }
}
