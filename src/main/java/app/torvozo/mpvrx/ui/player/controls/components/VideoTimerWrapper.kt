/*
 * Captures VideoTimer's arguments and calls VideoTimer with them when invoked with a Composer.
 * Before it is passed on, changed has its lowest bit set and goes through updateChangedFlags,
 * while changedDefault is passed as it is. The suppression lets the file reach otherwise hidden
 * members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class VideoTimerWrapper(
  private val position: Float,
  private val showRemaining: Boolean,
  private val modifier: Modifier,
  private val onClick: () -> Unit,
  private val changed: Int,
  private val changedDefault: Int,
) : Function2<Composer?, Int, Unit> {
  override fun invoke(
    composer: Composer?,
    isAnim: Int,
  ) {
    VideoTimer(
      modifier = modifier,
      position = position,
      showRemaining = showRemaining,
      onClick = onClick,
      composer = composer,
      changed = updateChangedFlags(changed or 0b000000000000000000000000000000001),
      changedDefault = changedDefault,
    )
  }
}
