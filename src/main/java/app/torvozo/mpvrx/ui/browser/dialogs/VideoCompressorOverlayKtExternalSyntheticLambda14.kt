/*
 * Holds either a scrollable settings panel or a forward to CompressorResultSurface behind one
 * function that takes a GapComposer and an Int. Both paths share one VideoCompressorUiState and
 * three no-argument callbacks. In the panel the callbacks are tied to the bitrate, Mbps and
 * metadata switches; in the other path they are handed on unchanged. The id constructor selects
 * the forwarding path and the four-argument constructor selects the panel. The switches never
 * write state themselves, so what they show depends on the callbacks changing the state and a
 * later recomposition reading it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.browser.dialogs

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.compat.shouldExecute

class VideoCompressorOverlayKtExternalSyntheticLambda14 : Function2<Any?, Any?, Any?> {
    /**
     * Mode read by invoke: 0 draws the settings panel inline, and any other value, including the 1
     * set by the id constructor, calls CompressorResultSurface.
     */
    @JvmField
    val importAfterFailure: Int

    @JvmField
    val state: VideoCompressorUiState

    /**
     * Runs when the bitrate switch is toggled.
     */
    @JvmField
    val firstCallback: Function0<Unit>

    /**
     * Runs when the Mbps switch is toggled. That switch exists only while showBitrate is true.
     */
    @JvmField
    val secondCallback: Function0<Unit>

    /**
     * Runs when the preserve-metadata switch is toggled.
     */
    @JvmField
    val thirdCallback: Function0<Unit>

    // Always builds the result surface; the id argument is not used.
    constructor(
        id: Int,
        state: VideoCompressorUiState,
        firstCallback: Function0<Unit>,
        secondCallback: Function0<Unit>,
        thirdCallback: Function0<Unit>,
    ) {
        this.importAfterFailure = 1
        this.state = state
        this.firstCallback = firstCallback
        this.secondCallback = secondCallback
        this.thirdCallback = thirdCallback
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (importAfterFailure) {
            0 -> {
                val composer = p1 as GapComposer
                val icon = p2 as Int
                // As in the other modes, a false result from shouldExecute skips the group, so
                // none of the panel is emitted on that pass.
                if (composer.shouldExecute(icon and 1, icon and 3 != 2)) {
                    runComposable(composer) {
                        // rememberScrollState keeps the scroll offset across recompositions, so a
                        // long codec list stays where the user left it.
                        val scrollState = rememberScrollState()
                        val modifier = Modifier.verticalScroll(state = scrollState)
                        Column(
                            modifier = modifier,
                            verticalArrangement = Arrangement.spacedBy(14.dp)
                        ) {
                            // The device fields are read from the platform each time this text is
                            // composed.
                            Text(
                                text = "Device: ${Build.MANUFACTURER} ${Build.MODEL}"
                            )
                            Text(
                                text = "Android: ${Build.VERSION.RELEASE}"
                            )
                            HorizontalDivider()
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = "Show bitrate",
                                )
                                // onCheckedChange discards the new Boolean and only calls
                                // firstCallback. The switch therefore flips only if that callback
                                // changes state.showBitrate and the panel recomposes.
                                Switch(
                                    checked = state.showBitrate,
                                    onCheckedChange = { firstCallback.invoke() }
                                )
                            }
                            // When showBitrate is false, the whole Mbps row is left out. This
                            // block does not touch state.useMbps, so its value still stands if the
                            // row comes back.
                            if (state.showBitrate) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = "Use Mbps",
                                    )
                                    Switch(
                                        checked = state.useMbps,
                                        onCheckedChange = { secondCallback.invoke() }
                                    )
                                }
                            }
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = "Preserve metadata",
                                )
                                // Like the other switches, this one shows state.preserveMetadata
                                // and relies on thirdCallback to change it.
                                Switch(
                                    checked = state.preserveMetadata,
                                    onCheckedChange = { thirdCallback.invoke() }
                                )
                            }
                            HorizontalDivider()
                            Text(
                                text = "Supported Codecs",
                                style = MaterialTheme.typography.labelLarge,
                                color = MaterialTheme.colorScheme.primary
                            )
                            // An empty supportedCodecs list leaves only the heading. Duplicate
                            // entries are each printed.
                            for (codec in state.supportedCodecs) {
                                // substringAfter keeps everything after the first slash, and when
                                // there is no slash it returns the whole name. So "video/avc"
                                // shows as "- avc", "a/b/c" as "- b/c", and "hevc" as "- hevc".
                                Text(
                                    text = "- ${codec.substringAfter("/", codec)}",
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val composer = p1 as GapComposer
                p2 as Int
                // These flags are fixed at 1, and the incoming Int is cast but not used.
                val changed = Updater.updateChangedFlags(0x1)
                CompressorResultSurface(
                    state,
                    firstCallback,
                    secondCallback,
                    thirdCallback,
                    composer,
                    changed
                )
                return Unit
            }
        }
    }

    /**
     * Fixes the mode at 0, so invoke draws the settings panel with these three callbacks on its
     * switches.
     */
    constructor(
        state: VideoCompressorUiState,
        firstCallback: Function0<Unit>,
        secondCallback: Function0<Unit>,
        thirdCallback: Function0<Unit>,
    ) {
        this.importAfterFailure = 0
        this.state = state
        this.firstCallback = firstCallback
        this.secondCallback = secondCallback
        this.thirdCallback = thirdCallback
    }
}
