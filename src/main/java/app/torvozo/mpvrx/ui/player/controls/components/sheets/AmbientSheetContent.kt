/*
 * Builds the scrollable content of the player's ambient-effect sheet: a title, four preset
 * buttons, collapsible slider sections for glow, color and compositing, a visual-style switch, and
 * a frame-extend section that exists only while that style is active. Every slider value comes
 * from a StateFlow on AmbientState through collectAsState, so any change to that state recomposes
 * the sheet. Dragging a slider calls the matching AmbientState setter on each step, and releasing
 * it calls saveConfig. Edits therefore apply live and are saved once per gesture. Presets and the
 * visual style go through PlayerViewModel instead, and the caller supplies the preset highlight
 * flags.
 */
package app.torvozo.mpvrx.ui.player.controls.components.sheets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.torvozo.mpvrx.ui.player.AmbientVisualMode
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.theme.AppMotion
import app.torvozo.mpvrx.ui.theme.spacing
import app.torvozo.mpvrx.ui.theme.large
import app.torvozo.mpvrx.ui.theme.medium

import kotlin.math.roundToInt

/**
 * The four preset flags are not derived here, and each button reads only its own flag, so more
 * than one could show as selected. visualModeState is only read, never written; reading its value
 * subscribes this composition to mode changes.
 */
