// Stand-in for sora-editor's CodeEditor, which is not served here: a view that holds the edited text
// and its colour scheme; it draws nothing itself.
package io.github.rosemoe.sora.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import io.github.rosemoe.sora.widget.schemes.EditorColorScheme

open class CodeEditor @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
  private val content = StringBuilder()

  var colorScheme: EditorColorScheme = EditorColorScheme()
    set(value) {
      field = value
      invalidate()
    }

  val text: CharSequence get() = content

  fun setText(text: CharSequence?) {
    content.setLength(0)
    content.append(text ?: "")
    invalidate()
  }
}
