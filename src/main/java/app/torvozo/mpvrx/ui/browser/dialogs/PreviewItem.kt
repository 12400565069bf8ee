package app.torvozo.mpvrx.ui.browser.dialogs

import app.torvozo.mpvrx.domain.media.model.Video

/**
 * Data class for preview items with edited names
 */
data class PreviewItem(
  val video: Video,
  val suggestedName: String,
  val extension: String?,
)
