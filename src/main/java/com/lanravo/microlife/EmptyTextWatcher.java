/*
 * TextWatcher whose three callbacks all have empty bodies, so attaching it to a text field changes
 * nothing; the Reply_goods reference is stored but not read here.
 */
package com.lanravo.microlife;

import android.text.Editable;
import android.text.TextWatcher;

final class EmptyTextWatcher
  implements TextWatcher
{
  final Reply_goods replyGoods;

  EmptyTextWatcher(Reply_goods paramReply_goods)
  {
    this.replyGoods = paramReply_goods;
  }

  public final void afterTextChanged(Editable paramEditable)
  {
  }

  public final void beforeTextChanged(CharSequence paramCharSequence, int start, int count, int after)
  {
  }

  public final void onTextChanged(CharSequence paramCharSequence, int start, int before, int count)
  {
  }
}
