/*
 * Holds four track counts and draws them as a titled card section: a bold title above a row of
 * summary items, each drawn by the activity's TrackSummaryItem with its own label, icon and color.
 */
package app.torvozo.mpvrx.ui.mediainfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.ui.icons.Icons

// Card content that lists how many video, audio, subtitle and chapter entries the media has.
internal class TrackSummaryContent(
  private val activity: MediaInfoActivity,
  private val videoCount: Int,
  private val audioCount: Int,
  private val subtitleCount: Int,
  private val chapterCount: Int,
) {
  /**
   * Receives the caller's ColumnScope but lays out its own Column, padded 16dp and with 16dp gaps
   * between the title and the row.
   */
  @Composable
  operator fun invoke(
    scope: ColumnScope,
  ) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp))
    {
      Text(
        text = "Media Tracks Summary",
        style = MaterialTheme.typography.titleMedium
          .copy(fontWeight = FontWeight.Bold),
        color = MaterialTheme.colorScheme.primary,
      )
      // SpaceAround spreads the items evenly, so the row holds three items when chapterCount is 0
      // or below and four otherwise, for example a chapterCount of 5 adds a fourth item.
      Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceAround)
      {
        // Unlike chapters, the video, audio and subtitle items are always drawn, even when their
        // count is 0.
        activity.TrackSummaryItem(
          videoCount,
          "Video",
          Icons.Default.Videocam,
          MaterialTheme.colorScheme.primary,
        )
        activity.TrackSummaryItem(
          audioCount,
          "Audio",
          Icons.Default.VolumeUp,
          MaterialTheme.colorScheme.secondary,
        )
        activity.TrackSummaryItem(
          subtitleCount,
          "Subtitle",
          Icons.Default.Subtitles,
          MaterialTheme.colorScheme.tertiary,
        )
        // Chapters are only shown when the media has any
        if (chapterCount > 0) {
          // Chapters take a fixed ARGB color literal rather than a theme color, so this item keeps
          // the same color whatever the color scheme.
          activity.TrackSummaryItem(
            chapterCount,
            "Chapters",
            Icons.Default.ViewList,
            Color(0xFFFFB300),
          )
        }
      }
    }
  }
}
