@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.col
import app.torvozo.mpvrx.compat.runComposable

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
    runComposable(composer) { SettingsSectionBlock(section, onToggle) }

  @JvmStatic
  fun SettingsDestinationRow_iJQMabo(destination: SettingsDestination, tint: Any, onClick: Function0<*>, composer: Composer, changed: Int) =
    runComposable(composer) { SettingsDestinationRow(destination, col(tint)) { onClick() } }

  @JvmStatic
  fun SettingsSearchEntry(onClick: Function0<*>, modifier: Modifier?, composer: Composer, changed: Int) =
    runComposable(composer) { SettingsSearchEntry({ onClick() }, modifier ?: Modifier) }

  @JvmStatic
  fun SettingsDestinationGroup(section: SettingsSection, onClick: Function1<SettingsDestination, Unit>, modifier: Modifier?, composer: Composer, changed: Int) =
    runComposable(composer) { SettingsDestinationGroup(section, onClick, modifier ?: Modifier) }

  @JvmStatic
  fun SearchResultItem(preference: SearchablePreference, onClick: Function1<SearchablePreference, Unit>, modifier: Modifier?, composer: Composer, changed: Int) =
    runComposable(composer) { SearchResultItem(preference, onClick, modifier ?: Modifier) }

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
}

/** A singleton composable body with no receiver, as the compiler keeps it: untracked, under its key. */
internal fun singleton(key: Int, content: @Composable () -> Unit) = ComposableLambdaImpl(key, false, content)

/** A singleton composable body drawn in a row, such as a button's content. */
internal fun rowSingleton(key: Int, content: @Composable RowScope.() -> Unit) = ComposableLambdaImpl(key, false, content)
