/*
 * Captures every argument SeekbarContent needs in the constructor, then calls SeekbarContent with
 * those values whenever invoke runs with a Composer and an Int. The suppression at the top lets
 * the file reach members that Kotlin visibility would otherwise hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.player.controls.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import app.torvozo.mpvrx.preferences.SeekbarStyle

import dev.vivvvek.seeker.Segment

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

/**
 * Each field is stored once and passed through unchanged on every invoke, so one instance always
 * recomposes with the same position, segments and callbacks. New values need a new instance.
 */
internal class SeekbarContentWrapper(
  private val duration: Float,
  private val position: Float,
  private val segments: ImmutableList<Segment>,
  private val chapters: ImmutableList<Segment>,
  private val enabled: Boolean,
  private val showTimes: Boolean,
  private val compact: Boolean,
  private val style: SeekbarStyle,
  private val bufferPosition: Float?,
  private val loopStart: Float?,
  private val loopEnd: Float?,
  private val onSeek: (Float) -> Unit,
  private val onSeekStart: (Float) -> Unit,
  private val onSeekEnd: (Float) -> Unit,
  private val onPreview: (Float) -> Unit,
  private val scope: CoroutineScope,
  private val animatable: Animatable<Float, AnimationVector1D>,
  private val modifier: Modifier,
  private val changed: Int,
  private val changedDefault: Int,
) : Function2<Composer?, Int, Unit> {
  override fun invoke(
    composer: Composer?,
    isAnim: Int,
  ) {
    // The changed value always has its lowest bit set before it goes through updateChangedFlags.
    // changedDefault goes through updateChangedFlags as it is and arrives as changed1.
    SeekbarContent(
      duration = duration,
      position = position,
      segments = segments,
      chapters = chapters,
      enabled = enabled,
      showTimes = showTimes,
      compact = compact,
      style = style,
      bufferPosition = bufferPosition,
      loopStart = loopStart,
      loopEnd = loopEnd,
      onSeek = onSeek,
      onSeekStart = onSeekStart,
      onSeekEnd = onSeekEnd,
      onPreview = onPreview,
      scope = scope,
      animatable = animatable,
      modifier = modifier,
      composer = composer,
      changed = updateChangedFlags(changed or 0b000000000000000000000000000000001),
      changed1 = updateChangedFlags(changedDefault),
    )
  }
}
