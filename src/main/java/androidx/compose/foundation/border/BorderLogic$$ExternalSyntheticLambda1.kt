/*
 * Every call branches on classId and reads six untyped captured slots whose meaning depends on the
 * id. Id 5 treats the receiver as a LazyListScope and the slots as a connections state, the view
 * model, the back stack, a status-map state and the state holding the connection being edited; it
 * leaves f$0 unused. Every other id ignores the receiver and passes all six slots, cast, in stored
 * order to RenameDialog$validateAndConfirm. Both branches end by returning Unit.
 */
package androidx.compose.foundation.border

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.torvozo.mpvrx.domain.network.NetworkConnection
import app.torvozo.mpvrx.ui.browser.cards.NetworkConnectionCard
import app.torvozo.mpvrx.ui.browser.dialogs.SortDialogKt
import app.torvozo.mpvrx.domain.network.ConnectionStatus
import app.torvozo.mpvrx.ui.browser.networkstreaming.NetworkBrowserScreen
import app.torvozo.mpvrx.ui.browser.networkstreaming.NetworkStreamingViewModel

/**
 * One-argument lambdas R8 merged under this name: 2 is the rename dialog's keyboard Done, which
 * checks the typed name and confirms it (as the dialog's Rename button does); 5 fills the network
 * streaming list with one card per saved connection (connect, disconnect, edit, delete, browse
 * once connected, auto-connect switch).
 */
class `BorderLogic$$ExternalSyntheticLambda1`(
  @JvmField val `f$0`: Any?,
  @JvmField val `f$1`: Any?,
  @JvmField val `f$2`: Any?,
  @JvmField val `f$3`: Any?,
  @JvmField val `f$4`: Any?,
  @JvmField val `f$5`: Any?,
  @JvmField val classId: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (classId) {
      5 -> {
        // The list is read once, when invoke runs, so the rows follow that snapshot of the state.
        val connections = (`f$1` as State<*>).value as List<NetworkConnection>
        val viewModel = `f$2` as NetworkStreamingViewModel
        val backStack = `f$3` as NavBackStack<NavKey>
        // The state itself is kept, not its value, so each row looks up the status map when its
        // item content composes.
        val statuses = `f$4` as State<*>
        val editing = `f$5` as MutableState<NetworkConnection?>
        (p1 as LazyListScope).items(connections) { connection ->
          val status = (statuses.value as Map<Long, ConnectionStatus>)[connection.id]
          // A connection with no entry in the map gets a null status and shows as not connected,
          // not connecting and without error. Browse pushes a screen only when that status says
          // connected; otherwise the tap does nothing. The auto-connect switch saves a copy of the
          // connection with only autoConnect replaced.
          NetworkConnectionCard(
            connection,
            { viewModel.connect(it) },
            { viewModel.disconnect(it) },
            { editing.value = it },
            { viewModel.deleteConnection(it) },
            { if (status?.isConnected == true) backStack.add(NetworkBrowserScreen(it.id, it.name)) },
            { updated, autoConnect -> viewModel.updateConnection(updated.copy(autoConnect = autoConnect)) },
            Modifier.padding(bottom = 16.dp),
            status?.isConnected ?: false,
            status?.isConnecting ?: false,
            status?.error,
          )
        }
      }
      else ->
        SortDialogKt.`RenameDialog$validateAndConfirm`(
          `f$0` as MutableState<String>,
          `f$1` as MutableState<Boolean>,
          `f$2` as MutableState<String>,
          `f$3` as (String) -> Unit,
          `f$4` as String,
          `f$5` as () -> Unit,
        )
    }
    return Unit
  }
}
