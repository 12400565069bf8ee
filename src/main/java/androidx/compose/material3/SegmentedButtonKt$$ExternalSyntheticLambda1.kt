package androidx.compose.material3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.torvozo.mpvrx.compat.runComposable

/**
 * The contents of the player's frame navigation buttons, R8 merged under this name: 8 previous
 * frame, 7 next frame, 6 the snapshot button, 9 the snapshot button while a frame position is
 * shown (in the primary colour). In compact mode ([compact]) the icons are white, as the other
 * player controls.
 */
class `SegmentedButtonKt$$ExternalSyntheticLambda1`(
  @JvmField val compact: Boolean,
  @JvmField val classId: Int,
  @JvmField val unused: Byte,
) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    runComposable(p1 as Composer) {
      val icon: ImageVector =
        when (classId) {
          8 -> Icons.AutoMirrored.Filled.KeyboardArrowLeft
          7 -> Icons.AutoMirrored.Filled.KeyboardArrowRight
          else -> Icons.Filled.CameraAlt
        }
      val tint =
        when {
          classId == 9 -> MaterialTheme.colorScheme.primary
          compact -> Color.White
          else -> MaterialTheme.colorScheme.onSurface
        }
      Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Icon(icon, contentDescription = null, tint = tint)
      }
    }
    return Unit
  }
}
