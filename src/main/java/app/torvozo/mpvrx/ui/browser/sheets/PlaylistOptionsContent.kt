package app.torvozo.mpvrx.ui.browser.sheets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The two cards of the "Playlist Options" sheet.

/** First option: a new, empty playlist. */
internal val firstOptionContent: @Composable ColumnScope.() -> Unit = {
  Text("Create playlist", Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
}

/** Second option: a playlist read from a file. */
internal val secondOptionContent: @Composable ColumnScope.() -> Unit = {
  Text("Import playlist", Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
}
