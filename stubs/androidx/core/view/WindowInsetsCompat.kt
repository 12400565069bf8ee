// Stand-in for androidx.core (window insets), which is not served here: a wrapper of the platform's
// WindowInsets.
package androidx.core.view

import android.view.View
import android.view.WindowInsets

class WindowInsetsCompat(private val insets: WindowInsets) {
  fun isVisible(typeMask: Int): Boolean = insets.isVisible(typeMask)

  object Type {
    @JvmStatic fun statusBars(): Int = WindowInsets.Type.statusBars()

    @JvmStatic fun navigationBars(): Int = WindowInsets.Type.navigationBars()
  }
}

fun interface OnApplyWindowInsetsListener {
  fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat
}

object ViewCompat {
  @JvmStatic
  fun getRootWindowInsets(view: View): WindowInsetsCompat? = view.rootWindowInsets?.let { WindowInsetsCompat(it) }
}
