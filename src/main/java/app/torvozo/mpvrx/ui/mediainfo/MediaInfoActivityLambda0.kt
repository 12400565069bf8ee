/*
 * Builds the media info activity's content as a two-argument composable function object, with
 * classId choosing the behaviour. Id 0 reads the dark-mode preference and the system theme and
 * decides between dark and light. It then sets up edge-to-edge system bars with a detector tied to
 * that decision and renders the screen body inside MpvrxTheme. Any other id renders the activity's
 * loading content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.torvozo.mpvrx.ui.mediainfo

import android.content.res.Resources
import app.torvozo.mpvrx.compat.EdgeToEdge
import androidx.activity.SystemBarStyle
import app.torvozo.mpvrx.compat.ImageKt
import app.torvozo.mpvrx.compat.`Composer$Companion`
import androidx.compose.runtime.Composable
import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.Updater
import app.torvozo.mpvrx.compat.Expect_jvmKt
import app.torvozo.mpvrx.compat.BrushKt
import androidx.compose.ui.graphics.Color

import app.torvozo.mpvrx.MainActivityLambda2
import app.torvozo.mpvrx.ui.theme.DarkMode
import app.torvozo.mpvrx.ui.theme.ThemeKt

import app.torvozo.mpvrx.compat.Validate
import app.torvozo.mpvrx.compat.shouldExecute

class MediaInfoActivityLambda0 private constructor(
  val classId: Int,
  val activity: MediaInfoActivity,
) : Function2<GapComposer, Int, Unit> {

  constructor(activity: MediaInfoActivity) : this(0, activity)

  // Loading-content variant; the second argument is not used.
  constructor(activity: MediaInfoActivity, variant: Int) : this(1, activity)

  override fun invoke(composer: GapComposer, flags: Int) {
    when (classId) {
      0 -> {
        // The second argument is false only when the low two bits of flags equal 2. For example,
        // flags 2 gives false, while flags 0 or 3 give true.
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          val darkModeState = Validate.collectAsState(activity.appearancePreferences.darkMode, composer)
          val systemInDarkTheme = ImageKt.isSystemInDarkTheme(composer)
          // Dark when forced, or when following the system while the system is dark
          val darkTheme = (darkModeState.value as DarkMode) == DarkMode.Dark ||
            ((darkModeState.value as DarkMode) == DarkMode.System && systemInDarkTheme)
          // SystemBarStyle takes ARGB integers, so the white light scrim and the transparent dark
          // scrim are converted first.
          val lightScrim = BrushKt.toArgb_8_81llA(Color.White)
          val darkScrim = BrushKt.toArgb_8_81llA(Color.Transparent)
          val darkThemeChanged = composer.changed(darkTheme)
          // The detector is cached in the composition slot and rebuilt only when darkTheme flips
          // or the slot is still empty, so the cached detector always matches the current
          // darkTheme.
          var darkModeDetector = composer.rememberedValue()
          if (darkThemeChanged || darkModeDetector === `Composer$Companion`.Empty) {
            darkModeDetector = MainActivityLambda2(darkTheme, 3)
            composer.updateRememberedValue(darkModeDetector)
          }
          @Suppress("UNCHECKED_CAST")
          val detector = darkModeDetector as (Resources) -> Boolean
          // This runs on every execution of this branch, so the bar style is reapplied whenever
          // the theme choice changes.
          EdgeToEdge.`enable$default`(activity, SystemBarStyle(lightScrim, darkScrim, detector), 2)
          // The screen's body is a composable operator, not a function object: a composable lambda calls it.
          val screen: @Composable () -> Unit = { MediaInfoActivityLambda5(activity, darkTheme, 0)() }
          ThemeKt.MpvrxTheme(
            Expect_jvmKt.rememberComposableLambda(-1748525251, screen, composer),
            composer,
            6,
          )
        } else {
          // Skipping keeps what this group emitted last time and does not re-read the preferences.
          composer.skipToGroupEnd()
        }
      }

      else -> {
        // Passes updateChangedFlags(1) rather than the incoming flags.
        activity.LoadingContent(Updater.updateChangedFlags(1), composer)
      }
    }
  }
}
