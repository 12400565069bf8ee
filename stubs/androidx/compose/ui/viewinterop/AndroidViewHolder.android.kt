// Stand-in for Jetpack Compose's Android internals (AndroidViewHolder), which no served package has:
// the view group that holds an Android view inside a composition, with the nested scroll dispatcher
// it reports the view's scrolls to. Views are not embedded on this host; it lays nothing out.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher

open class AndroidViewHolder(context: Context, val dispatcher: NestedScrollDispatcher) : ViewGroup(context) {
  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
}
