/*
 * Feeds an ExpandableListView from two shared structures: groups, an ordered list of group-name
 * strings, and childMap, which maps each group name to a list of per-user HashMaps. Each child row
 * shows a user's counters, a type badge, an avatar loaded by key, and follow or unfollow buttons
 * whose listeners carry the user's uid and row positions. Success tasks later change isfollow in
 * the same child map and call notifyDataSetChanged, which rebinds the rows here. Both collections
 * are kept by reference, so the owner's edits show after a notify.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 内部类：
 * 列表适配器
 */
final class FollowListAdapter extends BaseExpandableListAdapter {
    /**
     * The activity whose loadingLayout the button listeners reveal and whose resources supply the
     * age text colours.
     */
    final Da_ren_tui_jian owner;

    /**
     * Maps a group name to an ArrayList of child HashMaps. A name with no entry counts as an empty
     * group in getChildrenCount.
     */
    private HashMap childMap;

    /**
     * Group names in display order. An index into this list is the groupPosition used by every
     * method.
     */
    private ArrayList groups;

    /**
     * Searched by FollowListAdapterImageCallback for the avatar ImageView whose tag matches a
     * finished image load.
     */
    ExpandableListView listView;

    /**
     * Used to build the inflater, to get the application context for the image loader, and to
     * start the profile activity.
     */
    Context context;

    private LayoutInflater inflater;

    // 构造方法
    public FollowListAdapter(Da_ren_tui_jian activity, Context context, HashMap childMap, ArrayList groups, ExpandableListView listView) {
        super();

        this.owner = activity;
        this.context = context;

        // 将指定的XML文件转为View
        this.inflater = LayoutInflater.from(this.context);

        this.childMap = childMap;
        this.groups = groups;

        this.listView = listView;
    }

    /**
     * 获取指定子标签
     */
    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        // 获取指定分组标签
        String groupName = (String) this.getGroup(groupPosition);
        // 获取指定分组下的标签列表
        ArrayList children = (ArrayList) this.childMap.get(groupName);

