package app.torvozo.mpvrx.utils.media

import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import app.torvozo.mpvrx.repository.NetworkRepository
import `is`.xyz.mpv.MPVLib
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Loads the subtitle files that sit beside a video and share its name. */
object SubtitleOps : KoinComponent {
  private val SUBTITLE_EXTENSIONS = setOf("srt", "ass", "ssa", "vtt", "sub", "smi", "sup", "idx")
  private val preferences: SubtitlesPreferences get() = get()

  /**
   * Adds "Movie.srt", "Movie.en.srt" and the like for "Movie.mkv" when the setting is on: from the
   * video's folder, or for a file on a network server (connection id other than -1) from its folder
   * there, read through the streaming proxy.
   */
  suspend fun autoloadSubtitles(
    videoPath: String,
    networkConnectionId: Long,
    fileName: String,
  ) {
    if (!preferences.autoloadMatchingSubtitles.get()) return
    val base = videoPath.substringAfterLast('/').substringBeforeLast('.').lowercase(Locale.ROOT)
    val preferred = preferences.preferredLanguages.get().split(',').map { it.trim().lowercase(Locale.ROOT) }.filter { it.isNotEmpty() }
    fun matches(name: String) =
      name.substringAfterLast('.', "").lowercase(Locale.ROOT) in SUBTITLE_EXTENSIONS && name.lowercase(Locale.ROOT).startsWith("$base.")
    // Each subtitle's name and the location mpv reads it from.
    val matches =
      withContext(Dispatchers.IO) {
        if (networkConnectionId == -1L) {
          File(videoPath).parentFile?.listFiles().orEmpty().filter { it.isFile && matches(it.name) }.map { it.name to it.absolutePath }
        } else {
          val network = get<NetworkRepository>()
          val connection = network.getAllConnections().first().firstOrNull { it.id == networkConnectionId } ?: return@withContext emptyList()
          val files = network.listFiles(connection, videoPath.substringBeforeLast('/').ifEmpty { "/" }).getOrNull().orEmpty()
          files.filter { !it.isDirectory && matches(it.name) }.map { it.name to network.streamUrl(connection, it) }
        }
      }
    if (matches.isEmpty()) return
    // A subtitle in the first preferred language that has one is selected; the others are only added.
    val selected = preferred.firstNotNullOfOrNull { lang -> matches.firstOrNull { (name) -> name.lowercase(Locale.ROOT).contains(".$lang.") } } ?: matches.first()
    withContext(Dispatchers.Main) {
      // mpv may have loaded them already with the video (its sub-auto): "cached" selects such a
      // file instead of adding it twice, and the others are not added again.
      val loaded = (0 until (MPVLib.getPropertyInt("track-list/count") ?: 0)).mapNotNull { MPVLib.getPropertyString("track-list/$it/external-filename") }
      // Each is titled by its name: mpv would take a network one's from its proxy address, percent-encoded.
      for ((name, location) in matches) {
        if (location == selected.second) MPVLib.command("sub-add", location, "cached", name)
        else if (location !in loaded) MPVLib.command("sub-add", location, "auto", name)
      }
    }
  }
}
