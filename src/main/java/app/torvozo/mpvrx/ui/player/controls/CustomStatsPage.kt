/*
 * Draws the app's own statistics overlay, but only while the statistics page is 6. A producer
 * coroutine fills a snapshot from the collector, which is given the context plus the HDR-output
 * and screen-mode states. Each snapshot field is then printed as one white line inside a
 * translucent black box.
 */
package app.torvozo.mpvrx.ui.player.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.ui.player.PlayerViewModel

/** The app's own statistics page (page 6 of the More sheet): the collector's latest snapshot over the picture, a line each. */
@Composable
fun CustomStatsPage(viewModel: PlayerViewModel) {
  // Returning before produceState means the collector runs only while page 6 is selected. Leaving
  // the page drops the producer from composition, which cancels it.
  if (viewModel.statisticsPage.collectAsState().value != 6) return
  val context = LocalContext.current
  val hdrOutput = viewModel.isHdrOutputEnabled.collectAsState()
  val hdrMode = viewModel.hdrScreenMode.collectAsState()
  // produceState starts at null, so nothing is drawn until the first snapshot arrives. The cast
  // gives collectStatsPageSix the non-null scope type it is called on.
  @Suppress("UNCHECKED_CAST")
  val stats = produceState<CustomStatsSnapshot?>(null) { (this as ProduceStateScope<CustomStatsSnapshot>).collectStatsPageSix(context, hdrOutput, hdrMode) }.value ?: return
  val lines = with(stats) {
    listOf(
      fileName, "Output: $renderContext", "Cache: $cache s", "FPS: $fps", "Dropped: $droppedFrames", "Video: $video", "Audio: $audio",
      "CPU: %.0f%%  GPU (est.): %.0f%%".format(cpuPercent, gpuEstimatePercent), "Network: $networkText", "Data: $totalDataConsumedText",
      "Stalls: $stallCountText", "HDR: $hdrActive", "Decoding: $decoderEfficiencyText", "Battery: $batteryPercentText $batteryRateText $batteryWattsText",
      "Temperature: $batteryTempText (peak $peakTempText, $tempRiseText)", "Thermal: $thermalStateText", "Played: $sessionPlayTimeText",
      "Drain: $sessionDrainText ($burnRateText), left $estRemainingPlaybackText",
    )
  }
  // The first padding is a 16 dp margin outside the dark box; the second is 8 dp inside it.
  Column(Modifier.padding(16.dp).background(Color.Black.copy(alpha = 0.6f)).padding(8.dp)) {
    lines.forEach { Text(it, color = Color.White, style = MaterialTheme.typography.labelSmall) }
  }
}
