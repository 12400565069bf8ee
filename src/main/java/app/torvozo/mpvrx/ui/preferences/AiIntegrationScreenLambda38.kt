package app.torvozo.mpvrx.ui.preferences

import androidx.compose.ui.text.AnnotatedString
import app.torvozo.mpvrx.preferences.AiProvider
import app.torvozo.mpvrx.ui.player.NotificationStyle
import java.util.Locale

/** The valueToText labels of the settings lists; [classId] picks which list's values it names. */
class AiIntegrationScreenLambda38(val classId: Int) : Function1<Any?, AnnotatedString> {
  override fun invoke(value: Any?): AnnotatedString =
    when (classId) {
      0, 11 -> AnnotatedString((value as AiProvider).displayName)
      9 -> AnnotatedString((value as NotificationStyle).displayName)
      // Output formats are stored lower case and shown upper case, "vtt" as "VTT".
      10 -> AnnotatedString((value as String).uppercase(Locale.ROOT))
      // The blank language code is the auto-detect choice.
      else -> AnnotatedString((value as String).ifBlank { "Auto-detect" })
    }
}
