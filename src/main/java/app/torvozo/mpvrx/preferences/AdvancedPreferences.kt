package app.torvozo.mpvrx.preferences

import app.torvozo.mpvrx.preferences.preference.PreferenceStore
import app.torvozo.mpvrx.preferences.preference.getEnum
import app.torvozo.mpvrx.ui.player.NotificationStyle
import app.torvozo.mpvrx.ui.preferences.getValue
import app.torvozo.mpvrx.ui.preferences.setValue

class AdvancedPreferences(
  preferenceStore: PreferenceStore,
) {
  val enableLuaScripts = preferenceStore.getBoolean("enable_lua_scripts", false)
  val selectedLuaScripts = preferenceStore.getStringSet("selected_lua_scripts", emptySet())
  val enableRecentlyPlayed = preferenceStore.getBoolean("enable_recently_played", true)
  // Contents of mpv.conf and input.conf as edited in the app.
  @JvmField val mpvConf = preferenceStore.getString("mpv_conf", "")
  @JvmField val inputConf = preferenceStore.getString("input_conf", "")
  // Tree URIs of the folders the config files and scripts are kept in; empty when unset.
  @JvmField val mpvConfStorageUri = preferenceStore.getString("mpv_conf_storage_uri", "")
  @JvmField val mpvScriptsStorageUri = preferenceStore.getString("mpv_scripts_storage_uri", "")
  // The name of the script file chosen in the advanced settings, and its bookmark data.
  val scriptFileName = preferenceStore.getString("script_file_name", "")
  var scriptFileBookmarkData by preferenceStore.getString("script_file_bookmark_data", "")
  @JvmField val notificationStyle = preferenceStore.getEnum("notification_style", NotificationStyle.Media)
  // The statistics page shown over the video: 0 none, 1-5 the stats script's pages, 6 the app's own page.
  val enabledStatisticsPage = preferenceStore.getInt("enabled_statistics_page", 0)
}
