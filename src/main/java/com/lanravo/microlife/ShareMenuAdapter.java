/*
 * Binds share-menu rows from a list of maps and gives each row a click listener for its position.
 * The listener reads this adapter's url, description and shareContent when it shares.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lanravo.model.AudioRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ShareMenuAdapter extends SimpleAdapter {

	private List items = new ArrayList();
	private LayoutInflater inflater;

	private Context context;
	final Topic topic;
	String description;
	AudioRecord shareContent;
	String url;
	private String title;

	public ShareMenuAdapter(Topic topic, Context context, List items, String url, String description, String title,
			AudioRecord shareContent) {
		// SimpleAdapter is given null from and to arrays, because getView below does all the
		// binding itself.
		super(context, items, R.layout.share_menu_item, null, null);
		this.topic = topic;
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.url = url;
		this.description = description;
		this.title = title;
		this.shareContent = shareContent;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = inflater.inflate(R.layout.share_menu_item, null);

		TextView itemText = (TextView) convertView.findViewById(R.id.share_content);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.share_icon);

		// Each map must hold a String under "name" and an Integer drawable id under "icon"; a
		// missing icon fails when it is unboxed.
		String textPart = (String) ((Map) items.get(position)).get("name");
		int icon = (Integer) ((Map) items.get(position)).get("icon");
		itemText.setText(textPart);
		imageView.setImageResource(icon);

		// A new listener is set on every bind, so a recycled row always shares for its current
		// position. That position selects the case in ShareMenuItemClickListener.
		convertView.setOnClickListener(new ShareMenuItemClickListener(this, position));

		return convertView;
	}

}
