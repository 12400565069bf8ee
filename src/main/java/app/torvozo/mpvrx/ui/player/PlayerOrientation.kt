package app.torvozo.mpvrx.ui.player

import android.content.pm.ActivityInfo
import app.torvozo.mpvrx.R

/**
 * The screen orientation the player asks for; Video follows the video's aspect ratio.
 */
enum class PlayerOrientation(
  val titleRes: Int,
  val requestedOrientation: Int,
) {
  Free(R.string.pref_player_orientation_free, ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR),
  Video(R.string.pref_player_orientation_video, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED),
  Portrait(R.string.pref_player_orientation_portrait, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
  ReversePortrait(R.string.pref_player_orientation_reverse_portrait, ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT),
  SensorPortrait(R.string.pref_player_orientation_sensor_portrait, ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT),
  Landscape(R.string.pref_player_orientation_landscape, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
  ReverseLandscape(R.string.pref_player_orientation_reverse_landscape, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE),
  SensorLandscape(R.string.pref_player_orientation_sensor_landscape, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE),
}
