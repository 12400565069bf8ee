/*
 * Carries a resolved download URL plus an optional referer; toString uses a short label.
 */
package app.torvozo.mpvrx.repository.subtitlehub

data class MpvRxSubtitleHubRepositoryResolvedDownload(
  val url: String,
  val referer: String?,
) {
  override fun toString(): String = "ResolvedDownload(url=$url, referer=$referer)"
}
