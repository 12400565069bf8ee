// Stand-in for androidx.core (window insets), which is not served here: a wrapper of the platform's
// WindowInsets.
package androidx.core.view

import android.view.View
import android.view.WindowInsets

class WindowInsetsCompat(private val insets: WindowInsets) {
  fun isVisible(typeMask: Int): Boolean = insets.isVisible(typeMask)

  /**
   * Returns the platform android.graphics.Insets, where AndroidX returns its own
   * androidx.core.graphics.Insets.
   */
  fun getInsets(typeMask: Int): android.graphics.Insets = insets.getInsets(typeMask)

  fun toWindowInsets(): WindowInsets = insets

  object Type {
    @JvmStatic fun statusBars(): Int = WindowInsets.Type.statusBars()

    @JvmStatic fun navigationBars(): Int = WindowInsets.Type.navigationBars()

    @JvmStatic fun systemBars(): Int = WindowInsets.Type.systemBars()

    @JvmStatic fun displayCutout(): Int = WindowInsets.Type.displayCutout()
  }
}

fun interface OnApplyWindowInsetsListener {
  fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat
}

object ViewCompat {
  @JvmStatic
  fun getRootWindowInsets(view: View): WindowInsetsCompat? = view.rootWindowInsets?.let { WindowInsetsCompat(it) }

  @JvmStatic
  fun setOnApplyWindowInsetsListener(view: View, listener: OnApplyWindowInsetsListener?) {
    view.setOnApplyWindowInsetsListener(
      listener?.let { l -> View.OnApplyWindowInsetsListener { v, insets -> l.onApplyWindowInsets(v, WindowInsetsCompat(insets)).toWindowInsets() } },
    )
  }
}
