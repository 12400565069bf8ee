package app.torvozo.mpvrx.ui.utils

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

/** The app's back stack, provided by MainActivity's navigation host, for Kotlin readers. */
@Suppress("UNCHECKED_CAST")
val LocalBackStack: ProvidableCompositionLocal<NavBackStack<NavKey>>
  get() = CompositionLocalesKt.LocalBackStack as ProvidableCompositionLocal<NavBackStack<NavKey>>
