/*
 * Dispatches a composable call by classId to one of three panels, passing the same view model,
 * callback and modifier to each.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.torvozo.mpvrx.ui.player.controls

import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.player.controls.components.panels.HdrScreenOutputPanel
import app.torvozo.mpvrx.ui.player.controls.components.panels.SubtitleSettingsPanel
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class PlayerPanelContent(
    val viewModel: PlayerViewModel,
    val callback: Function0<*>,
    val modifier: Modifier,
    flags: Int,
    val classId: Int,
) : Function2<GapComposer, Int, Unit> {
    override fun invoke(
        composer: GapComposer,
        changed: Int,
    ) {
        // Id 0 composes PlayerControls, 1 the HDR screen output panel and any other value the
        // subtitle settings panel; each call passes a fixed constant through updateChangedFlags,
        // not the incoming changed value.
        when (classId) {
            0 -> PlayerControls(viewModel, callback, modifier, composer, Updater.updateChangedFlags(385))
            1 ->
                HdrScreenOutputPanel(
                    viewModel,
                    callback,
                    modifier,
                    composer,
                    Updater.updateChangedFlags(1),
                )
            else ->
                SubtitleSettingsPanel(
                    viewModel,
                    callback,
                    modifier,
                    composer,
                    Updater.updateChangedFlags(1),
                )
        }
    }
}
