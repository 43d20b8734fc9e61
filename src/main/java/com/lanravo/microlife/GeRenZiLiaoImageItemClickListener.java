/*
 * Opens ViewImages from the profile's image grid, passing the activity's whole gridList as "map"
 * and the tapped position as "selection".
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

// 点击图片一条帖子的部分，浏览图片
final class GeRenZiLiaoImageItemClickListener implements AdapterView.OnItemClickListener {

  GeRenZiLiaoImageItemClickListener(GeRenZiLiao activity) {
    this.activity = activity;
  }

  final GeRenZiLiao activity;

  @Override
  public void onItemClick(AdapterView<?> parent, View v, int index, long id) {
    @SuppressWarnings("unchecked")
    HashMap<String, String> map = (HashMap<String, String>) parent.getItemAtPosition(index);
    map.get("pid");
    Intent intent = new Intent(activity, ViewImages.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // The index is a grid position, so it points at the right entry only while gridList holds the
    // grid's items in the same order.
    intent.putExtra("map", activity.gridList);
    intent.putExtra("selection", index);
    activity.startActivity(intent);
  }

}
