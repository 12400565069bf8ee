@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.preferences.allPlayerButtons
import app.torvozo.mpvrx.compat.col
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.compat.runRestartable
import me.zhanghai.compose.preference.`FooterPreferenceKt$$ExternalSyntheticLambda1`

/**
 * The card preference composables under the JVM class compiled callers name them by, with their
 * trailing composer and changed flags, and the composable singletons kept on that class.
 */
object CardPreferencesKt {
  @JvmStatic
  fun PreferenceCard(modifier: Modifier?, content: Function3<ColumnScope, Composer, Int, Any?>, composer: Composer, changed: Int) =
    runComposable(composer) { PreferenceCard(modifier ?: Modifier) { content(this, currentComposer, 0) } }

  @JvmStatic
  fun PreferenceDivider(modifier: Modifier?, composer: Composer, changed: Int) =
    runComposable(composer) { PreferenceDivider(modifier ?: Modifier) }

  @JvmStatic
  fun PreferenceSectionHeader(title: String, modifier: Modifier?, composer: Composer, changed: Int) =
    runComposable(composer) { PreferenceSectionHeader(title, modifier ?: Modifier) }

  @JvmStatic
  fun SettingsSectionBlock(section: SettingsSection, onToggle: Function1<SettingsDestination, Unit>, composer: Composer, changed: Int) =
    runRestartable(composer, -1625432810, PreferencesScreenKtExternalSyntheticLambda0(section, onToggle, changed)) { SectionBlock(section, onToggle) }

  @JvmStatic
  fun SettingsDestinationRow_iJQMabo(destination: SettingsDestination, tint: Any, onClick: Function0<*>, composer: Composer, changed: Int) =
    runComposable(composer) { SettingsDestinationRow(destination, col(tint)) { onClick() } }

  @JvmStatic
  fun SettingsSearchEntry(onClick: Function0<*>, modifier: Modifier?, composer: Composer, changed: Int) =
    runRestartable(composer, 1454296384, PreferencesScreenKtExternalSyntheticLambda1(onClick as () -> Unit, modifier ?: Modifier, changed, 0)) {
      SettingsSearchEntry({ onClick() }, modifier ?: Modifier)
    }

  @JvmStatic
  fun SettingsDestinationGroup(section: SettingsSection, onClick: Function1<*, *>, modifier: Modifier?, composer: Composer, changed: Int) =
    runRestartable(composer, -1907512036, `FooterPreferenceKt$$ExternalSyntheticLambda1`(section, modifier ?: Modifier, onClick, 14)) {
      SettingsDestinationGroup(section, { (onClick as (Any?) -> Any?)(it) }, modifier ?: Modifier)
    }

  /**
   * One hit of the settings search, tapped to open its screen: a card around the first commit's
   * row body (`FooterPreferenceKt$$ExternalSyntheticLambda1` 15: its title, summary and category),
   * recomposed through its restart body (16).
   */
  @JvmStatic
  fun SearchResultItem(preference: SearchablePreference, onClick: Function0<*>, modifier: Modifier?, composer: Composer, changed: Int) =
    runRestartable(composer, -1201537914, `FooterPreferenceKt$$ExternalSyntheticLambda1`(preference, modifier ?: Modifier, onClick, 16)) {
      val title = preference.title ?: preference.titleRes?.let { stringResource(it) } ?: ""
      val summary = preference.summary ?: preference.summaryRes?.let { stringResource(it) }
      Card(onClick = { onClick() }, modifier = (modifier ?: Modifier).fillMaxWidth()) {
        `FooterPreferenceKt$$ExternalSyntheticLambda1`(title, summary, preference, 15)(currentComposer, 0)
      }
    }

  @JvmStatic
  fun IconsLegend(changed: Int, composer: Composer) = runComposable(composer) { IconsLegend() }

  @JvmStatic
  fun FreeTag(changed: Int, composer: Composer) = runComposable(composer) { FreeTag() }

  @JvmStatic
  fun ScriptExtensionChip(changed: Int, composer: Composer, label: String, onClick: Function0<*>, selected: Boolean) =
    runComposable(composer) { ScriptExtensionChip(label, { onClick() }, selected) }

  @JvmStatic
  fun HorizontalDividerWithLabel(label: String, composer: Composer, changed: Int) =
    runComposable(composer) { HorizontalDividerWithLabel(label) }

