/*
 * Player sheet pieces for Compose that draw from values and callbacks passed in by the caller and
 * report taps back through them, so the caller holds the sheet state. The sleep timer dialog is
 * the one exception: it keeps its own hours and minutes while it is open. The overloads that also
 * take a Composer and a changed flag run the matching composable through runComposable.
 * MoreSheetItems4 serves as a lazy list's per-item content, and choosing a mode there writes the
 * preference first and then starts the apply work on Dispatchers.IO.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.torvozo.mpvrx.ui.player.controls.components.sheets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.ui.preferences.AboutScreenLambda0
import app.torvozo.mpvrx.preferences.DecoderPreferences
import app.torvozo.mpvrx.domain.anime4k.Anime4KManager
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.player.controls.components.formatSeekTime
import coil3.intercept.EngineInterceptorIntercept
import dev.vivvvek.seeker.Segment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.math.pow
import kotlin.math.roundToInt

/** The value of a count slider as its label: 12.0 reads "12". */
class AmbientSheetlambda1(private val state: State<*>) {
  /**
   * toInt drops the fraction toward zero, so 12.9 also reads "12", and a value that is not a
   * Number fails the cast with ClassCastException.
   */
  override fun toString(): String = (state.value as Number).toInt().toString()
}

// Icons of the glow sliders: blur samples, spread, glow intensity and fade curve.
@JvmField val _lambda_2063297917: Any = ComposableLambdaImpl(-2063297917, false, `ChaptersSheetKt$$ExternalSyntheticLambda3`(6))
@JvmField val lambda773710411: Any = ComposableLambdaImpl(773710411, false, `ChaptersSheetKt$$ExternalSyntheticLambda3`(10))
@JvmField val _lambda_1693757846: Any = ComposableLambdaImpl(-1693757846, false, `ChaptersSheetKt$$ExternalSyntheticLambda3`(11))
@JvmField val lambda133741193: Any = ComposableLambdaImpl(133741193, false, `ChaptersSheetKt$$ExternalSyntheticLambda3`(12))

/**
 * One chapter of the chapters list: its number, name and start time. A tap runs
 * [hideSeekbarPreview] (the caller seeks there); with [interactionsDisabled] it is dimmed and does
 * nothing.
 */
