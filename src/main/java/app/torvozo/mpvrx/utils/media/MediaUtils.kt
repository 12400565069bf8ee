package app.torvozo.mpvrx.utils.media

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.torvozo.mpvrx.domain.browser.FileSystemItem
import app.torvozo.mpvrx.domain.media.model.Video

/**
 * Starts playback and sharing of videos. The player is started with ACTION_VIEW on the video's uri,
 * marked as an internal launch; a playlist goes along as the "playlist" uri list with the
 * "playlist_index" to start at.
 */
object MediaUtils {
  private const val PLAYER_ACTIVITY = "app.torvozo.mpvrx.ui.player.PlayerActivity"

  /** An intent that opens [uriString] (a path, file/content uri or stream URL) in the player. */
  fun createPlayIntent(
    uriString: String,
    context: Context,
  ): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
      .setClassName(context, PLAYER_ACTIVITY)
      .putExtra("internal_launch", true)

  fun playFile(
    video: Video,
    context: Context,
    launchSource: String? = null,
  ) {
    val intent =
      Intent(Intent.ACTION_VIEW, video.uri)
        .setClassName(context, PLAYER_ACTIVITY)
        .putExtra("internal_launch", true)
    if (launchSource != null) intent.putExtra("launch_source", launchSource)
    context.startActivity(intent)
  }

  /** Plays [videos] as a playlist from [startIndex], under [title] when given; an index outside the list plays nothing. */
  fun playFile(
    videos: List<Video>,
    context: Context,
    startIndex: Int,
    playlistId: Int = -1,
    title: String? = null,
  ) {
    val video = videos.getOrNull(startIndex) ?: return
    val intent =
      Intent(Intent.ACTION_VIEW, video.uri)
        .setClassName(context, PLAYER_ACTIVITY)
        .putExtra("internal_launch", true)
        .apply { if (title != null) putExtra("title", title) }
        .putParcelableArrayListExtra("playlist", ArrayList(videos.map { it.uri }))
        .putExtra("playlist_index", startIndex)
        .putExtra("launch_source", "playlist")
        .putExtra("playlist_id", playlistId)
    context.startActivity(intent)
  }

  /**
   * Plays [video] within the videos of [items] (videos or file-system video entries), so the
   * player can go on to the next one. A video not among them plays alone.
   */
  fun playFile(
    video: Video,
    context: Context,
    items: List<*>,
  ) {
    val videos =
      items.mapNotNull {
        when (it) {
          is Video -> it
          is FileSystemItem.VideoFile -> it.video
          else -> null
        }
      }
    val index = videos.indexOfFirst { it.path == video.path }
    if (index < 0) playFile(video, context) else playFile(videos, context, index)
  }

  /** Opens the share sheet for the videos' uris. */
  fun shareVideos(
    context: Context,
    videos: List<Video>,
  ) {
    val chooser = createShareIntent(videos) ?: return
    context.startActivity(chooser)
  }

  /** The share sheet for the videos' uris, or null for no videos. */
  fun createShareIntent(videos: List<Video>): Intent? {
    if (videos.isEmpty()) return null
    val intent =
      if (videos.size == 1) {
        Intent(Intent.ACTION_SEND)
          .setType(videos.first().mimeType)
          .putExtra(Intent.EXTRA_STREAM, videos.first().uri)
      } else {
        Intent(Intent.ACTION_SEND_MULTIPLE)
          .setType("video/*")
          .putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(videos.map { it.uri }))
      }
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    return Intent.createChooser(intent, "Share videos")
  }
}
