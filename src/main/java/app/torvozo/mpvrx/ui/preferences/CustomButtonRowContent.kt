/*
 * Five content holders each take one Boolean flag and, when invoked in a row or column scope,
 * choose between two renderings. These are a button label, a permission explanation, a play or
 * pause icon, or a progress spinner in place of an icon. The flag is fixed at construction, so the
 * shown branch only changes when a new instance is composed.
 */
package app.torvozo.mpvrx.ui.preferences

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons

class CustomButtonRowContent(
    val isValidating: Boolean,
) {
  @Composable
  operator fun invoke(scope: RowScope) {
    Text(text = if (isValidating) "Save" else "Add button")
  }
}

class CustomButtonRowContent_1(
    val isValidating: Boolean,
) {
  @Composable
  operator fun invoke(scope: ColumnScope) {
    Column(
      modifier = Modifier.padding(20.dp),
      verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
      // There are three possible messages. When the flag is true, the wording depends on the
      // running SDK level: API 33 (TIRAMISU) and above names "Photos and videos", and lower levels
      // name "Storage". When the flag is false, the "All file access" text is used on any SDK.
      val permissionMessage =
        if (isValidating) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            "MpvRx requires \"Photos and videos\" permission to access and play your video files stored on your device."
          } else {
            "MpvRx requires \"Storage\" permission to access and play your media files stored on your device."
          }
        } else {
          "MpvRx requires \"All file access\" permission to discover media and subtitles on your device due to a change in security policy in Android 11 and later versions."
        }
      // The message is centred body-large text in the theme's onSurface colour, so it follows the
      // active colour scheme.
      Text(
        text = permissionMessage,
        style = MaterialTheme.typography.bodyLarge,
        textAlign = TextAlign.Center,
        color = MaterialTheme.colorScheme.onSurface
      )
    }
  }
}

class CustomButtonRowContent_2(
    val isValidating: Boolean,
) {
  @Composable
  operator fun invoke(scope: RowScope) {
    Text(text = if (isValidating) "Start Batch Compression" else "Start Compression")
  }
}

class CustomButtonRowContent_3(
    val isValidating: Boolean,
) {
  @Composable
  operator fun invoke(scope: RowScope) {
    // True shows the play arrow and false the pause icon. Both are 32 dp and have a null content
    // description, so they are treated as decorative.
    if (isValidating) {
      Icon(
        imageVector = Icons.Default.PlayArrow,
        contentDescription = null,
        modifier = Modifier.size(32.dp),
      )
    } else {
      Icon(
        imageVector = Icons.Default.Pause,
        contentDescription = null,
        modifier = Modifier.size(32.dp),
      )
    }
  }
}

class CustomButtonRowContent_4(
    val isValidating: Boolean,
) {
  @Composable
  operator fun invoke(scope: RowScope) {
    // While true, a 32 dp spinner with a 2 dp stroke in onPrimary colour replaces the aperture
    // icon. Because both are the same size, switching between them does not resize the row.
    if (isValidating) {
      CircularProgressIndicator(
        modifier = Modifier.size(32.dp),
        color = MaterialTheme.colorScheme.onPrimary,
        strokeWidth = 2.dp,
      )
    } else {
      Icon(
        imageVector = Icons.Default.Aperture,
        contentDescription = null,
        modifier = Modifier.size(32.dp),
      )
    }
  }
}
