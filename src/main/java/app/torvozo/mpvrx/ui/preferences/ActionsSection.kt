package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import androidx.compose.foundation.style.`StyleOuterNode$$ExternalSyntheticLambda3`
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.TextFields
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.database.MpvRxDatabase
import app.torvozo.mpvrx.ui.mediainfo.`MediaInfoActivity$$ExternalSyntheticLambda36`
import kotlinx.coroutines.CoroutineScope
import org.koin.compose.koinInject

/**
 * The clean-up actions of the advanced settings: forgetting the playback history (after a
 * confirmation) and deleting the imported fonts.
 */
@Composable
fun ActionsSection(
  context: Context,
  scope: CoroutineScope,
  playbackHistoryClearedMessage: String,
  fontsCacheClearedMessage: String,
) {
  val database = koinInject<MpvRxDatabase>()
  val confirmHistory = remember { mutableStateOf(false) }
  if (confirmHistory.value) {
    AlertDialog(
      onDismissRequest = { confirmHistory.value = false },
      title = { Text(stringResource(R.string.pref_advanced_clear_playback_history_confirm_title)) },
      text = { Text(stringResource(R.string.pref_advanced_clear_playback_history_confirm_subtitle)) },
      confirmButton = {
        TextButton(
          onClick = `StyleOuterNode$$ExternalSyntheticLambda3`(scope, database, context, playbackHistoryClearedMessage, confirmHistory, 12)
            as () -> Unit,
        ) { Text(stringResource(android.R.string.ok)) }
      },
      dismissButton = { TextButton(onClick = { confirmHistory.value = false }) { Text(stringResource(android.R.string.cancel)) } },
    )
  }
  PreferenceSection(title = "Actions", icon = Icons.Filled.DeleteSweep) {
    TextPreferenceWidget(
      title = "Clear playback history",
      subtitle = "Saved positions and recently played entries",
      icon = Icons.Filled.History,
      onPreferenceClick = { confirmHistory.value = true },
    )
    PreferenceDivider()
    TextPreferenceWidget(
      title = "Clear fonts cache",
      subtitle = "Delete the fonts imported for subtitles",
      icon = Icons.Filled.TextFields,
      onPreferenceClick = `MediaInfoActivity$$ExternalSyntheticLambda36`(scope, context, fontsCacheClearedMessage, 3),
    )
  }
}
