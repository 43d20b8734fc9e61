/*
 * Text watcher for GroupChatActivity's input field that swaps which control is shown as the user
 * types. On each change it reads the field's trimmed text and stores it in the text field. Empty
 * text shows emptyInputView and hides sendButton; any other text does the reverse.
 */
package com.lanravo.microlife;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class InputTextWatcher
  implements TextWatcher
{
  String text;
  final GroupChatActivity activity;
  EditText editText;
  InputTextWatcher(GroupChatActivity paramGroupChatActivity, EditText paramEditText)
  {
    this.activity = paramGroupChatActivity;
    this.editText = paramEditText;
  }

  public final void afterTextChanged(Editable paramEditable)
  {
  }

  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    // The text is read from the EditText itself, not from the callback's CharSequence, and
    // trimming means whitespace-only input such as "  " counts as empty.
    this.text = this.editText.getText().toString().trim();
    if ((this.text == null) || ("".equals(this.text)))
    {
      this.activity.emptyInputView.setVisibility(0);
      // Visibility 4 (INVISIBLE) hides the send button but keeps its layout space, so the two
      // views swap without shifting the layout.
      this.activity.sendButton.setVisibility(4);
      return;
    }
    this.activity.emptyInputView.setVisibility(4);
    this.activity.sendButton.setVisibility(0);
  }
}
