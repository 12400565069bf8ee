// Stand-in for sora-editor's EditorColorScheme, which is not served here: colours kept by type id.
package io.github.rosemoe.sora.widget.schemes

open class EditorColorScheme {
  private val colors = HashMap<Int, Int>()

  open fun setColor(type: Int, color: Int) {
    colors[type] = color
  }

  /**
   * Nothing is preset here, unlike sora-editor, whose constructor applies default colours.
   */
  open fun getColor(type: Int): Int = colors[type] ?: 0

  companion object {
    const val WHOLE_BACKGROUND = 1
    const val TEXT_NORMAL = 2
    const val LINE_NUMBER = 3
    const val LINE_NUMBER_BACKGROUND = 4
    const val LINE_DIVIDER = 5
    const val CURRENT_LINE = 6
    const val SELECTION_INSERT = 7
    const val SELECTION_HANDLE = 8
    const val SELECTED_TEXT_BACKGROUND = 9
    const val KEYWORD = 10
    const val COMMENT = 11
    const val LITERAL = 12
    const val OPERATOR = 13
  }
}
