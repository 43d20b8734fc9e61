/*
 * Caches the single label view of a text_type_list row for TextListAdapter.
 */
package com.lanravo.adapter;

import android.widget.TextView;

final class TextViewHolder {

	TextView label;

}
