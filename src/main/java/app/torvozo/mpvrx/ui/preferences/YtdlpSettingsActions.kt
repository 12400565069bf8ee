/*
 * Runs one of four actions on invoke, chosen by classId, using state as the source or target: copy
 * the logs text, share a compressed video, paste clipboard text into state, or copy a stream URL.
 * Only the paste branch writes to state. The share branch reports any thrown error through m
 * instead of letting it propagate.
 */
package app.torvozo.mpvrx.ui.preferences

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent

import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider

import app.torvozo.mpvrx.ui.browser.dialogs.VideoCompressorUiState
import app.torvozo.mpvrx.utils.clipboard.SafeClipboard

import app.torvozo.mpvrx.compat.`ToNumberPolicy$EnumUnboxingLocalUtility`

import java.io.File

class YtdlpSettingsActions(
  val context: Context,
  val state: MutableState<Any?>,
  val classId: Int,
) : () -> Unit {
  override fun invoke() {
    when (classId) {
      0 -> {
        // state.value must be a String here, or the cast throws.
        SafeClipboard.copyPlainText(context, "yt-dlp logs", state.value as String, true)
      }
      1 -> {
        // Both values are read from state.value, which must be a VideoCompressorUiState; a null
        // compressedUri does nothing.
        val compressedUri = (state.value as VideoCompressorUiState).compressedUri
        val originalName = (state.value as VideoCompressorUiState).originalName
        if (compressedUri != null) {
          try {
            // A URI with no path leaves invoke without sharing or reporting anything.
            val compressedFilePath = compressedUri.path ?: return
            val compressedFile = File(compressedFilePath)
            // The authority is the package name plus ".provider"; FileProvider throws
            // IllegalArgumentException if no provider declares that authority or the file is
            // outside its paths.
            val shareUri = FileProvider.getUriForFile(context, "${context.packageName}.provider", compressedFile)
            // Drops the last extension and appends a suffix: "clip.mkv" becomes
            // "clip_compressed.mp4", and a name with no dot keeps all of it, so "clip" becomes
            // "clip_compressed.mp4".
            val shareName = if (originalName != null) {
              "${originalName.substringBeforeLast(".")}_compressed.mp4"
            } else {
              "compressed_video.mp4"
            }

            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "video/mp4"
            intent.putExtra(Intent.EXTRA_STREAM, shareUri)
            intent.putExtra(Intent.EXTRA_TITLE, shareName)
            // The clip data together with the read-grant flag lets the chosen app open the content
            // URI.
            intent.clipData = ClipData.newRawUri(shareName, shareUri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(Intent.createChooser(intent, "Share compressed video"))
          } catch (e: Throwable) {
            `ToNumberPolicy$EnumUnboxingLocalUtility`.m(0, context, "Cannot share video: ", e.message)
          }
        }
      }
      2 -> {
        // The paste needs a ClipboardManager, a primary clip and at least one item; if any is
        // missing, state stays as it was.
        val clipboardManager = context.getSystemService("clipboard") as? ClipboardManager
        val clip = clipboardManager?.primaryClip
        if (clip != null) {
          if (clip.itemCount > 0) {
            // Only the first item's text is used, trimmed; blank or non-text content leaves state
            // unchanged.
            val contentString = clip.getItemAt(0).text?.toString()?.trim().orEmpty()
            if (contentString.isNotBlank()) {
              state.value = contentString
            }
          }
        }
      }
      else -> {
        // Every classId above 2 lands here.
        SafeClipboard.copyPlainText(context, "Stream URL", state.value as String, true)
      }
    }
  }
}
