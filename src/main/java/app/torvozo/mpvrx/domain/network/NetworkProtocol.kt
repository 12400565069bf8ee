package app.torvozo.mpvrx.domain.network

/** The kind of server a connection talks to, stored by name. */
enum class NetworkProtocol {
  SMB,
  FTP,
  WEBDAV,
}
