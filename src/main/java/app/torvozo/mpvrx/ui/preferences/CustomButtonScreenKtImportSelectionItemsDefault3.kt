package app.torvozo.mpvrx.ui.preferences

/**
 * Content types of lazy list items as compiled items(list) calls pass them, R8 merged under this
 * name: the item at the index of [items] has none (null), as items() without a content type gives;
 * 1 the file browser's folders, 2 its videos.
 */
class CustomButtonScreenKtImportSelectionItemsDefault3(
  @JvmField val classId: Int,
  @JvmField val items: List<*>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = null
}
