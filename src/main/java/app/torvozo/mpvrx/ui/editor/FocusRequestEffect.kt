/*
 * Moves focus to the held requester whenever run as a suspend effect; the coroutine scope argument
 * is unused.
 */
package app.torvozo.mpvrx.ui.editor

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal class FocusRequestEffect(
  private val focusRequester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    focusRequester.requestFocus()
  }
}
