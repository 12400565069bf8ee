/*
 * Builds the subtitle settings screen as a function over LazyListScope. Each call adds three
 * header and card pairs in this order: general, fonts and style. The order of the item calls is
 * the order shown on screen. The class only forwards its constructor values. The general card gets
 * the preferences alone. The fonts card gets the launcher, scope, context, file manager and state
 * through state3. The style card gets state4 through state16 plus the context.
 */
package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import com.github.k1rakishou.fsaf.FileManager
import kotlinx.coroutines.CoroutineScope

class SubtitlesPreferencesItems(
  private val preferences: SubtitlesPreferences,
  private val launcher: ManagedActivityResultLauncher<*, *>,
  private val scope: CoroutineScope,
  private val context: Context,
  private val fileManager: FileManager,
  private val state: State<*>,
  private val state1: State<*>,
  private val state2: State<*>,
  private val state3: State<*>,
  private val state4: State<*>,
  private val state5: State<*>,
  private val state6: State<*>,
  private val state7: State<*>,
  private val state8: State<*>,
  private val state9: State<*>,
  private val state10: State<*>,
  private val state11: State<*>,
  private val state12: State<*>,
  private val state13: State<*>,
  private val state14: State<*>,
  private val state15: State<*>,
  private val state16: State<*>,
) : (LazyListScope) -> Unit {
  override operator fun invoke(listScope: LazyListScope) {
    // Each header and card is its own lazy item, so the list composes it separately from the
    // others.
    listScope.item {
      Text(stringResource(R.string.pref_subtitles_general))
    }

    listScope.item {
      SubtitlesPreferencesCardContent(preferences)
    }

    listScope.item {
      Text(stringResource(R.string.pref_subtitles_fonts))
    }

    listScope.item {
      // The arguments are positional, and every state is typed State<*>. The compiler therefore
      // cannot catch a swapped state; their order must match this function's parameters.
      SubtitlesFontsCardContent(
        launcher,
        preferences,
        scope,
        context,
        fileManager,
        state,
        state1,
        state2,
        state3,
      )
    }

    listScope.item {
      Text(stringResource(R.string.pref_subtitles_style))
    }

    listScope.item {
      // The same positional rule applies here. The context comes last, after the thirteen states.
      SubtitlesStyleCardContent(
        preferences,
        state4,
        state5,
        state6,
        state7,
        state8,
        state9,
        state10,
        state11,
        state12,
        state13,
        state14,
        state15,
        state16,
        context,
      )
    }
  }
}
