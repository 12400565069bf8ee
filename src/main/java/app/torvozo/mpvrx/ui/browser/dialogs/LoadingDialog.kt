package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** A spinner with [message] that the user cannot dismiss; shown while [isVisible]. */
@Composable
fun LoadingDialog(
  message: String,
  modifier: Modifier? = null,
  isVisible: Boolean,
) {
  if (!isVisible) return
  Dialog(
    onDismissRequest = {},
    properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
  ) {
    Surface(modifier = modifier ?: Modifier, shape = MaterialTheme.shapes.extraLarge, tonalElevation = 6.dp) {
      Row(
        Modifier.padding(24.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        CircularProgressIndicator()
        Text(message, style = MaterialTheme.typography.bodyLarge)
      }
    }
  }
}
