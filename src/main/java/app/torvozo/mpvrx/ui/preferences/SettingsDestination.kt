/*
 * A navigable settings entry with title, summary, icon and target screen.
 */
package app.torvozo.mpvrx.ui.preferences

import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.ui.icons.AppIcon

data class SettingsDestination(
  val title: String,
  val summary: String,
  val icon: AppIcon,
  val screen: Screen,
)
