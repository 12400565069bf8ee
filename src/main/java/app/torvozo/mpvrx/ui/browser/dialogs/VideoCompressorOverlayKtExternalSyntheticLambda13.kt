/*
 * Puts three small composable bodies behind one function that takes a GapComposer and an Int. A
 * stored mode picks the body, and every body reads the same VideoCompressorUiState. The first
 * constructor fixes the mode, while the second takes it from the caller, who can then choose the
 * header column or the original frame-rate label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.compat.shouldExecute

class VideoCompressorOverlayKtExternalSyntheticLambda13 : Function2<Any?, Any?, Any?> {
    /**
     * Mode read by invoke: 0 draws the title and version column, 1 draws the original frame-rate
     * label, and any other value forwards to CompressorInfoCard.
     */
    @JvmField
    val importAfterFailure: Int

    @JvmField
    val state: VideoCompressorUiState

    // Always builds the info card; the id argument is not used.
    constructor(id: Int, state: VideoCompressorUiState) {
        this.importAfterFailure = 2
        this.state = state
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (importAfterFailure) {
            0 -> {
                val composer = p1 as GapComposer
                val icon = p2 as Int
                // shouldExecute gets bit 0 of the Int and whether its low two bits differ from 2.
                // For 3 it gets 1 and true, and for 2 it gets 0 and false. When it returns false,
                // skipToGroupEnd moves the composer past this group instead of emitting it.
                if (composer.shouldExecute(icon and 1, icon and 3 != 2)) runComposable(composer) {
                    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(
                            text = "Device and App Info",
                            style = MaterialTheme.typography.titleLarge
                        )
                        Text(
                            text = "Compressor v" + state.appInfoVersion,
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val composer = p1 as GapComposer
                val icon = p2 as Int
                if (composer.shouldExecute(icon and 1, icon and 3 != 2)) runComposable(composer) {
                    Text(
                        text = "Original - ${state.originalFps.toInt()}"
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val composer = p1 as GapComposer
                p2 as Int
                CompressorInfoCard(
                    state,
                    composer,
                    Updater.updateChangedFlags(0x1)
                )
                return Unit
            }
        }
    }

    /**
     * Sets the mode directly from the caller's value. The marker byte is neither read nor stored.
     */
    constructor(state: VideoCompressorUiState, importAfterFailure: Int, marker: Byte) {
        this.importAfterFailure = importAfterFailure
        this.state = state
    }
}
