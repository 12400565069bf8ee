/*
 * Handles two-argument callbacks for the player view model, with kind choosing the action: seeking
 * to a position, translating an external subtitle track, or drawing the subtitle settings panel as
 * composable content. The arguments are untyped, so each branch casts them to the types its caller
 * must pass, and a wrong type throws a cast exception.
 */
package app.torvozo.mpvrx.ui.player.controls

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.player.TrackNode
import app.torvozo.mpvrx.ui.player.controls.components.panels.SubtitleSettingsColorsCard
import app.torvozo.mpvrx.ui.player.controls.components.panels.SubtitleSettingsTypographyCard
import app.torvozo.mpvrx.ui.player.controls.components.panels.SubtitlesMiscellaneousCard
import app.torvozo.mpvrx.ui.theme.LocalSpacing
import app.torvozo.mpvrx.ui.theme.medium
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class PlayerSheetsLambda19(
    val model: PlayerViewModel,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> (model::seekTo)(p1 as Int)
            1 -> {
                val item = p1 as TrackNode
                val langTag = p2 as String
                // Only tracks that have an external file name can be translated; for any other
                // track this branch does nothing.
                val externalUrl = item.externalFilename
                if (externalUrl != null) {
                    // The mpv path is mapped back to the URI it came from when the map knows it,
                    // otherwise the path itself is used; a value starting with a slash such as
                    // "/sdcard/a.srt" becomes a file URI, while anything else is parsed as a URI
                    // string.
                    val localUri = model.mpvPathToUriMap[externalUrl] ?: externalUrl
                    val uri = if (localUri.startsWith("/")) Uri.fromFile(File(localUri)) else Uri.parse(localUri)
                    // Cancelling the previous job before launching keeps at most one translation
                    // started from here running through translationJob.
                    model.translationJob?.cancel()
                    model.translationJob = model.viewModelScope.launch(Dispatchers.IO) {
                        model.translateExistingSubtitle(uri, item, langTag)
                    }
                }
            }
            else -> {
                // Both the padding and the gap between the three cards use the theme's medium
                // spacing.
                val content: @Composable () -> Unit = {
                    Column(
                        modifier = Modifier.padding(LocalSpacing.current.medium),
                        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.medium)
                    ) {
                        SubtitleSettingsTypographyCard(model)
                        SubtitleSettingsColorsCard(model)
                        SubtitlesMiscellaneousCard()
                    }
                }
                // A composable lambda is compiled to a (Composer, Int) function.
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            }
        }
    }
}
