/*
 * Settings home. Content reads the back stack, the emphasized typography and the colour scheme,
 * then builds the section list with settingsSections. It lays out a Scaffold whose top bar gets
 * the typography, back stack and scheme. Inside is a LazyColumn with one leading item, then one
 * entry per section. The titles and summaries here repeat those in
 * SearchablePreferences.allPreferences, which also lists LibrariesScreen, a screen with no row
 * here.
 */
package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.filled.Audiotrack
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.Gamepad
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Memory
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.SmartButton
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material.icons.filled.TouchApp
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import app.torvozo.mpvrx.MainActivityLambda18
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.ui.icons.AppIcon
import app.torvozo.mpvrx.ui.editor.MpvHelpSectionItem
import app.torvozo.mpvrx.ui.theme.LocalEmphasizedTypography
import app.torvozo.mpvrx.ui.utils.LocalBackStack
import me.zhanghai.compose.preference.`FooterPreferenceKt$$ExternalSyntheticLambda1`
import kotlinx.serialization.Serializable
import androidx.compose.material.icons.Icons as MaterialIcons

/**
 * The settings home: a search card, then the settings screens grouped in tinted sections. A tap on
 * a row pushes that row's screen.
 */
@Serializable
object PreferencesScreen : Screen {
  /**
   * This covers the unchecked cast of backStack to NavBackStack<Screen> in the items block below.
   */
  @Suppress("UNCHECKED_CAST")
  @Composable
  override fun Content() {
    // The same back stack reaches both the leading item and each section entry, so a tap anywhere
    // pushes onto one stack.
    val backStack = LocalBackStack.current
    val typography = LocalEmphasizedTypography.current
    // The scheme is read once here and passed to the top bar; settingsSections reads it again for
    // the section tints.
    val scheme = MaterialTheme.colorScheme
    // settingsSections is composable because it calls stringResource and reads MaterialTheme. It
    // is rebuilt on every composition of Content, so titles and tints follow locale and theme
    // changes.
    val sections = settingsSections()
    // The Scaffold's padding goes on the LazyColumn so the list starts below the top bar. The 24dp
    // bottom content padding leaves space after the last section when scrolled to the end.
    Scaffold(
      topBar = { `FooterPreferenceKt$$ExternalSyntheticLambda1`(typography, backStack, scheme, 13)(currentComposer, 0) },
    ) { padding ->
      LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding),
        contentPadding = PaddingValues(bottom = 24.dp),
      ) {
        // The single leading item comes before every section and is given the back stack.
        item { MainActivityLambda18(14, backStack)(this, currentComposer, 0) }
        // Items are indexed by position with no key. MpvHelpSectionItem gets the whole list and an
        // index, so the order of settingsSections is the display order.
        items(sections.size) { index -> MpvHelpSectionItem(sections, backStack as NavBackStack<Screen>, index) }
      }
    }
  }

  /**
   * Four sections, each tinted from the scheme: Interface uses primary, Playback tertiary,
   * Extensions secondary and System error. They hold 2, 6, 2 and 3 destinations, 13 in all. Each
   * destination pairs a title, an English summary, an icon and the screen object pushed on tap.
   */
  @Composable
  private fun settingsSections(): List<SettingsSection> {
    // Tints come from the live scheme, so a theme change recolours section titles and row icons on
    // the next composition.
    val colors = MaterialTheme.colorScheme
    // Most titles come from string resources; yt-dlp and AI Integration use literal text.
    return listOf(
      SettingsSection(
        title = "Interface",
        tint = colors.primary,
        items =
          listOf(
            SettingsDestination(
              stringResource(R.string.pref_appearance_title),
              "Theme, file browser, thumbnails and tabs",
              AppIcon(MaterialIcons.Filled.Palette),
              AppearancePreferencesScreen,
            ),
            SettingsDestination(
              stringResource(R.string.pref_player_controls_title),
              "Button layout, clock and seekbar style",
              AppIcon(MaterialIcons.Filled.Gamepad),
              PlayerControlsPreferencesScreen,
            ),
          ),
      ),
      SettingsSection(
        title = "Playback",
        tint = colors.tertiary,
        items =
          listOf(
            SettingsDestination(
              stringResource(R.string.pref_player),
              "Resuming, seeking, intros and screenshots",
              AppIcon(MaterialIcons.Filled.PlayCircle),
              PlayerPreferencesScreen,
            ),
            SettingsDestination(
              stringResource(R.string.pref_gesture),
              "Double tap seek, brightness and volume swipes",
              AppIcon(MaterialIcons.Filled.TouchApp),
              GesturePreferencesScreen,
            ),
            SettingsDestination(
              stringResource(R.string.pref_decoder),
              "Hardware decoding, renderer and debanding",
              AppIcon(MaterialIcons.Filled.Memory),
              DecoderPreferencesScreen,
            ),
            SettingsDestination(
              stringResource(R.string.pref_audio),
              "Languages, channels and loudness",
              AppIcon(MaterialIcons.Filled.Audiotrack),
              AudioPreferencesScreen,
            ),
            SettingsDestination(
              stringResource(R.string.pref_subtitles),
              "Languages, loading and the default style",
              AppIcon(MaterialIcons.Filled.Subtitles),
              SubtitlesPreferencesScreen,
            ),
            SettingsDestination(
              "yt-dlp",
              "Stream quality, formats and the engine",
              AppIcon(MaterialIcons.Filled.CloudDownload),
              YtdlpSettingsScreen,
            ),
          ),
      ),
      SettingsSection(
        title = "Extensions",
        tint = colors.secondary,
        items =
          listOf(
            SettingsDestination(
              stringResource(R.string.pref_custom_buttons_title),
              "Your own player buttons running mpv scripts",
              AppIcon(MaterialIcons.Filled.SmartButton),
              CustomButtonScreen,
            ),
            SettingsDestination(
              "AI Integration",
              "Providers, on-device models, subtitles and translation",
              AppIcon(MaterialIcons.Filled.AutoAwesome),
              AiIntegrationScreen,
            ),
          ),
      ),
      SettingsSection(
        title = "System",
        tint = colors.error,
        items =
          listOf(
            SettingsDestination(
              stringResource(R.string.screen_advanced_title),
              "mpv.conf, backups, storage and history",
              AppIcon(MaterialIcons.Filled.Build),
              AdvancedPreferencesScreen,
            ),
            SettingsDestination(
              stringResource(R.string.pref_folders_blacklist),
              "Folders left out of Home",
              AppIcon(MaterialIcons.Filled.Block),
              FoldersPreferencesScreen,
            ),
            SettingsDestination(
              stringResource(R.string.pref_about_title),
              "Version, updates and device details",
              AppIcon(MaterialIcons.Filled.Info),
              AboutScreen,
            ),
          ),
      ),
    )
  }
}
