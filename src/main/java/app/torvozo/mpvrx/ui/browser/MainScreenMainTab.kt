/*
 * Lists the four main screen tabs, which are remembered as persistentSelectedTab.
 */
package app.torvozo.mpvrx.ui.browser

enum class MainScreenMainTab {
    HOME,
    RECENTS,
    PLAYLISTS,
    NETWORK
}
