package app.torvozo.mpvrx.ui.browser.playlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/**
 * The header items (0, and 1 when the list asks for two) that AiIntegrationScreenLambda38's
 * list branch (2) puts above a list of names, with the current name and its callback. No
 * first-commit code builds that branch and no file tells what the headers show: they show nothing.
 */
class `PlaylistDetailScreenKt$$ExternalSyntheticLambda19`(
  @JvmField val name: String,
  @JvmField val callback: Function1<*, *>,
  @JvmField val classId: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = Unit
}
