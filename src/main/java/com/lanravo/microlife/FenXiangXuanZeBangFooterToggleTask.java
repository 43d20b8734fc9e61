/*
 * Adds or removes the list footer by comparing the number of loaded items with
 * FenXiang_XuanZeBang.rowCount.
 */
package com.lanravo.microlife;

final class FenXiangXuanZeBangFooterToggleTask implements Runnable {
  final FenXiang_XuanZeBang owner;
  private final Boolean showFooter;

  FenXiangXuanZeBangFooterToggleTask(final FenXiang_XuanZeBang fenxiang_XuanZeBang,
      final Boolean pShowFooter) {
    owner = fenxiang_XuanZeBang;
    showFooter = pShowFooter;
  }

  @Override
  public final void run() {
    // Without a footer view, nothing happens.
    if (owner.footerView != null) {
      // Removal needs a footer present, an adapter set and at least rowCount items; e.g. with a
      // rowCount of 20, 20 loaded items remove it.
      if (owner.listView.getFooterViewsCount() > 0
          && owner.listView.getAdapter() != null
          && owner.bangList.size() >= FenXiang_XuanZeBang.rowCount) {
        owner.listView.removeFooterView(owner.footerView);
      } else if (owner.listView.getFooterViewsCount() == 0
          && showFooter && owner.bangList.size() < FenXiang_XuanZeBang.rowCount) {
        // Added only when no footer exists, showFooter is true and fewer than rowCount items are
        // loaded; showFooter is unboxed, so null throws.
        owner.listView.addFooterView(owner.footerView);
      }
    }
  }
}
