package app.torvozo.mpvrx.preferences

import app.torvozo.mpvrx.preferences.preference.PreferenceStore
import app.torvozo.mpvrx.ui.player.NavigationAnimStyle
import app.torvozo.mpvrx.ui.player.PlayerOrientation
import app.torvozo.mpvrx.ui.player.VideoAspect
import app.torvozo.mpvrx.ui.player.RepeatMode
import app.torvozo.mpvrx.ui.player.AmbientVisualMode
import app.torvozo.mpvrx.preferences.preference.getEnum
import app.torvozo.mpvrx.ui.player.screenshot.ScreenshotFormat

class PlayerPreferences(
  preferenceStore: PreferenceStore,
) {
  @JvmField val navAnimStyle = preferenceStore.getEnum("nav_anim_style", NavigationAnimStyle.Default)
  // Divides the base animation durations: 2 plays them twice as fast.
  @JvmField val animationSpeed = preferenceStore.getFloat("animation_speed", 1f)
  val usePreciseSeeking = preferenceStore.getBoolean("use_precise_seeking", false)
  val defaultVideoZoom = preferenceStore.getFloat("default_video_zoom", 0f)
  val videoAspect = preferenceStore.getEnum("video_aspect", VideoAspect.Fit)
  val repeatMode = preferenceStore.getEnum("repeat_mode", RepeatMode.OFF)
  val savePositionOnQuit = preferenceStore.getBoolean("save_position_on_quit", true)
  val autoplayAfterScreenUnlock = preferenceStore.getBoolean("autoplay_after_screen_unlock", false)
  val safeAreaWindow = preferenceStore.getBoolean("safe_area_window", false)
  val showSeekbarThumbnails = preferenceStore.getBoolean("show_seekbar_thumbnails", true)
  // The seek bar marks how far ahead the demuxer has buffered.
  val showBufferedRange = preferenceStore.getBoolean("show_buffered_range", true)
  val isAmbientEnabled = preferenceStore.getBoolean("is_ambient_enabled", false)
  val ambientVisualMode = preferenceStore.getEnum("ambient_visual_mode", AmbientVisualMode.GLOW)
  val ambientBatterySaver = preferenceStore.getBoolean("ambient_battery_saver", true)
  val autoSkipIntro = preferenceStore.getBoolean("auto_skip_intro", false)
  val introSegmentProvider = preferenceStore.getEnum("intro_segment_provider", IntroSegmentProvider.HYBRID)
  val customIntroKeywordsEnabled = preferenceStore.getBoolean("custom_intro_keywords_enabled", false)
  val customIntroKeywords = preferenceStore.getString("custom_intro_keywords", "")
  val customOutroKeywordsEnabled = preferenceStore.getBoolean("custom_outro_keywords_enabled", false)
  val customOutroKeywords = preferenceStore.getString("custom_outro_keywords", "")
  val customButtons = preferenceStore.getString("custom_buttons", "")
  val autoPiPOnNavigation = preferenceStore.getBoolean("auto_pip_on_navigation", false)
  val customSkipDuration = preferenceStore.getInt("custom_skip_duration", 85)
  val includeSubtitlesInSnapshot = preferenceStore.getBoolean("include_subtitles_in_snapshot", false)
  val orientation = preferenceStore.getEnum("player_orientation", PlayerOrientation.Free)
  @JvmField val showMediaTitle = preferenceStore.getBoolean("show_media_title", true)
  @JvmField val playerClockFormat = preferenceStore.getEnum("player_clock_format", PlayerClockFormat.Hour24)
  // The same stored value as playerClockFormat, under the name the player controls use.
  @JvmField val clockFormat = preferenceStore.getEnum("player_clock_format", PlayerClockFormat.Hour24)
  @JvmField val playerControlsUseDefaultCutoutGap = preferenceStore.getBoolean("player_controls_use_default_cutout_gap", true)
  @JvmField val playerControlsCutoutGapDp = preferenceStore.getInt("player_controls_cutout_gap_dp", 24)
  @JvmField val panAndZoomEnabled = preferenceStore.getBoolean("pan_and_zoom_enabled", false)
  // True shows the playlist sheet as a grid, false as a list.
  @JvmField val playlistViewMode = preferenceStore.getBoolean("playlist_view_mode", false)
  // True plays a tapped video with the rest of its list as the playlist, false plays it alone.
  @JvmField val playlistMode = preferenceStore.getBoolean("playlist_mode", true)
  @JvmField val screenshotFormat = preferenceStore.getEnum("screenshot_format", ScreenshotFormat.PNG)
  // Aspect ratios the user added, each stored as "label|ratio", e.g. "Wide|2.39".
  @JvmField val customAspectRatios = preferenceStore.getStringSet("custom_aspect_ratios", emptySet())
  // How long the player controls stay on screen without input, in milliseconds.
  @JvmField val playerTimeToDisappear = preferenceStore.getInt("player_time_to_disappear", 4000)
  // JPEG and lossy WebP quality, 1..100.
  @JvmField val screenshotQuality = preferenceStore.getInt("screenshot_quality", 90)
  // PNG compression level, 0..9.
  @JvmField val screenshotPngCompression = preferenceStore.getInt("screenshot_png_compression", 7)
  @JvmField val screenshotWebpLossless = preferenceStore.getBoolean("screenshot_webp_lossless", false)
  // mpv screenshot-template; %F is the file name, %P the time with milliseconds.
  @JvmField val screenshotTemplate = preferenceStore.getString("screenshot_template", "%F-%P")
  val autoplayNextVideo = preferenceStore.getBoolean("autoplay_next_video", true)
  val closeAfterReachingEndOfVideo = preferenceStore.getBoolean("close_after_reaching_end_of_video", false)
  // The ambience sheet's settings (AmbientState), saved when a slider is let go.
  val ambientOpacity = preferenceStore.getFloat("ambient_opacity", 0.55f)
  val ambientBlurSigma = preferenceStore.getFloat("ambient_blur_sigma", 72f)
  val ambientDarkenStrength = preferenceStore.getFloat("ambient_darken_strength", 0.3f)
  val ambientSaturationBoost = preferenceStore.getFloat("ambient_saturation_boost", 1f)
  val ambientVideoSaturation = preferenceStore.getFloat("ambient_video_saturation", 1f)
  val ambientVideoBrightness = preferenceStore.getFloat("ambient_video_brightness", 0f)
  val ambientAudioResponsiveAlpha = preferenceStore.getFloat("ambient_audio_responsive_alpha", 0f)
  val ambientEdgeExtension = preferenceStore.getFloat("ambient_edge_extension", 0.1f)
  val ambientFrameExtendZoom = preferenceStore.getFloat("ambient_frame_extend_zoom", 1.2f)
  val ambientFrameExtendBlurSigma = preferenceStore.getFloat("ambient_frame_extend_blur_sigma", 120f)
  val ambientFrameExtendVignette = preferenceStore.getFloat("ambient_frame_extend_vignette", 0.4f)
  val ambientFrameExtendSaturationBoost = preferenceStore.getFloat("ambient_frame_extend_saturation_boost", 1f)
  val ambientFrameExtendDarken = preferenceStore.getFloat("ambient_frame_extend_darken", 0.2f)
  // The speed sheet's chips, as toFixed(speed, 2) strings.
  val speedPresets = preferenceStore.getStringSet("speed_presets", setOf("0.25", "0.5", "0.75", "1.0", "1.25", "1.5", "1.75", "2.0", "2.5", "3.0", "3.5", "4.0"))
  val defaultSpeed = preferenceStore.getFloat("default_speed", 1f)
  // Seconds of seeking per pixel of a horizontal swipe.
  val horizontalSwipeSensitivity = preferenceStore.getFloat("horizontal_swipe_sensitivity", 0.05f)
  // The speed while the screen is held; 0 turns the gesture off.
  val holdForMultipleSpeed = preferenceStore.getFloat("hold_for_multiple_speed", 2f)
  // The seek bar's second timer shows the time left instead of the duration.
  val invertDuration = preferenceStore.getBoolean("invert_duration", false)
}
