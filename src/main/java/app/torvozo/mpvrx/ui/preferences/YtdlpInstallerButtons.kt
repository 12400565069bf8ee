@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Contents of the yt-dlp installer card's two buttons, singletons the compiled card names in this
// package: installing the bundled copy, and updating it to the latest release.
@JvmField val _lambda_1289441908 = rowSingleton(-1289441908) {
  Icon(Icons.Filled.Download, contentDescription = null, modifier = Modifier.size(18.dp))
  Spacer(Modifier.width(8.dp))
  Text("Install")
}

@JvmField val _lambda_1648452662 = rowSingleton(-1648452662) {
  Icon(Icons.Filled.Refresh, contentDescription = null, modifier = Modifier.size(18.dp))
  Spacer(Modifier.width(8.dp))
  Text("Update")
}
