package app.torvozo.mpvrx.ui.player

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.documentfile.provider.DocumentFile
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.repository.ai.SubtitleGenerationService
import app.torvozo.mpvrx.repository.IntroDbSegmentDto
import app.torvozo.mpvrx.ui.preferences.CustomButtonScriptLanguage
import coil3.ExecuteJob
import coil3.RealImageLoaderExecuteResult
import `is`.xyz.mpv.MPVLib
import java.io.File

/** The selected track id of sid, secondary-sid, aid or vid; 0 when that selection is off. */
internal fun getTrackSelectionId(property: String): Int = MPVLib.getPropertyInt(property) ?: 0

/** Selects a track by id; a negative id turns the selection off. */
internal fun setTrackSelectionId(
  property: String,
  id: Int,
) {
  if (id < 0) MPVLib.setPropertyString(property, "no") else MPVLib.setPropertyInt(property, id)
}

/** Applies track choices on mpv and keeps the view model's lists in step. */
internal class TrackStateManager(
  private val model: PlayerViewModel,
) {
  fun applySubtitleTrack(track: TrackNode) {
    setTrackSelectionId("sid", track.id)
    model.refreshTracks()
  }
}

/** The subtitle loader's failure toast: an unsupported file format, else a failed load. */
internal fun pauseBlock(
  model: PlayerViewModel,
  resId: Int,
) {
  if (resId == R.string.error_invalid_subtitle) model.showInvalidSubtitleFormatToast() else model.showSubtitleLoadFailedToast()
}

internal fun announceSubtitleAdded(
  model: PlayerViewModel,
  displayName: String,
) {
  model.showToast("Subtitle added: $displayName")
}

internal fun PlayerViewModel.pauseSubtitleUpdate() {
  showSubtitleDeletedToast()
  refreshTracks()
}

/**
 * The path mpv can open for a Uri: a file path when the Uri names a local file, the Uri itself for
 * streams, and an fd:// path for other content Uris. Null when a content Uri cannot be opened.
 */
fun resolveUri(
  context: Context,
  uri: Uri,
): String? =
  when (uri.scheme) {
    null, "file" -> uri.path
    "content" ->
      uri.extractLocalPath()?.takeIf { File(it).canRead() }
        ?: runCatching { context.contentResolver.openFileDescriptor(uri, "r")?.detachFd()?.let { "fd://$it" } }.getOrNull()
    else -> uri.toString()
  }

/** The file path behind a content Uri, when the provider tells it; null otherwise. */
fun Uri.extractLocalPath(): String? {
  if (scheme == "file") return path
  if (scheme != "content") return null
  // External storage documents carry the volume and relative path in their document id.
  if (authority == "com.android.externalstorage.documents") {
    val docId = runCatching { DocumentsContract.getDocumentId(this) }.getOrNull() ?: return null
    val volume = docId.substringBefore(':')
    val relative = docId.substringAfter(':', "")
    val root = if (volume.equals("primary", true)) Environment.getExternalStorageDirectory().path else "/storage/$volume"
    return if (relative.isEmpty()) root else "$root/$relative"
  }
  if (authority == MediaStore.AUTHORITY) return null
  return path?.takeIf { it.startsWith("/storage/") || it.startsWith("/sdcard/") }
}

/**
 * The folders a subtitle may be saved to or read from for the save-folder preference: the tree
 * the user picked, or a plain folder path.
 */
internal fun resolveSubtitleLookupDirectories(
  context: Context,
  saveFolder: String,
): List<DocumentFile> {
  if (saveFolder.isBlank()) return emptyList()
  val uri = Uri.parse(saveFolder)
  // The folder is picked as a document tree; anything else is not a usable folder.
  if (uri.scheme != "content") return emptyList()
  val root = DocumentFile.fromTreeUri(context, uri) ?: return emptyList()
  return if (root.exists()) listOf(root) else emptyList()
}

