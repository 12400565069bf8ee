package me.zhanghai.compose.preference

import androidx.compose.ui.text.AnnotatedString
import app.torvozo.mpvrx.ui.player.screenshot.ScreenshotFormat

/**
 * A list preference's value text, R8 merged under this name: 22 a screenshot format's name. Value
 * texts are composable (value, composer, changed), as AiIntegrationScreenLambda38's are.
 */
class `ListPreferenceKt$$ExternalSyntheticLambda0`(
  @JvmField val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {
  override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? =
    when (classId) {
      else -> AnnotatedString((p1 as ScreenshotFormat).displayName)
    }
}
