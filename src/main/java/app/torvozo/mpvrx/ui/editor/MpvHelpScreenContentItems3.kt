package app.torvozo.mpvrx.ui.editor

/**
 * The content type of a lazy list's item for `items(list)` with no content type given, which R8
 * merged under this name over one captured list: it looks up the item at the index and gives null.
 * [classId] only tells the call sites apart (8 folders, 17 Anime4K modes).
 */
class MpvHelpScreenContentItems3(
  @JvmField val items: List<*>,
  @JvmField val classId: Int,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    items[index]
    return null
  }
}
