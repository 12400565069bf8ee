/*
 * Shows a rounded pill labelled with the current skippable segment, or nothing while that state is
 * null. A tap records the tap time, marks the segment's type as skipped, seeks mpv's time-pos to
 * the segment end and shows a toast with its label.
 */
package app.torvozo.mpvrx.ui.player.controls

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.player.SkipSegment
import `is`.xyz.mpv.MPVLib

@Composable
internal fun AnimatedVisibilityScope.SkipSegmentPill(
  viewModel: PlayerViewModel,
  currentSkippableSegment: State<SkipSegment?>,
  resetControlsTimestamp: MutableState<Long>,
) {
  currentSkippableSegment.value?.let { segment ->
    val accent = segment.type.accentColor
    // Darkened accent for the pill background, lighter accent for its border
    val containerColor =
      Color(
        red = accent.red * 0.30f,
        green = accent.green * 0.30f,
        blue = accent.blue * 0.30f,
        alpha = 0.88f,
      )
    // For an accent with red 1.0, the background red is 0.30 and this border red is 0.72. Scaling
    // by less than 1 keeps every channel within the 0 to 1 range that Color accepts.
    val borderColor =
      Color(
        red = accent.red * 0.72f,
        green = accent.green * 0.72f,
        blue = accent.blue * 0.72f,
        alpha = 0.96f,
      )
    // The 999dp radius fully rounds the ends at any height up to 1998dp, and the clip keeps the
    // click area and ripple inside the same shape.
    Surface(
      shape = RoundedCornerShape(999.dp),
      color = containerColor,
      border = BorderStroke(1.5.dp, borderColor),
      modifier =
        Modifier.clip(RoundedCornerShape(999.dp)).clickable(
          onClick = {
            resetControlsTimestamp.value = System.currentTimeMillis()
            viewModel.currentSkippableSegment.value?.let { activeSegment ->
              viewModel.skippedSegmentTypes.add(activeSegment.type)
              // The segment is read again from the view model when tapped, not taken from the one
              // drawn, so a tap after it has become null only updates the timestamp.
              MPVLib.setPropertyDouble("time-pos", activeSegment.endSeconds)
              viewModel.showToast(activeSegment.label)
            }
          },
        ),
    ) {
      Text(
        text = segment.label,
        style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold),
        color = accent.copy(alpha = 1f),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
      )
    }
  }
}
