package app.torvozo.mpvrx.ui.browser.playlist

/**
 * An index lambda over [list]: the item at the index, which AiIntegrationScreenLambda38's
 * name-set branch (id 20) takes as each item's key.
 */
class `PlaylistScreen$$ExternalSyntheticLambda42`(
  @JvmField val list: List<*>,
  @JvmField val classId: Int,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = list[index]
}
