package app.torvozo.mpvrx.ui.editor

// Content type of a help list item; all entries share the same (null) type.
internal class HelpItemKey(private val items: List<HelpEntry>) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    // An out-of-range index still throws here before null is returned.
    items[index]
    return null
  }
}