        // 获取所指定的子标签
        return children.get(childPosition);
    }

    /**
     * 获取子标签的ID
     */
    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // Every child reports the same id 0, which fits hasStableIds returning false.
        return 0L;
    }

    /**
     * 获取指定标签的布局
     */
    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Rows are recycled: a view is inflated and its children looked up only once, and the
        // ViewHolder then travels in the view's tag so later binds skip findViewById.
        ViewHolder holder;

        // 复用已缓存的View
        if (convertView == null) {
            // 将指定的XML文件转为View
            convertView = this.inflater.inflate(R.layout.all_buttons, parent, false);

            // 实例化内部类
            holder = new ViewHolder(this);
            // 给变量赋值
            holder.avatar = (ImageView) convertView.findViewById(R.id.follow_list_icon);
            holder.nameText= (TextView) convertView.findViewById(R.id.follow_list_name);
            holder.birthdayText = (TextView) convertView.findViewById(R.id.follow_list_brief);
            holder.fansText = (TextView)convertView.findViewById(R.id.item_fans);
            holder.postsText = (TextView)convertView.findViewById(R.id.item_posts);
            holder.topicsText = (TextView)convertView.findViewById(R.id.item_topics);
            holder.levelBadge = (ImageView)convertView.findViewById(R.id.follow_list_levelbadge);
            // Every row holds both buttons, and the isfollow check below makes exactly one of them
            // visible.
            holder.followButton = (Button)convertView.findViewById(R.id.btn_follow);
            holder.unfollowButton = (Button)convertView.findViewById(R.id.item_btn_unfollow);

            // 将view放入tag中，后面好从里面取数值
            convertView.setTag(holder);
        } else {
            // 如果不是第一次生成view，就从缓存里取出
            holder = (ViewHolder) convertView.getTag();
        }

        // The child is a HashMap keyed by field name. Every key read below must be present with
        // exactly the cast type (Integer, or Long for bbbirthday), because each value is unboxed
        // directly.
        HashMap child = (HashMap) this.getChild(groupPosition, childPosition);

        // 昵称
        String nickname = (String) child.get("nickname");
        holder.nameText.setText(nickname);

        // 宝宝类型
        int bbType = ((Integer) child.get("bbtype")).intValue();
        // bbbirthday
        long bbBirthday = ((Long) child.get("bbbirthday")).longValue();


        // 头像face
        String face = (String) child.get("face");
        // groupname
        String groupName = (String) child.get("group_name");
        // uid
        String uid = (String) child.get("uid");

        // topics
        int topics = ((Integer)child.get("topics")).intValue();
        // posts
        int posts = ((Integer)child.get("posts")).intValue();
        // fansnum
        int fansNum = ((Integer)child.get("fansnum")).intValue();
        // bbgender
        int bbGender = ((Integer)child.get("bbgender")).intValue();
        // isfollow
        int isFollow = ((Integer)child.get("isfollow")).intValue();

        // 设置粉丝数/帖子数等
        holder.fansText.setText(String.valueOf(fansNum));
        holder.postsText.setText(String.valueOf(posts));
        holder.topicsText.setText(String.valueOf(topics));

        // 根据是否已关注决定关注按钮和取消关注按钮的显隐
        if(isFollow==0){
            // An isfollow of 0 shows Follow. Any other value, such as the 1 set by
            // FollowSuccessUpdate, shows Unfollow. Both visibilities are set every time because a
            // recycled row may carry the opposite state.
            holder.followButton.setVisibility(View.VISIBLE);
            holder.unfollowButton.setVisibility(View.GONE);
        }else{
            holder.followButton.setVisibility(View.GONE);
            holder.unfollowButton.setVisibility(View.VISIBLE);
        }

        // The badge and the age line depend on bbtype: 3 shows a gender badge with a coloured age,
        // 2 picks a parent badge from AppUtils.getBadgeIndex, 1 and 4 show fixed badges, and any
        // other value hides the badge.
        if (bbType == 3) {
            // 显示宝宝性别信息
            holder.levelBadge.setVisibility(View.VISIBLE);
            // A birthday of 0 or less means there is no age to show, so only the text is cleared.
            if (bbBirthday > 0L) {
                // A gender of 0, and any value other than 1, gets the girl drawable and pink text.
                // Only a gender of 1 gets the boy drawable and blue text.
                if (bbGender == 0) {
                    holder.levelBadge.setBackgroundResource(R.drawable.mail_girl);
                    holder.birthdayText.setTextColor(owner.getResources().getColor(R.color.mail_item_age_pink));
                    // 设置年龄
                    holder.birthdayText.setText(AppUtils.formatAge(bbBirthday));
                } else if (bbGender == 1) {
                    holder.levelBadge.setBackgroundResource(R.drawable.mail_boy);
                    holder.birthdayText.setTextColor(owner.getResources().getColor(R.color.mail_item_age_blue));
                    // 设置年龄
                    holder.birthdayText.setText(AppUtils.formatAge(bbBirthday));
                } else {
                    holder.levelBadge.setBackgroundResource(R.drawable.mail_girl);
                    holder.birthdayText.setTextColor(owner.getResources().getColor(R.color.mail_item_age_pink));
                    // 设置年龄
                    holder.birthdayText.setText(AppUtils.formatAge(bbBirthday));
                }
            } else {
                holder.birthdayText.setText("");
            }
        } else if (bbType == 2) {
            holder.levelBadge.setVisibility(View.VISIBLE);
            if (bbBirthday > 0L) {
                // Type 2 never shows age text; the birthday only chooses the badge through
                // getBadgeIndex.
                holder.birthdayText.setText("");
                switch (AppUtils.getBadgeIndex(bbBirthday)) {
                    case 0:
                        //妈妈
                        holder.levelBadge.setBackgroundResource(R.drawable.dr_icon_mom);
                        break;
                    case 1:
                        // 爸爸
                        holder.levelBadge.setBackgroundResource(R.drawable.dr_icon_dad);
                        break;
                    case 2:
                        // 爸妈
                        holder.levelBadge.setBackgroundResource(R.drawable.dr_icon_dm);
                        break;
                }
            } else {
                holder.birthdayText.setText("");
            }
        } else if (bbType == 1) {
            // Types 1 and 4 ignore both birthday and gender.
            holder.levelBadge.setVisibility(View.VISIBLE);
            holder.levelBadge.setBackgroundResource(R.drawable.lv_lev_content);
            holder.birthdayText.setText("");
        } else if (bbType == 4) {
            holder.levelBadge.setVisibility(View.VISIBLE);
            holder.levelBadge.setBackgroundResource(R.drawable.mb_flag_v);
            holder.birthdayText.setText("");
        }else{
            holder.levelBadge.setVisibility(View.GONE);
            // Every branch except type 3 with a positive birthday clears the age text, so a
            // recycled row never keeps another user's age.
            holder.birthdayText.setText("");
        }

        // 处理头像图片：用URL与Map中的键
        if (face != null && face.length() > 0 && !face.equals("http://open.appserver.example")) {
            // 把键记在ImageView的tag中，图片加载完成后据此找到对应的ImageView
            holder.avatar.setTag((new StringBuilder(String.valueOf(groupName))).append(face).toString());
            // 加载头像，未能立即取得时显示默认头像
            Bitmap avatarBitmap = MainTab.getWidgetB(context.getApplicationContext())
                    .loadBitmap(face, (new StringBuilder(String.valueOf(groupName))).append(face).toString(), new FollowListAdapterImageCallback(this), Boolean.valueOf(false));
            // A null result shows the default avatar for now. FollowListAdapterImageCallback may
            // later find this ImageView through its tag and replace the image.
            if (avatarBitmap == null) {
                holder.avatar.setImageResource(R.drawable.people_singleimg);
            } else {
                holder.avatar.setImageBitmap(avatarBitmap);
            }
        } else {
            // 要显示默认头像的情况
            holder.avatar.setTag((new StringBuilder(String.valueOf(groupName))).append(face).toString());
            // The tag is rewritten even when no image is loaded, so a recycled ImageView stops
            // matching the key of a load started for its earlier row. For example, group "G" with
            // face "f.png" gives the key "Gf.png", and a null group gives "null" followed by the
            // face.
            holder.avatar.setImageResource(R.drawable.people_singleimg);
        }

        // followButton点击事件
        holder.followButton.setOnClickListener(new FollowListAdapterFollowClickListener(this, uid, groupPosition, childPosition));

        // unfollowButton点击事件
        holder.unfollowButton.setOnClickListener(new UnfollowClickListener(this, uid, groupPosition, childPosition));

        // 查看个人资料
        convertView.setOnClickListener(new FollowListAdapterProfileClickListener(this, uid));

        // Every listener was replaced during this bind, so clicks on a recycled view carry the uid
        // and positions of the row it shows now.
        return convertView;
    }

    /**
     * 获取指定分组下的子标签数量
     */
    @Override
    public final int getChildrenCount(int groupPosition) {
        // 获取指定分组的名字
        String groupName = (String)this.getGroup(groupPosition);
        // A group name missing from childMap gives null here and counts as 0 children instead of
        // failing.
        ArrayList children = (ArrayList)this.childMap.get(groupName);
        if(children != null) {
            return children.size();
        }

        return 0;
    }

    /**
     * 获取指定分组标签
     */
    @Override
    public final Object getGroup(int groupPosition) {
        // 获取指定的分组标签
        return this.groups.get(groupPosition);
    }

    // getGroup()的总数
    @Override
    public final int getGroupCount() {
        return this.groups.size();
    }

    // 获取分组的ID
    @Override
    public final long getGroupId(int groupPosition) {
        // Group ids are just positions, so a group's id changes if groups are reordered.
        return (long) groupPosition;
    }


    /**
     * Inflates a new header on each call and puts the group name both on the title text and in the
     * row tag.
     */
    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // 将指定的XML文件转为View
        View groupView = this.inflater.inflate(R.layout.pk_tuijian_group_item, (ViewGroup) null);

        // 获取父级标签的TextView
        TextView titleText = (TextView) groupView.findViewById(R.id.follow_list_name);
        String groupName = (String) this.getGroup(groupPosition);
        titleText.setText(groupName);

        // 设置父级标签的Tag为groupName
        titleText.setTag(groupName);

        groupView.setTag(groupName);
        groupView.setBackgroundResource(R.drawable.all_item_other_but_default);

        return groupView;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    // 返回true，这说明child可选
    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
