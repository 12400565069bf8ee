/*
 * Renders the appearance settings page as one Compose screen: a scrolling list of section headers
 * and cards for theme, behavior, thumbnails, tabs and player options. Each control reads its
 * preference through collectAsState and writes back with set, so what is shown is always
 * recomposed from the stored value rather than held locally. The preference stores and the
 * thumbnail repository are injected with koinInject on each composition. A new thumbnail mode is
 * not written straight away: it is parked in pendingThumbnailMode, which opens a confirmation
 * dialog that commits the mode and, in some cases, clears the thumbnail cache.
 */
package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import app.torvozo.mpvrx.ui.icons.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.domain.thumbnail.ThumbnailRepository
import app.torvozo.mpvrx.preferences.AppearancePreferences
import app.torvozo.mpvrx.preferences.BrowserPreferences
import app.torvozo.mpvrx.preferences.GesturePreferences
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.preferences.ThumbnailMode
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.presentation.components.ConfirmDialog
import app.torvozo.mpvrx.ui.preferences.components.SwitchPreference
import app.torvozo.mpvrx.ui.theme.DarkMode
import app.torvozo.mpvrx.ui.utils.LocalBackStack
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import androidx.compose.runtime.currentComposer
import app.torvozo.mpvrx.ui.browser.dialogs.`BrowserSortDialogsKt$$ExternalSyntheticLambda14`
import me.zhanghai.compose.preference.ListPreference
import me.zhanghai.compose.preference.SliderPreference
import org.koin.compose.koinInject
import kotlin.math.roundToInt

