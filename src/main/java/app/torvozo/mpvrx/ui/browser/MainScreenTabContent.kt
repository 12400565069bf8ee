/*
 * Draws one part of a main-screen tab, chosen by the tab's enum position. Both the icon branch and
 * the label branch map ordinals 0 to 3 to Home, Recents, Playlists and Network. Any other ordinal
 * throws NoWhenBranchMatchedException.
 */
package app.torvozo.mpvrx.ui.browser

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons

// contentId 0 draws the tab's icon, any other value its label.
class MainScreenTabContent(
    private val tab: MainScreen.MainTab,
    private val contentId: Int
) {
    @Composable
    operator fun invoke() {
        when (contentId) {
            0 -> {
                // Matches on the ordinal rather than the entry itself, so reordering MainTab
                // changes which icon each tab shows.
                when (tab.ordinal) {
                    0 -> {
                        Icon(
                            imageVector = Icons.Filled.Home,
                            contentDescription = "Home"
                        )
                    }

                    1 -> {
                        Icon(
                            imageVector = Icons.Filled.History,
                            contentDescription = "Recents"
                        )
                    }

                    2 -> {
                        Icon(
                            imageVector = Icons.Filled.PlaylistPlay,
                            contentDescription = "Playlists"
                        )
                    }

                    3 -> {
                        Icon(
                            imageVector = Icons.Filled.BringYourOwnIp,
                            contentDescription = "Network"
                        )
                    }

                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }

            else -> {
                // Uses the same ordinal-to-name table as the icon branch, so each label matches
                // its icon's contentDescription.
                val label: String = when (tab.ordinal) {
                    0 -> "Home"
                    1 -> "Recents"
                    2 -> "Playlists"
                    3 -> "Network"
                    else -> throw NoWhenBranchMatchedException()
                }
                Text(
                    text = label
                )
            }
        }
    }
}