@Composable
fun ChapterTrack(
  segment: Segment,
  index: Int,
  interactionsDisabled: Boolean,
  hideSeekbarPreview: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The 0.38 alpha dims a disabled row, and clickable with enabled false leaves the row shown but
  // ignoring taps.
  Row(
    modifier
      .fillMaxWidth()
      .alpha(if (interactionsDisabled) 0.38f else 1f)
      .clickable(enabled = !interactionsDisabled, onClick = hideSeekbarPreview)
      .padding(horizontal = 24.dp, vertical = 12.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Chapters are numbered from one, so index 0 shows "1", set in a fixed 32 dp column so the
    // names line up.
    Text("${index + 1}", Modifier.width(32.dp), color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
    // A blank or whitespace-only name falls back to the same one-based label, so the third chapter
    // reads "Chapter 3".
    Text(segment.name.ifBlank { "Chapter ${index + 1}" }, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
    Text(formatSeekTime(segment.start), style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
  }
}

/** The zoom sheet: the zoom factor, a slider over -2..3 (mpv's video-zoom, a power of two), reset and done. */
@Composable
fun VideoZoomSheet(
  videoZoom: Float,
  onSetVideoZoom: (Float) -> Unit,
  onDismissRequest: () -> Unit,
  onReset: () -> Unit,
  modifier: Modifier = Modifier,
) {
  PlayerSheet(onDismissRequest, modifier) {
    Column(Modifier.padding(horizontal = 24.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
      // The header shows the factor 2^videoZoom, not the stored exponent: 1 reads "Zoom 2.00x", -1
      // reads "Zoom 0.50x" and 0 reads "Zoom 1.00x". Locale.US keeps the decimal separator a dot.
      Text(String.format(Locale.US, "Zoom %.2fx", 2.0.pow(videoZoom.toDouble())), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
      Row(verticalAlignment = Alignment.CenterVertically) {
        // Each button steps the exponent by 0.05, about 3.5 percent of size per tap (2^0.05 ≈
        // 1.035), and clamps at the slider's ends, so -1.98 minus a step gives -2.
        IconButton(onClick = { onSetVideoZoom((videoZoom - 0.05f).coerceAtLeast(-2f)) }, content = ui(AboutScreenLambda0(13)))
        // Only the thumb position is clamped, so a zoom set elsewhere outside -2..3 still shows
        // its true factor in the header.
        Slider(value = videoZoom.coerceIn(-2f, 3f), onValueChange = onSetVideoZoom, valueRange = -2f..3f, modifier = Modifier.weight(1f))
        IconButton(onClick = { onSetVideoZoom((videoZoom + 0.05f).coerceAtMost(3f)) }, content = ui(AboutScreenLambda0(14)))
      }
      Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = onReset) { Text("Reset") }
        TextButton(onClick = onDismissRequest) { Text("Done") }
      }
    }
  }
}

/**
 * Takes the same arguments plus a Composer and a changed flag and runs the composable form above
 * through runComposable; modifier has no default here.
 */
fun VideoZoomSheet(
  videoZoom: Float,
  onSetVideoZoom: (Float) -> Unit,
  onDismissRequest: () -> Unit,
  onReset: () -> Unit,
  modifier: Modifier,
  composer: Composer,
  changed: Int,
) = runComposable(composer) { VideoZoomSheet(videoZoom, onSetVideoZoom, onDismissRequest, onReset, modifier) }

/**
 * The sleep timer's picker: hours and minutes; OK hands the total in seconds to [onTimeSelected]
 * (0 turns the timer off). It opens at [initialSeconds].
 */
@Composable
fun TimePickerDialog(
  onDismissRequest: () -> Unit,
  onTimeSelected: (Int) -> Unit,
  modifier: Modifier? = null,
  initialSeconds: Int = 0,
) {
  // remember has no key, so both values are read from initialSeconds once per dialog: 5430 gives 1
  // h (5430 / 3600) and 30 min (1830 / 60). Leftover seconds are dropped, so OK then hands back
  // 5400.
  var hours by remember { mutableIntStateOf(initialSeconds / 3600) }
  var minutes by remember { mutableIntStateOf((initialSeconds % 3600) / 60) }
  AlertDialog(
    onDismissRequest = onDismissRequest,
    modifier = modifier ?: Modifier,
    title = { Text("Sleep timer") },
    text = {
      Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(String.format(Locale.US, "%d h %02d min", hours, minutes), style = MaterialTheme.typography.headlineSmall)
        Text("Hours")
        // steps = 11 gives 13 stops over 0..12, one per whole hour.
        Slider(value = hours.toFloat(), onValueChange = { hours = it.roundToInt() }, valueRange = 0f..12f, steps = 11)
        Text("Minutes")
        // This slider has no steps, so it moves freely and roundToInt snaps it to whole minutes,
        // turning 29.6 into 30.
        Slider(value = minutes.toFloat(), onValueChange = { minutes = it.roundToInt() }, valueRange = 0f..59f)
      }
    },
    confirmButton = {
      TextButton(onClick = {
        onTimeSelected(hours * 3600 + minutes * 60)
        onDismissRequest()
      }) { Text("OK") }
    },
    dismissButton = { TextButton(onClick = onDismissRequest) { Text("Cancel") } },
  )
}

/** The title row of the frame navigation card, with its close button. */
@Composable
fun FrameNavigationCardTitle(onClose: () -> Unit, modifier: Modifier = Modifier) {
  Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
    Text("Frame navigation", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
    IconButton(onClick = onClose) { Icon(Icons.Default.Close, "Close") }
  }
}

object FrameNavigationSheetKt {
  /**
   * onClose arrives untyped, so it is cast to a no-argument function and wrapped, and a null
   * modifier becomes the empty Modifier.
   */
  @JvmStatic fun FrameNavigationCardTitle(onClose: Any, modifier: Modifier?, composer: Composer, changed: Int) =
    runComposable(composer) { FrameNavigationCardTitle({ (onClose as () -> Any?)() }, modifier ?: Modifier) }
}

/**
 * One row of the Anime4K mode list: a radio button for the mode, on while Anime4K is [enabled].
 * Choosing a mode stores it and runs the first commit's apply body (`EngineInterceptorIntercept` 8)
 * with the darken, thin and deblur states, which loads the mode's shader chain and then [onApplied].
 */
class MoreSheetItems4(
  private val modes: List<Anime4KManager.Mode>,
  private val enabled: Boolean,
  private val preferences: DecoderPreferences?,
  private val scope: CoroutineScope?,
  private val manager: Anime4KManager?,
  private val modeState: State<*>?,
  private val darkenState: State<*>?,
  private val thinState: State<*>?,
  private val onApplied: Function0<*>?,
  private val deblurState: State<*>?,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
  /**
   * The LazyItemScope argument is not used; only index picks the row, and it must lie within modes
   * or the lookup throws.
   */
  override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = runComposable(composer) { Item(index) }

  @Composable
  private fun Item(index: Int) {
    val mode = modes[index]
    // A row is selected when the stored mode state equals this mode; with a null modeState no row
    // is.
    val selected = modeState?.value == mode
    // The preference is written before the apply work starts. The trailing Unit makes the lambda
    // () -> Unit instead of returning the launched Job, so it fits both the row's and the radio
    // button's onClick. A null scope launches nothing.
    val choose = {
      preferences?.anime4kMode?.set(mode)
      scope?.launch(Dispatchers.IO) { EngineInterceptorIntercept(manager, mode, preferences, onApplied, darkenState, thinState, deblurState, 8).invoke(this) }
      Unit
    }
    Row(
      Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = choose).padding(horizontal = 16.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      RadioButton(selected = selected, onClick = choose, enabled = enabled)
      // OFF shows as "Off"; every other mode shows its name after "Mode ", with any _PLUS in it
      // written as +.
      Text(
        if (mode == Anime4KManager.Mode.OFF) "Off" else "Mode " + mode.name.replace("_PLUS", "+"),
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
      )
    }
  }
}
