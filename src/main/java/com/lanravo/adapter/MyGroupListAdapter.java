/*
 * Binds the user's groups, a list of GroupItem, to rows showing an avatar, name, member count,
 * description, admin marker, flag icon and level icon. getView reuses rows through a
 * MyGroupViewHolder kept in the view tag. Images load through MainTab's image loader, and each
 * ImageView's tag is stamped with the URL it should show, so GroupAvatarListener and
 * GroupLevelListener can drop late results on recycled rows. Row taps go to
 * GroupItemClickListener, which reads source, activity and context and writes selectedId.
 */
package com.lanravo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanravo.microlife.GroupChatMy;
import com.lanravo.microlife.Login;
import com.lanravo.microlife.MainTab;
import com.lanravo.microlife.R;
import com.lanravo.model.GroupItem;

import java.util.ArrayList;

public final class MyGroupListAdapter extends BaseAdapter {

    Context context;
    Activity activity;
    private ArrayList groups;
    private LayoutInflater inflater;
    /**
     * Scratch value that every getView call rewrites with the level icon URL of the row being
     * bound.
     */
    private String levelIconUrl = "";

    /**
     * Flag passed to the constructor; the value "Topic" makes row taps open a dialog instead of
     * the group chat.
     */
    String source;
    public String selectedId;

    public MyGroupListAdapter(Context paramContext, ArrayList list, String flag, GroupChatMy groupChatMy) {
        groups = list;
        context = paramContext;
        inflater = LayoutInflater.from(paramContext);
        source = flag;
        activity = groupChatMy;
    }

    @Override
    public final int getCount() {
        return groups.size();
    }

    @Override
    public final Object getItem(int paramInt) {
        return null;
    }

    @Override
    public final long getItemId(int paramInt) {
        return 0L;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {

        // 得到该项的数据对象
        GroupItem inviteBean = (GroupItem) groups.get(paramInt);
        MyGroupViewHolder holder = null;

        // A new row inflates the layout and caches its views in a holder; a recycled row takes its
        // holder back from the tag.
        if (paramView == null) {
            paramView = inflater.inflate(R.layout.listitem_newgroup, null);
            holder = new MyGroupViewHolder();
            holder.avatar = ((ImageView) paramView.findViewById(R.id.group_touXiang_iv));
            holder.nameText = ((TextView) paramView.findViewById(R.id.group_name_tv));
            holder.memberCountText = ((TextView) paramView.findViewById(R.id.group_member_tv));
            holder.descText = ((TextView) paramView.findViewById(R.id.group_desc_tv));
            holder.levelImage = (ImageView) paramView.findViewById(R.id.qlevel);
            holder.adminText = ((TextView) paramView.findViewById(R.id.admin));
            holder.flagImage = (ImageView) paramView.findViewById(R.id.flag);
            paramView.setTag(holder);
        } else {
            holder = (MyGroupViewHolder) paramView.getTag();
        }
        holder.itemLayout = ((RelativeLayout) paramView.findViewById(R.id.layout_group_detail));
        // A new listener is attached on every bind, so a recycled row opens the group it now shows
        // rather than the one it showed before.
        holder.itemLayout.setOnClickListener(new GroupItemClickListener(this, inviteBean));
        holder.nameText.setText(((GroupItem) groups.get(paramInt)).getTitle());
        holder.memberCountText.setText(((GroupItem) groups.get(paramInt)).getMemberCount() + "人");
        holder.descText.setText(((GroupItem) groups.get(paramInt)).getDescription());
        // The admin marker shows only when the group's owner uid matches the logged-in uid
        // returned by Login.getUid.
        if (((GroupItem) groups.get(paramInt)).getOwnerUid().equals(Login.getUid(context)))
            holder.adminText.setVisibility(View.VISIBLE);
        else {
            holder.adminText.setVisibility(View.GONE);
        }

        String strFlag = ((GroupItem) groups.get(paramInt)).getFlag();

        // Flag "1" hides the flag icon and "2" shows it; any other value keeps whatever visibility
        // the recycled row already had.
        if (strFlag.equals("1")) {
            holder.flagImage.setVisibility(View.GONE);
        } else if (strFlag.equals("2")) {
            holder.flagImage.setVisibility(View.VISIBLE);
        }
        String iconUrl = ((GroupItem) groups.get(paramInt)).getIconUrl();
        Bitmap bitmap = null;

        // A null, empty or bare base-address icon gets the placeholder with no load. The tag is
        // still updated, so a pending load for the row's previous URL is ignored.
        if ((iconUrl == null) || ("".equals(iconUrl)) || (iconUrl.equals("http://open.lmbang.com"))) {
            holder.avatar.setTag(iconUrl);
            holder.avatar.setImageResource(R.drawable.loading1);
        } else {
            holder.avatar.setTag(iconUrl);
            // The tag is set before loading so the listener's equality check matches. A bitmap the
            // loader already holds returns here at once; otherwise the placeholder stays until
            // GroupAvatarListener delivers.
            bitmap = MainTab.getImageLoader(context.getApplicationContext()).loadBitmap(iconUrl, iconUrl, new GroupAvatarListener(this, holder), false);
            if (bitmap == null) {
                holder.avatar.setImageResource(R.drawable.loading1);
            } else {
                holder.avatar.setImageBitmap(bitmap);
            }
        }
        String level = ((GroupItem) groups.get(paramInt)).getLevel();
        // Levels "1" to "4" each pick an icon URL; any other level gets none.
        if (level.equals("1")) {
            levelIconUrl = "http://img5.lamaqun.com/images/comm/qlv1.png";
        } else if (level.equals("2")) {
            levelIconUrl = "http://img5.lamaqun.com/images/comm/qlv2.png";
        } else if (level.equals("3")) {
            levelIconUrl = "http://img5.lamaqun.com/images/comm/qlv3.png";
        } else if (level.equals("4")) {
            levelIconUrl = "http://img5.lamaqun.com/images/comm/qlv4.png";
        } else {
            levelIconUrl = "";
        }
        if ((levelIconUrl == null) || ("".equals(levelIconUrl)) || (levelIconUrl.equals("http://open.lmbang.com"))) {
            holder.levelImage.setTag(levelIconUrl);
            // Clearing the drawable stops a recycled row from keeping the previous group's level
            // icon.
            holder.levelImage.setImageDrawable(null);
        } else {
            holder.levelImage.setTag(levelIconUrl);
            bitmap = MainTab.getImageLoader(context.getApplicationContext()).loadBitmap(levelIconUrl, levelIconUrl, new GroupLevelListener(this, holder), false);
            if (bitmap != null) {
                holder.levelImage.setImageBitmap(bitmap);
            }
        }
        return paramView;
    }

}
