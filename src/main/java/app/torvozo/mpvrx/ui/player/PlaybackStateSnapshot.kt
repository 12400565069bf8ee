package app.torvozo.mpvrx.ui.player

import app.torvozo.mpvrx.database.entities.PlaybackStateEntity

/**
 * The state of the playing file at one moment, taken on the main thread so it can be saved in the
 * background. Times are whole seconds, delays milliseconds.
 */
data class PlaybackStateSnapshot(
  val mediaIdentifier: String,
  val mediaTitle: String,
  val position: Int,
  val duration: Int,
  val speed: Double,
  val videoZoom: Float,
  val sid: Int,
  val secondarySid: Int,
  val subDelayMs: Int,
  val subSpeed: Double,
  val aid: Int,
  val audioDelayMs: Int,
  val externalSubtitles: String,
)

/**
 * The row to save for a snapshot. A file played past the watched threshold (a percentage) is
 * marked watched and starts from the beginning next time; without savePosition the position is
 * not kept. A file once marked watched stays watched.
 */
internal fun buildEntity(
  existing: PlaybackStateEntity?,
  snapshot: PlaybackStateSnapshot,
  savePosition: Boolean,
  watchedThreshold: Int,
): PlaybackStateEntity {
  val progress = if (snapshot.duration > 0) snapshot.position * 100 / snapshot.duration else 0
  val watched = snapshot.duration > 0 && progress >= watchedThreshold
  return PlaybackStateEntity(
    mediaTitle = snapshot.mediaIdentifier,
    lastPosition = if (savePosition && !watched) snapshot.position else 0,
    playbackSpeed = snapshot.speed,
    videoZoom = snapshot.videoZoom,
    sid = snapshot.sid,
    secondarySid = snapshot.secondarySid,
    subDelay = snapshot.subDelayMs,
    subSpeed = snapshot.subSpeed,
    aid = snapshot.aid,
    audioDelay = snapshot.audioDelayMs,
    timeRemaining = (snapshot.duration - snapshot.position).coerceAtLeast(0),
    externalSubtitles = snapshot.externalSubtitles,
    hasBeenWatched = watched || existing?.hasBeenWatched == true,
  )
}

/** Remembers at screen-off whether playback should go on once the screen is unlocked. */
class ScreenUnlockPlaybackController {
  @Volatile
  var unsubscribeFlag: Boolean = false
}
