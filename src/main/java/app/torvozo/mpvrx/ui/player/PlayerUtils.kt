package app.torvozo.mpvrx.ui.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import `is`.xyz.mpv.MPVLib

/**
 * Places subtitles: sub-pos is the height in percent of the screen (100 is the bottom edge).
 * Styled (ASS) subtitles keep their own positions unless the override is on.
 */
fun applySubtitleLayout(
  subPos: Int,
  overrideAss: Boolean,
) {
  MPVLib.setPropertyInt("sub-pos", subPos.coerceIn(0, 150))
  MPVLib.setPropertyString("sub-ass-override", if (overrideAss) "force" else "scale")
  MPVLib.setPropertyString("secondary-sub-ass-override", if (overrideAss) "force" else "scale")
}

/**
 * Covers the video while it opens and uncovers it as progress goes from 0 to 1; it shows only
 * while the player waits for the first frame or the reveal is still running.
 */
@Composable
fun VideoOpenAnimationOverlay(
  animation: VideoOpenAnimation,
  progress: Float,
  state: VideoOpenAnimationState,
) {
  if (animation == VideoOpenAnimation.None || (!state.isWaitingForVideo && progress >= 1f)) return
  val p = progress.coerceIn(0f, 1f)
  when (animation) {
    VideoOpenAnimation.Fade ->
      Box(Modifier.fillMaxSize().graphicsLayer { alpha = 1f - p }.background(Color.Black))
    VideoOpenAnimation.Zoom ->
      Box(
        Modifier.fillMaxSize().graphicsLayer {
          alpha = 1f - p
          scaleX = 1f + p * 0.15f
          scaleY = 1f + p * 0.15f
        }.background(Color.Black),
      )
    VideoOpenAnimation.Curtain ->
      Box(Modifier.fillMaxSize()) {
        val half = (1f - p) / 2f
        Box(Modifier.fillMaxHeight().fillMaxWidth(half).align(Alignment.CenterStart).background(Color.Black))
        Box(Modifier.fillMaxHeight().fillMaxWidth(half).align(Alignment.CenterEnd).background(Color.Black))
      }
    VideoOpenAnimation.None -> Unit
  }
}
