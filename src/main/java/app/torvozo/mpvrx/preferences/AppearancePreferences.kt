package app.torvozo.mpvrx.preferences

import app.torvozo.mpvrx.preferences.preference.PreferenceStore
import app.torvozo.mpvrx.preferences.preference.getEnum
import app.torvozo.mpvrx.ui.theme.AppTheme
import app.torvozo.mpvrx.ui.theme.DarkMode

class AppearancePreferences(
  preferenceStore: PreferenceStore,
) {
  @JvmField val darkMode = preferenceStore.getEnum("dark_mode", DarkMode.System)
  @JvmField val appTheme = preferenceStore.getEnum("app_theme", AppTheme.Default)
  @JvmField val amoledMode = preferenceStore.getBoolean("amoled_mode", false)
  @JvmField val unlimitedNameLines = preferenceStore.getBoolean("unlimited_name_lines", false)
  @JvmField val showUnplayedOldVideoLabel = preferenceStore.getBoolean("show_unplayed_old_video_label", true)
  @JvmField val unplayedOldVideoDays = preferenceStore.getInt("unplayed_old_video_days", 7)
  @JvmField val showNetworkThumbnails = preferenceStore.getBoolean("show_network_thumbnails", false)
  @JvmField val hidePlayerButtonsBackground = preferenceStore.getBoolean("hide_player_buttons_background", false)
  @JvmField val showHomeTab = preferenceStore.getBoolean("show_home_tab", true)
  @JvmField val showRecentsTab = preferenceStore.getBoolean("show_recents_tab", true)
  @JvmField val showPlaylistsTab = preferenceStore.getBoolean("show_playlists_tab", true)
  @JvmField val showNetworkTab = preferenceStore.getBoolean("show_network_tab", true)
  @JvmField val materialYou = preferenceStore.getBoolean("material_you", true)
  // Button rows of the player, as comma-separated PlayerButton names (see parseButtons).
  @JvmField val topRightControls = preferenceStore.getString("top_right_controls", "DECODER,AUDIO_TRACK,SUBTITLES,MORE_OPTIONS")
  @JvmField val bottomRightControls = preferenceStore.getString("bottom_right_controls", "FRAME_NAVIGATION,VIDEO_ZOOM,PICTURE_IN_PICTURE,ASPECT_RATIO")
  @JvmField val bottomLeftControls = preferenceStore.getString("bottom_left_controls", "LOCK_CONTROLS,SCREEN_ROTATION,PLAYBACK_SPEED,CURRENT_CHAPTER")
  @JvmField val portraitBottomControls = preferenceStore.getString("portrait_bottom_controls", "LOCK_CONTROLS,AUDIO_TRACK,SUBTITLES,SCREEN_ROTATION,PLAYBACK_SPEED,MORE_OPTIONS")
  @JvmField val showPlayerClock = preferenceStore.getBoolean("show_player_clock", false)
  @JvmField val seekbarStyle = preferenceStore.getEnum("seekbar_style", SeekbarStyle.Medium)

  private val shownTrueDarkTooltip = preferenceStore.getBoolean("has_shown_true_dark_tooltip", false)

  /** Whether the hint that tapping the browser title switches dark mode has been shown. */
  var hasShownTrueDarkTooltip: Boolean
    get() = shownTrueDarkTooltip.get()
    set(value) = shownTrueDarkTooltip.set(value)

  /** The dark-mode setting as a flag: dark when set, light when cleared. */
  var isDarkMode: Boolean
    get() = darkMode.get() == DarkMode.Dark
    set(value) = darkMode.set(if (value) DarkMode.Dark else DarkMode.Light)

  companion object {
    /**
     * Reads a stored button row: the comma-separated PlayerButton names in order. Unknown names
     * and NONE are dropped, and a button already in [used] (placed in an earlier row, or earlier
     * in this one) is skipped; every button taken is added to [used].
     */
    @JvmStatic
    fun parseButtons(value: String, used: MutableSet<PlayerButton>): List<PlayerButton> =
      value
        .split(',')
        .map { it.trim() }
        .filter { it.isNotEmpty() }
        .mapNotNull { name -> PlayerButton.entries.firstOrNull { it.name == name } }
        .filter { it != PlayerButton.NONE }
        .filter { used.add(it) }
  }
}
