package app.torvozo.mpvrx.ui.player

import androidx.compose.ui.graphics.Color

/**
 * Kinds of skippable ranges; each kind is skipped at most once per file and drawn in its own
 * colour on the seek bar.
 */
enum class SkipSegmentType(
  val label: String,
  val accentColor: Color,
) {
  INTRO("Skip intro", Color(0xFF4FC3F7)),
  RECAP("Skip recap", Color(0xFFFFB74D)),
  OUTRO("Skip outro", Color(0xFFBA68C8)),
  PREVIEW("Skip preview", Color(0xFF81C784)),
}

/**
 * A range of the current file, in seconds, that the player offers to skip.
 */
data class SkipSegment(
  val type: SkipSegmentType,
  val startSeconds: Double,
  val endSeconds: Double,
  val label: String = type.label,
)
