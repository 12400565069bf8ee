/*
 * Each classId is turned into an icon and a label, which crashButton draws as a button's row
 * content. Any id other than 10 or 11 falls to Share.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.compat.runComposable

/** App code R8 put under this name: the crash screen's button contents, 10 copy, 11 save, 12 share. */
class `BadgeKt$$ExternalSyntheticLambda0`(
  private val classId: Int,
) : Function3<RowScope, Composer, Int, Unit> {
  /**
   * The RowScope and the changed flags are not used; only the composer is passed on.
   */
  override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
    when (classId) {
      10 -> crashButton(Icons.Filled.ContentCopy, "Copy", composer)
      11 -> crashButton(Icons.Filled.Save, "Save", composer)
      else -> crashButton(Icons.Filled.Share, "Share", composer)
    }
  }
}

/**
 * Draws the icon, an 8 dp spacer, then the label, in that order. The icon has no content
 * description, so the label text is what names the button.
 */
internal fun crashButton(icon: ImageVector, label: String, composer: Composer) {
  runComposable(composer) {
    Icon(icon, contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text(label)
  }
}
