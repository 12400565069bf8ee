/*
 * Reads the eleven card display settings from the injected browser and appearance preferences as
 * Compose state and packs them into one VideoCardUiConfig. Each collectAsState read subscribes the
 * caller, so a changed setting recomposes it. Because every value is also a remember key, a change
 * builds a new config, and while none change the same instance is returned.
 */
package app.torvozo.mpvrx.ui.browser.videolist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.torvozo.mpvrx.preferences.AppearancePreferences
import app.torvozo.mpvrx.preferences.BrowserPreferences
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.ui.browser.cards.VideoCardUiConfig
import org.koin.compose.koinInject

/** The video card display options as the browser and appearance settings have them now. */
@Composable
internal fun rememberVideoCardUiConfig(): VideoCardUiConfig {
  val browser = koinInject<BrowserPreferences>()
  val appearance = koinInject<AppearancePreferences>()
  val unlimitedNameLines = appearance.unlimitedNameLines.collectAsState().value
  val showThumbnails = browser.showVideoThumbnails.collectAsState().value
  val showSizeChip = browser.showSizeChip.collectAsState().value
  val showResolutionChip = browser.showResolutionChip.collectAsState().value
  val showFramerate = browser.showFramerateInResolution.collectAsState().value
  val showProgressBar = browser.showProgressBar.collectAsState().value
  val showDateChip = browser.showDateChip.collectAsState().value
  val showUnplayedOld = appearance.showUnplayedOldVideoLabel.collectAsState().value
  val unplayedOldDays = appearance.unplayedOldVideoDays.collectAsState().value
  val showExtension = browser.showExtensionField.collectAsState().value
  val showDuration = browser.showDurationField.collectAsState().value
  // The keys repeat the same eleven values as the constructor call, so a value added to the config
  // must be added here too. Otherwise a change to it would keep returning the old instance.
  return remember(
    unlimitedNameLines, showThumbnails, showSizeChip, showResolutionChip, showFramerate, showProgressBar, showDateChip,
    showUnplayedOld, unplayedOldDays, showExtension, showDuration,
  ) {
    // The arguments are positional and must follow VideoCardUiConfig's parameter order. Swapping
    // two neighbouring booleans would still compile but would feed each option into the other's
    // slot.
    VideoCardUiConfig(
      unlimitedNameLines, showThumbnails, showSizeChip, showResolutionChip, showFramerate, showProgressBar,
      showDateChip, showUnplayedOld, unplayedOldDays, showExtension, showDuration,
    )
  }
}
