/*
 * Callable chosen by variant: 0 returns a dispose action for the editor; any other value
 * initializes TextMate with a Context and returns the editor.
 */
package app.torvozo.mpvrx.ui.editor

import android.content.Context

internal class EditorEffectAction(
  private val editor: SafeCodeEditor,
  variant: Int) : (Any?) -> Any? {
    private val variant: Int
    init {
      this.variant = variant
    }
  override fun invoke(arg: Any?): Any? {
    return when (this.variant) {
      0 -> {
        OnDisposeAction(editor)
      }
      else -> {
        // Throws if arg is null or not a Context.
        ScriptEditorTextMate.ensureInitialized(arg as Context)
        editor
      }
    }
  }
}
