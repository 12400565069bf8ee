package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.compat.runComposable

/**
 * Top bars' navigation icons R8 merged under this name: the back arrow, which runs [onClick]. The
 * media info bar uses id 19 and the settings bars 27; [marker] only tells R8's constructors apart.
 */
class `SortDialogKt$$ExternalSyntheticLambda2`(
  @JvmField val onClick: Function0<*>,
  @JvmField val classId: Int,
  @JvmField val marker: Byte,
) : Function2<Any?, Any?, Any?> {
  override fun invoke(composer: Any?, changed: Any?): Any? {
    runComposable(composer as Composer) {
      IconButton(onClick = { onClick() }) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.action_back))
      }
    }
    return Unit
  }
}
