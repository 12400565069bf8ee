/*
 * Holds one search result's fields; toString prints them under a shorter label.
 */
package app.torvozo.mpvrx.repository.subtitlehub

data class MpvRxSubtitleHubRepositorySubdlSearchItem(
  val mediaType: String,
  val name: String,
  val year: Int?,
  val sdId: String,
  val slug: String,
) {
  override fun toString(): String =
    "SubdlSearchItem(mediaType=$mediaType, name=$name, year=$year, sdId=$sdId, slug=$slug)"
}
