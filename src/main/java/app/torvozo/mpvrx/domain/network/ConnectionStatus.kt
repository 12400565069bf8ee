package app.torvozo.mpvrx.domain.network

/** Where a saved connection stands: connected, being connected, or failed with [error]. */
data class ConnectionStatus(
  val isConnected: Boolean = false,
  val isConnecting: Boolean = false,
  val error: String? = null,
)
