package app.torvozo.mpvrx.ui.player

/**
 * One-argument callbacks of the search fields that do nothing (the fields search as the query
 * changes); classId 1 is onExpandedChange, 2 is onSearch.
 */
class `VideoFilters$$ExternalSyntheticLambda0`(
  @JvmField val `$r8$classId`: Int,
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) = Unit
}
