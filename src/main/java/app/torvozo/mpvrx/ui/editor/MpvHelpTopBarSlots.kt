package app.torvozo.mpvrx.ui.editor

import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.icons.Icons as MaterialIcons

/** The help screen's top bar title. */
@Suppress("DEPRECATION")
internal val mpvHelpTopBarTitle: @Composable () -> Unit = {
  Text(
    "mpv Documentation",
    color = MaterialTheme.colorScheme.primary,
    fontWeight = FontWeight.ExtraBold,
    style = MaterialTheme.typography.headlineSmall,
  )
}

/** The help screen's back icon. */
@Suppress("DEPRECATION")
internal val mpvHelpIconButtonContent: @Composable () -> Unit = {
  Icon(MaterialIcons.Outlined.ArrowBack, null, tint = MaterialTheme.colorScheme.secondary)
}
