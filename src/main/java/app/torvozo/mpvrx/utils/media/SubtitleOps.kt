package app.torvozo.mpvrx.utils.media

import android.util.Log
import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import `is`.xyz.mpv.MPVLib
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Loads the subtitle files that sit beside a video and share its name. */
object SubtitleOps : KoinComponent {
  private const val TAG = "SubtitleOps"
  private val SUBTITLE_EXTENSIONS = setOf("srt", "ass", "ssa", "vtt", "sub", "smi", "sup", "idx")
  private val preferences: SubtitlesPreferences get() = get()

  /**
   * Adds "Movie.srt", "Movie.en.srt" and the like for "Movie.mkv" when the setting is on. A file
   * on a network server (connection id other than -1) has no local folder to look in.
   */
  suspend fun autoloadSubtitles(
    videoPath: String,
    networkConnectionId: Long,
    fileName: String,
  ) {
    if (!preferences.autoloadMatchingSubtitles.get()) return
    if (networkConnectionId != -1L) {
      Log.d(TAG, "No folder listing for network file $fileName; subtitles are not autoloaded")
      return
    }
    val video = File(videoPath)
    val dir = video.parentFile ?: return
    val base = video.nameWithoutExtension.lowercase(Locale.ROOT)
    val preferred = preferences.preferredLanguages.get().split(',').map { it.trim().lowercase(Locale.ROOT) }.filter { it.isNotEmpty() }
    val matches =
      withContext(Dispatchers.IO) {
        dir.listFiles().orEmpty().filter { file ->
          val name = file.name.lowercase(Locale.ROOT)
          file.isFile && file.extension.lowercase(Locale.ROOT) in SUBTITLE_EXTENSIONS && name.startsWith(base)
        }
      }
    if (matches.isEmpty()) return
    // A subtitle in a preferred language is selected; the others are only added.
    val selected = matches.firstOrNull { file -> preferred.any { lang -> file.name.lowercase(Locale.ROOT).contains(".$lang.") } } ?: matches.first()
    withContext(Dispatchers.Main) {
      // mpv may have loaded them already with the video (its sub-auto): "cached" selects such a
      // file instead of adding it twice, and the others are not added again.
      val loaded = (0 until (MPVLib.getPropertyInt("track-list/count") ?: 0)).mapNotNull { MPVLib.getPropertyString("track-list/$it/external-filename") }
      for (file in matches) {
        if (file == selected) MPVLib.command("sub-add", file.absolutePath, "cached")
        else if (file.absolutePath !in loaded) MPVLib.command("sub-add", file.absolutePath, "auto")
      }
    }
  }
}
