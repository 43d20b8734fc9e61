package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import com.lanravo.model.Category;

// ClassifyItemClickListener - OnItemClickListener
// 分类列表项点击监听器: 根据分类类型type分发到不同的跳转逻辑
//   type=0: 二级分类页 (GroupChatClassifySecond, 携带子项列表, 请求码370)
//   type=1: 二级分类页 (GroupChatClassifySecond type=1, 请求码369)
//   type=2: 选择城市 (SelectCity, 请求码364)
//   type=3: 二级分类页 (GroupChatClassifySecond type=3, 请求码366)
final class ClassifyItemClickListener implements AdapterView.OnItemClickListener {

	final GroupChatClassifyActivity activity;

	ClassifyItemClickListener(GroupChatClassifyActivity activity) {
		this.activity = activity;
	}

	/**
	 * position minus one maps the clicked row onto categories, so row 1 is categories index 0.
	 * This offset suggests row 0 is a header.
	 */
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// 根据被点击分类的type值进行不同的处理
		
		// type=0: 跳转到二级分类页,传递该分类的子项列表和标题
		if (((Category) activity.categories.get(position - 1)).getType() == 0) {
			// 构建Intent传递子项列表数据
			Intent intentSecond = new Intent();
			// 传递该分类的子项列表数组
			intentSecond.putExtra("childList",
					((Category) activity.categories.get(position - 1)).getChildren().toArray());
			// 传递该分类的名称作为页面标题
			intentSecond.putExtra("title", ((Category) activity.categories.get(position - 1)).getName());
			// Only type 0 sends the child list along.
			intentSecond.putExtra("type", 0);
			// 跳转到GroupChatClassifySecond(二级分类Activity)
			intentSecond.setClass(activity, GroupChatClassifySecond.class);
			// Each type uses its own request code: 370, 369, 364 or 366. The result handler tells
			// them apart by that code, so the codes must stay distinct.
			activity.startActivityForResult(intentSecond, 370);
			
		// type=1: 跳转到二级分类页,以分类名称作为标题
		} else if (((Category) activity.categories.get(position - 1)).getType() == 1) {
			// 构建Intent
			Intent intentDongtai = new Intent();
			// 传递分类名称作为页面标题
			intentDongtai.putExtra("title", ((Category) activity.categories.get(position - 1)).getName());
			intentDongtai.putExtra("type", 1);
			// 同样跳转到GroupChatClassifySecond
			intentDongtai.setClass(activity, GroupChatClassifySecond.class);
			activity.startActivityForResult(intentDongtai, 369);
			
		// type=2: 跳转到选择城市页面(SelectCity)
		} else if (((Category) activity.categories.get(position - 1)).getType() == 2) {
			// 构建Intent并跳转到SelectCity,让用户选择城市
			Intent intentSelectCity = new Intent();
			// The city page gets no extras. The result comes back under code 364.
			intentSelectCity.setClass(activity, SelectCity.class);
			// 请求码364,选择结果在onActivityResult中处理
			activity.startActivityForResult(intentSelectCity, 364);
			
		// type=3: 跳转到二级分类页(GroupChatClassifySecond type=3)
		} else if (((Category) activity.categories.get(position - 1)).getType() == 3) {
			// 构建Intent
			Intent intent = new Intent();
			// 传递分类标题
			intent.putExtra("title", ((Category) activity.categories.get(position - 1)).getName());
			// Types 1 and 3 send only the title and type, with no children.
			intent.putExtra("type", 3);
			// 跳转到GroupChatClassifySecond
			intent.setClass(activity, GroupChatClassifySecond.class);
			// 请求码366,返回时获取结果
			activity.startActivityForResult(intent, 366);
		}
	}
}
