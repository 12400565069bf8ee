/*
 * Runs one URI task chosen by classId. Below 3 it turns off video and loads the URI into mpv.
 * Otherwise it finds a filename from the HTTP headers, falling back to the URL path.
 */
package app.torvozo.mpvrx.ui.player

import android.net.Uri
import android.util.Log

import app.torvozo.mpvrx.utils.media.HttpUtils

import `is`.xyz.mpv.MPVLib

internal class UriLoader(
  private val uri: String,
  private val classId: Int,
) {
  suspend fun run(): Any? =
    if (classId < 3) {
      MPVLib.setPropertyString("vid", "no")
      MPVLib.command("loadfile", uri)
    } else {
      // Any exception from parsing or the header lookup yields null and is not thrown.
      try {
        val parsed = Uri.parse(uri)
        // The header result is used when non-null, and only a null header result leads to path
        // extraction.
        HttpUtils.getFilenameFromHttpHeaders(uri)?.also { Log.d("HttpUtils", "Extracted filename from headers: $it") }
          ?: HttpUtils.extractFilenameFromUrlPath(parsed).also { Log.d("HttpUtils", "Extracted filename from URL: $it") }
      } catch (e: Exception) {
        Log.e("HttpUtils", "Error extracting filename: ${e.message}")
        null
      }
    }
}
