package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravo.microlife.AppUtils;
import com.lanravo.microlife.MainTab;
import com.lanravo.model.Address;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Lists timeline entries with a time, a name or avatar, and an optional level mark. Each item is
 * an Address.
 */
public final class TimelineAdapter2 extends BaseAdapter {
    Context context;

    private List items;

    public TimelineAdapter2(Context context2, List list) {
        context = context2;
        items = list;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        Address address = (Address) items.get(i);
        DiaryViewHolder2 diaryviewholder2;
        View view1;
        if (view == null) {
            view1 = View.inflate(context, 0x7f0300bd, null);
            diaryviewholder2 = new DiaryViewHolder2();
            diaryviewholder2.infoView = (TextView) view1.findViewById(0x7f0803de);
            diaryviewholder2.nameView = (TextView) view1.findViewById(0x7f0803e2);
            diaryviewholder2.countView = (TextView) view1.findViewById(0x7f0803e4);
            diaryviewholder2.timeView = (TextView) view1.findViewById(0x7f0803e5);
            diaryviewholder2.avatarView = (ImageView) view1.findViewById(0x7f0803e1);
            diaryviewholder2.levelView = (ImageView) view1.findViewById(0x7f0803e3);
            view1.setTag(diaryviewholder2);
        } else {
            diaryviewholder2 = (DiaryViewHolder2) view.getTag();
            view1 = view;
        }
        String s = address.getCity();
        // The timestamp is in seconds
        Date date = new Date(Long.parseLong(address.getProvince()) * 1000L);
        // Only the hour and minute are shown. For example, 3600 seconds shows "01:00" in a UTC+0
        // zone.
        String s1 = new SimpleDateFormat("HH:mm").format(date);
        diaryviewholder2.infoView.setText(s1);
        // 8 is View.GONE and 0 is View.VISIBLE. The count view is always hidden, so its text is
        // never seen.
        diaryviewholder2.countView.setVisibility(8);
        diaryviewholder2.countView.setText("12");
        diaryviewholder2.timeView.setText(address.getDetail());
        diaryviewholder2.timeView.setVisibility(0);
        String s2 = address.getStreet();
        // With no usable street url, the row shows a fixed icon. A city gives a named row.
        // Otherwise a non-empty district gives a different icon.
        if (s2 == null || "".equals(s2) || s2.equals("http://open.lmbang.com")) {
            if (s != null && !"".equals(s)) {
                diaryviewholder2.avatarView.setImageResource(0x7f0206aa);
                diaryviewholder2.nameView.setText(address.getCity());
                diaryviewholder2.nameView.setVisibility(0);
                diaryviewholder2.timeView.setVisibility(8);
                if (address.getDistrict() == null || "".equals(address.getDistrict())) {
                    diaryviewholder2.levelView.setVisibility(8);
                } else {
                    diaryviewholder2.levelView.setVisibility(0);
                }
            } else if (address.getDistrict() != null && !"".equals(address.getDistrict())) {
                diaryviewholder2.timeView.setVisibility(8);
                diaryviewholder2.levelView.setVisibility(8);
                diaryviewholder2.avatarView.setImageResource(0x7f0206a9);
            }
        } else {
            // The url serves as both source and key. The bitmap arrives now or later through
            // TimelineThumbCallback.
            Bitmap bitmap = MainTab.getImageLoader(context.getApplicationContext()).loadBitmap(s2, s2, new TimelineThumbCallback(this, diaryviewholder2), Boolean.valueOf(false));
            diaryviewholder2.nameView.setVisibility(8);
            if (bitmap != null) {
                bitmap = AppUtils.scaleBitmap(bitmap, 150, 150);
                diaryviewholder2.avatarView.setImageBitmap(bitmap);
            }
            if (address.getDistrict() == null || "".equals(address.getDistrict())) {
                diaryviewholder2.levelView.setVisibility(8);
            } else {
                diaryviewholder2.levelView.setVisibility(0);
            }
        }
        view1.setOnClickListener(new DiaryClickListener2(this, address));
        return view1;
    }
}
