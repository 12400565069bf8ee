/*
 * Draws parts of the compressor settings panel from one UI state snapshot, choosing the part by
 * classId. Every user choice goes through the single callback `function`, which receives either an
 * Int bitrate or a VideoCompressorSaveMode. The save destination section (id 1) builds a second
 * instance with id 2 inside its FlowRow to draw the save mode chips. Nothing is changed here, and
 * chip selection follows only from the state passed in, so highlights move only after the caller
 * supplies a new state.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.compat.ui

// classId 0: audio bitrate picker, 1: save destination section, other ids: save mode chips.
class VideoCompressorOverlayLambda60(
    val videoCompressorState: VideoCompressorUiState,
    val function: (Any) -> Unit,
    val classId: Int,
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke() {
        when (classId) {
            0 -> {
                Column(
                    verticalArrangement = Arrangement.spacedBy(18.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        "Audio Bitrate",
                        style = MaterialTheme.typography.labelLarge,
                    )
                    Row(
                        modifier = Modifier.horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The candidates are in bits per second, and 0 stands for the original. If
                        // originalAudioBitrate is 192000, then 320000 and 256000 are skipped and
                        // the chips are Original, 192, 160, 128, 96 and 64 kbps. If it is 0 or
                        // less, every candidate is shown.
                        listOf(0, 320_000, 256_000, 192_000, 160_000, 128_000, 96_000, 64_000).forEach { bitrate ->
                            // Bitrates above the source's own are not offered; 0 keeps the original.
                            if (bitrate != 0 && videoCompressorState.originalAudioBitrate > 0 && bitrate > videoCompressorState.originalAudioBitrate) return@forEach
                            // Both sides are compared as effective bitrates, with 0 replaced by
                            // originalAudioBitrate, because the elvis operator binds tighter than
                            // ==. With audioBitrate 0 and an original of 192000, both the Original
                            // chip and the 192 kbps chip count as selected.
                            val selected = (videoCompressorState.audioBitrate.takeIf { it != 0 } ?: videoCompressorState.originalAudioBitrate) ==
                                bitrate.takeIf { it != 0 } ?: videoCompressorState.originalAudioBitrate
                            FilterChip(
                                selected = selected,
                                onClick = { function(bitrate) },
                                label = {
                                    Text(
                                        when (bitrate) {
                                            // Kbps figures use integer division, so 128000 shows
                                            // as 128 and 127999 as 127. The original value is
                                            // shown only when it is known, meaning greater than 0.
                                            0 -> if (videoCompressorState.originalAudioBitrate > 0) {
                                                "Original (${videoCompressorState.originalAudioBitrate / 1_000} kbps)"
                                            } else {
                                                "Original"
                                            }
                                            else -> "${bitrate / 1_000} kbps"
                                        },
                                    )
                                },
                            )
                        }
                    }
                }
            }
            1 -> {
                Column(
                    modifier = Modifier.padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            "Save to",
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.SemiBold,
                        )
                        // The count of queued videos appears beside the heading only in batch
                        // mode.
                        if (videoCompressorState.isBatch) {
                            Text(
                                text = "${videoCompressorState.queueSize} videos selected",
                                style = MaterialTheme.typography.labelMedium,
                                color = MaterialTheme.colorScheme.primary,
                            )
                        }
                    }
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // The save mode chips are drawn inside the FlowRow, so they wrap to a new
                        // line when the width is too narrow.
                        VideoCompressorOverlayLambda60(videoCompressorState, function, 2)()
                    }
                    // A blank destination path is replaced by a note that the destination is
                    // decided once compression starts.
                    Text(
                        text = videoCompressorState.destinationDisplayPath.ifBlank {
                            "Destination will be resolved when compression starts."
                        },
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
            else -> {
                // Each chip sends its own enum constant and is marked selected only when saveMode
                // equals that constant.
                FilterChip(
                    selected = videoCompressorState.saveMode == VideoCompressorSaveMode.CURRENT_FOLDER,
                    onClick = { function(VideoCompressorSaveMode.CURRENT_FOLDER) },
                    label = { Text("Current folder") },
                )
                FilterChip(
                    selected = videoCompressorState.saveMode == VideoCompressorSaveMode.MOVIES_COMPRESSOR,
                    onClick = { function(VideoCompressorSaveMode.MOVIES_COMPRESSOR) },
                    label = ui(RenameDialogComposableLambda(27)),
                )
            }
        }
    }
}
