package app.torvozo.mpvrx.domain.network

/** A saved server; table network_connections. An id of 0 lets the insert choose one. */
data class NetworkConnection(
  val id: Long = 0,
  val name: String,
  val protocol: NetworkProtocol,
  val host: String,
  val port: Int,
  val username: String,
  val password: String,
  val path: String,
  val isAnonymous: Boolean,
  val lastConnected: Long = 0,
  val autoConnect: Boolean = false,
  val useHttps: Boolean = false,
)
