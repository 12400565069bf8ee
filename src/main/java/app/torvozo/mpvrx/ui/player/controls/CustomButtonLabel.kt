/*
 * Draws a custom button's label as bold, single-line, large label text. It is a composable
 * function object, so it can be passed wherever a content lambda is expected.
 */
package app.torvozo.mpvrx.ui.player.controls

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.ui.player.CustomButtonState

class CustomButtonLabel(private val button: CustomButtonState, val classId: Int) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // maxLines = 1 keeps the label on one line, and basicMarquee scrolls any text that overflows
    // rather than leaving it cut off.
    Text(text = button.label, style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold), maxLines = 1, modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp).basicMarquee())
  }
}
