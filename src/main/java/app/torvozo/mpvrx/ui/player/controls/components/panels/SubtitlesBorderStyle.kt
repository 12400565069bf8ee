package app.torvozo.mpvrx.ui.player.controls.components.panels

import app.torvozo.mpvrx.R

/** How subtitles are set off from the video; value is mpv's sub-border-style. */
enum class SubtitlesBorderStyle(val value: String, val titleRes: Int) {
  OutlineAndShadow("outline-and-shadow", R.string.sub_border_style_outline_and_shadow),
  OpaqueBox("opaque-box", R.string.sub_border_style_opaque_box),
  BackgroundBox("background-box", R.string.sub_border_style_background_box),
}
