package app.torvozo.mpvrx.utils.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A published release of the app, as the releases API lists it. */
@Serializable
data class Release(
  @SerialName("tag_name") val tagName: String,
  val name: String? = null,
  val body: String? = null,
  val prerelease: Boolean = false,
  val assets: List<Asset> = emptyList(),
) {
  /** The tag without its leading "v", the form ignored versions are stored in. */
  val version: String
    get() = tagName.removePrefix("v")
}

@Serializable
data class Asset(
  val name: String,
  @SerialName("browser_download_url") val browserDownloadUrl: String,
  val size: Long = 0,
)
