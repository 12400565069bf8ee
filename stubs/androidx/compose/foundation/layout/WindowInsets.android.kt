// Stand-in for Jetpack Compose's Android internals (AndroidWindowInsets, WindowInsetsHolder), which no
// served package has: the insets of an Android window and their holder per view. On this host the
// insets are the served WindowInsets themselves, and no view has a holder.
package androidx.compose.foundation.layout

import android.view.View
import java.util.WeakHashMap

typealias AndroidWindowInsets = WindowInsets

class WindowInsetsHolder private constructor() {
  companion object {
    @JvmField val viewMap = WeakHashMap<View, WindowInsetsHolder>()
  }
}
