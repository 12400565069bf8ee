/*
 * Defines the controls that the player's button rows can hold, each paired with the icon drawn for
 * it. An object re-exposes the button list and labels from PlayerButtons.kt under static names for
 * Java callers. Rows are stored by entry name, so renaming or removing an entry leaves saved rows
 * naming a button that no longer exists. Adding an entry also needs a matching branch in
 * playerButtonLabel.
 */
package app.torvozo.mpvrx.preferences

import androidx.compose.material.icons.automirrored.filled.PlaylistPlay
import androidx.compose.material.icons.automirrored.filled.ViewList
import androidx.compose.material.icons.filled.AspectRatio
import androidx.compose.material.icons.filled.Audiotrack
import androidx.compose.material.icons.filled.Bookmarks
import androidx.compose.material.icons.filled.BlurOn
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.ClosedCaption
import androidx.compose.material.icons.filled.Flip
import androidx.compose.material.icons.filled.Headphones
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Memory
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PictureInPictureAlt
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material.icons.filled.ScreenRotation
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.Slideshow
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material.icons.filled.Title
import androidx.compose.material.icons.filled.ZoomIn
import androidx.compose.material.icons.filled.Block
import app.torvozo.mpvrx.ui.icons.AppIcon
import androidx.compose.material.icons.Icons as MaterialIcons

/**
 * A control that can be placed in one of the player's button rows. The rows are stored as
 * comma-separated entry names (see AppearancePreferences.parseButtons). NONE is an empty slot and
 * is never offered or shown.
 */
enum class PlayerButton(val icon: AppIcon) {
  /**
   * Declaration order is the order in which allPlayerButtons, and so the pickers, list the
   * buttons; moving an entry here reorders them.
   */
  VIDEO_TITLE(AppIcon(MaterialIcons.Filled.Title)),
  CURRENT_CHAPTER(AppIcon(MaterialIcons.Filled.Bookmarks)),
  PLAYBACK_SPEED(AppIcon(MaterialIcons.Filled.Speed)),
  DECODER(AppIcon(MaterialIcons.Filled.Memory)),
  AUDIO_TRACK(AppIcon(MaterialIcons.Filled.Audiotrack)),
  SUBTITLES(AppIcon(MaterialIcons.Filled.Subtitles)),
  ONLINE_SUBTITLES(AppIcon(MaterialIcons.Filled.ClosedCaption)),
  CHAPTERS(AppIcon(MaterialIcons.AutoMirrored.Filled.ViewList)),
  PLAYLIST(AppIcon(MaterialIcons.AutoMirrored.Filled.PlaylistPlay)),
  MORE_OPTIONS(AppIcon(MaterialIcons.Filled.MoreVert)),
  LOCK_CONTROLS(AppIcon(MaterialIcons.Filled.Lock)),
  SCREEN_ROTATION(AppIcon(MaterialIcons.Filled.ScreenRotation)),
  PICTURE_IN_PICTURE(AppIcon(MaterialIcons.Filled.PictureInPictureAlt)),
  ASPECT_RATIO(AppIcon(MaterialIcons.Filled.AspectRatio)),
  VIDEO_ZOOM(AppIcon(MaterialIcons.Filled.ZoomIn)),
  FRAME_NAVIGATION(AppIcon(MaterialIcons.Filled.Slideshow)),
  SCREENSHOT(AppIcon(MaterialIcons.Filled.CameraAlt)),
  /**
   * Shares the Repeat icon with REPEAT_MODE, so only the label from playerButtonLabel tells the
   * two apart.
   */
  AB_LOOP(AppIcon(MaterialIcons.Filled.Repeat)),
  HORIZONTAL_FLIP(AppIcon(MaterialIcons.Filled.Flip)),
  /**
   * Uses the same Flip icon as HORIZONTAL_FLIP; only the labels Mirror and Vertical flip
   * distinguish them.
   */
  VERTICAL_FLIP(AppIcon(MaterialIcons.Filled.Flip)),
  REPEAT_MODE(AppIcon(MaterialIcons.Filled.Repeat)),
  SHUFFLE(AppIcon(MaterialIcons.Filled.Shuffle)),
  SKIP_SEGMENT(AppIcon(MaterialIcons.Filled.SkipNext)),
  BACKGROUND_PLAYBACK(AppIcon(MaterialIcons.Filled.Headphones)),
  AMBIENT_MODE(AppIcon(MaterialIcons.Filled.BlurOn)),
  /**
   * Filtered out of allPlayerButtons, but it still needs an icon because the constructor requires
   * one for every entry.
   */
  NONE(AppIcon(MaterialIcons.Filled.Block)),
}

/** Compiled-form holder: callers name these members through the file's JVM class. */
object PlayerButtonKt {
  /**
   * A getter rather than a stored copy, so each read returns the top-level list itself; Java code
   * calling PlayerButtonKt.getAllPlayerButtons() sees the same instance as Kotlin code.
   */
  @JvmStatic val allPlayerButtons: List<PlayerButton> get() = app.torvozo.mpvrx.preferences.allPlayerButtons

  /**
   * Forwards to playerButtonLabel, so labels are kept in one place.
   */
  @JvmStatic fun getPlayerButtonLabel(button: PlayerButton): String = playerButtonLabel(button)
}
