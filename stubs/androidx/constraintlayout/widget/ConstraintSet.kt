// Stand-in for constraintlayout's ConstraintSet, which is not served here (Android only): cloned from
// a layout resource, it keeps the layout parameters of each child by view id.
package androidx.constraintlayout.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

class ConstraintSet {
  private val constraints = HashMap<Int, ViewGroup.LayoutParams>()

  fun clone(context: Context, constraintLayoutId: Int) {
    val layout = LayoutInflater.from(context).inflate(constraintLayoutId, null) as ViewGroup
    constraints.clear()
    for (i in 0 until layout.childCount) {
      val child = layout.getChildAt(i)
      constraints[child.id] = child.layoutParams
    }
  }
}
