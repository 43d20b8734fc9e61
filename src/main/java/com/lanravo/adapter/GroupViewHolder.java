package com.lanravo.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View holder pattern for the group items in list.
 *
 *
 */
final class GroupViewHolder {
    ImageView avatar;// 头像
    TextView nameView;// 群名称
    TextView countView;// 群人数
    TextView descView;// 群描述
    ImageView levelIcon;//等级
    RelativeLayout container;
}
