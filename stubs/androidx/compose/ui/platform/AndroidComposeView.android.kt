// Stand-in for Jetpack Compose's Android internals (AndroidComposeView), which no served package has:
// the view a composition is owned by on Android. On this host compositions live in an
// ImageComposeScene, so none is ever made; it is a plain view group that lays nothing out, and key
// events go through View's own dispatch.
package androidx.compose.ui.platform

import android.content.Context
import android.view.ViewGroup

class AndroidComposeView(context: Context) : ViewGroup(context) {
  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
}
