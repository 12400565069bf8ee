/*
 * Builds the two settings-backup rows, export and import, separated by a divider. Each row only
 * launches its picker, and the resulting Uri is handled by whoever registered that launcher.
 */
package app.torvozo.mpvrx.ui.preferences

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material.icons.outlined.Upload
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.torvozo.mpvrx.preferences.SettingsManager
import me.zhanghai.compose.preference.Preference

@Composable
internal fun AdvancedPreferenceItems(
  exportSettingsLauncher: ManagedActivityResultLauncher<String, Uri?>,
  settingsManager: SettingsManager,
  importSettingsLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
) {
  Preference(
    title = { Text(text = "Export settings") },
    icon = { Icon(imageVector = Icons.Outlined.Upload, contentDescription = null) },
    summary = { Text(text = "Save all settings to a file") },
    onClick = { exportSettingsLauncher.launch(settingsManager.generateExportFileName()) },
  )
  PreferenceDivider()
  Preference(
    title = { Text(text = "Import settings") },
    icon = { Icon(imageVector = Icons.Outlined.Download, contentDescription = null) },
    summary = { Text(text = "Restore settings from a file") },
    onClick = { importSettingsLauncher.launch(arrayOf("*/*")) },
  )
}
