package app.torvozo.mpvrx.ui.browser.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupPositionProvider

/** Which actions the selection top bar offers: every item kind, or folders. */
enum class MainSelectionMode {
  All,
  Folder,
}

/** Whether the app's theme is dark now; MpvrxTheme provides it. */
val LocalDarkTheme = compositionLocalOf { false }

/** The dark-mode setting as a flag (dark chosen or not); MpvrxTheme provides it. */
val LocalDarkMode = compositionLocalOf<State<Boolean>> { mutableStateOf(false) }

/** How far the browser's top bar is moved up by the list under it scrolling, in pixels. */
val LocalBrowserTopBarScrollOffsetPx = compositionLocalOf { 0f }

/** How far the light-theme top bar's primary colour is blended toward white. */
const val ElementPrimaryLightTopBarShadeWeight = 0.85f

/**
 * The browser bar is drawn this many pixels lower than its slot, so it overlaps the content's top
 * edge and no seam shows between them while it moves.
 */
const val MainScreenTopBarOverlapPx = 1f

/** The normal bar's title style: a fixed size, so titles keep their size whatever the screen. */
val TopAppBarFixedReferenceTitleStyle = TextStyle(fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.Normal)

/** Text sizes of the top bars' controls; the search bar's title uses [topBarControlStyle]. */
class AppResponsiveScale(
  val topBarControlStyle: TextStyle,
)

val LocalAppResponsiveScale =
  staticCompositionLocalOf {
    AppResponsiveScale(TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium))
  }

/** Places a tooltip centred under its anchor, kept inside the window. */
private object BelowAnchorPositionProvider : PopupPositionProvider {
  override fun calculatePosition(
    anchorBounds: IntRect,
    windowSize: IntSize,
    layoutDirection: LayoutDirection,
    popupContentSize: IntSize,
  ): IntOffset {
    val x = anchorBounds.center.x - popupContentSize.width / 2
    val maxX = (windowSize.width - popupContentSize.width).coerceAtLeast(0)
    return IntOffset(x.coerceIn(0, maxX), anchorBounds.bottom)
  }
}

/** Where the browser's tooltips are placed relative to what they point at. */
val LocalTooltipPositionProvider = staticCompositionLocalOf<PopupPositionProvider> { BelowAnchorPositionProvider }

/** The light-theme bar colour: primary blended toward white; dark themes use a surface tone. */
@Composable
private fun mainScreenTopBarContainerColor(): Color =
  if (LocalDarkTheme.current) {
    MaterialTheme.colorScheme.surfaceContainerHigh
  } else {
    lerp(MaterialTheme.colorScheme.primary, Color.White, ElementPrimaryLightTopBarShadeWeight)
  }

/** Colours of the browser's top bars. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreenTopAppBarColor(): TopAppBarColors =
  TopAppBarDefaults.topAppBarColors(
    containerColor = mainScreenTopBarContainerColor(),
    scrolledContainerColor = mainScreenTopBarContainerColor(),
    titleContentColor = MaterialTheme.colorScheme.onSurface,
    navigationIconContentColor = MaterialTheme.colorScheme.onSurface,
    actionIconContentColor = MaterialTheme.colorScheme.onSurface,
  )

/** Scroll behaviours of the browser's top bars. */
@OptIn(ExperimentalMaterial3Api::class)
object MainScreenTopBarDefaults {
  /** The bar stays where it is while the content scrolls. */
  @Composable
  fun pinnedScrollBehavior(state: TopAppBarState): TopAppBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(state)
}

/** Settings of the browser's top bar. */
class MPVRXPreferences private constructor() {
  companion object {
    /** Where the browser bar's title comes from. */
    object BrowserTopBarTitleSource {
      /** The title of the root screen, next to which the app icon is shown. */
      const val DEFAULT_TITLE_TEXT = "mpvRx"
    }
  }
}
