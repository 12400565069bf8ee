/*
 * Shows an offered release in an alert dialog and reports the user's choice through three
 * callbacks. The caller owns the downloading flag and progress and passes them back in on each
 * recomposition, so the dialog keeps no state beyond its scroll position. UpdateFeatureKt takes an
 * explicit Composer and change mask and runs the composable through them, and the extra lambda
 * class draws a label's text.
 */
package app.torvozo.mpvrx.utils.update

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Offers a release: the action button downloads or installs it, Ignore skips this version. */
@Composable
fun UpdateDialog(
  release: Release,
  isDownloading: Boolean,
  progress: Float,
  buttonText: String,
  title: String?,
  onDismiss: () -> Unit,
  onConfirm: () -> Unit,
  onIgnore: () -> Unit,
) {
  // onDismissRequest is not gated by isDownloading, so back or a tap outside still calls onDismiss
  // during a download, while both buttons are disabled then.
  AlertDialog(
    onDismissRequest = onDismiss,
    title = { Text(title ?: "Update available: ${release.tagName}") },
    text = {
      Column(Modifier.verticalScroll(rememberScrollState())) {
        Text(release.name ?: release.tagName)
        // A blank or missing body adds nothing, not an empty Text.
        release.body?.takeIf { it.isNotBlank() }?.let { Text(it) }
        if (isDownloading) {
          Spacer(Modifier.height(12.dp))
          // The indicator expects a fraction from 0 to 1, the range UpdateManager.downloadUpdate
          // emits.
          LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
        }
      }
    },
    confirmButton = { TextButton(onClick = onConfirm, enabled = !isDownloading) { Text(buttonText) } },
    dismissButton = {
      TextButton(onClick = onIgnore, enabled = !isDownloading) { Text("Ignore") }
    },
  )
}

/** UpdateDialog under the name and form compiled callers use. */
object UpdateFeatureKt {
  @JvmStatic
  @Suppress("UNCHECKED_CAST")
  fun UpdateDialog(
    release: Release,
    isDownloading: Boolean,
    progress: Float,
    buttonText: String,
    title: String?,
    onDismiss: Function0<*>,
    onConfirm: Function0<*>,
    onIgnore: Function0<*>,
    composer: Composer,
    changed: Int,
  ) {
    val body =
      @Composable {
        // The untyped callbacks are cast to () -> Unit; whatever they return is ignored.
        UpdateDialog(release, isDownloading, progress, buttonText, title, onDismiss as () -> Unit, onConfirm as () -> Unit, onIgnore as () -> Unit)
      }
    (body as (Composer, Int) -> Unit).invoke(composer, changed)
  }
}

// classId 4: a text field's label.
class `UpdateFeatureKt$$ExternalSyntheticLambda2`(
  private val text: String?,
  private val classId: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    @Suppress("UNCHECKED_CAST")
    (@Composable { Text(text.orEmpty()) } as (Composer, Int) -> Unit).invoke(composer, changed)
  }
}
