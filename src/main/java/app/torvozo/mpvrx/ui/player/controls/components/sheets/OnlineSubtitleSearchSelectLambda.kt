/*
 * Binds one subtitle to a selection callback as a no-argument function, so a click handler calls
 * onSelect(subtitle).
 */
package app.torvozo.mpvrx.ui.player.controls.components.sheets

import app.torvozo.mpvrx.repository.subtitle.OnlineSubtitle

class OnlineSubtitleSearchSelectLambda(private val onSelect: (OnlineSubtitle) -> Unit, private val subtitle: OnlineSubtitle) : Function0<Unit> {
  override fun invoke() {
    onSelect(subtitle)
  }
}
