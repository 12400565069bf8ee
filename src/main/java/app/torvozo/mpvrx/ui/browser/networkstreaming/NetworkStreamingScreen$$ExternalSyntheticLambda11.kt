package app.torvozo.mpvrx.ui.browser.networkstreaming

import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.domain.network.NetworkConnection

/**
 * What the connection sheets do with the connection they give back: classId 0 adds it and closes the
 * add sheet ([sheetState] to false), 1 saves the edited one and closes the edit sheet ([sheetState]
 * to null).
 */
@Suppress("UNCHECKED_CAST")
class `NetworkStreamingScreen$$ExternalSyntheticLambda11`(
  @JvmField val viewModel: NetworkStreamingViewModel,
  @JvmField val sheetState: MutableState<*>,
  @JvmField val classId: Int,
) : (NetworkConnection) -> Unit {
  override fun invoke(connection: NetworkConnection) {
    when (classId) {
      0 -> {
        viewModel.addConnection(connection)
        (sheetState as MutableState<Boolean>).value = false
      }
      else -> {
        viewModel.updateConnection(connection)
        (sheetState as MutableState<NetworkConnection?>).value = null
      }
    }
  }
}
