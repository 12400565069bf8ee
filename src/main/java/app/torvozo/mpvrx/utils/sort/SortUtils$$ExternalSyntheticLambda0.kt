package app.torvozo.mpvrx.utils.sort

import app.torvozo.mpvrx.ui.preferences.SearchablePreference

/**
 * Key selectors R8 put under this name. classId 16 keys a settings search result by where it lives,
 * its title and its summary.
 */
class `SortUtils$$ExternalSyntheticLambda0`(
  @JvmField val `$r8$classId`: Int,
) : Function1<Any?, Any> {
  override fun invoke(p1: Any?): Any {
    val preference = p1 as SearchablePreference
    return "${preference.category}|${preference.titleRes ?: preference.title}|${preference.summaryRes ?: preference.summary}"
  }
}
