package app.torvozo.mpvrx.ui.preferences

import android.content.res.Resources
import androidx.compose.runtime.State

/**
 * No-argument lambdas of the settings screens that R8 merged under kotlin's
 * `Regex$$ExternalSyntheticLambda1` (a package only the standard library may use, so they live
 * here): 2 opens a settings destination (the section's click callback gets the row's
 * destination); 3 computes the settings search results, the searchable preferences whose title,
 * summary, category or keywords hold the debounced query (ignoring case); a blank query finds
 * nothing.
 */
class `Regex$$ExternalSyntheticLambda1`(
  @JvmField val classId: Int,
  @JvmField val `f$0`: Any?,
  @JvmField val `f$1`: Any?,
) : Function0<Any?> {
  override fun invoke(): Any? =
    when (classId) {
      2 -> {
        (`f$0` as (SettingsDestination) -> Unit).invoke(`f$1` as SettingsDestination)
        Unit
      }
      else -> {
        val query = ((`f$0` as State<*>).value as String).trim()
        val resources = `f$1` as Resources
        if (query.isBlank()) {
          emptyList<SearchablePreference>()
        } else {
          SearchablePreferences.allPreferences.filter { preference ->
            val texts =
              listOfNotNull(
                preference.title ?: preference.titleRes?.let(resources::getString),
                preference.summary ?: preference.summaryRes?.let(resources::getString),
                preference.category,
              ) + preference.keywords
            texts.any { it.contains(query, ignoreCase = true) }
          }
        }
      }
    }
}
