/*
 * Shows one help reference entry as a card, with copy and share actions. The card tap and its copy
 * button both call the caller's onClick, and HelpEntryAction can supply that handler. It puts the
 * entry's snippet on the clipboard and shows a toast only when the copy succeeds. The share button
 * sends the snippet and description to the system share sheet through shareEntry instead.
 */
package app.torvozo.mpvrx.ui.editor

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.utils.clipboard.SafeClipboard

/** One entry: name, syntax and description, with copy and share buttons. */
@Composable
internal fun HelpEntryCard(
  entry: HelpEntry,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  val context = LocalContext.current
  Card(
    modifier = modifier.fillMaxWidth().clickable(onClick = onClick),
    shape = RoundedCornerShape(16.dp),
    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainer),
  ) {
    Row(modifier = Modifier.padding(start = 16.dp, top = 12.dp, bottom = 12.dp, end = 4.dp)) {
      // weight(1f) gives the text column the width that is left, so the two icon buttons keep
      // their size at the row's end.
      Column(modifier = Modifier.weight(1f)) {
        Text(entry.name, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
        Text(
          entry.syntax,
          style = MaterialTheme.typography.bodySmall,
          fontFamily = FontFamily.Monospace,
          color = MaterialTheme.colorScheme.primary,
        )
        Text(entry.description, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
      }
      // This button uses the same handler as the card tap, so copying behaves the same from
      // either.
      IconButton(onClick = onClick) { Icon(Icons.Filled.ContentCopy, contentDescription = "Copy") }
      IconButton(onClick = { shareEntry(context, entry) }) { Icon(Icons.Filled.Share, contentDescription = "Share") }
    }
  }
}

/** A tap on a help entry: copies its syntax to the clipboard. */
internal class HelpEntryAction(
  private val context: Context,
  private val entry: HelpEntry,
) : () -> Unit {
  override fun invoke() {
    // The toast depends on the return value, so a failed copy shows nothing; the clipboard label
    // is the entry name.
    if (SafeClipboard.copyPlainText(context, entry.name, entry.snippet, false)) {
      Toast.makeText(context, "Copied ${entry.name}", Toast.LENGTH_SHORT).show()
    }
  }
}

private fun shareEntry(
  context: Context,
  entry: HelpEntry,
) {
  // The shared text is the snippet, then an empty line, then the description.
  val intent =
    Intent(Intent.ACTION_SEND)
      .setType("text/plain")
      .putExtra(Intent.EXTRA_TEXT, entry.snippet + "\n\n" + entry.description)
  // The chooser is titled with the entry name; FLAG_ACTIVITY_NEW_TASK lets the start work when the
  // context is not an Activity.
  context.startActivity(Intent.createChooser(intent, entry.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
