/*
 * A suspend function object that, when run with a coroutine scope, reads the shared isSearching
 * state and, only if it is true, moves focus to the field bound to focusRequester and asks the
 * software keyboard to appear.
 */
package app.torvozo.mpvrx.ui.browser.playlist

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

class PlaylistScreenContent11(
  val focusRequester: FocusRequester,
  val keyboardController: SoftwareKeyboardController?,
  val isSearching: MutableState<Boolean>,
  val classId: Int,
) : suspend (CoroutineScope) -> Unit {
  // Focuses the search field and shows the keyboard once searching starts.
  override suspend fun invoke(scope: CoroutineScope) {
      // Every classId branch runs the same check and calls, and the scope argument is not used.
      when (classId) {
          0 -> {
              if (isSearching.value) {
                  focusRequester.requestFocus()
                  // keyboardController may be null, and then only the focus request happens.
                  keyboardController?.show()
              }
          }
          1 -> {
              if (isSearching.value) {
                  focusRequester.requestFocus()
                  keyboardController?.show()
              }
          }
          2 -> {
              if (isSearching.value) {
                  focusRequester.requestFocus()
                  keyboardController?.show()
              }
          }
          else -> {
              if (isSearching.value) {
                  focusRequester.requestFocus()
                  keyboardController?.show()
              }
          }
      }
  }
}
