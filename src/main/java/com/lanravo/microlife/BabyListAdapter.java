/*
 * Binds each topic row map to a list row: SimpleAdapter fills the mapped fields and recycles the
 * view, then getView sets the texts, a stage label and colour chosen by bbtype, and the avatar.
 * Avatars are requested from MainTab's image loader under the tag topicId + "_wall", and
 * BabyListImageCallback later finds the row by that tag in the host's topicList to set the bitmap
 * and hide the spinner. Tapping a row goes through BabyListItemClickListener, which marks the row
 * read and opens Topic.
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

/**
 * 话题列表适配器，最多显示 20 条。
 */
public final class BabyListAdapter extends SimpleAdapter {
    /**
     * 传入的数据列表。
     */
    private List items = new ArrayList();

    /**
     * Row count reported once the list holds 20 or more items; below 20 the real size is used. It
     * is neither final nor private, so it can change at runtime.
     */
    int displayCount = 20;
    Context context = null;
    Activity activity = null;
    /**
     * Host screen: its application context reaches the image loader, and BabyListImageCallback
     * reaches its topicList through this field.
     */
    final Dir_list owner;

    public BabyListAdapter(Dir_list host, Activity c, Context d, List items,
                           String[] from, int[] to) {
        // items is the same list handed to SimpleAdapter, so the maps read in getView are the ones
        // super binds.
        super(d, items, R.layout.bang_list_content, from, to);
        owner = host;
        this.items = items;
        this.activity = c;
        this.context = d;
    }

    @Override
    public int getCount() {
        // Lists of 20 or more report displayCount, so with the default a 35-item list shows 20
        // rows. A list of 7 shows 7.
        return items.size() >= 20 ? displayCount : items.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(final int position, View view, ViewGroup parent) {
        View target = super.getView(position, view, parent);

        // Every row is read as a Map by key; title is taken as a CharSequence so styled text keeps
        // its spans, while the other values must be Strings or the cast throws ClassCastException.
        final CharSequence titleText = (CharSequence) ((Map) items.get(position)).get("title");
        final String nicknameText = (String) ((Map) items.get(position)).get("nickname");
        final String commentText = (String) ((Map) items.get(position)).get("comments");
        final String birthdayMs = (String) ((Map) items.get(position)).get("bbbirthday");
        final String timeText = (String) ((Map) items.get(position)).get("dateline");
        final String topicId = (String) ((Map) items.get(position)).get("tid");
        final String childStage = (String) ((Map) items.get(position)).get("bbtype");
        final String bangText = (String) ((Map) items.get(position)).get("bangname");
        final String avatarUrl = (String) ((Map) items.get(position)).get("face");

        TextView titleView = target.findViewById(R.id.item_title);
        TextView nicknameView = target.findViewById(R.id.item_nickname);
        TextView timeView = target.findViewById(R.id.item_time);
        TextView bangNameView = target.findViewById(R.id.bang_name);
        TextView contentView = target.findViewById(R.id.item_content);
        TextView stageView = target.findViewById(R.id.item_feature_time);
        ImageView avatarView = target.findViewById(R.id.item_avatar);
        ProgressBar progressBar = target.findViewById(R.id.item_avatar_progressbar);

        titleView.setText(titleText);
        contentView.setText(commentText);
        nicknameView.setText(nicknameText);
        timeView.setText(timeText);
        bangNameView.setText(bangText);

        // bbtype must be present in every row, since equals is called on it; an unlisted value
        // clears the stage text. Each branch that shows text also sets its colour, because a
        // recycled view may carry another stage's colour.
        if (childStage.equals("3")) {
            int ageColor = context.getResources().getColor(R.color.bt_green);
            if (birthdayMs != null && birthdayMs.length() > 0) {
                stageView.setTextColor(ageColor);
                // bbbirthday must hold a decimal long, or Long.parseLong throws
                // NumberFormatException.
                stageView.setText("宝宝" + AppUtils.formatBabyAge(Long.parseLong(birthdayMs)));
            } else {
                stageView.setText("");
            }
        } else if (childStage.equals("2")) {
            int ageColor = context.getResources().getColor(R.color.bt_orange);
            if (birthdayMs != null && birthdayMs.length() > 0) {
                stageView.setTextColor(ageColor);
                stageView.setText("怀孕" + AppUtils.formatPregnancyWeeks(Long.parseLong(birthdayMs)));
            } else {
                stageView.setText("");
            }
        } else if (childStage.equals("1")) {
            stageView.setTextColor(context.getResources().getColor(R.color.bt_gray));
            stageView.setText("备孕中");
        } else if (childStage.equals("4")) {
            stageView.setTextColor(context.getResources().getColor(R.color.bt_red));
            stageView.setText("未婚");
        } else if (childStage.equals("0")) {
            stageView.setTextColor(context.getResources().getColor(R.color.bt_red));
            stageView.setText("其他");
        } else {
            stageView.setText("");
        }

        // 头像：有地址时异步加载，否则显示默认头像。
        if (avatarUrl != null && avatarUrl.length() > 0 && !avatarUrl.equals("http://default-face.example")) {
            // For tid 88 the image gets the tag 88_wall and the spinner 88_wall_progressBar, the
            // exact pair BabyListImageCallback looks up, so these suffixes must stay in step with
            // it.
            avatarView.setTag(topicId + "_wall");
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setTag(topicId + "_wall_progressBar");

            // The isCached result decides how loadBitmap is called; when cached, the stored
            // bitmap is shown and the spinner is hidden.
            if (!MainTab.getImageLoader(owner.getApplicationContext()).isCached(topicId + "_wall")) {
                Bitmap cachedBitmap = MainTab.getImageLoader(owner.getApplicationContext()).loadBitmap(avatarUrl, topicId + "_wall",
                        new BabyListImageCallback(this), false);

                // A null result means the bitmap is not ready yet: the default head shows and the
                // spinner stays visible until the callback arrives.
                if (cachedBitmap == null) {
                    avatarView.setImageResource(R.drawable.default_head);
                } else {
                    avatarView.setImageBitmap(cachedBitmap);
                    progressBar.setVisibility(View.GONE);
                }
            } else {
                Bitmap cachedBitmap = MainTab.getImageLoader(owner.getApplicationContext()).loadBitmap(avatarUrl, topicId + "_wall",
                        new BabyListImageCallback(this), false);
                if (cachedBitmap != null) {
                    avatarView.setImageBitmap(cachedBitmap);
                    progressBar.setVisibility(View.GONE);
                } else {
                    avatarView.setImageResource(R.drawable.default_head);
                }
            }
        } else {
            // The tag drops the _wall suffix, so a late callback for the avatar this recycled row
            // showed before finds no matching view and the default head stays.
            avatarView.setTag(topicId);
            avatarView.setImageResource(R.drawable.default_head);
            progressBar.setVisibility(View.GONE);
        }

        // 点击条目打开帖子详情。
        target.setOnClickListener(new BabyListItemClickListener(this, topicId, position));
        return target;
    }
}
