/*
 * Declares the stored ytdl options: format limits and preferences, subtitle download, playlist
 * handling, request and network overrides, SponsorBlock categories and free-form extra options.
 * Each property is a preference bound to its own key and read with its default. Every property is
 * a @JvmField, so Java code reads the preference objects as public fields rather than through
 * getters.
 */
package app.torvozo.mpvrx.preferences

import app.torvozo.mpvrx.preferences.preference.PreferenceStore
import app.torvozo.mpvrx.preferences.preference.getEnum
import app.torvozo.mpvrx.ui.player.ytdlp.YtdlCodecPreference
import app.torvozo.mpvrx.ui.player.ytdlp.YtdlContainerPreference
import app.torvozo.mpvrx.ui.player.ytdlp.YtdlHdrPreference
import app.torvozo.mpvrx.ui.player.ytdlp.YtdlPlaylistMode

class YtdlPreferences(
  preferenceStore: PreferenceStore,
) {
  // Highest video height to fetch; 0 takes the best there is.
  @JvmField val ytdlQuality = preferenceStore.getInt("ytdl_quality", 0)
  // Highest frame rate to fetch; 0 takes any.
  @JvmField val maxFps = preferenceStore.getInt("ytdl_max_fps", 0)
  @JvmField val codecPreference = preferenceStore.getEnum("ytdl_codec_preference", YtdlCodecPreference.Any)
  /**
   * Kept under its own key, separate from codecPreference; both are stored independently.
   */
  @JvmField val preferH264 = preferenceStore.getBoolean("ytdl_prefer_h264", false)
  @JvmField val hdrPreference = preferenceStore.getEnum("ytdl_hdr_preference", YtdlHdrPreference.Any)
  @JvmField val containerPreference = preferenceStore.getEnum("ytdl_container_preference", YtdlContainerPreference.Any)
  // The ytdl-format value built from the choices above.
  @JvmField val ytdlFormat = preferenceStore.getString("ytdl_format", "bestvideo+bestaudio/best")
  @JvmField val formatSort = preferenceStore.getString("ytdl_format_sort", "")
  @JvmField val mergeOutputFormat = preferenceStore.getString("ytdl_merge_output_format", "")
  @JvmField val writeSubs = preferenceStore.getBoolean("ytdl_write_subs", false)
  @JvmField val writeAutoSubs = preferenceStore.getBoolean("ytdl_write_auto_subs", false)
  /**
   * A pattern rather than a plain list: .* matches any suffix, so the default covers en as well as
   * codes such as en-US.
   */
  @JvmField val subtitleLanguages = preferenceStore.getString("ytdl_subtitle_languages", "en.*")
  @JvmField val playlistMode = preferenceStore.getEnum("ytdl_playlist_mode", YtdlPlaylistMode.SingleVideo)
  @JvmField val geoBypass = preferenceStore.getBoolean("ytdl_geo_bypass", false)
  @JvmField val liveFromStart = preferenceStore.getBoolean("ytdl_live_from_start", false)
  @JvmField val customUserAgent = preferenceStore.getString("ytdl_custom_user_agent", "")
  @JvmField val referer = preferenceStore.getString("ytdl_referer", "")
  @JvmField val cookiesFile = preferenceStore.getString("ytdl_cookies_file", "")
  @JvmField val proxy = preferenceStore.getString("ytdl_proxy", "")
  @JvmField val extractorArgs = preferenceStore.getString("ytdl_extractor_args", "")
  // SponsorBlock categories to cut out or mark as chapters, comma-separated.
  @JvmField val sponsorBlockRemove = preferenceStore.getString("ytdl_sponsorblock_remove", "")
  /**
   * Uses the same comma-separated category format as sponsorBlockRemove, under its own key.
   */
  @JvmField val sponsorBlockMark = preferenceStore.getString("ytdl_sponsorblock_mark", "")
  @JvmField val customRawOptions = preferenceStore.getString("ytdl_custom_raw_options", "")
}
