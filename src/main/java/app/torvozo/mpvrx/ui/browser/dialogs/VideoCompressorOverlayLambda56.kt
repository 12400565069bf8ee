/*
 * Packages a pager scroll as a no-argument function. Invoking it launches a coroutine on the
 * stored scope, and that coroutine scrolls the stored PagerState to the stored page index.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class `VideoCompressorOverlayKt$$ExternalSyntheticLambda56`(private val scope: CoroutineScope, private val state: PagerState, private val index: Int, private val classId: Int) : Function0<Unit> {

override fun
	invoke(
	
	) {
	// Both branches do the same thing. launch returns at once, and the scroll is cancelled if the
	// scope is cancelled.
	when(classId) {
		0 -> scope.launch { state.scrollToPage(index) }
		else -> scope.launch { state.scrollToPage(index) }
	}
	
}

}
