package app.torvozo.mpvrx.ui.preferences

/** The content type of the item at an index of `items(list)`: the default, null. */
class PreferencesScreenItemsContentType(
  @JvmField val `f$0`: List<*>,
  @JvmField val `$r8$classId`: Int,
) : Function1<Int, Any?> {
  override fun invoke(index: Int): Any? {
    `f$0`[index]
    return null
  }
}
