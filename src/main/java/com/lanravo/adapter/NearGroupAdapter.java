/*
 * Binds nearby groups to list rows; each group is a HashMap read through the keys gid, members,
 * title, level, icon, introduction and dist. getView reuses rows through a MemberViewHolder kept
 * in the view tag. It loads the level and group icons through MainTab's image loader, using
 * URL-tagged ImageViews that MemberLevelListener and MemberIconListener check before setting a
 * result. It also turns the distance into a coarse label. Row taps go to MemberClickListener,
 * which reads items and context from this adapter.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanravo.microlife.MainTab;
import com.lanravo.microlife.R;
import com.lanravo.widget.CustomTextView_for_bang_list;

import java.util.ArrayList;
import java.util.HashMap;

public final class NearGroupAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Replaced by the constructor's list, which is stored as the same object rather than copied.
     */
    ArrayList items = new ArrayList();
    /**
     * Scratch value that every bind rewrites with the level icon URL of the current row.
     */
    private String levelIconUrl ="";

    Context context;

    public NearGroupAdapter(Context paramContext, ArrayList paramArrayList) {

        context = paramContext;
        items = paramArrayList;
        inflater = LayoutInflater.from(paramContext);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int paramInt) {
        return items.get(paramInt);
    }

    @Override
    public final long getItemId(int paramInt) {
        return 0L;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        MemberViewHolder holder = null;

        if (paramView == null) {
            holder = new MemberViewHolder();
            paramView = inflater.inflate(R.layout.listitem_group_near, null);

            holder.icon = ((ImageView) paramView.findViewById(R.id.member_touXiang));
            holder.titleView = ((CustomTextView_for_bang_list) paramView.findViewById(R.id.title_tv));
            holder.levelImage = (ImageView) paramView.findViewById(R.id.dyvip);
            holder.dyText =  ((TextView) paramView.findViewById(R.id.dytv));
            holder.membersText = ((TextView) paramView.findViewById(R.id.member_count_tv));
            holder.distanceText = ((TextView) paramView.findViewById(R.id.distext));
            holder.levelText = (TextView) paramView.findViewById(R.id.level);
            holder.introText = ((TextView) paramView.findViewById(R.id.desc_tv));
            paramView.setTag(holder);
        } else {
            holder = (MemberViewHolder) paramView.getTag();
        }
        holder.itemLayout = ((RelativeLayout) paramView.findViewById(R.id.layout_group_detail));
        // Each bind attaches a listener holding the current position, so tapping a recycled row
        // opens the group it now shows.
        holder.itemLayout.setOnClickListener(new MemberClickListener(this, paramInt));
        // Every key read in this method must be present: a missing key makes get return null, and
        // toString then throws.
        holder.membersText.setText(((HashMap) items.get(paramInt)).get("members").toString());
        holder.titleView.setText(((HashMap) items.get(paramInt)).get("title").toString());

        // Levels "1" to "4" pick an icon URL; any other level gets none.
        String level = (((HashMap) items.get(paramInt)).get("level").toString());
        
        if (level.equals("1"))
        	levelIconUrl = "http://img5.lamaqun.com/images/comm/qlv1.png";
        else if (level.equals("2"))
        	levelIconUrl = "http://img5.lamaqun.com/images/comm/qlv2.png";
        else if (level.equals("3"))
        	levelIconUrl = "http://img5.lamaqun.com/images/comm/qlv3.png";
        else if (level.equals("4"))
        	levelIconUrl = "http://img5.lamaqun.com/images/comm/qlv4.png";
        else
        	levelIconUrl = "";
        
        if(levelIconUrl == null || ("".equals(levelIconUrl)) || (levelIconUrl.equals("http://open.lmbang.com"))){
        	// With no level icon, the tag is still updated so a late load of the row's previous
        	// icon is dropped, and the image is cleared.
        	holder.levelImage.setTag(levelIconUrl);
        	holder.levelImage.setImageDrawable(null);
		}
        else{
        	holder.levelImage.setTag(levelIconUrl);
        	
        	// A bitmap the loader already holds comes back at once; otherwise MemberLevelListener
        	// sets it later if the tag still matches.
        	Bitmap bitmap = MainTab.getImageLoader(context.getApplicationContext()).loadBitmap(levelIconUrl, levelIconUrl, new MemberLevelListener(this, holder), false);
        	if(bitmap != null){
        		holder.levelImage.setImageBitmap(bitmap);
        	}
        }
                
        String iconUrl = (((HashMap) items.get(paramInt)).get("icon").toString());
        // An empty or bare base-address icon shows the placeholder without a load. Otherwise a
        // bitmap already held is shown at once, or the placeholder waits for MemberIconListener.
        if ((iconUrl == null) || ("".equals(iconUrl)) || (iconUrl.equals("http://open.lmbang.com"))) {
            holder.icon.setTag(iconUrl);
            holder.icon.setImageResource(R.drawable.loading1);
        } else {
            holder.icon.setTag(iconUrl);
            Bitmap bitmap = MainTab.getImageLoader(context.getApplicationContext()).loadBitmap(iconUrl, iconUrl, new MemberIconListener(this, holder), false);
            if (bitmap == null) {
                holder.icon.setImageResource(R.drawable.loading1);
            } else {
                holder.icon.setImageBitmap(bitmap);
            }
        }
        holder.introText.setText(((HashMap) items.get(paramInt)).get("introduction").toString());

        // dist must be a decimal integer string, or parseInt throws NumberFormatException.
        int distance = Integer.parseInt(((HashMap) items.get(paramInt)).get("dist").toString());
        String distanceStr = "";
        // Distances under 100, and from 100 to 999, collapse to fixed labels, while larger ones
        // show the number. For example, 50 gives "<100米 ", 100 gives "<1000米", and 2500 gives
        // "2500米".
        if (distance < 100) {
            distanceStr = "<100米 ";
        } else if (distance >= 100 && distance < 1000) {
            distanceStr = "<1000米";
        } else {
            distanceStr = distance + "米";
        }
        holder.distanceText.setText(distanceStr);
        holder.levelText.setVisibility(View.GONE);
        return paramView;
    }

}
