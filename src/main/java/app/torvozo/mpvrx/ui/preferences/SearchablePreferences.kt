/*
 * Catalogue for the settings search: fourteen entries, each with a title, a summary, keywords, a
 * category and the screen to open. The settings search filters allPreferences on the trimmed query
 * and keeps entries whose resolved title, summary, category or any keyword contains it, ignoring
 * case. A blank query finds nothing. The category strings match the section titles on
 * PreferencesScreen.
 */
package app.torvozo.mpvrx.ui.preferences

import app.torvozo.mpvrx.R
import coil3.disk.`UtilsKt$$ExternalSyntheticLambda0`

/** What the settings search looks through: every settings screen with the words that lead to it. */
object SearchablePreferences {
  /**
   * The list is built on the first read of allPreferences and kept from then on. lazy without a
   * mode argument is synchronized, so concurrent first reads still build it once.
   */
  @Suppress("UNCHECKED_CAST")
  val allPreferences: List<SearchablePreference> by lazy(`UtilsKt$$ExternalSyntheticLambda0`(2) as () -> List<SearchablePreference>)

  /**
   * All entries but yt-dlp and AI Integration give a string resource id as title; the search
   * resolves it with Resources.getString, so those titles match in the device's language.
   * Summaries, keywords and categories are English literals. For example, "volume" matches Gesture
   * and Audio through their keywords. "play" matches all six Playback entries through the category
   * and Custom buttons through its summary.
   */
  fun `allPreferences_delegate$lambda$0`(): List<SearchablePreference> =
    listOf(
      SearchablePreference(R.string.pref_appearance_title, summary = "Theme, file browser, thumbnails and tabs",
        keywords = listOf("theme", "dark", "amoled", "tabs", "thumbnails", "grid"), category = "Interface", screen = AppearancePreferencesScreen),
      SearchablePreference(R.string.pref_player_controls_title, summary = "Button layout, clock and seekbar style",
        keywords = listOf("buttons", "clock", "seekbar", "controls"), category = "Interface", screen = PlayerControlsPreferencesScreen),
      SearchablePreference(R.string.pref_player, summary = "Resuming, seeking, intros and screenshots",
        keywords = listOf("resume", "seek", "intro", "screenshot", "orientation", "speed"), category = "Playback", screen = PlayerPreferencesScreen),
      SearchablePreference(R.string.pref_gesture, summary = "Double tap seek, brightness and volume swipes",
        keywords = listOf("gesture", "double tap", "seek", "brightness", "volume", "swipe"), category = "Playback", screen = GesturePreferencesScreen),
      SearchablePreference(R.string.pref_decoder, summary = "Hardware decoding, renderer and debanding",
        keywords = listOf("hardware", "decoding", "gpu", "deband", "renderer"), category = "Playback", screen = DecoderPreferencesScreen),
      SearchablePreference(R.string.pref_audio, summary = "Languages, channels and loudness",
        keywords = listOf("language", "channels", "volume", "normalization", "pitch"), category = "Playback", screen = AudioPreferencesScreen),
      SearchablePreference(R.string.pref_subtitles, summary = "Languages, loading and the default style",
        keywords = listOf("subtitles", "font", "language", "delay", "style"), category = "Playback", screen = SubtitlesPreferencesScreen),
      SearchablePreference(title = "yt-dlp", summary = "Stream quality, formats and the engine",
        keywords = listOf("youtube", "stream", "quality", "format"), category = "Playback", screen = YtdlpSettingsScreen),
      SearchablePreference(R.string.pref_custom_buttons_title, summary = "Your own player buttons running mpv scripts",
        keywords = listOf("custom", "buttons", "lua", "script"), category = "Extensions", screen = CustomButtonScreen),
      SearchablePreference(title = "AI Integration", summary = "Providers, on-device models, subtitles and translation",
        keywords = listOf("ai", "translate", "model", "openai", "groq", "gemini"), category = "Extensions", screen = AiIntegrationScreen),
      SearchablePreference(R.string.screen_advanced_title, summary = "mpv.conf, backups, storage and history",
        keywords = listOf("mpv.conf", "backup", "export", "import", "history", "cache"), category = "System", screen = AdvancedPreferencesScreen),
      SearchablePreference(R.string.pref_folders_blacklist, summary = "Folders left out of Home",
        keywords = listOf("hidden", "hide", "folders", "blacklist"), category = "System", screen = FoldersPreferencesScreen),
      SearchablePreference(R.string.pref_about_title, summary = "Version, updates and device details",
        keywords = listOf("version", "update", "device", "about"), category = "System", screen = AboutScreen),
      SearchablePreference(R.string.pref_about_oss_libraries, summary = "The libraries the app is built on",
        keywords = listOf("licenses", "libraries", "open source"), category = "System", screen = LibrariesScreen),
    )
}
