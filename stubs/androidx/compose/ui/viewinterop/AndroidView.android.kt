// Stand-in for Compose UI's AndroidView, which is not served here: the view is made and updated, but
// nothing native is drawn; its place in the layout stays empty.
package androidx.compose.ui.viewinterop

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

@Composable
fun <T : View> AndroidView(
  factory: (android.content.Context) -> T,
  modifier: Modifier = Modifier,
  update: (T) -> Unit = {},
) {
  val context = LocalContext.current
  val view = remember(context) { factory(context) }
  SideEffect { update(view) }
  Box(modifier)
}
