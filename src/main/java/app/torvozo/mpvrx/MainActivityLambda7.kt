package app.torvozo.mpvrx

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * classId 20: the modal bottom sheet's Collapse accessibility action. It moves the sheet to its
 * partially expanded position and reports the action as handled.
 */
@OptIn(ExperimentalMaterial3Api::class)
class MainActivityLambda7(
  private val classId: Int,
  private val first: Any?,
  private val second: Any?,
) : Function0<Boolean> {
  override fun invoke(): Boolean {
    val sheetState = first as SheetState
    val scope = second as CoroutineScope
    scope.launch { sheetState.partialExpand() }
    return true
  }
}
