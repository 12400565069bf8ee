/*
 * Turns an index into a value for list callbacks, with classId choosing the case. Most cases give
 * a fast-scroll glyph from an item's name or a stable item key. Case 19 instead takes a DrawScope
 * and draws the whole list as a filled line chart of numbers. Glyph cases look items up leniently,
 * and key cases look them up strictly.
 */
package app.torvozo.mpvrx.ui.browser.playlist

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.ui.browser.components.fastScrollGlyph
import app.torvozo.mpvrx.ui.browser.recentlyplayed.RecentlyPlayedItem
import app.torvozo.mpvrx.ui.browser.videolist.VideoWithPlaybackInfo

class PlaylistScreenLambda42(
  val items: List<*>,
  val classId: Int,
) : (Any?) -> Any? {
  // The argument is a list index for every case except 19, where it is the DrawScope of a chart.
  override fun invoke(input: Any?): Any? = when (classId) {
      // Glyph cases use getOrNull, so an index past the end gives null, and the safe calls pass
      // that null on to fastScrollGlyph.
      0 -> fastScrollGlyph((items.getOrNull(input as Int) as PlaylistWithCount?)?.playlist?.name)
      1 -> fastScrollGlyph(items.getOrNull(input as Int) as String?)
      2 -> fastScrollGlyph(items.getOrNull(input as Int) as String?)
      3 -> fastScrollGlyph((items.getOrNull(input as Int) as VideoFolder?)?.name)
      4 -> fastScrollGlyph((items.getOrNull(input as Int) as VideoFolder?)?.name)
      // Key cases index directly, so an index outside 0 until size throws
      // IndexOutOfBoundsException, and an element of another type fails the cast.
      5 -> (items[input as Int] as VideoFolder).bucketId
      6 -> fastScrollGlyph(items.getOrNull(input as Int) as String?)
      7 -> fastScrollGlyph((items.getOrNull(input as Int) as PlaylistVideoItem?)?.video?.displayName)
      // The key comes from the playlist entry's own id, not from the video's id.
      8 -> (items[input as Int] as PlaylistVideoItem).playlistItem.id
      9 -> fastScrollGlyph((items.getOrNull(input as Int) as PlaylistWithCount?)?.playlist?.name)
      10 -> (items[input as Int] as PlaylistWithCount).playlist.id
      11 -> {
          // The key joins a type prefix, the id and the timestamp, so video 7 played at 1000 gives
          // "video_7_1000". The prefix keeps a video and a playlist with the same id apart.
          val item = items[input as Int] as RecentlyPlayedItem
          when (item) {
              is RecentlyPlayedItem.VideoItem -> "video_${item.video.id}_${item.timestamp}"
              is RecentlyPlayedItem.PlaylistItem -> "playlist_${item.playlist.id}_${item.timestamp}"
              else -> throw NoWhenBranchMatchedException()
          }
      }
      12 -> {
          val item = items.getOrNull(input as Int) as RecentlyPlayedItem?
          fastScrollGlyph(
              when (item) {
                  is RecentlyPlayedItem.VideoItem -> item.video.displayName
                  is RecentlyPlayedItem.PlaylistItem -> item.playlist.name
                  // An out-of-range index reaches here as null and yields a null glyph input.
                  null -> null
                  else -> throw NoWhenBranchMatchedException()
              },
          )
      }
      13 -> {
          val item = items.getOrNull(input as Int) as RecentlyPlayedItem?
          fastScrollGlyph(
              when (item) {
                  is RecentlyPlayedItem.VideoItem -> item.video.displayName
                  is RecentlyPlayedItem.PlaylistItem -> item.playlist.name
                  null -> null
                  else -> throw NoWhenBranchMatchedException()
              },
          )
      }
      14 -> {
          val item = items[input as Int] as RecentlyPlayedItem
          when (item) {
              is RecentlyPlayedItem.VideoItem -> "video_${item.video.id}_${item.timestamp}"
              is RecentlyPlayedItem.PlaylistItem -> "playlist_${item.playlist.id}_${item.timestamp}"
              else -> throw NoWhenBranchMatchedException()
          }
      }
      15 -> fastScrollGlyph((items.getOrNull(input as Int) as VideoWithPlaybackInfo?)?.video?.displayName)
      16 -> {
          // For example, id 3 with path /a.mp4 gives the key "3_/a.mp4".
          val item = items[input as Int] as VideoWithPlaybackInfo
          "${item.video.id}_${item.video.path}"
      }
      17 -> {
          val item = items[input as Int] as VideoWithPlaybackInfo
          "${item.video.id}_${item.video.path}"
      }
      18 -> fastScrollGlyph((items.getOrNull(input as Int) as VideoWithPlaybackInfo?)?.video?.displayName)
      19 -> {
          val scope = input as DrawScope
          // Filled area under a line through the values, scaled so the largest value (at least 1) reaches the top.
          if (items.size >= 2) {
              // Each element must be a Number, and any other element throws on the cast.
              val values = items.map { (it as Number).toFloat() }
              // Peak is at least 1, so the division below never divides by zero, and an all-zero
              // list draws a flat line along the bottom.
              val peak = (values.maxOrNull() ?: 1f).coerceAtLeast(1f)
              // The points span the full width, so a width of 300 with 4 values gives steps of
              // 100.
              val stepX = scope.size.width / (items.size - 1).coerceAtLeast(1)
              val linePath = Path()
              val fillPath = Path()
              items.forEachIndexed { index, item ->
                  val score = (item as Number).toFloat()
                  val x = index * stepX
                  val normalized = (score / peak).coerceIn(0f, 1f)
                  // Canvas y grows downward. For example, with height 50, score 2 and peak 5,
                  // normalized is 0.4 and y is 30. Negative scores clamp to 0 and sit on the
                  // bottom edge.
                  val y = scope.size.height - scope.size.height * normalized
                  if (index == 0) {
                      linePath.moveTo(x, y)
                      // The fill outline starts at the bottom edge and rises to the first point.
                      fillPath.moveTo(x, scope.size.height)
                      fillPath.lineTo(x, y)
                  } else {
                      linePath.lineTo(x, y)
                      fillPath.lineTo(x, y)
                  }
              }
              // The last x equals the width, so this drops straight to the baseline, and close
              // runs back along the bottom.
              fillPath.lineTo(scope.size.width, scope.size.height)
              fillPath.close()
              // The fill is drawn first so the stroke lies on top of it.
              scope.drawPath(
                  path = fillPath,
                  brush = Brush.verticalGradient(
                      colors = listOf(Color(0x66FF9800), Color(0x12FF9800)),
                  ),
              )
              scope.drawPath(
                  path = linePath,
                  color = Color(0xFFFFB74D),
                  style = Stroke(width = 2.2f),
              )
          }
          Unit
      }
      else -> (items[input as Int] as Pair<*, *>).first
  }
}