@Composable
fun AmbientSheetContent(
  ambientState: AmbientState,
  visualModeState: State<AmbientVisualMode>,
  model: PlayerViewModel,
  ecoSelected: Boolean,
  fastSelected: Boolean,
  balancedSelected: Boolean,
  hqSelected: Boolean,
) {
  // Glow params
  val glowAlpha by ambientState.opacityState.collectAsState()
  // collectAsState with no initial value works on a StateFlow, so each delegated val starts from
  // the flow's current value and is re-read on every recomposition.
  val glowBlur by ambientState.blurSigmaState.collectAsState()
  val glowDarken by ambientState.darkenStrengthState.collectAsState()
  val saturationBoost by ambientState.saturationBoostState.collectAsState()

  // Color params
  val videoColorSaturation by ambientState.videoColorSaturationState.collectAsState()
  val videoColorBrightness by ambientState.videoColorBrightnessState.collectAsState()

  // Compositing
  val audioResponsiveAlpha by ambientState.audioResponsiveAlphaState.collectAsState()
  val edgeExtension by ambientState.edgeExtensionState.collectAsState()

  // Frame Extend params
  val frameExtendZoom by ambientState.frameExtendZoomState.collectAsState()
  // These five values are collected even while the mode is GLOW and their section is absent, so
  // their flows stay subscribed as long as the sheet is shown.
  val frameExtendBlurSigma by ambientState.frameExtendBlurSigmaState.collectAsState()
  val frameExtendVignette by ambientState.frameExtendVignetteState.collectAsState()
  val frameExtendSaturationBoost by ambientState.frameExtendSaturationBoostState.collectAsState()
  val frameExtendDarken by ambientState.frameExtendDarkenState.collectAsState()

  // verticalScroll lets the content grow past the sheet height. spacedBy puts a medium gap between
  // every direct child, including dividers and headers, while sliders inside the inner Columns get
  // no such gap.
  Column(
    modifier =
      Modifier.fillMaxWidth()
        .verticalScroll(rememberScrollState())
        .padding(vertical = MaterialTheme.spacing.large),
    verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
    horizontalAlignment = Alignment.Start,
  ) {
    // The title fills the width, so TextAlign.Center centers it even though the column aligns its
    // children to Start.
    Text(
      text = "Ambience Mode",
      style = MaterialTheme.typography.titleLarge,
      fontWeight = FontWeight.Bold,
      color = MaterialTheme.colorScheme.onSurface,
      textAlign = TextAlign.Center,
      modifier =
        Modifier.fillMaxWidth()
          .padding(
            bottom = 4.dp,
          ),
    )

    // Presets
    Row(
      modifier =
        Modifier.fillMaxWidth()
          .padding(horizontal = MaterialTheme.spacing.large),
      horizontalArrangement = Arrangement.spacedBy(6.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Clicks go to the view model rather than to AmbientState, and the highlight changes only
      // when the caller passes new flags.
      ExpressivePresetButton(
        label = "Eco",
        selected = ecoSelected,
        onClick = { model.applyAmbientPresetEco() },
      )
      ExpressivePresetButton(
        label = "Fast",
        selected = fastSelected,
        onClick = { model.applyAmbientPresetFast() },
      )
      ExpressivePresetButton(
        label = "Balanced",
        selected = balancedSelected,
        onClick = { model.applyAmbientPresetBalanced() },
      )
      ExpressivePresetButton(
        label = "HQ",
        selected = hqSelected,
        onClick = { model.applyAmbientPresetHq() },
      )
    }

    // Dividers here and below share one style: outline color at 30% alpha, inset by the large
    // horizontal spacing to line up with the preset row.
    HorizontalDivider(
      modifier = Modifier.padding(horizontal = MaterialTheme.spacing.large),
      color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.3f),
    )

    // 1. Glow Section
    var showGlow by remember { mutableStateOf(true) }
    // Uses remember rather than rememberSaveable, so a collapsed section opens expanded again once
    // this content leaves composition and comes back.
    SectionHeader(
      title = "Glow",
      showContent = showGlow,
      onToggle = { showGlow = !showGlow },
    )
    // Height and opacity run on separate springs: the expressive spatial spring drives the expand
    // or shrink and the effect spring drives the fade, so each settles on its own timing. The same
    // spec is repeated for every section.
    AnimatedVisibility(
      visible = showGlow,
      enter =
        expandVertically(
          spring(
            dampingRatio = AppMotion.Spatial.Expressive.dampingRatio,
            stiffness = AppMotion.Spatial.Expressive.stiffness,
          ),
        ) + fadeIn(spring(stiffness = AppMotion.Effect.Alpha.stiffness)),
      exit =
        shrinkVertically(
          spring(
            dampingRatio = AppMotion.Spatial.Expressive.dampingRatio,
            stiffness = AppMotion.Spatial.Expressive.stiffness,
          ),
        ) + fadeOut(spring(stiffness = AppMotion.Effect.Alpha.stiffness)),
    ) {
      Column {
        // Percent labels multiply by 100 and round to the nearest integer, so 0.374 shows "37%"
        // and a 0..1 slider spans 0% to 100%.
        AmbientSlider(
          title = "Opacity",
          value = glowAlpha,
          valueRange = 0f..1f,
          valueText = "${(glowAlpha * 100).roundToInt()}%",
          onValueChange = { ambientState.setOpacity(it) },
          onValueChangeFinished = { ambientState.saveConfig() },
        )
        // Shows the raw value rather than a percentage: 57.6 shows "58", up to 200.
        AmbientSlider(
          title = "Blur Spread",
          value = glowBlur,
          valueRange = 0f..200f,
          valueText = glowBlur.roundToInt().toString(),
          onValueChange = { ambientState.setBlurSigma(it) },
          onValueChangeFinished = { ambientState.saveConfig() },
        )
        AmbientSlider(
          title = "Darkness",
          value = glowDarken,
          valueRange = 0f..1f,
          valueText = "${(glowDarken * 100).roundToInt()}%",
          onValueChange = { ambientState.setDarkenStrength(it) },
          onValueChangeFinished = { ambientState.saveConfig() },
        )
        // The 0..2 range makes the label run to 200%, with 1.0 shown as 100%.
        AmbientSlider(
          title = "Saturation",
          value = saturationBoost,
          valueRange = 0f..2f,
          valueText = "${(saturationBoost * 100).roundToInt()}%",
          onValueChange = { ambientState.setSaturationBoost(it) },
          onValueChangeFinished = { ambientState.saveConfig() },
        )
      }
    }

    HorizontalDivider(
      modifier = Modifier.padding(horizontal = MaterialTheme.spacing.large),
      color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.3f),
    )

    // 2. Color Section
    var showColor by remember { mutableStateOf(true) }
    SectionHeader(
      title = "Color",
      showContent = showColor,
      onToggle = { showColor = !showColor },
    )
    AnimatedVisibility(
      visible = showColor,
      enter =
        expandVertically(
          spring(
            dampingRatio = AppMotion.Spatial.Expressive.dampingRatio,
            stiffness = AppMotion.Spatial.Expressive.stiffness,
          ),
        ) + fadeIn(spring(stiffness = AppMotion.Effect.Alpha.stiffness)),
      exit =
        shrinkVertically(
          spring(
            dampingRatio = AppMotion.Spatial.Expressive.dampingRatio,
            stiffness = AppMotion.Spatial.Expressive.stiffness,
          ),
        ) + fadeOut(spring(stiffness = AppMotion.Effect.Alpha.stiffness)),
    ) {
      Column {
        // Both Color sliders pass force = true to saveConfig on release, while every other slider
        // in this sheet calls saveConfig with its default argument.
        AmbientSlider(
          title = "Saturation",
          value = videoColorSaturation,
          valueRange = 0f..2f,
          valueText = "${(videoColorSaturation * 100).roundToInt()}%",
          onValueChange = { ambientState.setVideoColorSaturation(it) },
          onValueChangeFinished = { ambientState.saveConfig(force = true) },
        )
        // The only slider with a negative lower bound: -0.25 shows "-25%", so the label spans
        // -100% to 100% with 0 in the middle.
        AmbientSlider(
          title = "Brightness",
          value = videoColorBrightness,
          valueRange = -1f..1f,
          valueText = "${(videoColorBrightness * 100).roundToInt()}%",
          onValueChange = { ambientState.setVideoColorBrightness(it) },
          onValueChangeFinished = { ambientState.saveConfig(force = true) },
        )
      }
    }

    HorizontalDivider(
      modifier = Modifier.padding(horizontal = MaterialTheme.spacing.large),
      color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.3f),
    )

    // 3. Compositing Section
    var showCompositing by remember { mutableStateOf(true) }
    SectionHeader(
      title = "Compositing",
      showContent = showCompositing,
      onToggle = { showCompositing = !showCompositing },
    )
    AnimatedVisibility(
      visible = showCompositing,
      enter =
        expandVertically(
          spring(
            dampingRatio = AppMotion.Spatial.Expressive.dampingRatio,
            stiffness = AppMotion.Spatial.Expressive.stiffness,
          ),
        ) + fadeIn(spring(stiffness = AppMotion.Effect.Alpha.stiffness)),
      exit =
        shrinkVertically(
          spring(
            dampingRatio = AppMotion.Spatial.Expressive.dampingRatio,
            stiffness = AppMotion.Spatial.Expressive.stiffness,
          ),
        ) + fadeOut(spring(stiffness = AppMotion.Effect.Alpha.stiffness)),
    ) {
      Column {
        AmbientSlider(
          title = "Sensitivity",
          value = audioResponsiveAlpha,
          valueRange = 0f..1f,
          valueText = "${(audioResponsiveAlpha * 100).roundToInt()}%",
          onValueChange = { ambientState.setAudioResponsiveAlpha(it) },
          onValueChangeFinished = { ambientState.saveConfig() },
        )
        // Capped at 0.4, so the label tops out at "40%". For 0.125 the product is exactly 12.5,
        // and roundToInt rounds that tie upward, giving "13%".
        AmbientSlider(
          title = "Edge Extension",
          value = edgeExtension,
          valueRange = 0f..0.4f,
          valueText = "${(edgeExtension * 100).roundToInt()}%",
          onValueChange = { ambientState.setEdgeExtension(it) },
          onValueChangeFinished = { ambientState.saveConfig() },
        )
      }
    }

    HorizontalDivider(
      modifier = Modifier.padding(horizontal = MaterialTheme.spacing.large),
      color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.3f),
    )

    // Called with only a title, unlike the other headers, and no AnimatedVisibility wraps the row
    // below, so the mode buttons are always shown.
    SectionHeader(title = "Visual Style")

    Row(
      modifier =
        Modifier.fillMaxWidth()
          .padding(horizontal = MaterialTheme.spacing.large),
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // A button is highlighted only when the current mode equals its enum value. A click goes to
      // the view model, and the highlight moves once visualModeState reflects the new mode.
      AmbientModeButton(
        label = "Glow",
        selected = visualModeState.value == AmbientVisualMode.GLOW,
        onClick = { model.setAmbientVisualMode(AmbientVisualMode.GLOW) },
      )
      AmbientModeButton(
        label = "Frame Extend",
        selected = visualModeState.value == AmbientVisualMode.FRAME_EXTEND,
        onClick = { model.setAmbientVisualMode(AmbientVisualMode.FRAME_EXTEND) },
      )
    }

    // When the mode is not FRAME_EXTEND, this divider, header and sliders leave composition
    // entirely, along with showFrameExtend. Switching back therefore shows the section expanded
    // again.
    if (visualModeState.value == AmbientVisualMode.FRAME_EXTEND) {
      HorizontalDivider(
        modifier = Modifier.padding(horizontal = MaterialTheme.spacing.large),
        color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.3f),
      )

      // 4. Frame Extend Section
      var showFrameExtend by remember { mutableStateOf(true) }
      SectionHeader(
        title = "Frame Extend",
        showContent = showFrameExtend,
        onToggle = { showFrameExtend = !showFrameExtend },
      )
      AnimatedVisibility(
        visible = showFrameExtend,
        enter =
          expandVertically(
            spring(
              dampingRatio = AppMotion.Spatial.Expressive.dampingRatio,
              stiffness = AppMotion.Spatial.Expressive.stiffness,
            ),
          ) + fadeIn(spring(stiffness = AppMotion.Effect.Alpha.stiffness)),
        exit =
          shrinkVertically(
            spring(
              dampingRatio = AppMotion.Spatial.Expressive.dampingRatio,
              stiffness = AppMotion.Spatial.Expressive.stiffness,
            ),
          ) + fadeOut(spring(stiffness = AppMotion.Effect.Alpha.stiffness)),
      ) {
        Column {
          // The range starts at 1, so the label reads at least "1.00x". String.format uses the
          // default locale, so 1.5 shows as "1.50x" or "1,50x". Here onValueChange also calls
          // saveConfig after each set, so the config is saved on every drag step as well as on
          // release.
          AmbientSlider(
            title = "Zoom",
            value = frameExtendZoom,
            valueRange = 1f..2f,
            valueText = String.format("%.2fx", frameExtendZoom),
            onValueChange = {
              ambientState.setFrameExtendZoom(it)
              ambientState.saveConfig()
            },
            onValueChangeFinished = { ambientState.saveConfig() },
          )
          // The widest range in the sheet, 0..300, shown as a rounded plain number like Blur
          // Spread.
          AmbientSlider(
            title = "Edge Blur",
            value = frameExtendBlurSigma,
            valueRange = 0f..300f,
            valueText = frameExtendBlurSigma.roundToInt().toString(),
            onValueChange = { ambientState.setFrameExtendBlurSigma(it) },
            onValueChangeFinished = { ambientState.saveConfig() },
          )
          AmbientSlider(
            title = "Vignette",
            value = frameExtendVignette,
            valueRange = 0f..1f,
            valueText = "${(frameExtendVignette * 100).roundToInt()}%",
            onValueChange = { ambientState.setFrameExtendVignette(it) },
            onValueChangeFinished = { ambientState.saveConfig() },
          )
          AmbientSlider(
            title = "Saturation",
            value = frameExtendSaturationBoost,
            valueRange = 0f..2f,
            valueText = "${(frameExtendSaturationBoost * 100).roundToInt()}%",
            onValueChange = { ambientState.setFrameExtendSaturationBoost(it) },
            onValueChangeFinished = { ambientState.saveConfig() },
          )
          AmbientSlider(
            title = "Darkness",
            value = frameExtendDarken,
            valueRange = 0f..1f,
            valueText = "${(frameExtendDarken * 100).roundToInt()}%",
            onValueChange = { ambientState.setFrameExtendDarken(it) },
            onValueChangeFinished = { ambientState.saveConfig() },
          )
        }
      }
    }

    // This 8dp adds to the medium spacedBy gap before it and the column's large bottom padding,
    // leaving extra room under the last visible item.
    Spacer(modifier = Modifier.height(8.dp))
  }
}