  @JvmStatic
  fun `_access$formatFileSize`(bytes: Long): String = formatFileSize(bytes)

  /** Body of the empty drop zone of the button layout editor. */
  @JvmField val `lambda$636479281` = ComposableLambdaImpl(636479281, false, CardPreferencesComposableLambda(16))

  /** Title of the notification style list. */
  @JvmField val _lambda_1163039258 = singleton(-1163039258) { Text("Notification style") }

  /** Entries of the icons legend, flowing in a row: each player button's icon and name. */
  @JvmField val `_lambda$_1216544640` =
    ComposableLambdaImpl(-1216544640, false, { scope: FlowRowScope, composer: Composer, changed: Int -> (legendEntries as ComposableLambdaImpl).invoke(scope, composer, changed) })

  // Titles, labels and placeholders of the AI settings.
  @JvmField val `_lambda$_1508010754` = singleton(-1508010754) { Text("AI Provider") }
  /** Title of the Lua script picker's top bar. */
  @JvmField val `_lambda$_1583027299` = singleton(-1583027299) { Text(stringResource(R.string.pref_manage_lua_scripts_title)) }
  /** Confirm button of the gesture value dialog. */
  @JvmField val `_lambda$_1809029518` = rowSingleton(-1809029518) { Text(stringResource(R.string.generic_ok)) }
  /** The code mark in the tinted box of a script row. */
  // The entry menu's items (YtdlpSettingsScreenComposeLambda's last branch).
  @JvmField val `lambda$900549604` = singleton(900549604) { Text("Edit") }
  @JvmField val `_lambda$_1533181797` = singleton(-1533181797) { Text("Remove") }
  @JvmField val `_lambda$_489393828` = singleton(-489393828) { Text("Cancel") }
  @JvmField val `lambda$680232765` = singleton(680232765) { Icon(Icons.Default.Code, null, Modifier.padding(8.dp)) }
  /** Placeholder and leading icon of the browser's search field. */
  @JvmField val `_lambda$_946335943` = singleton(-946335943) { Text("Search") }
  @JvmField val `lambda$5495896` = singleton(5495896) { Icon(Icons.Default.Search, null) }
  /** Navigation icon of the custom button editor's top bar. */
  @JvmField val `lambda$1394457395` = singleton(1394457395) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
  @JvmField val `lambda$950971665` = singleton(950971665) { Text("Hugging Face Token") }
  @JvmField val `_lambda$_2078747261` = singleton(-2078747261) { Text("Override Default Instructions") }
  @JvmField val `_lambda$_1612614540` = singleton(-1612614540) { Text("Custom rename prompt") }
  @JvmField val `_lambda$_401246091` = singleton(-401246091) { Text("Instructions for AI file renaming...") }
  @JvmField val `_lambda$_644308771` = singleton(-644308771) { Text("Custom subtitle translation prompt") }
  @JvmField val `_lambda$_455366498` = singleton(-455366498) { Text("Instructions for AI subtitle translation...") }
  @JvmField val `_lambda$_1077462276` = singleton(-1077462276) { Text("Custom subtitle formatting prompt") }
  @JvmField val `_lambda$_888520003` = singleton(-888520003) { Text("Instructions for formatting subtitle search queries...") }

