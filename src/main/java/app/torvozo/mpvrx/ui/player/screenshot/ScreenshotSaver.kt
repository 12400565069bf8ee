/*
 * Takes a screenshot through mpv and stores it in the shared pictures. save copies the player
 * settings into mpv's screenshot properties, points mpv at a cache folder it empties first, runs
 * the screenshot command, and passes the file written there to publish. Everything runs on
 * Dispatchers.IO inside runCatching, so any failure comes back as Result.failure instead of being
 * thrown.
 */
package app.torvozo.mpvrx.ui.player.screenshot

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.torvozo.mpvrx.preferences.PlayerPreferences
import `is`.xyz.mpv.MPVLib
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the frame on screen as an image in Pictures/mpvrx, in the format, quality and file name
 * template of the player settings. mpv writes the image; it is then moved into the shared pictures
 * collection.
 */
object ScreenshotSaver {
  suspend fun save(
    context: Context,
    preferences: PlayerPreferences,
    includeSubtitles: Boolean,
  ): Result<ScreenshotSaveResult> =
    withContext(Dispatchers.IO) {
      runCatching {
        val format = preferences.screenshotFormat.get()
        MPVLib.setPropertyString("screenshot-format", format.value)
        // One quality setting feeds both the JPEG and the WebP property, so it applies to
        // whichever of the two formats is chosen.
        MPVLib.setPropertyInt("screenshot-jpeg-quality", preferences.screenshotQuality.get())
        MPVLib.setPropertyInt("screenshot-webp-quality", preferences.screenshotQuality.get())
        MPVLib.setPropertyInt("screenshot-png-compression", preferences.screenshotPngCompression.get())
        MPVLib.setPropertyBoolean("screenshot-webp-lossless", preferences.screenshotWebpLossless.get())
        // mpv names the file by the settings' template (its screenshot-template) in a folder of its own.
        val folder = File(context.cacheDir, "screenshots").apply { deleteRecursively(); mkdirs() }
        MPVLib.setPropertyString("screenshot-template", preferences.screenshotTemplate.get())
        MPVLib.setPropertyString("screenshot-directory", folder.absolutePath)
        MPVLib.command("screenshot", if (includeSubtitles) "subtitles" else "video")
        // walk searches the folder recursively and skips empty files; finding none ends the call
        // in failure. The folder was just emptied, so the file found is the one this call wrote.
        val temp = folder.walk().firstOrNull { it.isFile && it.length() > 0 } ?: throw IOException("mpv did not write the screenshot")
        val fileName = temp.name
        val uri = publish(context, temp, fileName, format)
        // The cache copy is deleted only after publish succeeds; on failure it stays until the
        // next save empties the folder.
        temp.delete()
        ScreenshotSaveResult(uri, fileName)
      }
    }

  private fun publish(
    context: Context,
    file: File,
    fileName: String,
    format: ScreenshotFormat,
  ): Uri {
    // From API 29 the image is inserted through MediaStore with a RELATIVE_PATH under Pictures,
    // and the returned content Uri is written to.
    if (Build.VERSION.SDK_INT >= 29) {
      val values =
        ContentValues().apply {
          put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
          put(MediaStore.Images.Media.MIME_TYPE, format.mimeType)
          put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/mpvrx")
        }
      val resolver = context.contentResolver
      val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: throw IOException("Could not create $fileName")
      resolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } } ?: throw IOException("Could not write $fileName")
      return uri
    }
    // Before API 29 the file is copied straight into Pictures/mpvrx, replacing any file of the
    // same name, and a file Uri is returned.
    @Suppress("DEPRECATION")
    val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "mpvrx").apply { mkdirs() }
    val target = File(dir, fileName)
    file.copyTo(target, overwrite = true)
    return Uri.fromFile(target)
  }
}
