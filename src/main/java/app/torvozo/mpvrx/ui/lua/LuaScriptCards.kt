package app.torvozo.mpvrx.ui.lua

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons

/**
 * The head of the scripts screen: the switch that lets the player load scripts at all, and how
 * many of the folder's scripts are selected, or that no mpv folder is chosen yet.
 */
@Composable
internal fun LuaRuntimeStatusCard(
  enabled: Boolean,
  hasDirectory: Boolean,
  selectedCount: Int,
  availableCount: Int,
  onToggle: (Boolean) -> Unit,
  modifier: Modifier = Modifier,
) {
  Card(
    modifier = modifier.fillMaxWidth(),
    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
  ) {
    Row(
      modifier = Modifier.fillMaxWidth().padding(16.dp),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
      Column(modifier = Modifier.weight(1f)) {
        Text("Enable scripts", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        Text(
          if (hasDirectory) "$selectedCount of $availableCount scripts selected" else "Choose an mpv config folder in Advanced settings first",
          style = MaterialTheme.typography.bodyMedium,
          color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
      }
      Switch(checked = enabled, onCheckedChange = onToggle)
    }
  }
}

/**
 * One script of the folder: its name, the switch that selects it for the player, the actions in
 * [content] and, when [onDelete] is given, a delete button.
 */
@Composable
internal fun LuaScriptToggleCard(
  script: String,
  isChecked: Boolean,
  enabled: Boolean,
  onCheckedChange: () -> Unit,
  onDelete: (() -> Unit)? = null,
  content: @Composable () -> Unit,
) {
  Card(
    modifier = Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onCheckedChange),
    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow),
  ) {
    Row(
      modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The 56 dp code icon box.
      LuaScriptsUiLambda(0).invoke(currentComposer, 0)
      Text(
        script,
        modifier = Modifier.weight(1f),
        style = MaterialTheme.typography.bodyLarge,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
      )
      content()
      if (onDelete != null) {
        IconButton(onClick = onDelete) {
          Icon(Icons.Default.Delete, contentDescription = "Delete", tint = MaterialTheme.colorScheme.error)
        }
      }
      Switch(checked = isChecked, onCheckedChange = { onCheckedChange() }, enabled = enabled)
    }
  }
}
