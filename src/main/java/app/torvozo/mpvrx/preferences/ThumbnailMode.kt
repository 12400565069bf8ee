package app.torvozo.mpvrx.preferences

import app.torvozo.mpvrx.R

/**
 * How browser thumbnails are made. Fast takes the embedded cover or an early key frame, Accurate
 * looks for a representative frame, and FrameAtPosition takes the frame at the percentage kept in
 * BrowserPreferences.thumbnailFramePosition.
 */
enum class ThumbnailMode(val displayName: String, val summaryRes: Int) {
  Fast("Fast", R.string.pref_thumbnail_mode_fast_summary),
  Accurate("Accurate", R.string.pref_thumbnail_mode_accurate_summary),
  FrameAtPosition("Frame at position", R.string.pref_thumbnail_mode_position_summary),
}
