/*
 * Grid adapter that turns each Address into a cell showing a time, an optional picture or text
 * caption, and an indicator icon. getView reuses cells through MicroDiaryMultiViewHolder and
 * formats the entry time. It then picks the cell's look from three fields: street, used as the
 * picture url, city, used as the caption, and district, which controls the indicator. A picture is
 * requested from the shared image loader, and TimelineThumbCallback sets it if it arrives after
 * getView returns.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravo.microlife.R;
import com.lanravo.microlife.AppUtils;
import com.lanravo.microlife.MainTab;
import com.lanravo.model.Address;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class MicroDiaryMultiAdapter extends BaseAdapter {
    Context context;

    private List items;

    public MicroDiaryMultiAdapter(Context context2, List list) {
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
        // The id is just the position.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        Address address = (Address) items.get(i);
        MicroDiaryMultiViewHolder viewHolder;
        View view1;
        if (view == null) {
            view1 = View.inflate(context, R.layout.micro_diary_multi_gv_items, null);
            viewHolder = new MicroDiaryMultiViewHolder();
            viewHolder.infoView = (TextView) view1.findViewById(R.id.cmicro_diary_multi_time_tv);
            viewHolder.nameView = (TextView) view1.findViewById(R.id.cmicro_diary_multi_text_tv);
            viewHolder.countView = (TextView) view1.findViewById(R.id.cmicro_diary_multi_audio_time_tv);
            viewHolder.timeView = (TextView) view1.findViewById(R.id.cmicro_diary_multi_num_tv);
            viewHolder.avatarView = (ImageView) view1.findViewById(R.id.cmicro_diary_multi_photo_iv);
            viewHolder.levelView = (ImageView) view1.findViewById(R.id.cmicro_diary_multi_audio_ib);
            view1.setTag(viewHolder);
        } else {
            viewHolder = (MicroDiaryMultiViewHolder) view.getTag();
            view1 = view;
        }
        String s = address.getCity();
        // The timestamp is in seconds
        Date date = new Date(Long.parseLong(address.getProvince()) * 1000L);
        // SimpleDateFormat uses the device's default time zone, and HH:mm keeps only hour and
        // minute, so entries from different days can show the same time.
        String s1 = new SimpleDateFormat("HH:mm").format(date);
        viewHolder.infoView.setText(s1);
        // 8 and 0 are View.GONE and View.VISIBLE. The count view is always hidden here, so its
        // fixed text never shows.
        viewHolder.countView.setVisibility(8);
        viewHolder.countView.setText("12");
        viewHolder.timeView.setText(address.getDetail());
        // timeView shows the detail text by default; the no-picture branches below hide it again.
        viewHolder.timeView.setVisibility(0);
        String s2 = address.getStreet();
        // The picture is tagged with its url, the key of its load; a late load for another url is
        // dropped.
        viewHolder.avatarView.setTag(s2);
        // A null or empty url, or the bare placeholder host string, means no picture; the cell's
        // look then depends on city and district.
        if (s2 == null || "".equals(s2) || s2.equals("http://open.lmbang.com")) {
            // Text entry: a plain text background, the city as caption and the detail hidden. The
            // indicator shows only when district is non-empty.
            if (s != null && !"".equals(s)) {
                viewHolder.avatarView.setImageResource(R.drawable.pure_text_bg);
                viewHolder.nameView.setText(address.getCity());
                viewHolder.nameView.setVisibility(0);
                viewHolder.timeView.setVisibility(8);
                if (address.getDistrict() == null || "".equals(address.getDistrict())) {
                    viewHolder.levelView.setVisibility(8);
                } else {
                    viewHolder.levelView.setVisibility(0);
                }
            } else if (address.getDistrict() != null && !"".equals(address.getDistrict())) {
                viewHolder.timeView.setVisibility(8);
                viewHolder.levelView.setVisibility(8);
                viewHolder.nameView.setVisibility(8);
                viewHolder.avatarView.setImageResource(R.drawable.pure_audio_bg);
            }
        } else {
            // The url is both the address and the load key that TimelineThumbCallback checks
            // against the view's tag. The caption is hidden for picture cells.
            Bitmap bitmap = MainTab.getImageLoader(context.getApplicationContext()).loadBitmap(s2, s2, new TimelineThumbCallback(this, viewHolder), Boolean.valueOf(false));
            viewHolder.nameView.setVisibility(8);
            if (bitmap != null) {
                bitmap = AppUtils.scaleBitmap(bitmap, 150, 150);
                viewHolder.avatarView.setImageBitmap(bitmap);
            } else {
                // Empty until the callback brings this url's picture, not the recycled row's last.
                viewHolder.avatarView.setImageDrawable(null);
            }
            if (address.getDistrict() == null || "".equals(address.getDistrict())) {
                viewHolder.levelView.setVisibility(8);
            } else {
                viewHolder.levelView.setVisibility(0);
            }
        }
        // A new listener is bound on every call, so a recycled cell opens the entry it now shows.
        view1.setOnClickListener(new MicroDiaryMultiClickListener(this, address));
        return view1;
    }
}
