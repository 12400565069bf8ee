package app.torvozo.mpvrx.ui.player.controls.components.sheets

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.player.TrackNode
import app.torvozo.mpvrx.ui.preferences.AboutScreenLambda0
import java.math.BigDecimal
import java.math.RoundingMode

/** [value] rounded half-up to [decimalDigits] places: 1.2549 with 2 gives 1.25, 0.0005 with 3 gives 0.001. */
fun toFixed(value: Float, decimalDigits: Int): Float =
  BigDecimal(value.toString()).setScale(decimalDigits, RoundingMode.HALF_UP).toFloat()

/** The title a track row shows: its title and language, else "Track N". */
fun getTrackTitle(track: TrackNode): String = track.displayName

// Icons of the add-subtitle row's actions (subtitle style, generate with AI, delay, online search)
// and of the translation row's cancel button.
val closeIconContent: @Composable () -> Unit = ui(AboutScreenLambda0(11))
val pickerIconContent: @Composable () -> Unit = ui(AboutScreenLambda0(10))
val editIconContent: @Composable () -> Unit = ui(AboutScreenLambda0(12))
val deleteIconContent: @Composable () -> Unit = ui(AboutScreenLambda0(9))
val cancelIconContent: @Composable () -> Unit = ui(AboutScreenLambda0(4))

/** The first row of a track sheet: a "+ label" that runs [onClick], with its [actions] at the end. */
@Composable
fun AddTrackRow(
  label: String,
  onClick: () -> Unit,
  actions: @Composable RowScope.() -> Unit = {},
) {
  Row(
    modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(start = 16.dp, end = 8.dp, top = 4.dp, bottom = 4.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Icon(Icons.Default.Add, null, Modifier.size(24.dp), MaterialTheme.colorScheme.primary)
    Spacer(Modifier.width(16.dp))
    Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
    actions()
  }
}

/**
 * A subtitle track: a radio button for its selection, its title, a translate action when
 * translation is available (a spinner while it runs) and, for an external file, a remove action.
 */
@Composable
fun SubtitleTrackRow(
  title: String,
  selected: Boolean,
  external: Boolean,
  onToggle: () -> Unit,
  onRemove: () -> Unit,
  onTranslate: () -> Unit,
  translationAvailable: Boolean,
  translating: Boolean,
) {
  Row(
    modifier = Modifier.fillMaxWidth().clickable(onClick = onToggle).padding(start = 4.dp, end = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    RadioButton(selected = selected, onClick = onToggle)
    Text(
      title,
      Modifier.weight(1f),
      maxLines = 2,
      overflow = TextOverflow.Ellipsis,
      fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
      style = MaterialTheme.typography.bodyLarge,
    )
    if (translating) {
      CircularProgressIndicator(Modifier.padding(12.dp).size(20.dp), strokeWidth = 2.dp)
    } else if (translationAvailable) {
      IconButton(onClick = onTranslate, content = ui(AboutScreenLambda0(5)))
    }
    if (external) {
      IconButton(onClick = onRemove, content = ui(AboutScreenLambda0(6)))
    }
  }
}

/** A section title of a sheet; with [onToggle] it folds its section, the arrow showing which way. */
@Composable
fun SectionHeader(
  title: String,
  showContent: Boolean = true,
  onToggle: (() -> Unit)? = null,
) {
  val rotation by animateFloatAsState(if (showContent) 180f else 0f, label = "section")
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .then(if (onToggle != null) Modifier.clickable(onClick = onToggle) else Modifier)
      .padding(horizontal = 24.dp, vertical = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(
      title,
      Modifier.weight(1f),
      color = MaterialTheme.colorScheme.primary,
      style = MaterialTheme.typography.titleSmall,
      fontWeight = FontWeight.Bold,
    )
    if (onToggle != null) {
      Icon(Icons.Default.KeyboardArrowDown, if (showContent) "Collapse" else "Expand", Modifier.rotate(rotation))
    }
  }
}

/** A slider of the ambience sheet: its title and value text over it. */
@Composable
fun AmbientSlider(
  title: String,
  value: Float,
  valueRange: ClosedFloatingPointRange<Float>,
  valueText: String,
  onValueChange: (Float) -> Unit,
  onValueChangeFinished: () -> Unit,
) {
  Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
      Text(title, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
      Text(valueText, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelLarge, fontWeight = FontWeight.Bold)
    }
    Slider(
      value = value.coerceIn(valueRange.start, valueRange.endInclusive),
      onValueChange = onValueChange,
      valueRange = valueRange,
      onValueChangeFinished = onValueChangeFinished,
    )
  }
}

/** One of the ambience presets; the selected one is filled. */
@Composable
fun RowScope.ExpressivePresetButton(label: String, selected: Boolean, onClick: () -> Unit) {
  ChoiceButton(label, selected, onClick, Modifier.weight(1f).height(40.dp), RoundedCornerShape(if (selected) 12.dp else 20.dp))
}

/** One of the ambience visual styles; the selected one is filled. */
@Composable
fun RowScope.AmbientModeButton(label: String, selected: Boolean, onClick: () -> Unit) {
  ChoiceButton(label, selected, onClick, Modifier.weight(1f).height(44.dp), RoundedCornerShape(16.dp))
}

@Composable
private fun ChoiceButton(
  label: String,
  selected: Boolean,
  onClick: () -> Unit,
  modifier: Modifier,
  shape: RoundedCornerShape,
) {
  Surface(
    onClick = onClick,
    modifier = modifier,
    shape = shape,
    color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceContainerHighest,
    contentColor = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface,
  ) {
    Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
      Text(
        label,
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = MaterialTheme.typography.labelLarge,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
      )
    }
  }
}
