/*
 * Draws a row of small rounded chips describing one Video: one chip for each subtitle codec word,
 * then chips for the file size, the resolution or frame rate, and the modified date. Each chip
 * reads its colours and typography from the current MaterialTheme and is shown only when its show
 * flag is set and the video has a usable value. Every optional chip sits in its own replace group,
 * and a branch that draws nothing still opens and closes an empty group. That keeps the count and
 * order of groups the same on every pass. The two variant branches do the same work and differ
 * only in their group keys.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.browser.cards

import app.torvozo.mpvrx.compat.ImageKt
import androidx.compose.foundation.layout.FlowRowScopeInstance
import app.torvozo.mpvrx.compat.OffsetKt
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.MaterialThemeKt
import app.torvozo.mpvrx.compat.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier

import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.ui.theme.AppShapeScale

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end

/**
 * Keeps the chip flags and the video passed in at construction; invoke reads them and draws
 * nothing else.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class VideoCardInfoLabels(
  val showSubtitles: Boolean,
  val video: Video,
  val showSize: Boolean,
  val showResolution: Boolean,
  val showFps: Boolean,
  val showDate: Boolean,
  val variant: Int,
) : Function3<FlowRowScopeInstance, GapComposer, Int, Unit> {
  /**
   * The changed argument carries the caller's change bits; only its 0x01 and 0x10 bits are read
   * here, and they decide whether the body runs or is skipped.
   */
  public override fun invoke(scope: FlowRowScopeInstance, composer: GapComposer, changed: Int) {
    // variant selects which set of composition group keys is used
    when (variant) {
      0 -> {
        // The second argument is false only when bit 0x10 is set and bit 0x01 is clear: changed =
        // 16 gives false, while 17 or 0 give true. When shouldExecute returns false the else
        // branch skips to the group end instead of drawing.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          // The outer subtitle group opens whenever showSubtitles is true, even when no codec chip
          // follows, so the inner group always has a parent.
          if (showSubtitles != false) {
            composer.startReplaceGroup(1563538181)
            val hasSubs = video.hasEmbeddedSubtitles
            val subLabel = video.subtitleCodec
            // A chip is drawn only when the video has embedded subtitles and the codec text holds
            // more than whitespace, so an empty or blank subtitleCodec draws nothing.
            if (hasSubs != false && subLabel.isNotBlank() != false) {
              composer.startReplaceGroup(1563618471)
              // The codec text is split on single spaces, so "srt ass" gives two chips, "srt" and
              // "ass", each on the primary colour with onPrimary text.
              subLabel.split(" ").forEach { subCodec ->
                val local = MaterialThemeKt._localMaterialTheme
                // The theme is read three times per chip, once each for the text style, the
                // background colour and the text colour.
                val labelSmall = (composer.consume(local) as MaterialTheme.Values).typography.labelSmall
                TextKt.Text_Nvy7gAk(subCodec,
                  OffsetKt.padding_VpY3zN4(ImageKt.background_bw27NRU(Modifier,
                    (composer.consume(local) as MaterialTheme.Values).colorScheme.primary,
                    AppShapeScale.small), 8.0f, 4.0f),
                  (composer.consume(local) as MaterialTheme.Values).colorScheme.onPrimary, 0L,
                  null, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelSmall, composer,
                  0, 0, 131064)
              }
              // Each end(false) closes the group opened just before it; an unbalanced start and
              // end would misalign every group that follows.
              composer.end(false)
            }
            else {
              // Opening and closing an empty group here keeps the group count the same as in the
              // branch that draws codec chips.
              composer.startReplaceGroup(1564175851)
              composer.end(false)
            }
            composer.end(false)
          }
          else {
            composer.startReplaceGroup(1564189739)
            composer.end(false)
          }
          // "0 B" and "--" are treated as no size, so the size chip is hidden for those values
          // even when showSize is true.
          if (showSize != false && video.sizeFormatted != "0 B" && video.sizeFormatted != "--") {
            composer.startReplaceGroup(1564312499)
            val local = MaterialThemeKt._localMaterialTheme
            val labelSmall = (composer.consume(local) as MaterialTheme.Values).typography.labelSmall
            TextKt.Text_Nvy7gAk(video.sizeFormatted,
              OffsetKt.padding_VpY3zN4(ImageKt.background_bw27NRU(Modifier,
                (composer.consume(local) as MaterialTheme.Values).colorScheme.surfaceContainerHigh,
                AppShapeScale.small), 8.0f, 4.0f),
              (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurface, 0L, null,
              null, null, 0L, null, null, 0L, 0, false, 0, 0, labelSmall, composer, 0, 0, 131064)
            composer.end(false)
          }
          else {
            composer.startReplaceGroup(1564749227)
            composer.end(false)
          }
          // resolution and dateModified are read once and reused below; both are read again only
          // in the date check, which reads video.dateModified directly.
          val resolution = video.resolution
          val dateModified = video.dateModified
          // hasFps is true only when something follows an "@" in the resolution text:
          // "1920x1080@30" gives true, while "1920x1080" and "1920x1080@" give false.
          val hasFps = resolution.substringAfter("@", "").length > 0
          // showResolution takes priority: when it is true the frame rate can only appear as part
          // of the resolution chip, and the separate FPS chip below is never drawn.
          if (showResolution != false) {
            composer.startReplaceGroup(1564936467)
            // "--" means no resolution is known, so only an empty group is opened in that case.
            if (resolution != "--") {
              composer.startReplaceGroup(1564980239)
              // With showFps false, "1920x1080@30" is cut to "1920x1080"; text without "@" comes
              // back whole from substringBefore.
              val displayText = if (showFps != false) resolution else resolution.substringBefore("@")
              val local = MaterialThemeKt._localMaterialTheme
              val labelSmall = (composer.consume(local) as MaterialTheme.Values).typography.labelSmall
              TextKt.Text_Nvy7gAk(displayText,
                OffsetKt.padding_VpY3zN4(ImageKt.background_bw27NRU(Modifier,
                  (composer.consume(local) as MaterialTheme.Values).colorScheme.surfaceContainerHigh,
                  AppShapeScale.small), 8.0f, 4.0f),
                (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurface, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelSmall, composer, 0,
                0, 131064)
              composer.end(false)
            }
            else {
              composer.startReplaceGroup(1565683691)
              composer.end(false)
            }
            composer.end(false)
          }
          else if (showFps != false && hasFps != false) {
            // Reached only when showResolution is false, so the frame rate gets its own chip.
            composer.startReplaceGroup(1565777466)
            val local = MaterialThemeKt._localMaterialTheme
            val labelSmall = (composer.consume(local) as MaterialTheme.Values).typography.labelSmall
            // The frame rate is the text after "@" plus " FPS", so "1920x1080@30" becomes "30
            // FPS".
            TextKt.Text_Nvy7gAk(resolution.substringAfter("@", "") + " FPS",
              OffsetKt.padding_VpY3zN4(ImageKt.background_bw27NRU(Modifier,
                (composer.consume(local) as MaterialTheme.Values).colorScheme.surfaceContainerHigh,
                AppShapeScale.small), 8.0f, 4.0f),
              (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurface, 0L, null,
              null, null, 0L, null, null, 0L, 0, false, 0, 0, labelSmall, composer, 0, 0, 131064)
            composer.end(false)
          }
          else {
            composer.startReplaceGroup(1566238219)
            composer.end(false)
          }
          // A dateModified of zero or less is taken as unknown and hides the date chip.
          if (showDate != false && video.dateModified > 0L) {
            composer.startReplaceGroup(1566337512)
            // dateModified is in seconds and Date expects milliseconds, hence the factor of 1000;
            // the month-day-year pattern follows the device's default locale.
            val date = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(
                Date(dateModified * 1000L))
            val local = MaterialThemeKt._localMaterialTheme
            val labelSmall = (composer.consume(local) as MaterialTheme.Values).typography.labelSmall
            TextKt.Text_Nvy7gAk(date,
              OffsetKt.padding_VpY3zN4(ImageKt.background_bw27NRU(Modifier,
                (composer.consume(local) as MaterialTheme.Values).colorScheme.surfaceContainerHigh,
                AppShapeScale.small), 8.0f, 4.0f),
              (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurface, 0L, null,
              null, null, 0L, null, null, 0L, 0, false, 0, 0, labelSmall, composer, 0, 0, 131064)
            composer.end(false)
          }
          else {
            composer.startReplaceGroup(1566784811)
            composer.end(false)
          }
        }
        else {
          // Skipping leaves the groups already recorded for this row in place without drawing any
          // chip again.
          composer.skipToGroupEnd()
        }
      }
      else -> {
        // Same test as in variant 0; both branches must keep the same order of groups, and only
        // their keys differ.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          if (showSubtitles != false) {
            // This branch repeats the variant 0 subtitle logic, with its own group keys.
            composer.startReplaceGroup(-2114958505)
            val hasSubs = video.hasEmbeddedSubtitles
            val subLabel = video.subtitleCodec
            if (hasSubs != false && subLabel.isNotBlank() != false) {
              composer.startReplaceGroup(-2114878215)
              subLabel.split(" ").forEach { subCodec ->
                val local = MaterialThemeKt._localMaterialTheme
                val labelSmall = (composer.consume(local) as MaterialTheme.Values).typography.labelSmall
                TextKt.Text_Nvy7gAk(subCodec,
                  OffsetKt.padding_VpY3zN4(ImageKt.background_bw27NRU(Modifier,
                    (composer.consume(local) as MaterialTheme.Values).colorScheme.primary,
                    AppShapeScale.small), 8.0f, 4.0f),
                  (composer.consume(local) as MaterialTheme.Values).colorScheme.onPrimary, 0L,
                  null, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelSmall, composer,
                  0, 0, 131064)
              }
              composer.end(false)
            }
            else {
              composer.startReplaceGroup(-2114320835)
              composer.end(false)
            }
            composer.end(false)
          }
          else {
            composer.startReplaceGroup(-2114306947)
            composer.end(false)
          }
          // Same size rule as variant 0: "0 B" and "--" hide the chip.
          if (showSize != false && video.sizeFormatted != "0 B" && video.sizeFormatted != "--") {
            composer.startReplaceGroup(-2114183319)
            val local = MaterialThemeKt._localMaterialTheme
            val labelSmall = (composer.consume(local) as MaterialTheme.Values).typography.labelSmall
            TextKt.Text_Nvy7gAk(video.sizeFormatted,
              OffsetKt.padding_VpY3zN4(ImageKt.background_bw27NRU(Modifier,
                (composer.consume(local) as MaterialTheme.Values).colorScheme.surfaceContainerHigh,
                AppShapeScale.small), 8.0f, 4.0f),
              (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurface, 0L, null,
              null, null, 0L, null, null, 0L, 0, false, 0, 0, labelSmall, composer, 0, 0, 131064)
            composer.end(false)
          }
          else {
            composer.startReplaceGroup(-2113719683)
            composer.end(false)
          }
          val resolution = video.resolution
          val dateModified = video.dateModified
          // Same "@" test as variant 0: only text after an "@" counts as a frame rate.
          val hasFps = resolution.substringAfter("@", "").length > 0
          if (showResolution != false) {
            composer.startReplaceGroup(-2113487865)
            if (resolution != "--") {
              composer.startReplaceGroup(-2113444093)
              val displayText = if (showFps != false) resolution else resolution.substringBefore("@")
              val local = MaterialThemeKt._localMaterialTheme
              val labelSmall = (composer.consume(local) as MaterialTheme.Values).typography.labelSmall
              TextKt.Text_Nvy7gAk(displayText,
                OffsetKt.padding_VpY3zN4(ImageKt.background_bw27NRU(Modifier,
                  (composer.consume(local) as MaterialTheme.Values).colorScheme.surfaceContainerHigh,
                  AppShapeScale.small), 8.0f, 4.0f),
                (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurface, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelSmall, composer, 0,
                0, 131064)
              composer.end(false)
            }
            else {
              composer.startReplaceGroup(-2112742563)
              composer.end(false)
            }
            composer.end(false)
          }
          else if (showFps != false && hasFps != false) {
            composer.startReplaceGroup(-2112565522)
            val local = MaterialThemeKt._localMaterialTheme
            val labelSmall = (composer.consume(local) as MaterialTheme.Values).typography.labelSmall
            TextKt.Text_Nvy7gAk(resolution.substringAfter("@", "") + " FPS",
              OffsetKt.padding_VpY3zN4(ImageKt.background_bw27NRU(Modifier,
                (composer.consume(local) as MaterialTheme.Values).colorScheme.surfaceContainerHigh,
                AppShapeScale.small), 8.0f, 4.0f),
              (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurface, 0L, null,
              null, null, 0L, null, null, 0L, 0, false, 0, 0, labelSmall, composer, 0, 0, 131064)
            composer.end(false)
          }
          else {
            composer.startReplaceGroup(-2112106691)
            composer.end(false)
          }
          if (showDate != false && video.dateModified > 0L) {
            composer.startReplaceGroup(-2112006530)
            // Same seconds-to-milliseconds conversion and date pattern as variant 0.
            val date = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(
                Date(dateModified * 1000L))
            val local = MaterialThemeKt._localMaterialTheme
            val labelSmall = (composer.consume(local) as MaterialTheme.Values).typography.labelSmall
            TextKt.Text_Nvy7gAk(date,
              OffsetKt.padding_VpY3zN4(ImageKt.background_bw27NRU(Modifier,
                (composer.consume(local) as MaterialTheme.Values).colorScheme.surfaceContainerHigh,
                AppShapeScale.small), 8.0f, 4.0f),
              (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurface, 0L, null,
              null, null, 0L, null, null, 0L, 0, false, 0, 0, labelSmall, composer, 0, 0, 131064)
            composer.end(false)
          }
          else {
            composer.startReplaceGroup(-2111532323)
            composer.end(false)
          }
        }
        else {
          // Same skip path as variant 0 when shouldExecute returns false.
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
