/*
 * Wraps one player-button render call as a composable lambda that takes a composer and a change
 * mask, so it can be stored and invoked again later with the same captured arguments.
 */
package app.torvozo.mpvrx.ui.player.controls

import androidx.compose.runtime.Composer
import app.torvozo.mpvrx.compat.Updater
import app.torvozo.mpvrx.preferences.PlayerButton
import app.torvozo.mpvrx.ui.player.Decoder
import app.torvozo.mpvrx.ui.player.PlayerActivity
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.player.VideoAspect

// Re-runs RenderPlayerButton with the captured arguments and change flags.
class PlayerButtonContent(
  private val button: PlayerButton,
  private val buttons: List<PlayerButton>,
  private val index: Int?,
  private val isEnabled: Boolean,
  private val isVisible: Boolean,
  private val size: Float,
  private val aspect: VideoAspect,
  private val title: String,
  private val isActive: Boolean,
  private val decoder: Decoder,
  private val spacing: Float,
  private val onSetShowTracksSheet: () -> Unit,
  private val onSetTrackType: (TrackType?) -> Unit,
  private val onChangeActivePane: (PlayerSheet) -> Unit,
  private val model: PlayerViewModel,
  private val activity: PlayerActivity,
  private val itemSize: Float,
  private val changedFlags: Int,
  private val changedFlags1: Int,
) : Function2<Composer?, Int, Unit> {

  /**
   * The incoming changed argument is not forwarded; the captured flag words are passed instead,
   * and the composer given here goes straight to the render call.
   */
  override fun invoke(composer: Composer?, changed: Int) {
    // Only the first flag word gets its lowest bit set before Updater.updateChangedFlags converts
    // it; the second word is converted exactly as captured.
    PlayerPanelsKt.RenderPlayerButton(
      button,
      buttons,
      index,
      isEnabled,
      isVisible,
      size,
      aspect,
      title,
      isActive,
      decoder,
      spacing,
      onSetShowTracksSheet,
      onSetTrackType,
      onChangeActivePane,
      model,
      activity,
      itemSize,
      composer,
      Updater.updateChangedFlags(changedFlags or 1),
      Updater.updateChangedFlags(changedFlags1),
    )
  }
}
