package app.torvozo.mpvrx.ui.theme

import app.torvozo.mpvrx.R

enum class DarkMode(val titleRes: Int) {
  Dark(R.string.theme_dark_mode_dark),
  Light(R.string.theme_dark_mode_light),
  System(R.string.theme_dark_mode_system),
}

enum class AppTheme(val titleRes: Int) {
  Default(R.string.theme_default),
}
