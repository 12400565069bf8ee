// Stand-in for the one declaration of Compose desktop's Actuals.desktop.kt (ui-desktop), which this
// file shadows on the class path: the dispatcher Compose's delayed layout work (the rect manager's
// debounced callbacks, which also compact its list of layout rects) runs on. Compose desktop gives the
// AWT event thread; on the phone the UI thread is Android's main looper, where compositions are laid
// out, so that work runs there and never beside a layout pass.
@file:JvmName("Actuals_desktopKt")

package androidx.compose.ui

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

internal val PostDelayedDispatcher: CoroutineContext get() = Dispatchers.Main
