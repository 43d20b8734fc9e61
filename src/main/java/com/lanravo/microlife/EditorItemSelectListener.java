/*
 * Handles a tap on one of the editor's search results by recording the chosen bang and closing the
 * editor with a result.
 */
package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class EditorItemSelectListener implements View.OnClickListener {
    final EditorResultAdapter parent;
    private final String bid;
    private final String name;
    private final String picUrl;

    EditorItemSelectListener(EditorResultAdapter parent, String bid, String name, String picUrl) {
        this.parent = parent;
        this.bid = bid;
        this.name = name;
        this.picUrl = picUrl;
    }

    @Override
    public final void onClick(View view) {
        // The result intent carries the bang id and name under bid and bangname. The picture URL
        // goes only to selectBang.
        Intent resultIntent = new Intent(parent.context, Bang.class);
        resultIntent.putExtra("bid", this.bid);
        resultIntent.putExtra("bangname", this.name);
        SearchBangWithInputEditor.selectBang(parent.editor, this.bid, this.picUrl, this.name);
        // setResult comes before finish so the caller receives RESULT_OK and this intent when the
        // editor closes.
        parent.editor.setResult(Activity.RESULT_OK, resultIntent);
        parent.editor.finish();
    }
}
