/*
 * Wraps one RepeatingIconButton call as a function of a composer and change flags, so the button
 * can be run again later with the same captured arguments. The file-level suppressions let the
 * code name Compose types that are normally not visible outside their module, such as GapComposer
 * and MutableInteractionSourceImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.torvozo.mpvrx.presentation.components

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

// Re-invokes RepeatingIconButton with the captured arguments when its scope recomposes.
internal class RepeatingIconButtonComposable(
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSourceImpl?,
    private val maxDelayMillis: Long,
    private val minDelayMillis: Long,
    private val delayDecayFactor: Float,
    private val content: ComposableLambdaImpl,
) : Function2<GapComposer?, Int?, Unit> {
    /**
     * The caller's changed argument is unused; the flags sent on come from
     * Updater.updateChangedFlags on a fixed constant instead.
     */
    override fun invoke(composer: GapComposer?, changed: Int?) {
        // Only the composer comes from the caller; every other argument is the value stored at
        // construction.
        app.torvozo.mpvrx.presentation.components.RepeatingIconButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            interactionSource = interactionSource,
            maxDelayMillis = maxDelayMillis,
            minDelayMillis = minDelayMillis,
            delayDecayFactor = delayDecayFactor,
            content = content,
            composer = composer,
            changed = Updater.updateChangedFlags(12582961),
        )
    }
}
