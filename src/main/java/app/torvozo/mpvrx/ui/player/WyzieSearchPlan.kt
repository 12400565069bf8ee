/*
 * Carries an optional subtitle search request and an optional missing-selection message.
 */
package app.torvozo.mpvrx.ui.player

import app.torvozo.mpvrx.repository.subtitle.OnlineSubtitleSearchRequest

internal data class WyzieSearchPlan(
  val request: OnlineSubtitleSearchRequest?,
  val missingSelectionMessage: String?,
)
