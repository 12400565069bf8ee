package app.torvozo.mpvrx.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.preferences.AppearancePreferences
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.ui.browser.components.LocalDarkMode
import app.torvozo.mpvrx.ui.browser.components.LocalDarkTheme
import org.koin.compose.koinInject

@Suppress("UNCHECKED_CAST")
val LocalSpacing: ProvidableCompositionLocal<Spacing>
  get() = SpacingKt.LocalSpacing as ProvidableCompositionLocal<Spacing>

val MaterialTheme.spacing: Spacing
  @Composable get() = LocalSpacing.current

val Spacing.xxs: Dp get() = 2.dp
val Spacing.extraSmall: Dp get() = 4.dp
val Spacing.smaller: Dp get() = 8.dp
val Spacing.small: Dp get() = 12.dp
val Spacing.medium: Dp get() = 16.dp
val Spacing.large: Dp get() = 24.dp
val Spacing.larger: Dp get() = 32.dp
val Spacing.extraLarge: Dp get() = 48.dp
val Spacing.largest: Dp get() = 64.dp

/** The size of a small icon beside text. */
val Spacing.iconSm: Dp get() = 20.dp

val controlColor: Color
  get() = Color(ColorKt.controlColor.toULong())

private fun Typography.emphasized() =
  EmphasizedTypography(
    displayLarge.copy(fontWeight = FontWeight.Bold),
    displayMedium.copy(fontWeight = FontWeight.Bold),
    displaySmall.copy(fontWeight = FontWeight.Bold),
    headlineLarge.copy(fontWeight = FontWeight.Bold),
    headlineMedium.copy(fontWeight = FontWeight.Bold),
    headlineSmall.copy(fontWeight = FontWeight.Bold),
    titleLarge.copy(fontWeight = FontWeight.Bold),
    titleMedium.copy(fontWeight = FontWeight.Bold),
    titleSmall.copy(fontWeight = FontWeight.Bold),
    bodyLarge.copy(fontWeight = FontWeight.Medium),
    bodyMedium.copy(fontWeight = FontWeight.Medium),
    bodySmall.copy(fontWeight = FontWeight.Medium),
    labelLarge.copy(fontWeight = FontWeight.Bold),
    labelMedium.copy(fontWeight = FontWeight.Bold),
    labelSmall.copy(fontWeight = FontWeight.Bold),
  )

val AppEmphasizedTypography = Typography().emphasized()

val LocalEmphasizedTypography = staticCompositionLocalOf { AppEmphasizedTypography }

/** The app's theme: light or dark as the appearance settings say, the pure black surfaces (ColorKt) in AMOLED mode. */
@Composable
fun MpvrxTheme(content: @Composable () -> Unit) {
  val preferences = koinInject<AppearancePreferences>()
  val darkMode by preferences.darkMode.collectAsState()
  val amoledMode by preferences.amoledMode.collectAsState()
  val dark =
    when (darkMode) {
      DarkMode.Dark -> true
      DarkMode.Light -> false
      DarkMode.System -> isSystemInDarkTheme()
    }
  val colorScheme =
    when {
      dark && amoledMode ->
        darkColorScheme(
          background = Color(ColorKt.backgroundPureBlack.toULong()), surface = Color(ColorKt.surfacePureBlack.toULong()),
          surfaceDim = Color(ColorKt.surfaceDimPureBlack.toULong()), surfaceBright = Color(ColorKt.surfaceBrightPureBlack.toULong()),
          surfaceContainerLowest = Color(ColorKt.surfaceContainerLowestPureBlack.toULong()), surfaceContainerLow = Color(ColorKt.surfaceContainerLowPureBlack.toULong()),
          surfaceContainer = Color(ColorKt.surfaceContainerPureBlack.toULong()), surfaceContainerHigh = Color(ColorKt.surfaceContainerHighPureBlack.toULong()),
          surfaceContainerHighest = Color(ColorKt.surfaceContainerHighestPureBlack.toULong()),
        )
      dark -> darkColorScheme()
      else -> lightColorScheme()
    }
  val transition = remember { ThemeTransitionState() }
  val darkModeChosen = remember { derivedStateOf { darkMode == DarkMode.Dark } }
  MaterialTheme(colorScheme = colorScheme, shapes = ShapesKt.AppShapes) {
    CompositionLocalProvider(
      LocalThemeTransition provides transition,
      LocalDarkTheme provides dark,
      LocalDarkMode provides darkModeChosen,
      LocalEmphasizedTypography provides AppEmphasizedTypography,
      content = content,
    )
  }
}

/** MpvrxTheme under the name and form compiled callers use. */
object ThemeKt {
  @JvmStatic
  @Suppress("UNCHECKED_CAST")
  fun MpvrxTheme(content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
    val body = @Composable { MpvrxTheme { content(currentComposer, 0) } }
    (body as (Composer, Int) -> Unit).invoke(composer, changed)
  }
}

object TypeKt {
  @JvmField
  val LocalEmphasizedTypography = app.torvozo.mpvrx.ui.theme.LocalEmphasizedTypography
}
