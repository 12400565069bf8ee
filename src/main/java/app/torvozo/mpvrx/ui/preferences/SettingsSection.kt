/*
 * Bundles a title, a Compose tint color and a list of settings entries.
 */
package app.torvozo.mpvrx.ui.preferences

import androidx.compose.ui.graphics.Color

/**
 * Items are typed Any, so entries of any kind can share one section.
 */
data class SettingsSection(
  val title: String,
  val tint: Color,
  val items: List<Any>,
)
