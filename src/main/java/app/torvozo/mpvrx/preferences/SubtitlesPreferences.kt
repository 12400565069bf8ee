/*
 * Declares the stored subtitle settings: how the player styles and loads subtitles, and the
 * sources, filters and credentials used for online subtitle search. Each property is bound to a
 * fixed key, and customFontsFolder and fontsFolder share one key. Every property except
 * externalSubtitlesTreeUri is a @JvmField, so Java code reads these preference objects as public
 * fields rather than through getters.
 */
package app.torvozo.mpvrx.preferences

import app.torvozo.mpvrx.preferences.preference.PreferenceStore
import app.torvozo.mpvrx.repository.subtitle.OnlineSubtitleSearchMode
import app.torvozo.mpvrx.preferences.preference.getEnum
import app.torvozo.mpvrx.ui.player.controls.components.panels.SubtitlesBorderStyle
import app.torvozo.mpvrx.ui.preferences.getValue
import app.torvozo.mpvrx.ui.preferences.setValue

class SubtitlesPreferences(
  preferenceStore: PreferenceStore,
) {
  /**
   * A single string, unlike subtitleSearchLanguages, which is a set; the two use different keys
   * and never share values.
   */
  @JvmField val preferredLanguages = preferenceStore.getString("subtitles_preferred_languages", "")
  @JvmField val autoloadMatchingSubtitles = preferenceStore.getBoolean("autoload_matching_subtitles", true)
  @JvmField val overrideAssSubs = preferenceStore.getBoolean("override_ass_subs", false)
  @JvmField val scaleByWindow = preferenceStore.getBoolean("subtitles_scale_by_window", true)
  // Milliseconds; mpv takes seconds.
  @JvmField val defaultSubDelay = preferenceStore.getInt("default_sub_delay", 0)
  @JvmField val defaultSubSpeed = preferenceStore.getFloat("default_sub_speed", 1f)
  @JvmField val bold = preferenceStore.getBoolean("sub_bold", false)
  @JvmField val italic = preferenceStore.getBoolean("sub_italic", false)
  @JvmField val justification = preferenceStore.getEnum("sub_justification", SubtitleJustification.Auto)
  @JvmField val font = preferenceStore.getString("sub_font", "sans-serif")
  @JvmField val fontSize = preferenceStore.getInt("sub_font_size", 55)
  @JvmField val borderSize = preferenceStore.getInt("sub_border_size", 3)
  @JvmField val shadowOffset = preferenceStore.getInt("sub_shadow_offset", 0)
  /**
   * Defaults to a one-element set holding all rather than to an empty set; wyzieEncodings and
   * subtitleHubSources follow the same pattern.
   */
  @JvmField val wyzieSources = preferenceStore.getStringSet("wyzie_sources", setOf("all"))
  /**
   * Shares its key with fontsFolder, so both read and write the same stored value.
   */
  @JvmField val customFontsFolder = preferenceStore.getString("custom_fonts_folder", "")
  var externalSubtitlesTreeUri by preferenceStore.getString("external_subtitles_tree_uri", "")
  @JvmField val blendSubtitlesWithVideo = preferenceStore.getBoolean("blend_subtitles_with_video", false)
  @JvmField val subtitleSaveFolder = preferenceStore.getString("subtitle_save_folder", "")
  // Stored by name; older names of the modes still read as the mode they became.
  @JvmField val onlineSubtitleSearchMode = preferenceStore.getObject("online_subtitle_search_mode", OnlineSubtitleSearchMode.HYBRID, { it.name }) { name ->
    when (name) {
      "SUBHUB", "MPVRX_SUBTITLE_HUB" -> OnlineSubtitleSearchMode.SUBHUB
      "WYZIE" -> OnlineSubtitleSearchMode.WYZIE
      else -> OnlineSubtitleSearchMode.HYBRID
    }
  }
  @JvmField val hybridIncludeWyzie = preferenceStore.getBoolean("hybrid_include_wyzie", true)
  @JvmField val hybridIncludeSubtitleHub = preferenceStore.getBoolean("hybrid_include_subtitle_hub", true)
  @JvmField val wyzieApiKey = preferenceStore.getString("wyzie_api_key", "")
  @JvmField val wyzieCachedSourcesJson = preferenceStore.getString("wyzie_cached_sources_json", "")
  @JvmField val wyzieFormats = preferenceStore.getStringSet("wyzie_formats", setOf("srt", "ass", "vtt"))
  @JvmField val wyzieEncodings = preferenceStore.getStringSet("wyzie_encodings", setOf("all"))
  @JvmField val wyzieHearingImpaired = preferenceStore.getBoolean("wyzie_hearing_impaired", false)
  /**
   * Held as a string rather than a Boolean, with include as the default.
   */
  @JvmField val wyzieAiSubtitles = preferenceStore.getString("wyzie_ai_subtitles", "include")
  /**
   * Stored as a set, so the search languages have no order and no duplicates.
   */
  @JvmField val subtitleSearchLanguages = preferenceStore.getStringSet("subtitle_search_languages", setOf("en"))
  @JvmField val subtitleHubSources = preferenceStore.getStringSet("subtitle_hub_sources", setOf("all"))
  // The folder the subtitle file picker opens in.
  @JvmField val pickerPath = preferenceStore.getString("sub_picker_path", "")
  @JvmField val subScale = preferenceStore.getFloat("sub_scale", 1f)
  // mpv sub-pos: height in percent of the screen, 100 is the bottom edge.
  @JvmField val subPos = preferenceStore.getInt("sub_pos", 100)
  @JvmField val borderStyle = preferenceStore.getEnum("sub_border_style", SubtitlesBorderStyle.OutlineAndShadow)
  // The same stored value as customFontsFolder, under the name the subtitle screens use.
  @JvmField val fontsFolder = preferenceStore.getString("custom_fonts_folder", "")
}
