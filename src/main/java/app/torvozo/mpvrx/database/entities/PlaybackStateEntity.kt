package app.torvozo.mpvrx.database.entities

/** The saved player state of one video, keyed by its title; table PlaybackStateEntity. */
data class PlaybackStateEntity(
  val mediaTitle: String,
  val lastPosition: Int,
  val playbackSpeed: Double,
  val videoZoom: Float,
  val sid: Int,
  val secondarySid: Int,
  val subDelay: Int,
  val subSpeed: Double,
  val aid: Int,
  val audioDelay: Int,
  val timeRemaining: Int,
  val externalSubtitles: String,
  val hasBeenWatched: Boolean,
)