@Serializable
object AppearancePreferencesScreen : Screen {
  /**
   * The opt-in is required because TopAppBar is marked experimental in Material 3.
   */
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  override fun Content() {
    // The context is captured during composition so the coroutine launched from the dialog can
    // still show a Toast after clearCache returns.
    val context = androidx.compose.ui.platform.LocalContext.current
    val appearancePrefs = koinInject<AppearancePreferences>()
    val browserPreferences = koinInject<BrowserPreferences>()
    val gesturePrefs = koinInject<GesturePreferences>()
    val playerPrefs = koinInject<PlayerPreferences>()
    val thumbnailRepository = koinInject<ThumbnailRepository>()
    val backstack = LocalBackStack.current
    // The scope is tied to this composition, so a cache clear launched from the dialog is
    // cancelled if the screen leaves composition before it finishes.
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    // This is read on every composition, even when darkMode is not System, so a device theme
    // change still recomposes the screen.
    val isSystemInDarkTheme = androidx.compose.foundation.isSystemInDarkTheme()
    val darkMode by appearancePrefs.darkMode.collectAsState()
    val appTheme by appearancePrefs.appTheme.collectAsState()
    // Null means no dialog is shown, and a non-null value is a mode chosen but not yet confirmed.
    // Plain remember does not survive activity recreation, so a pending choice is dropped then and
    // the stored mode stays as it was.
    val pendingThumbnailMode = remember {
      mutableStateOf<ThumbnailMode?>(null)
    }
    // Unlike the pending mode, rememberSaveable keeps the theme card's expanded state across
    // configuration changes.
    val themeExpanded = rememberSaveable {
      mutableStateOf(false)
    }

    val thumbnailMode by browserPreferences.thumbnailMode.collectAsState()
    val thumbnailFramePosition by browserPreferences.thumbnailFramePosition.collectAsState()
    // stringResource can only be called in composition, so the message is resolved here for the
    // coroutine to use later.
    val cacheClearedMessage = stringResource(R.string.pref_thumbnail_cache_cleared)

    // Resolves the effective darkness that is passed to ThemePicker: Dark gives true, Light gives
    // false, and System follows the device setting, for example System on a device in dark theme
    // gives true.
    val isDark =
      when (darkMode) {
        DarkMode.Dark -> true
        DarkMode.Light -> false
        DarkMode.System -> isSystemInDarkTheme
      }

    // The dialog is composed only while a mode is pending. Confirming or dismissing sets the state
    // back to null, which removes the dialog on the next recomposition.
    pendingThumbnailMode.value?.let { newMode ->
      ConfirmDialog(
        title = stringResource(R.string.pref_appearance_thumbnail_generation_change_title),
        subtitle = stringResource(R.string.pref_appearance_thumbnail_generation_change_summary),
        onConfirm = {
          val previousMode = browserPreferences.thumbnailMode.get()
          browserPreferences.thumbnailMode.set(newMode)
          pendingThumbnailMode.value = null
          if (previousMode == ThumbnailMode.Fast || newMode == ThumbnailMode.Fast) {
            // The Toast is shown only after clearCache returns. If clearCache throws, or the scope
            // is cancelled first, no message appears, but the new mode has already been saved.
            scope.launch {
              thumbnailRepository.clearCache()
              android.widget.Toast
                .makeText(context, cacheClearedMessage, android.widget.Toast.LENGTH_LONG)
                .show()
            }
          }
        },
        onDismiss = { pendingThumbnailMode.value = null },
      )
    }

    // The Scaffold's inner padding is applied to the LazyColumn so the list starts below the top
    // bar. The extra 24dp bottom padding keeps the last card clear of the screen edge.
    Scaffold(
      topBar = {
        TopAppBar(
          title = { Text(stringResource(R.string.pref_appearance_title)) },
          navigationIcon = {
            IconButton(onClick = backstack::removeLastOrNull) {
              // The back button pops the last back-stack entry. removeLastOrNull does nothing on
              // an empty stack instead of throwing.
              Icon(Icons.AutoMirrored.Default.ArrowBack, stringResource(R.string.back))
            }
          },
        )
      },
    ) { padding ->
      androidx.compose.foundation.lazy.LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding),
        contentPadding = androidx.compose.foundation.layout.PaddingValues(bottom = 24.dp),
      ) {
        // Each header and each card is its own lazy item, so a whole card is composed or disposed
        // as one unit while scrolling.
        item {
          PreferenceSectionHeader(title = stringResource(R.string.pref_appearance_category_theme))
        }

        item {
          PreferenceCard {
            // The whole header row is the click target, and each tap flips themeExpanded.
            androidx.compose.foundation.layout.Row(
              modifier =
                Modifier.fillMaxWidth()
                  .clickable(onClick = { themeExpanded.value = !themeExpanded.value })
                  .padding(horizontal = 20.dp, vertical = 12.dp),
              horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween,
              verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            ) {
              // weight(1f) lets the text column take the remaining width, so the chevron stays
              // pinned at the end of the row.
              androidx.compose.foundation.layout.Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(2.dp),
              ) {
                Text(
                  text = stringResource(R.string.pref_appearance_category_theme),
                  style = androidx.compose.material3.MaterialTheme.typography.titleMedium,
                  fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                )
                // The subtitle joins the current dark-mode title and app-theme title with a middle
                // dot, so the selection is visible even while the card is collapsed.
                Text(
                  text =
                    "${stringResource(darkMode.titleRes)} · ${stringResource(appTheme.titleRes)}",
                  color = androidx.compose.material3.MaterialTheme.colorScheme.outline,
                  style = androidx.compose.material3.MaterialTheme.typography.bodySmall,
                )
              }
              // contentDescription is null because the icon only mirrors the expanded state, and
              // the click belongs to the row around it.
              Icon(
                imageVector =
                  if (themeExpanded.value) {
                    app.torvozo.mpvrx.ui.icons.Icons.Default.ExpandLess
                  } else {
                    app.torvozo.mpvrx.ui.icons.Icons.Default.ExpandMore
                  },
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint =
                  androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant,
              )
            }
            // Everything inside, including the preference collections below, is composed only
            // while the card is expanded and is disposed when it collapses.
            androidx.compose.animation.AnimatedVisibility(visible = themeExpanded.value) {
              androidx.compose.foundation.layout.Column {
                val hapticFeedback = androidx.compose.ui.platform.LocalHapticFeedback.current
                // Both callbacks persist the new value and then play a context-click haptic.
                // isDarkMode receives the resolved isDark rather than the raw DarkMode, so System
                // is already mapped to true or false.
                app.torvozo.mpvrx.ui.preferences.components.ThemePicker(
                  darkMode = darkMode,
                  onDarkModeChange = {
                    appearancePrefs.darkMode.set(it)
                    hapticFeedback.perform(
                      androidx.compose.ui.hapticfeedback.HapticFeedbackType.ContextClick
                    )
                  },
                  appTheme = appTheme,
                  onAppThemeChange = {
                    appearancePrefs.appTheme.set(it)
                    hapticFeedback.perform(
                      androidx.compose.ui.hapticfeedback.HapticFeedbackType.ContextClick
                    )
                  },
                  isDarkMode = isDark,
                )
                PreferenceDivider()
                // The value is collected here, inside the expanded section, so it is observed only
                // while the card is open.
                val amoledMode by appearancePrefs.amoledMode.collectAsState()
                SwitchPreference(
                  value = amoledMode,
                  onValueChange = `BrowserSortDialogsKt$$ExternalSyntheticLambda14`(appearancePrefs, 10) as (Boolean) -> Unit,
                  title = { AppearancePreferencesComposable(18)(currentComposer, 0) },
                  summary = { AppearancePreferencesComposable(19)(currentComposer, 0) },
                )
                // The Material You switch and its divider appear only when
                // MaterialYouState.isSupported is true. Otherwise the section ends after the
                // AMOLED switch.
                if (app.torvozo.mpvrx.ui.theme.MaterialYouState.isSupported) {
                  PreferenceDivider()
                  val materialYou by appearancePrefs.materialYou.collectAsState()
                  // A toggle persists the preference and also pushes the same value to
                  // MaterialYouState.setUseDynamic before the haptic plays, so both places hold
                  // the new setting.
                  SwitchPreference(
                    value = materialYou,
                    onValueChange = {
                      appearancePrefs.materialYou.set(it)
                      app.torvozo.mpvrx.ui.theme.MaterialYouState
                        .setUseDynamic(it)
                      hapticFeedback.perform(
                        androidx.compose.ui.hapticfeedback.HapticFeedbackType.ContextClick
                      )
                    },
                    title = {
                      Text(stringResource(R.string.pref_appearance_material_you))
                    },
                    summary = {
                      Text(
                        text = stringResource(R.string.pref_appearance_material_you_summary),
                        color = me.zhanghai.compose.preference.LocalPreferenceTheme.current.summaryColor,
                        style =
                          androidx.compose.material3
                            .MaterialTheme
                            .typography
                            .bodyMedium,
                      )
                    },
                    enabled = true,
                  )
                }
              }
            }
          }
        }

