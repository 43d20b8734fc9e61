/*
 * Runnable that reruns the editor's bang search with the flag false, then clears the editor's
 * loading flag, and only then hides the loading indicator.
 */
package com.lanravo.microlife;

final class BangEditorReloadRunnable
  implements Runnable
{
  final EditorScrollListener owner;

  BangEditorReloadRunnable(EditorScrollListener paramEditorScrollListener)
  {
    this.owner = paramEditorScrollListener;
  }

  @Override
  public final void run()
  {
    SearchBangWithInputEditor.searchBangs(this.owner.editor, false);
    this.owner.editor.loading = false;
    SearchBangWithInputEditor.hideLoading(this.owner.editor);
  }
}
