/*
 * Shows the error screen for a failed compression as a centered card with a warning title, the
 * failure message, optional extra detail, and Close and Retry buttons. The class implements a
 * composable function type that takes PaddingValues, so an instance can be passed wherever a
 * content lambda of that shape is expected. The caller's padding is applied first and the fixed
 * 24dp margin is added inside it. Close and Retry call onDismiss and onConfirm directly, so the
 * caller decides what each one does next.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.theme.AppShapeScale

/**
 * The two callbacks are stored without being wrapped, so each recomposition passes the same
 * function objects to the buttons.
 */
class `CompressionErrorContent`(
  private val message: String,
  private val detail: String?,
  private val onDismiss: Function0<Unit>,
  private val onConfirm: Function0<Unit>,
) : @Composable (PaddingValues) -> Unit {
  @Composable
  public override operator fun invoke(
    paddingValues: PaddingValues,
  ) {
    // Both padding modifiers are chained, so with 16dp from the caller the card sits 40dp in from
    // that edge.
    Box(
      modifier = Modifier.fillMaxSize().padding(paddingValues).padding(24.dp),
      contentAlignment = Alignment.Center,
    ) {
      // widthIn caps the card before fillMaxWidth expands it, so on a 1000dp-wide screen the card
      // is 720dp and the Box centers it, while on a 360dp screen it fills the width inside the
      // margins.
      ElevatedCard(
        modifier = Modifier.widthIn(max = 720.dp).fillMaxWidth(),
        shape = AppShapeScale.extraLarge,
        colors = CardDefaults.elevatedCardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow),
      ) {
        Column(
          modifier = Modifier.padding(20.dp),
          verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
          Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
          ) {
            // The icon has no content description because the title text next to it already says
            // what happened.
            Icon(
              Icons.Outlined.Warning,
              contentDescription = null,
              tint = MaterialTheme.colorScheme.error,
            )
            Text(
              text = "Compression failed",
              style = MaterialTheme.typography.headlineSmall,
              fontWeight = FontWeight.Bold,
            )
          }
          // The message is always shown, even when it is empty, while the detail below is
          // optional.
          Text(
            text = message,
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
          )
          // Extra error output is only shown when there is some, in a height-limited scrollable area.
          detail?.takeIf { !it.isBlank() }
            ?.let { detail: String ->
              HorizontalDivider()
              // A null detail and a whitespace-only detail are treated the same, and in both cases
              // the divider is skipped too. The 240dp height cap keeps long output from pushing
              // the buttons off the card.
              Text(
                text = detail,
                modifier = Modifier
                  .heightIn(max = 240.dp)
                  .verticalScroll(rememberScrollState()),
                style = MaterialTheme.typography.bodySmall,
              )
            }
          // Both buttons have weight 1, so each one takes half of the row after the 12dp gap.
          Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
            OutlinedButton(onClick = onDismiss, modifier = Modifier.weight(1.0f)) {
              Text("Close")
            }
            Button(onClick = onConfirm, modifier = Modifier.weight(1.0f)) {
              Text("Retry")
            }
          }
        }
      }
    }
  }
}