        item {
          // This header uses a literal title rather than a string resource, so it is not
          // localized.
          PreferenceSectionHeader(title = "Behavior")
        }

        item {
          PreferenceCard {
            val unlimitedNameLines by appearancePrefs.unlimitedNameLines.collectAsState()
            SwitchPreference(
              value = unlimitedNameLines,
              onValueChange = appearancePrefs.unlimitedNameLines::set,
              title = { Text(stringResource(R.string.pref_appearance_unlimited_name_lines)) },
              summary = {
                Text(
                  text =
                    stringResource(R.string.pref_appearance_unlimited_name_lines_summary),
                  color =
                    me.zhanghai.compose.preference.LocalPreferenceTheme.current.summaryColor,
                  style =
                    androidx.compose.material3
                      .MaterialTheme
                      .typography
                      .bodyMedium,
                )
              },
            )
            PreferenceDivider()
            // Besides its own switch, this flag is the enabled state of the days slider below, so
            // the days cannot be edited while the label is off.
            val showUnplayedOldVideoLabel by
              appearancePrefs.showUnplayedOldVideoLabel.collectAsState()
            SwitchPreference(
              value = showUnplayedOldVideoLabel,
              onValueChange = appearancePrefs.showUnplayedOldVideoLabel::set,
              title = { Text(stringResource(R.string.pref_appearance_show_unplayed_old_videos)) },
              summary = {
                Text(
                  text =
                    stringResource(R.string.pref_appearance_show_unplayed_old_videos_summary),
                  color =
                    me.zhanghai.compose.preference.LocalPreferenceTheme.current.summaryColor,
                  style =
                    androidx.compose.material3
                      .MaterialTheme
                      .typography
                      .bodyMedium,
                )
              },
            )
            PreferenceDivider()
            val unplayedOldVideoDays by
              appearancePrefs.unplayedOldVideoDays.collectAsState()
            // Both callbacks round and clamp before saving, so a drag to 12.6 stores 13 and any
            // value outside 1 to 30 is pulled back into range. valueSteps = 0 gives a continuous
            // slider, and every drag update is written to the preference.
            SliderPreference(
              value = unplayedOldVideoDays.toFloat(),
              onValueChange = {
                appearancePrefs.unplayedOldVideoDays.set(
                  it.roundToInt().coerceIn(1, 30)
                )
              },
              sliderValue = unplayedOldVideoDays.toFloat(),
              onSliderValueChange = {
                appearancePrefs.unplayedOldVideoDays.set(
                  it.roundToInt().coerceIn(1, 30)
                )
              },
              valueRange = 1f..30f,
              valueSteps = 0,
              title = { Text(stringResource(R.string.pref_appearance_unplayed_old_videos_days)) },
              summary = {
                Text(
                  text =
                    stringResource(
                      R.string.pref_appearance_unplayed_old_videos_days_summary,
                      unplayedOldVideoDays,
                    ),
                  color =
                    me.zhanghai.compose.preference.LocalPreferenceTheme.current.summaryColor,
                  style = MaterialTheme.typography.bodyMedium,
                )
              },
              enabled = showUnplayedOldVideoLabel,
            )
            PreferenceDivider()
            // This preference belongs to browserPreferences, not appearancePrefs, even though it
            // appears in this card.
            val autoscroll by browserPreferences.autoScrollToLastPlayed.collectAsState()
            SwitchPreference(
              value = autoscroll,
              onValueChange = browserPreferences.autoScrollToLastPlayed::set,
              title = { Text(stringResource(R.string.pref_appearance_auto_scroll_to_last_played)) },
              summary = {
                Text(
                  text = stringResource(R.string.pref_appearance_auto_scroll_to_last_played_summary),
                  color =
                    me.zhanghai.compose.preference.LocalPreferenceTheme.current.summaryColor,
                  style =
                    androidx.compose.material3
                      .MaterialTheme
                      .typography
                      .bodyMedium,
                )
              },
            )
            PreferenceDivider()
            val watchedThreshold by browserPreferences.watchedThreshold.collectAsState()
            // The range 50 to 100 with 9 inner steps gives 11 positions spaced 5 apart: 50, 55 and
            // so on up to 100. The value is rounded but not clamped, so the stored number stays in
            // range only because the slider limits its output.
            SliderPreference(
              value = watchedThreshold.toFloat(),
              onValueChange = { browserPreferences.watchedThreshold.set(it.roundToInt()) },
              sliderValue = watchedThreshold.toFloat(),
              onSliderValueChange = { browserPreferences.watchedThreshold.set(it.roundToInt()) },
              valueRange = 50f..100f,
              valueSteps = 9,
              title = { Text(stringResource(R.string.pref_appearance_watched_threshold)) },
              summary = {
                Text(
                  text =
                    stringResource(
                      R.string.pref_appearance_watched_threshold_summary,
                      watchedThreshold,
                    ),
                  color =
                    me.zhanghai.compose.preference.LocalPreferenceTheme.current.summaryColor,
                  style =
                    androidx.compose.material3
                      .MaterialTheme
                      .typography
                      .bodyMedium,
                )
              },
            )
          }
        }

