/*
 * Builds the long-press menu for one topic row. It first recomputes the adapter's isAdmin, canMove
 * and canDelete flags from the login group id and the "admin_rights_json" preference. It then adds
 * a delete item when the topic's uid is the logged-in user's, plus delete and move items for
 * admins who hold those rights on the topic's group.
 */
package com.lanravo.microlife;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ContextMenu;
import android.view.View;

import org.json.JSONObject;

//帖子长按菜单
final class GeRenZiLiaoTopicListAdapterContextMenuListener implements View.OnCreateContextMenuListener {

  GeRenZiLiaoTopicListAdapterContextMenuListener(GeRenZiLiaoTopicListAdapter adapter, String bid, String uid, CharSequence title, int position,
      String tid, String creen_hanle, String topicBangName) {
    this.adapter = adapter;
    this.bid = bid;
    this.uid = uid;
    this.title = title;
    this.position = position;
    this.tid = tid;
    this.creen_hanle = creen_hanle;
    this.topicBangName = topicBangName;
  }

  final GeRenZiLiaoTopicListAdapter adapter;
  private final String topicBangName;
  private final String bid;
  private final String uid;
  private final CharSequence title;
  private final int position;
  private final String tid;
  private final String creen_hanle;

  @Override
  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

    SharedPreferences user_status = PreferenceManager.getDefaultSharedPreferences(adapter.context);

    String grid = Login.getGid(adapter.context);
    // Admin rights are read only for group id "5"; any other value clears all three flags.
    if (grid.equals("5")) {
      String json_info = user_status.getString("admin_rights_json", "");
      // Bad JSON or a missing "movetopic" or "deltopic" key ends parsing early. The flags are then
      // left as the gid branch had set them so far, or as the previous menu build left them.
      try {
        JSONObject jsonobject = new JSONObject(json_info);
        if (jsonobject.has("gid")) {
          int gid = jsonobject.getInt("gid");

          // A gid of 1 grants delete and move on every group; a gid of 2 grants each right only
          // for groups listed in the JSON.
          if (gid == 1) {
            adapter.isAdmin = true;
            adapter.canMove = true;
            adapter.canDelete = true;
          } else if (gid == 2) {

            adapter.isAdmin = true;
            adapter.canMove = false;
            adapter.canDelete = false;

            String movetopic_rights = jsonobject.getString("movetopic");

            // The ids are compared exactly with this topic's bid: "3,7,12" with bid "7" sets the
            // flag, but " 7" with a leading space would not match.
            String[] ids = movetopic_rights.split(",");

            for (int i = 0; i < ids.length; i++) {
              if (ids[i].equals(bid)) {
                adapter.canMove = true;
                break;
              }
            }

            String deltopic_rights = jsonobject.getString("deltopic");

            ids = deltopic_rights.split(",");

            for (int i = 0; i < ids.length; i++) {
              if (ids[i].equals(bid)) {
                adapter.canDelete = true;
                break;
              }
            }
          }

        }

      } catch (Exception e) {

      }
    } else {
      adapter.isAdmin = false;
      adapter.canMove = false;
      adapter.canDelete = false;
    }

    if (uid.equals(Login.getUid(adapter.context))) {
      // DeleteTopicItemListener acts only on id 0; the admin items also use id 0 but carry their
      // own listeners.
      menu.add(0, 0, 0, "删除").setOnMenuItemClickListener(
          new DeleteTopicItemListener(GeRenZiLiaoTopicListAdapterContextMenuListener.this, title, position, tid));
    }

    if (adapter.isAdmin) {
      if (adapter.canDelete) {
        menu.add(0, 0, 0, "删帖")
            .setOnMenuItemClickListener(new DeleteTopicMenuListener(GeRenZiLiaoTopicListAdapterContextMenuListener.this, creen_hanle, tid));
      }
      if (adapter.canMove) {
        menu.add(0, 0, 0, "转帮").setOnMenuItemClickListener(
            new MoveTopicMenuListener(GeRenZiLiaoTopicListAdapterContextMenuListener.this, creen_hanle, tid, bid, topicBangName));

      }
    }

  }

}
