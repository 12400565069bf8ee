/*
 * Draws the browser's normal top bar. On the main screen it shows the app icon, and elsewhere a
 * back arrow; the two swap with an animated fade and scale. The bar also has search, sort,
 * view-mode, refresh and more actions. Tapping the title starts a theme transition centred on the
 * title's position in the root, then flips the stored dark-mode preference. On first use, a
 * persistent tooltip about true dark mode is anchored to the bar for about seven seconds, and
 * after that a preference flag stops it from showing again. The bar is drawn shifted by the
 * caller's scroll offset plus a fixed overlap.
 */
package app.torvozo.mpvrx.ui.browser.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.ViewHeadline
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberTooltipState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.preferences.AppearancePreferences
import app.torvozo.mpvrx.ui.theme.LocalThemeTransition
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

@Composable
private fun DynamicNavigationIcon(
  title: String,
  onBackClick: () -> Unit,
) {
  // Exact string match against the default title text: any other title, including a renamed or
  // folder title, shows the back arrow instead of the app icon.
  val isDefaultTitle =
    title ==
      MPVRXPreferences
        .Companion
        .BrowserTopBarTitleSource
        .DEFAULT_TITLE_TEXT

  // dampingRatio 1f is critical damping, so the fade and scale from 0.8 to 1 settle without
  // overshoot; the old icon scales down to 0.8 while fading out.
  AnimatedContent(
    targetState = isDefaultTitle,
    transitionSpec = {
      (fadeIn(animationSpec = spring(dampingRatio = 1f, stiffness = Spring.StiffnessMedium)) +
        scaleIn(initialScale = 0.8f, animationSpec = spring(dampingRatio = 1f, stiffness = Spring.StiffnessMedium))) togetherWith
        (fadeOut(animationSpec = spring(dampingRatio = 1f, stiffness = Spring.StiffnessMedium)) +
          scaleOut(targetScale = 0.8f, animationSpec = spring(dampingRatio = 1f, stiffness = Spring.StiffnessMedium)))
    },
    label = "nav_icon_content",
  ) { isMainScreen ->
    if (isMainScreen) {
      // The app icon is not clickable, so onBackClick can only be reached when the back arrow is
      // showing.
      Image(
        painter = painterResource(id = R.drawable.ic_app_icon_white),
        contentDescription = stringResource(R.string.application_icon),
        modifier = Modifier.padding(8.dp).size(34.dp),
      )
    } else {
      IconButton(onClick = onBackClick) {
        Icon(
          imageVector = Icons.AutoMirrored.Filled.ArrowBack,
          contentDescription = stringResource(R.string.back),
        )
      }
    }
  }
}

/**
 * Plain icon button with the given icon and label; it adds no tooltip or enabled state.
 */
