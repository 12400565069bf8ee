// Stand-in for constraintlayout's ConstraintLayout view, which is not served here (Android only): the
// player layout holds only full-size children (the video view and the Compose controls), so this
// lays its children out as a FrameLayout does.
package androidx.constraintlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class ConstraintLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
