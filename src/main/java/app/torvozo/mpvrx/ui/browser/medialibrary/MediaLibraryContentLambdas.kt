/*
 * Wraps one small piece of the media library UI as a composable function value, chosen by an
 * integer fixed when the instance is built. An instance can be passed wherever a @Composable () ->
 * Unit is expected, and each call to it renders the piece for its stored number.
 */
package app.torvozo.mpvrx.ui.browser.medialibrary

import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.torvozo.mpvrx.ui.icons.AppIcon
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons

/** Small composable pieces of the media library screens, picked by [switching_field]. */
class MediaLibraryContentLambdas : @Composable () -> Unit {
    /**
     * Set once by a constructor and never changed, so an instance always renders the same piece;
     * only invoke reads it.
     */
    val switching_field: Int

    // This constructor always selects the media library content.
    @Suppress("UNUSED_PARAMETER")
    constructor(id: Int) {
        this.switching_field = 0
    }

    /**
     * Stores id as given with no range check; marker plays no part, so (0, 7) and (5, 7) both
     * render the stream URL hint text.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(marker: Byte, id: Int) {
        this.switching_field = id
    }

    @Composable
    override operator fun invoke() {
        // Any number outside 0 to 28, such as -1 or 29, falls to the Toggle menu text at the end,
        // while 15 renders nothing at all.
        when (this.switching_field) {
            0 -> MediaLibraryContent()
            1 -> Icon(Icons.Filled.Search, "Search")
            2 -> Icon(Icons.Filled.Close, "Cancel")
            3 -> Text("Play recently played or first video")
            4 -> Icon(Icons.Filled.PlayArrow, "Play recently played or first video")
            5 -> Text("Add Connection")
            6 -> Icon(Icons.Filled.Add, null)
            7 -> Text(
                "Enter stream URL\u2026",
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
            )
            // The link icon is fixed at 20dp and uses the same half-transparent onSurfaceVariant
            // tint as the hint text in 7.
            8 -> {
                val icon: AppIcon = Icons.Filled.Link
                val tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
                Icon(icon, null, Modifier.size(20.dp), tint)
            }
            9 -> Icon(Icons.Filled.ContentPaste, "Paste stream URL", Modifier.size(18.dp))
            10 -> Icon(Icons.Default.Close, "Clear stream URL", Modifier.size(18.dp))
            11 -> Text("Search videos...")
            12 -> Icon(Icons.Filled.Check, "Done reordering", tint = MaterialTheme.colorScheme.primary)
            13 -> Icon(Icons.Filled.Search, "Search videos", tint = MaterialTheme.colorScheme.onSurface)
            14 -> Icon(Icons.Outlined.SwapVert, "Reorder playlist", tint = MaterialTheme.colorScheme.onSurface)
            15 -> {}
            16 -> Icon(Icons.Filled.DragHandle, "Drag to reorder", tint = MaterialTheme.colorScheme.primary)
            17 -> Text("All")
            18 -> Text("Saved")
            19 -> Text("Stream URL")
            // Renders the same as 1, and 21 the same as 2; 23 and 24 repeat them again.
            20 -> Icon(Icons.Filled.Search, "Search")
            21 -> Icon(Icons.Filled.Close, "Cancel")
            22 -> Text("Search playlists...")
            23 -> Icon(Icons.Filled.Search, "Search")
            24 -> Icon(Icons.Filled.Close, "Cancel")
            25 -> Text("Create Playlist")
            26 -> Icon(Icons.Filled.Add, null)
            27 -> Text("Rename Playlist")
            28 -> Text("Playlist Name")
            else -> Text("Toggle menu")
        }
    }
}
