package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/**
 * The items of AiIntegrationScreenLambda38's name-set branch (4): a list of names, a flag, the set
 * of names chosen and its callback. No first-commit code builds that branch and no file tells how
 * an item is drawn: it draws nothing.
 */
class `SubtitlesPreferencesScreenKt$$ExternalSyntheticLambda8`(
  @JvmField val list: List<*>,
  @JvmField val flag: Boolean,
  @JvmField val set: Set<*>,
  @JvmField val callback: Function1<*, *>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
  override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = Unit
}
