// Stand-in for Jetpack Compose's Android internals (WeakCache), which no served package has. R8
// merged into this one class Compose's weak cache, the input method manager of a view and the
// differential velocity tracker, which all hold two fields, so the app's merged code reads them as
// `values` and `referenceQueue`. Here: a weak reference to the view it is made for and the queue that
// reference reports to; no input method runs on this host, so a stylus handwriting request does
// nothing.
package androidx.compose.ui.platform

import android.view.View
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

class WeakCache(val values: Any?, val referenceQueue: Any?) {
  constructor(view: View) : this(ReferenceQueue<View>(), view)

  private constructor(queue: ReferenceQueue<View>, view: View) : this(WeakReference(view, queue), queue)

  fun startStylusHandwriting() {}
}
