package androidx.compose.material3

import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup

/**
 * One-argument lambdas R8 merged under this name: 1 lists the activities that can process
 * selected text (the text context menu's query), 19 makes a box a traversal group for
 * accessibility.
 */
class `ChipKt$$ExternalSyntheticLambda7`(
  @JvmField val classId: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? =
    when (classId) {
      1 ->
        (p1 as Context).packageManager.queryIntentActivities(
          Intent().setAction(Intent.ACTION_PROCESS_TEXT).setType("text/plain"),
          0,
        )
      else -> {
        (p1 as SemanticsPropertyReceiver).isTraversalGroup = true
        Unit
      }
    }
}
