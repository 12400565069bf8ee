/*
 * Builds the enter and exit ContentTransform for a change of screen from a NavigationAnimStyle,
 * one branch per style. Springs take their damping and stiffness from AppMotion's spatial specs:
 * expressive for the richer entrances, standard for most exits, snappy for quick fades. The
 * direction sign flips every horizontal offset, so going forward the new screen enters from the
 * right and the old one leaves to the left, and going back the reverse.
 */
package app.torvozo.mpvrx

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import app.torvozo.mpvrx.ui.player.NavigationAnimStyle
import app.torvozo.mpvrx.ui.theme.AppMotion

/**
 * The transition between two screens of the navigation host in the chosen style; going back
 * ([forward] false) mirrors the slides.
 */
fun screenNavTransition(forward: Boolean, style: NavigationAnimStyle): ContentTransform {
  // Example: a width of 800 px going forward in Default style starts the new screen 100 px to the
  // right of its place and ends the old one 100 px to the left; going back both signs flip.
  val direction = if (forward) 1 else -1
  val expressive = AppMotion.Spatial.Expressive
  val standard = AppMotion.Spatial.Standard
  val snappy = AppMotion.Spatial.Snappy
  return when (style) {
    // A short slide, an eighth of the width, under a fade.
    NavigationAnimStyle.Default ->
      (slideInHorizontally(spring(expressive.dampingRatio, expressive.stiffness)) { direction * it / 8 } +
        fadeIn(spring(expressive.dampingRatio, expressive.stiffness))) togetherWith
        (slideOutHorizontally(spring(standard.dampingRatio, standard.stiffness)) { -direction * it / 8 } +
          fadeOut(spring(standard.dampingRatio, standard.stiffness)))
    // Full-width slides: the incoming screen starts a whole width away, and its fade runs on the
    // snappy stiffness so it is visible early.
    NavigationAnimStyle.Slide ->
      (slideInHorizontally(spring(standard.dampingRatio, standard.stiffness)) { direction * it } +
        fadeIn(spring(stiffness = snappy.stiffness))) togetherWith
        (slideOutHorizontally(spring(stiffness = standard.stiffness)) { -direction * it } +
          fadeOut(spring(stiffness = standard.stiffness)))
    // The old screen stays in place and shrinks to 92 % while it fades; only the new screen
    // slides.
    NavigationAnimStyle.SlideScale ->
      (slideInHorizontally(spring(standard.dampingRatio, standard.stiffness)) { direction * it } +
        fadeIn(spring(standard.dampingRatio, standard.stiffness))) togetherWith
        (scaleOut(spring(stiffness = standard.stiffness), targetScale = 0.92f) +
          fadeOut(spring(stiffness = standard.stiffness)))
    // Forward grows the new screen from 94 % while the old one swells to 106 %; going back swaps
    // both scales, so the motion reads as moving deeper or coming back out.
    NavigationAnimStyle.Zoom ->
      (scaleIn(spring(expressive.dampingRatio, expressive.stiffness), initialScale = if (forward) 0.94f else 1.06f) +
        fadeIn(spring(expressive.dampingRatio, expressive.stiffness))) togetherWith
        (scaleOut(spring(stiffness = standard.stiffness), targetScale = if (forward) 1.06f else 0.94f) +
          fadeOut(spring(stiffness = standard.stiffness)))
    // Springs given only a stiffness use spring's default damping ratio.
    NavigationAnimStyle.Fade ->
      fadeIn(spring(standard.dampingRatio, standard.stiffness)) togetherWith fadeOut(spring(stiffness = standard.stiffness))
    NavigationAnimStyle.QuickFade ->
      fadeIn(spring(stiffness = snappy.stiffness)) togetherWith fadeOut(spring(stiffness = snappy.stiffness))
  }
}