/** A looked-up intro, recap, outro or preview as a skip segment; unknown kinds are dropped. */
internal fun IntroDbSegmentDto.toSkipSegment(): SkipSegment? {
  val kind =
    when (type.lowercase()) {
      "intro", "op", "opening", "mixed-op" -> SkipSegmentType.INTRO
      "recap" -> SkipSegmentType.RECAP
      "outro", "ed", "ending", "credits", "mixed-ed" -> SkipSegmentType.OUTRO
      "preview" -> SkipSegmentType.PREVIEW
      else -> return null
    }
  if (endSeconds <= startSeconds) return null
  return SkipSegment(kind, startSeconds, endSeconds)
}

// ------------------------------------------------------------------ custom button scripts

private val CustomButtonScriptLanguage.isJavaScript: Boolean
  get() = name.startsWith("J", ignoreCase = true)

internal val CustomButtonScriptLanguage.fileExtension: String
  get() = if (isJavaScript) "js" else "lua"

/** One button's handlers: a tap and a long press each call the button's code. */
internal fun CustomButtonScriptLanguage.buttonFragment(
  safeId: String,
  content: String,
  longPressContent: String,
  onStartup: String,
): String =
  buildString {
    if (isJavaScript) {
      append("mp.register_script_message(\"call_button_$safeId\", function() {\n$content\n});\n")
      if (longPressContent.isNotBlank()) append("mp.register_script_message(\"call_button_${safeId}_long\", function() {\n$longPressContent\n});\n")
      if (onStartup.isNotBlank()) append("(function() {\n$onStartup\n})();\n")
    } else {
      append("mp.register_script_message(\"call_button_$safeId\", function()\n$content\nend)\n")
      if (longPressContent.isNotBlank()) append("mp.register_script_message(\"call_button_${safeId}_long\", function()\n$longPressContent\nend)\n")
      if (onStartup.isNotBlank()) append("do\n$onStartup\nend\n")
    }
  }

/** The whole script: the buttons' code, then marks itself loaded with its version. */
internal fun CustomButtonScriptLanguage.wrapScript(
  content: String,
  loadedFlagProperty: String,
  versionProperty: String,
  hash: String,
): String =
  if (isJavaScript) {
    "// Generated custom buttons, version $hash\n$content\nmp.set_property(\"$loadedFlagProperty\", \"1\");\nmp.set_property(\"$versionProperty\", \"$hash\");\n" +
      "mp.register_script_message(\"${ScriptManager.UNLOAD_MESSAGE}\", function() { mp.set_property(\"$loadedFlagProperty\", \"0\"); exit(); });\n"
  } else {
    "-- Generated custom buttons, version $hash\n$content\nmp.set_property(\"$loadedFlagProperty\", \"1\")\nmp.set_property(\"$versionProperty\", \"$hash\")\n" +
      "mp.register_script_message(\"${ScriptManager.UNLOAD_MESSAGE}\", function() mp.set_property(\"$loadedFlagProperty\", \"0\"); mp.keep_running = false end)\n"
  }

// ------------------------------------------------------------------ bodies kept in merged classes

/** Works out the file's subtitle-site hash and publishes it unless a newer file took over. */
internal suspend fun PlayerViewModel.computeVideoHash(
  uri: Uri,
  generation: Int,
) = ExecuteJob().computeVideoHash(this, uri, generation)

internal suspend fun PlayerViewModel.addAudioTrack(uri: Uri) {
  RealImageLoaderExecuteResult(uri, this, null).invoke(null)
}

internal suspend fun PlayerViewModel.generateSubtitlesFor(
  uri: Uri,
  language: String,
  format: String,
) {
  RealImageLoaderExecuteResult(this, uri, language, format, null, 22).invoke(null)
}

/** Generates subtitles for a video with speech-to-text and loads them into the player. */
internal suspend fun SubtitleGenerationService.Companion.generateFromVideo(
  model: PlayerViewModel,
  videoUri: Uri,
  language: String,
  format: String,
) = model.generateSubtitlesFor(videoUri, language, format)
