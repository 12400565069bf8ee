// Stand-in for sora-editor's EditorColorScheme, which is not served here: colours kept by type id.
package io.github.rosemoe.sora.widget.schemes

open class EditorColorScheme {
  private val colors = HashMap<Int, Int>()

  open fun setColor(type: Int, color: Int) {
    colors[type] = color
  }

  open fun getColor(type: Int): Int = colors[type] ?: 0
}
