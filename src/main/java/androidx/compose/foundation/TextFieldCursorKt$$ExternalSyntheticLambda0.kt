package androidx.compose.foundation

import androidx.compose.runtime.Composer
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.preferences.YtdlPreferences
import app.torvozo.mpvrx.ui.preferences.SubtitleItems

/** R8's holder of the yt-dlp settings' Subtitles & Language card (id 10), which reads and writes its settings itself. */
class `TextFieldCursorKt$$ExternalSyntheticLambda0`(
  private val preferences: YtdlPreferences,
  vararg states: Any?,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) = runComposable(composer) { SubtitleItems(preferences) }
}
