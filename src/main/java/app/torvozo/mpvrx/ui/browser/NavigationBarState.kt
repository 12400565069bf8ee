package app.torvozo.mpvrx.ui.browser

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

// Navigation bar state shared between MainScreen and the browser screens,
// kept in Compose State so the UI recomposes when it changes.
object NavigationBarState {
    var isInSelectionMode by mutableStateOf(false)
    /** Written by updateSelectionState and updateBrowserBottomBarVisibility. */
    @get:JvmName("shouldHideNavigationBarValue")
    var shouldHideNavigationBar by mutableStateOf(false)
        private set

    fun getShouldHideNavigationBar(): Boolean = shouldHideNavigationBar
    var isBrowserBottomBarVisible by mutableStateOf(false)
    var isPermissionDenied by mutableStateOf(false)
    
    var onlyVideosSelected by mutableStateOf(false)
    
    /** The file system browser's root shows its bottom bar and the navigation bar together. */
    fun updateBrowserBottomBarVisibility(visible: Boolean) {
        isBrowserBottomBarVisible = visible
        shouldHideNavigationBar = !visible
    }

    fun updateSelectionState(inSelectionMode: Boolean) {
        this.isInSelectionMode = inSelectionMode
        // This is set to true on every call, whether entering or leaving selection mode.
        this.onlyVideosSelected = true
        // Tie this strictly to isInSelectionMode
        this.shouldHideNavigationBar = inSelectionMode
    }

}
