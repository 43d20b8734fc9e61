/*
 * Shows group system notices, each an InfoBean, as rows with avatar, title, summary, time, and
 * either an action button or a handled-state label. getView reads a notice's status ("1" to "7")
 * and read state ("0" to "3"). It picks a placeholder avatar from the status and the button or
 * label from both. It then wires a JoinClickListener on the button and a SysMsgClickListener on
 * the row. The listeners reach back through the package-visible activity and context fields. The
 * list is held by reference, and getCount and getItem read it directly.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravo.microlife.AppUtils;
import com.lanravo.microlife.GroupChatSysMsgActivity;
import com.lanravo.microlife.MainTab;
import com.lanravo.microlife.R;
import com.lanravo.model.InfoBean;

import java.util.List;

public final class GroupSysMsgAdapter extends BaseAdapter{
	/**
	 * Owning screen. JoinClickListener calls its handleNotice to act on a notice.
	 */
	GroupChatSysMsgActivity activity;
	/**
	 * Used here to inflate rows and reach the application context, and by SysMsgClickListener to
	 * start activities.
	 */
	Context context;
	private List list;
	
	 public GroupSysMsgAdapter(Context context, List list,GroupChatSysMsgActivity activity){
		 this.context = context;
		 this.list = list;
		 this.activity=activity;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it does not follow an item if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Stays null if inflation itself throws. In that case the method returns null.
		View contentView = null;
		SysMsgViewHolder sysHolder;
		try{
			// A new row is inflated on every call and convertView is not used. Each row therefore
			// gets a fresh holder and fresh listeners.
			contentView = View.inflate(context,R.layout.group_sysmsg_list_item, null);;
			sysHolder = new SysMsgViewHolder();
			 
			// A position past the list's end returns the bare inflated row with nothing bound.
			if(position <list.size()){
				InfoBean item = (InfoBean) list.get(position);
				// The InfoBean getters carry notice fields, going by the locals they feed:
				// getType10 holds the read state, getContent the status, getPath the user id,
				// getFilePath the group id, getVersion the avatar URL and getName the nickname.
				String readStatus = item.getType10();
				String status = item.getContent();
				String uid = item.getPath();
				String gid = item.getFilePath();
				String avatarUrl = item.getVersion();
				String	nickName = item.getName();
					
				sysHolder.avatarView = (ImageView) contentView.findViewById(R.id.msg_user_head_image);
				sysHolder.nameView = (TextView) contentView.findViewById(R.id.msg_tv_group_name);
				sysHolder.descView = (TextView) contentView.findViewById(R.id.msg_tv_summary);
				sysHolder.statusView  = (TextView) contentView.findViewById(R.id.msg_tv_handle_state);
				sysHolder.timeView = (TextView) contentView.findViewById(R.id.msg_tv_send_time);
				contentView.setTag(sysHolder);
				// getIcon must hold a decimal number. Anything else throws NumberFormatException,
				// which the catch below prints, and the rest of the row stays unbound.
				sysHolder.timeView.setText(AppUtils.formatTime(Long.parseLong(item.getIcon())));
				sysHolder.nameView.setText(item.getDescription());
				sysHolder.descView.setText(item.getUrl());
			
				sysHolder.actionButton=(Button) contentView.findViewById(R.id.msg_btn_handle);
				// The listener gets the nickname as the key it passes to handleNotice. It also
				// gets the holder, so it can swap the button for a label in place.
				sysHolder.actionButton.setOnClickListener(new JoinClickListener(this, nickName, status,sysHolder));
				
				// the message status picks the placeholder: group icon or user face
				Bitmap iconmap = null;
				// A null or empty URL, or the fixed placeholder address, skips the loader. The tag
				// is set either way. A status outside "1" to "7" keeps whatever image the layout
				// declares.
				if(avatarUrl == null || "".equals(avatarUrl) || avatarUrl.equals("http://open.example")){
						sysHolder.avatarView.setTag(avatarUrl);
						if("1".equals(status)){
							sysHolder.avatarView.setImageResource(R.drawable.icon_qunzhu_default);
						}else if("2".equals(status)){
							sysHolder.avatarView.setImageResource(R.drawable.face_male_nopic);
						}else if("3".equals(status)){
							sysHolder.avatarView.setImageResource(R.drawable.icon_qunzhu_default);
						}else if("4".equals(status)){
							sysHolder.avatarView.setImageResource(R.drawable.icon_qunzhu_default);
						}else if("5".equals(status)){
							sysHolder.avatarView.setImageResource(R.drawable.face_male_nopic);
						}else if("6".equals(status)){
							sysHolder.avatarView.setImageResource(R.drawable.icon_qunzhu_default);
						}else if("7".equals(status)){
							sysHolder.avatarView.setImageResource(R.drawable.face_male_nopic);
						}
			    }else{
			    		sysHolder.avatarView.setTag(avatarUrl);
			    		// The URL serves as both address and key. AvatarLoadCallback gets the
			    		// holder and status so it can show the image, or the same placeholder,
			    		// when the loader reports back.
			    		iconmap = MainTab.getWidgetB(context.getApplicationContext()).loadBitmap(avatarUrl, avatarUrl, new AvatarLoadCallback(this,sysHolder,status), false);
	                	// Same placeholder table as above and as AvatarLoadCallback. For example,
	                	// status "2" with a null return shows the male face.
	                	if (iconmap == null) {
		        			if("1".equals(status)){
								sysHolder.avatarView.setImageResource(R.drawable.icon_qunzhu_default);
							}else if("2".equals(status)){
								sysHolder.avatarView.setImageResource(R.drawable.face_male_nopic);
							}else if("3".equals(status)){
								sysHolder.avatarView.setImageResource(R.drawable.icon_qunzhu_default);
							}else if("4".equals(status)){
								sysHolder.avatarView.setImageResource(R.drawable.icon_qunzhu_default);
							}else if("5".equals(status)){
								sysHolder.avatarView.setImageResource(R.drawable.face_male_nopic);
							}else if("6".equals(status)){
								sysHolder.avatarView.setImageResource(R.drawable.icon_qunzhu_default);
							}else if("7".equals(status)){
								sysHolder.avatarView.setImageResource(R.drawable.face_male_nopic);
							}
	                    } else {
	                    	sysHolder.avatarView.setImageBitmap(iconmap);
	                    }
			    }
				
					// "0" still pending: offer the action button; otherwise show the handled state
					if("0".equals(readStatus)){
						
						// Only statuses 1, 2 and 6 offer an action, each with its own button
						// label. The others hide both the button and the label.
						if("1".equals(status)){
							sysHolder.actionButton.setVisibility(View.VISIBLE);
							sysHolder.statusView.setVisibility(View.GONE);
							sysHolder.actionButton.setText("加入该群");
						}else if("2".equals(status)){
							sysHolder.actionButton.setVisibility(View.VISIBLE);
							sysHolder.statusView.setVisibility(View.GONE);
							sysHolder.actionButton.setText("通过申请");
						}else if("3".equals(status)){
							sysHolder.actionButton.setVisibility(View.GONE);
							sysHolder.statusView.setVisibility(View.GONE);
						}else if("4".equals(status)){
							sysHolder.actionButton.setVisibility(View.GONE);
							sysHolder.statusView.setVisibility(View.GONE);
						}else if("5".equals(status)){
							sysHolder.actionButton.setVisibility(View.GONE);
							sysHolder.statusView.setVisibility(View.GONE);
						}else if("6".equals(status)){
							sysHolder.actionButton.setVisibility(View.VISIBLE);
							sysHolder.statusView.setVisibility(View.GONE);
							sysHolder.actionButton.setText("申请加入");
						}else if("7".equals(status)){
							sysHolder.actionButton.setVisibility(View.GONE);
							sysHolder.statusView.setVisibility(View.GONE);
						}
						
						
					}else if("1".equals(readStatus)){ 
						// Read state "1": statuses 1, 2 and 6 show the same done labels that
						// JoinClickListener sets after a successful tap, so a rebuilt row matches.
						// The other statuses show nothing.
						if("1".equals(status)){
							sysHolder.actionButton.setVisibility(View.GONE);
							sysHolder.statusView.setVisibility(View.VISIBLE);
							sysHolder.statusView.setText("已加入");
						}else if("2".equals(status)){
							sysHolder.actionButton.setVisibility(View.GONE);
							sysHolder.statusView.setVisibility(View.VISIBLE);
							sysHolder.statusView.setText("已通过");
						}else if("3".equals(status)){
							sysHolder.actionButton.setVisibility(View.GONE);
							sysHolder.statusView.setVisibility(View.GONE);
						}else if("4".equals(status)){
							sysHolder.actionButton.setVisibility(View.GONE);
							sysHolder.statusView.setVisibility(View.GONE);
						}else if("5".equals(status)){
							sysHolder.actionButton.setVisibility(View.GONE);
							sysHolder.statusView.setVisibility(View.GONE);
						}else if("6".equals(status)){
							sysHolder.actionButton.setVisibility(View.GONE);
							sysHolder.statusView.setVisibility(View.VISIBLE);
							sysHolder.statusView.setText("已申请");
						}else if("7".equals(status)){
							sysHolder.actionButton.setVisibility(View.GONE);
							sysHolder.statusView.setVisibility(View.GONE);
						}
					}else if("2".equals(readStatus)){
						// Read state "2": statuses 1, 2 and 6 share one rejected label, and the
						// rest show nothing.
						if("1".equals(status)){
							sysHolder.actionButton.setVisibility(View.GONE);
							sysHolder.statusView.setVisibility(View.VISIBLE);
							sysHolder.statusView.setText("已拒绝");
						}else if("2".equals(status)){
							sysHolder.actionButton.setVisibility(View.GONE);
							sysHolder.statusView.setVisibility(View.VISIBLE);
							sysHolder.statusView.setText("已拒绝");
						}else if("3".equals(status)){
							sysHolder.actionButton.setVisibility(View.GONE);
							sysHolder.statusView.setVisibility(View.GONE);
						}else if("4".equals(status)){
							sysHolder.actionButton.setVisibility(View.GONE);
							sysHolder.statusView.setVisibility(View.GONE);
						}else if("5".equals(status)){
							sysHolder.actionButton.setVisibility(View.GONE);
							sysHolder.statusView.setVisibility(View.GONE);
						}else if("6".equals(status)){
							sysHolder.actionButton.setVisibility(View.GONE);
							sysHolder.statusView.setVisibility(View.VISIBLE);
							sysHolder.statusView.setText("已拒绝");
						}else if("7".equals(status)){
							sysHolder.actionButton.setVisibility(View.GONE);
							sysHolder.statusView.setVisibility(View.GONE);
						}
					}else if("3".equals(readStatus)){
						// Read state "3" follows the same pattern with an ignored label. A read
						// state outside "0" to "3" leaves both views as the layout inflated them.
						if("1".equals(status)){
							sysHolder.actionButton.setVisibility(View.GONE);
							sysHolder.statusView.setVisibility(View.VISIBLE);
							sysHolder.statusView.setText("已忽略");
						}else if("2".equals(status)){
							sysHolder.actionButton.setVisibility(View.GONE);
							sysHolder.statusView.setVisibility(View.VISIBLE);
							sysHolder.statusView.setText("已忽略");
						}else if("3".equals(status)){
							sysHolder.actionButton.setVisibility(View.GONE);
							sysHolder.statusView.setVisibility(View.GONE);
						}else if("4".equals(status)){
							sysHolder.actionButton.setVisibility(View.GONE);
							sysHolder.statusView.setVisibility(View.GONE);
						}else if("5".equals(status)){
							sysHolder.actionButton.setVisibility(View.GONE);
							sysHolder.statusView.setVisibility(View.GONE);
						}else if("6".equals(status)){
							sysHolder.actionButton.setVisibility(View.GONE);
							sysHolder.statusView.setVisibility(View.VISIBLE);
							sysHolder.statusView.setText("已忽略");
						}else if("7".equals(status)){
							sysHolder.actionButton.setVisibility(View.GONE);
							sysHolder.statusView.setVisibility(View.GONE);
						}
					}
					// Row taps are routed by status and read state in SysMsgClickListener.
					contentView.setOnClickListener(new SysMsgClickListener(this, status, readStatus, item, gid, uid));
			
			}
		}catch(Exception e){
			// Any failure while binding is only printed. The partly bound row is still returned,
			// so one bad notice does not stop the list from drawing.
			e.printStackTrace();
		}
		return contentView;
	}

}
