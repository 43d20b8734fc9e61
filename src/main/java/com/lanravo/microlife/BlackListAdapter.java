/*
 * Binds each black-list member map to a row. The nickname becomes the title, the bbtype code picks
 * a colored status line, an avatar is loaded through a shared image loader, and the row gets a
 * remove button and a tap that opens the profile. Rows are recycled through convertView. Each
 * avatar ImageView is tagged with the uid so the async load callback can find the row that shows
 * that member.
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

final class BlackListAdapter extends SimpleAdapter
{

	/**
	 * ctx also supplies colors and resources and starts activities. data must be a list of maps
	 * with the keys nickname, uid, face, bbtype and bbbirthday.
	 */
	public BlackListAdapter(Black_list black_list, Context ctx, List data, PullToRefreshListView blackListView, String from[], int to[])
	{
		super(ctx, data, R.layout.black_list_item, from, to);
		owner = black_list;
		items = new ArrayList();
		items = data;
		context = ctx;
		listView = blackListView;
		inflater = LayoutInflater.from(ctx);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// Reuses the recycled row when the list passes one in and inflates a new one only when
		// needed.
		View view = convertView;
		if(view == null)
			view = inflater.inflate(R.layout.black_list_item, parent, false);
		// bbbirthday must be a Long and the other values Strings, or these casts throw. A null
		// bbtype throws at the equals checks below.
		String nickname = (String)((Map)items.get(position)).get("nickname");
		String uid = (String)((Map)items.get(position)).get("uid");
		String face = (String)((Map)items.get(position)).get("face");
		String bbtype = (String)((Map)items.get(position)).get("bbtype");
		Long bbbirthday = (Long)((Map)items.get(position)).get("bbbirthday");
		TextView title = (TextView)view.findViewById(R.id.title_tv);
		TextView tv06 = (TextView)view.findViewById(R.id.baobaoBirthday_tv);
		ProgressBar pb = (ProgressBar)view.findViewById(R.id.ProgressBar);
		Button btn_quxiaoheimingdan = (Button)view.findViewById(R.id.cancel_black_list_btn);
		view.findViewById(R.id.black_icon_iv);
		// Each bind creates a new listener that captures this row's uid and position, so a
		// recycled row never acts on the member it showed before.
		btn_quxiaoheimingdan.setOnClickListener(new BlackListAdapterRemoveClickListener(this, uid, position));
		title.setText(nickname);
		// bbtype picks the status line. 3 and 2 add text computed from bbbirthday, 1, 4 and 0 show
		// fixed labels with their own colors, and any other value clears the text.
		if(bbtype.equals("3"))
		{
			int yellow = context.getResources().getColor(R.color.fense);
			// A null or non-positive timestamp clears the text instead of formatting it.
			if(bbbirthday != null && bbbirthday.longValue() > 0L)
			{
				tv06.setTextColor(yellow);
				Context context1 = context;
				tv06.setText((new StringBuilder("\u5B9D\u5B9D")).append(AppUtils.formatBabyAge(bbbirthday.longValue())).toString());
			} else
			{
				tv06.setText("");
			}
		} else
		if(bbtype.equals("2"))
		{
			int yellow = context.getResources().getColor(R.color.lanse);
			if(bbbirthday != null && bbbirthday.longValue() > 0L)
			{
				tv06.setTextColor(yellow);
				Context context1 = context;
				tv06.setText((new StringBuilder("\u6000\u5B55")).append(AppUtils.formatPregnancyWeeks(bbbirthday.longValue())).toString());
			} else
			{
				tv06.setText("");
			}
		} else
		if(bbtype.equals("1"))
		{
			tv06.setTextColor(context.getResources().getColor(R.color.luse));
			tv06.setText("\u5907\u5B55\u4E2D");
		} else
		if(bbtype.equals("4"))
		{
			tv06.setTextColor(context.getResources().getColor(R.color.depthBlack));
			tv06.setText("\u672A\u5A5A");
		} else
		if(bbtype.equals("0"))
		{
			tv06.setTextColor(context.getResources().getColor(R.color.depthBlack));
			tv06.setText("\u5176\u4ED6");
		} else
		{
			tv06.setText("");
		}
		ImageView iv_tx = (ImageView)view.findViewById(R.id.member_touXiang);
		// An empty face and one fixed placeholder URL skip loading and go straight to the default
		// head.
		if(face != null && face.length() > 0 && !face.equals("http://open.lmbang.com"))
		{
			// The tag must be set before loadImage, because the callback looks this view up by uid
			// after the row may have been recycled.
			iv_tx.setTag(uid);
			pb.setVisibility(0);
			// A non-null return is shown at once and the spinner hidden. On null the default head
			// and the spinner stay until the callback fills the view in.
			Bitmap face1 = MainTab.getWidgetB(context.getApplicationContext()).loadImage(face, uid, new BlackListAdapterImageLoadCallback(this, pb), Boolean.valueOf(false));
			if(face1 == null)
			{
				iv_tx.setImageResource(R.drawable.default_user_head);
			} else
			{
				iv_tx.setImageBitmap(face1);
				pb.setVisibility(8);
			}
		} else
		{
			iv_tx.setTag(uid);
			iv_tx.setImageResource(R.drawable.default_user_head);
			pb.setVisibility(8);
		}
		// A tap on the row itself opens the member's profile. The remove button handles its own
		// clicks.
		view.setOnClickListener(new ItemOpenProfileListener(this, uid));
		return view;
	}

	Context context;
	PullToRefreshListView listView;
	private LayoutInflater inflater;
	/**
	 * The same list handed to the superclass, read directly by getView.
	 */
	private List items;
	final Black_list owner;
}