@Composable
private fun ActionBtn(
  icon: ImageVector,
  description: String,
  onClick: () -> Unit,
) {
  IconButton(onClick = onClick) {
    Icon(imageVector = icon, contentDescription = description)
  }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun NormalTopBar(
  title: String,
  showNavigation: Boolean,
  onBackClick: () -> Unit,
  onSearchClick: () -> Unit,
  onSortClick: () -> Unit,
  onViewModeClick: () -> Unit,
  onRefreshClick: () -> Unit,
  onSelectAllClick: () -> Unit,
  onMoreClick: () -> Unit,
  onFilterClick: () -> Unit,
  modifier: Modifier,
  topBarOffsetPx: Float,
  onSettings: () -> Unit = {},
  onHelp: () -> Unit = {},
) {
  val preferences = koinInject<AppearancePreferences>()
  // A fresh TopAppBarState is remembered here, so the bar's scroll state is not shared with any
  // other bar.
  val topBarScrollBehavior =
    MainScreenTopBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
  val topBarColors = MainScreenTopAppBarColor()
  var showTooltip by remember { mutableStateOf(false) }
  // isPersistent keeps the tooltip up until dismiss() is called, so the 7-second delay below is
  // what hides it.
  val tooltipState = rememberTooltipState(isPersistent = true)
  val coroutineScope = rememberCoroutineScope()

  // darkMode is delegated from a State held in the composition local and is the stored preference,
  // while darkTheme is the effective theme flag; the tap handler uses darkMode for the preference
  // write and darkTheme for the transition target.
  val darkMode by LocalDarkMode.current
  val darkTheme = LocalDarkTheme.current

  val themeTransition = LocalThemeTransition.current
  // Filled in root coordinates by onGloballyPositioned, and null until the title has been laid out
  // once.
  val titleBounds = remember { mutableStateOf<Rect?>(null) }

  val position = LocalTooltipPositionProvider.current

  // Runs once each time the bar enters composition, and the sequence is 500 ms wait, show, 7000 ms
  // wait, dismiss, then set the flag. If the bar leaves composition before about 7.5 s the effect
  // is cancelled before the flag is written, so the tooltip shows again next time.
  LaunchedEffect(Unit) {
    if (!preferences.hasShownTrueDarkTooltip) {
      kotlinx.coroutines.delay(500)
      showTooltip = true
      coroutineScope.launch {
        // Dismissing first makes show() start from a hidden state if the tooltip is already
        // visible.
        if (tooltipState.isVisible) {
          tooltipState.dismiss()
        }
        tooltipState.show()
      }
      kotlinx.coroutines.delay(7_000)
      showTooltip = false
      coroutineScope.launch {
        tooltipState.dismiss()
      }
      preferences.hasShownTrueDarkTooltip = true
    }
  }

  // The tooltip is anchored to the whole top bar, and its position comes from
  // LocalTooltipPositionProvider.
  TooltipBox(
    positionProvider = position,
    tooltip = {
      PlainTooltip {
        Text(stringResource(R.string.tooltip_true_dark_mode))
      }
    },
    state = tooltipState,
  ) {
    TopAppBar(
    title = {
      Text(
        text = title,
        style = TopAppBarFixedReferenceTitleStyle,
        modifier =
          Modifier.pointerInput(darkMode) {
              // Tapping the title toggles dark mode with a transition centred on the title
              detectTapGestures(
                onTap = {
                  themeTransition.hasPendingTransition = true
                  coroutineScope.launch {
                    // hasPendingTransition is set right away on tap, and the short delay comes
                    // before the title bounds are read; if the title was never positioned, both
                    // centre coordinates are passed as null.
                    kotlinx.coroutines.delay(50)
                    val screenCenter = titleBounds.value?.center
                    themeTransition.start(
                      newDarkMode = !darkTheme,
                      centerX = screenCenter?.x,
                      centerY = screenCenter?.y,
                    )
                    // The preference is flipped only after the transition has been started, inside
                    // the same coroutine.
                    preferences.isDarkMode = !darkMode
                  }
                },
              )
            }
            .onGloballyPositioned { coordinates ->
              titleBounds.value = coordinates.boundsInRoot()
            },
      )
    },
    navigationIcon = {
      if (showNavigation) {
        // With showNavigation false the slot stays empty, so neither the app icon nor the back
        // arrow appears.
        DynamicNavigationIcon(
          title = title,
          onBackClick = onBackClick,
        )
      }
    },
    actions = {
      ActionBtn(
        icon = Icons.Filled.Search,
        description = stringResource(R.string.cd_search),
        onClick = onSearchClick,
      )
      ActionBtn(
        icon = Icons.AutoMirrored.Filled.Sort,
        description = stringResource(R.string.cd_sort_options),
        onClick = onSortClick,
      )
      ActionBtn(
        icon = Icons.Filled.ViewHeadline,
        description = stringResource(R.string.cd_view_mode),
        onClick = onViewModeClick,
      )
      ActionBtn(
        icon = Icons.Filled.Refresh,
        description = stringResource(R.string.select_all),
        onClick = onRefreshClick,
      )

      IconButton(onClick = onMoreClick) {
        // Unlike the other actions, this button is inlined rather than built with ActionBtn.
        Icon(
          imageVector = Icons.Filled.MoreVert,
          contentDescription = stringResource(R.string.cd_more_options),
        )
      }
    },
    scrollBehavior = topBarScrollBehavior,
    colors = topBarColors,
    windowInsets =
      WindowInsets.systemBars.add(
        WindowInsets.displayCutout,
      ).only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top),
    modifier =
      modifier
        .graphicsLayer {
          // The translation is applied in the graphics layer, so the bar is drawn shifted by the
          // scroll offset plus MainScreenTopBarOverlapPx without changing its measured size or
          // layout position.
          translationY = topBarOffsetPx + MainScreenTopBarOverlapPx
        },
  )
  }
}