  // Field labels and dismiss buttons of the player settings dialogs.
  @JvmField val `lambda$1947400573` = singleton(1947400573) { Text(stringResource(R.string.pref_custom_time_label)) }
  @JvmField val `_lambda$_377712758` = singleton(-377712758) { Text(stringResource(R.string.pref_custom_seek_label)) }
  @JvmField val `lambda$838606745` = singleton(838606745) { Text("Enter a value") }
  @JvmField val `lambda$2020863190` = rowSingleton(2020863190) { Text(stringResource(R.string.generic_cancel)) }
  @JvmField val `_lambda$_1245136596` = rowSingleton(-1245136596) { Text(stringResource(R.string.generic_cancel)) }
  @JvmField val `lambda$130175732` = rowSingleton(130175732) { Text(stringResource(R.string.generic_cancel)) }
  @JvmField val `lambda$1333184103` = rowSingleton(1333184103) { Text(stringResource(R.string.generic_cancel)) }
  // Titles of the player settings' screenshot card, and the buttons of its file name template dialog.
  @JvmField val `lambda$1403136669` = singleton(1403136669) { Text("Format") }
  @JvmField val `_lambda$_297301720` = singleton(-297301720) { Text("Include subtitles") }
  @JvmField val `lambda$1305375294` = singleton(1305375294) { PreferencesScreenLambda(16)() }
  @JvmField val `_lambda$_1851796199` = singleton(-1851796199) { Text("JPEG and WebP quality") }
  @JvmField val `_lambda$_87977534` = singleton(-87977534) { Text("PNG compression") }
  @JvmField val `_lambda$_40489619` = singleton(-40489619) { Text("Lossless WebP") }
  @JvmField val `lambda$1736246156` = singleton(1736246156) { Text("Quality is ignored") }
  @JvmField val `_lambda$_1988382461` = rowSingleton(-1988382461) { Text(stringResource(R.string.generic_ok)) }
  @JvmField val `lambda$855451237` = rowSingleton(855451237) { Text(stringResource(R.string.generic_cancel)) }
  /** Confirm buttons of the import and export result dialogs. */
  @JvmField val `_lambda$_1388092242` = rowSingleton(-1388092242) { Text(stringResource(R.string.generic_ok)) }
  @JvmField val `_lambda$_556341563` = rowSingleton(-556341563) { Text(stringResource(R.string.generic_ok)) }
  /** Advanced: the config files card (AdvancedPreferencesLambda21). */
  @JvmField val `lambda$87417282` = singleton(87417282) { AboutScreenLambda0(18)(currentComposer, 0) }
  @JvmField val `_lambda$_166654805` = singleton(-166654805) { AboutScreenLambda0(20)(currentComposer, 0) }
  /** Advanced: the scripts card (AdvancedPreferencesLambda22): Lua scripts, custom buttons, yt-dlp. */
  @JvmField val `_lambda$_872405910` = singleton(-872405910) { AboutScreenLambda0(21)(currentComposer, 0) }
  @JvmField val `_lambda$_1999782455` = singleton(-1999782455) { AboutScreenLambda0(22)(currentComposer, 0) }
  @JvmField val `_lambda$_853503360` = singleton(-853503360) { AboutScreenLambda0(23)(currentComposer, 0) }
  @JvmField val `_lambda$_1107575447` = singleton(-1107575447) { AboutScreenLambda0(24)(currentComposer, 0) }
  @JvmField val `lambda$39338213` = singleton(39338213) { AboutScreenLambda0(25)(currentComposer, 0) }
  @JvmField val `lambda$1533454344` = singleton(1533454344) { AboutScreenLambda0(26)(currentComposer, 0) }
  @JvmField val `lambda$1319897765` = singleton(1319897765) { AboutScreenLambda0(28)(currentComposer, 0) }
  @JvmField val `_lambda$_1614599292` = singleton(-1614599292) { AboutScreenLambda0(29)(currentComposer, 0) }
  /** Advanced: the history and storage card (AdvancedPreferencesScreenExternalSyntheticLambda23). */
  @JvmField val _lambda_1813326552 = singleton(-1813326552) { Text("Recently played") }
  @JvmField val lambda_1354264199 = singleton(1354264199) { Text("Keep a list of the videos played") }
  @JvmField val _lambda_1794424002 = singleton(-1794424002) { Text("Clear playback history") }
  @JvmField val _lambda_2048496089 = singleton(-2048496089) { Text("Config cache") }
  @JvmField val lambda_592533702 = singleton(592533702) { Text("Thumbnail cache") }
  @JvmField val _lambda_1061403803 = singleton(-1061403803) { Text("Clear fonts cache") }
  /** Copy button of the engine terminal's header: its log goes to the clipboard. */
  @JvmField val `_lambda$_1561414547` = singleton(-1561414547) { YtdlpSettingsLambda(28)(currentComposer, 0) }
}

private val legendEntries: @Composable FlowRowScope.() -> Unit = { allPlayerButtons.forEach { LegendRow(it) } }

/** A singleton composable body with no receiver, as the compiler keeps it: untracked, under its key. */
internal fun singleton(key: Int, content: @Composable () -> Unit) = ComposableLambdaImpl(key, false, content)

/** A singleton composable body drawn in a row, such as a button's content. */
internal fun rowSingleton(key: Int, content: @Composable RowScope.() -> Unit) =
  // The compiler made content a composable lambda of its own, which is called with the row as its first argument.
  ComposableLambdaImpl(key, false, { row: RowScope, composer: Composer, changed: Int -> (content as ComposableLambdaImpl).invoke(row, composer, changed) })
