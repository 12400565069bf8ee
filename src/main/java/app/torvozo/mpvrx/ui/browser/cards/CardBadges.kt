package app.torvozo.mpvrx.ui.browser.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.repository.MediaFileRepository
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons

/** A total duration in milliseconds as "1:02:05", "2:05" or "45s". */
fun formatDuration(durationMs: Long): String = MediaFileRepository.formatDuration(durationMs)

/** The pin shown on a pinned folder's card. */
@Composable
fun PinnedFolderBadge(modifier: Modifier = Modifier) {
  Box(
    modifier = modifier.size(22.dp).background(MaterialTheme.colorScheme.primary, CircleShape),
    contentAlignment = Alignment.Center,
  ) {
    Icon(Icons.Filled.PushPin, contentDescription = "Pinned", modifier = Modifier.size(14.dp), tint = MaterialTheme.colorScheme.onPrimary)
  }
}

/** A small rounded label naming what kind of entry a card shows. */
@Composable
fun TypeBadge(
  label: String,
  containerColor: Color,
  contentColor: Color,
  modifier: Modifier = Modifier,
) {
  Text(
    text = label,
    color = contentColor,
    style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Medium),
    modifier = modifier.background(containerColor, RoundedCornerShape(6.dp)).padding(horizontal = 6.dp, vertical = 2.dp),
  )
}

/** One chip of an M3U entry's card: a short text on a tinted pill. */
@Composable
fun M3UMetadataChip(
  text: String,
  containerColor: Color,
  contentColor: Color,
  modifier: Modifier = Modifier,
) {
  TypeBadge(text, containerColor, contentColor, modifier)
}