        item {
          PreferenceSectionHeader(title = stringResource(R.string.pref_appearance_category_thumbnails))
        }

        item {
          PreferenceCard {
            // This switch's value is also reused as thumbnailEnabled, which enables or disables
            // every other control in the card.
            val showVideoThumbnails by browserPreferences.showVideoThumbnails.collectAsState()
            SwitchPreference(
              value = showVideoThumbnails,
              onValueChange = browserPreferences.showVideoThumbnails::set,
              title = { Text(stringResource(R.string.pref_appearance_show_thumbnails)) },
              summary = {
                Text(
                  text = stringResource(R.string.pref_appearance_show_thumbnails_summary),
                  color =
                    me.zhanghai.compose.preference.LocalPreferenceTheme.current.summaryColor,
                  style =
                    androidx.compose.material3
                      .MaterialTheme
                      .typography
                      .bodyMedium,
                )
              },
            )
            PreferenceDivider()
            val thumbnailEnabled = showVideoThumbnails
            // Picking the mode that is already stored does nothing. Any other choice is parked in
            // pendingThumbnailMode instead of being saved, which opens the confirmation dialog at
            // the top of Content.
            ListPreference(
              value = thumbnailMode,
              onValueChange = { newMode ->
                if (newMode == thumbnailMode) return@ListPreference
                pendingThumbnailMode.value = newMode
              },
              values = ThumbnailMode.entries,
              title = { Text(stringResource(R.string.pref_appearance_thumbnail_generation)) },
              summary = {
                Text(
                  text = stringResource(thumbnailMode.summaryRes),
                  color =
                    me.zhanghai.compose.preference.LocalPreferenceTheme.current.summaryColor,
                  style =
                    androidx.compose.material3
                      .MaterialTheme
                      .typography
                      .bodyMedium,
                )
              },
              valueToText = { mode -> AiIntegrationScreenLambda38(17)(mode, currentComposer, 0) as AnnotatedString },
              enabled = thumbnailEnabled,
            )
            // The frame-position slider is shown only while the stored mode is FrameAtPosition.
            // Because the mode changes only after confirmation, the slider appears once the dialog
            // is confirmed, not when the list option is picked.
            if (thumbnailMode == ThumbnailMode.FrameAtPosition) {
              PreferenceDivider()
              // The range 0 to 100 with 99 inner steps gives 101 positions one unit apart. The
              // Float from the slider is saved as given, and the summary shows it rounded to a
              // whole number.
              SliderPreference(
                value = thumbnailFramePosition,
                onValueChange = browserPreferences.thumbnailFramePosition::set,
                sliderValue = thumbnailFramePosition,
                onSliderValueChange = browserPreferences.thumbnailFramePosition::set,
                valueRange = 0f..100f,
                valueSteps = 99,
                title = { Text(stringResource(R.string.pref_appearance_thumbnail_frame_position)) },
                summary = {
                  Text(
                    text =
                      stringResource(
                        R.string.pref_appearance_thumbnail_frame_position_summary,
                        thumbnailFramePosition.roundToInt(),
                      ),
                    color =
                      me.zhanghai.compose.preference.LocalPreferenceTheme.current
                        .summaryColor,
                    style = MaterialTheme.typography.bodyMedium,
                  )
                },
                enabled = thumbnailEnabled,
              )
            }
            PreferenceDivider()
            // This is a gesture preference, but it appears here and is disabled together with the
            // other thumbnail controls when thumbnails are off.
            val tapThumbnail by gesturePrefs.tapThumbnailToSelect.collectAsState()
            SwitchPreference(
              value = tapThumbnail,
              onValueChange = gesturePrefs.tapThumbnailToSelect::set,
              title = { Text(stringResource(R.string.pref_gesture_tap_thumbnail_to_select)) },
              summary = { Text(stringResource(R.string.pref_gesture_tap_thumbnail_to_select_summary)) },
              enabled = thumbnailEnabled,
            )
            PreferenceDivider()
            // Although it sits in the thumbnail card and follows thumbnailEnabled, this value is
            // stored in appearancePrefs, not browserPreferences.
            val showNetworkThumbnails by appearancePrefs.showNetworkThumbnails.collectAsState()
            SwitchPreference(
              value = showNetworkThumbnails,
              onValueChange = appearancePrefs.showNetworkThumbnails::set,
              title = { Text(stringResource(R.string.pref_appearance_network_thumbnails)) },
              summary = {
                Text(
                  stringResource(R.string.pref_appearance_network_thumbnails_summary),
                  color =
                    me.zhanghai.compose.preference.LocalPreferenceTheme.current.summaryColor,
                  style =
                    androidx.compose.material3
                      .MaterialTheme
                      .typography
                      .bodyMedium,
                )
              },
              enabled = thumbnailEnabled,
            )
          }
        }

