package app.torvozo.mpvrx.domain.network

/** The kind of server a connection talks to, stored by name. */
enum class NetworkProtocol(val displayName: String, val defaultPort: Int) {
  SMB("SMB", 445),
  FTP("FTP", 21),
  WEBDAV("WebDAV", 80),
}
