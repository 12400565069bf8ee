package app.torvozo.mpvrx.ui.browser

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Height of the main screen's bottom navigation bar, which the tab screens keep their content and
 * buttons clear of. Nothing provided reads as 0 dp.
 */
val LocalNavigationBarHeight: ProvidableCompositionLocal<Dp> = compositionLocalOf { 0.dp }
