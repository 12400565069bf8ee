// Stand-in for Compose UI's ComposeView, which is not served here: a plain view whose content goes
// to its activity's screen (the activity's ImageComposeScene).
package androidx.compose.ui.platform

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.activity.componentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

class ComposeView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
  fun setContent(content: @Composable () -> Unit) {
    context.componentActivity().setContent(content)
  }
}