        item {
          PreferenceSectionHeader(title = "Tabs")
        }

        item {
          PreferenceCard {
            // All four tab flags are collected at the top of the card. A change to any one of them
            // recomposes the whole card.
            val showHomeTab by appearancePrefs.showHomeTab.collectAsState()
            val showRecentsTab by appearancePrefs.showRecentsTab.collectAsState()
            val showPlaylistsTab by appearancePrefs.showPlaylistsTab.collectAsState()
            val showNetworkTab by appearancePrefs.showNetworkTab.collectAsState()
            // Each tab switch writes only its own flag, and this screen puts no rule on how many
            // tabs may be turned off together.
            SwitchPreference(
              value = showHomeTab,
              onValueChange = appearancePrefs.showHomeTab::set,
              title = { Text(stringResource(R.string.app_browser_home_label)) },
              summary = {
                Text(
                  text = stringResource(R.string.pref_appearance_home_tab_summary),
                  color =
                    me.zhanghai.compose.preference.LocalPreferenceTheme.current.summaryColor,
                  style =
                    androidx.compose.material3
                      .MaterialTheme
                      .typography
                      .bodyMedium,
                )
              },
            )
            PreferenceDivider()
            SwitchPreference(
              value = showRecentsTab,
              onValueChange = appearancePrefs.showRecentsTab::set,
              title = { Text(stringResource(R.string.recent_videos_title)) },
              summary = {
                Text(
                  text = stringResource(R.string.pref_appearance_recents_tab_summary),
                  color =
                    me.zhanghai.compose.preference.LocalPreferenceTheme.current.summaryColor,
                  style =
                    androidx.compose.material3
                      .MaterialTheme
                      .typography
                      .bodyMedium,
                )
              },
            )
            PreferenceDivider()
            SwitchPreference(
              value = showPlaylistsTab,
              onValueChange = appearancePrefs.showPlaylistsTab::set,
              title = { Text(stringResource(R.string.playlist_tab_title)) },
              summary = {
                Text(
                  text = stringResource(R.string.pref_appearance_playlists_tab_summary),
                  color =
                    me.zhanghai.compose.preference.LocalPreferenceTheme.current.summaryColor,
                  style =
                    androidx.compose.material3
                      .MaterialTheme
                      .typography
                      .bodyMedium,
                )
              },
            )
            PreferenceDivider()
            SwitchPreference(
              value = showNetworkTab,
              onValueChange = appearancePrefs.showNetworkTab::set,
              title = { Text(stringResource(R.string.network_tab_title)) },
              summary = {
                Text(
                  text = stringResource(R.string.pref_appearance_network_tab_summary),
                  color =
                    me.zhanghai.compose.preference.LocalPreferenceTheme.current.summaryColor,
                  style =
                    androidx.compose.material3
                      .MaterialTheme
                      .typography
                      .bodyMedium,
                )
              },
            )
          }
        }

