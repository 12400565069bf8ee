// Stand-in for Jetpack Compose's Android internals (PlatformSelectionBehaviorsImpl and its
// text-classifier lambdas `$requireTextClassificationSession$2`,
// `$suggestSelectionForLongPressOrDoubleClick$2`), which no served package has: the smart selection
// Android's text classifier gives a long press or double click. This host has no text classifier: the
// session runs its block without one, and no selection is ever suggested.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.text.selection

import android.view.textclassifier.TextClassifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

internal class PlatformSelectionBehaviorsImpl(val coroutineContext: CoroutineContext) : PlatformSelectionBehaviors {
  override suspend fun suggestSelectionForLongPressOrDoubleClick(text: CharSequence, selection: TextRange): TextRange? =
    `PlatformSelectionBehaviorsImpl$suggestSelectionForLongPressOrDoubleClick$2`(text, selection, this, null).invoke(null)

  override suspend fun onShowContextMenu(text: CharSequence, selection: TextRange, secondaryClickLocation: Offset?) {}

  override suspend fun onShowSelectionToolbar(text: CharSequence, selection: TextRange) {}
}

/** Runs the block with the text classification session, which is none here. */
internal class `PlatformSelectionBehaviorsImpl$requireTextClassificationSession$2`(
  private val behaviors: PlatformSelectionBehaviorsImpl,
  private val block: suspend (TextClassifier?) -> TextRange?,
  completion: Continuation<*>?,
) : suspend (CoroutineScope) -> TextRange? {
  override suspend fun invoke(scope: CoroutineScope): TextRange? = block(null)
}

/** The selection the classifier suggests for the text around the given range: none without one. */
internal class `PlatformSelectionBehaviorsImpl$suggestSelectionForLongPressOrDoubleClick$2`(
  private val text: CharSequence,
  private val selection: TextRange,
  private val behaviors: PlatformSelectionBehaviorsImpl,
  completion: Continuation<*>?,
) : suspend (TextClassifier?) -> TextRange? {
  override suspend fun invoke(classifier: TextClassifier?): TextRange? = null
}
