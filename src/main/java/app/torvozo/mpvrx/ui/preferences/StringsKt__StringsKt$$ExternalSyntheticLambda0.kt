@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.compat.runComposable

/**
 * Composable lambdas of the settings screens that R8 merged under kotlin's
 * `StringsKt__StringsKt$$ExternalSyntheticLambda0` (a package only the standard library may use,
 * so they live here): 16 recomposes the settings search screen with its flags, 17 is a search
 * result's category tag.
 */
class `StringsKt__StringsKt$$ExternalSyntheticLambda0`(
  @JvmField val `f$0`: Any?,
  @JvmField val `f$1`: Int,
  @JvmField val classId: Int,
) : Function2<Any?, Any?, Any?> {
  /** 17 captures only the preference. */
  constructor(classId: Int, preference: SearchablePreference) : this(preference, 0, classId)

  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (classId) {
      16 -> (`f$0` as SettingsSearchScreen).Content(updateChangedFlags(`f$1` or 1), p1 as GapComposer)
      else ->
        runComposable(p1 as Composer) {
          Text(
            (`f$0` as SearchablePreference).category,
            Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            style = MaterialTheme.typography.labelSmall,
          )
        }
    }
    return Unit
  }
}