        item {
          PreferenceSectionHeader(title = stringResource(R.string.pref_category_player))
        }

        item {
          PreferenceCard {
            // This option is stored in playerPrefs as showMediaTitle, while it is shown locally
            // under the name showMediaTitleAtTop.
            val showMediaTitleAtTop by playerPrefs.showMediaTitle.collectAsState()
            SwitchPreference(
              value = showMediaTitleAtTop,
              onValueChange = { playerPrefs.showMediaTitle.set(it) },
              title = { Text(stringResource(R.string.pref_appearance_media_title_at_top)) },
              summary = {
                Text(
                  text = stringResource(R.string.pref_appearance_media_title_at_top_summary),
                  color =
                    me.zhanghai.compose.preference.LocalPreferenceTheme.current.summaryColor,
                  style =
                    androidx.compose.material3
                      .MaterialTheme
                      .typography
                      .bodyMedium,
                )
              },
            )
            PreferenceDivider()
            // The player buttons background flag comes from appearancePrefs, unlike the media
            // title switch above, which uses playerPrefs.
            val hideButtonsBackground by appearancePrefs.hidePlayerButtonsBackground.collectAsState()
            SwitchPreference(
              value = hideButtonsBackground,
              onValueChange = `BrowserSortDialogsKt$$ExternalSyntheticLambda14`(appearancePrefs, 11) as (Boolean) -> Unit,
              title = LuaScriptsScreenLambdas.hidePlayerButtonsBackgroundTitle,
              summary = LuaScriptsScreenLambdas.hidePlayerButtonsBackgroundSummary,
            )
          }
        }
      }
    }
  }
}
