/*
 * Runs the player's media search and scans the subtitle save folder for subtitles that match the
 * playing title. Both are suspend extensions on PlayerViewModel. searchMedia sets a searching flag
 * around a repository call. scanLocalSubtitles adds each matching subtitle file, then refreshes
 * the tracks on the main thread.
 */
package app.torvozo.mpvrx.ui.player

import android.util.Log

import app.torvozo.mpvrx.utils.media.MediaInfoParser

import java.util.Locale
import java.util.zip.CRC32

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun PlayerViewModel.searchMedia(query: String) {
    // Waits 300 ms before searching. A failed repository result is dropped, so earlier results
    // stay in place.
    delay(300)

    _isSearchingMedia.value = true
    wyzieRepository.searchMedia(query)
        .onSuccess { results ->
            _mediaSearchResults.value = results
        }

    _isSearchingMedia.value = false
}

suspend fun PlayerViewModel.scanLocalSubtitles(mediaTitle: String) {
    val saveFolder = subtitlesPreferences.subtitleSaveFolder.get()
    if (saveFolder.isBlank()) return

    var addedCount = 0
    try {
        val parsedTitle = MediaInfoParser.parse(mediaTitle).title
        val baseName = mediaTitle.substringBeforeLast(".")
        val crc = CRC32()
        crc.update(mediaTitle.toByteArray(Charsets.UTF_8))
        // Long.toHexString does not pad with leading zeros, so the hex folder name can be shorter
        // than eight characters.
        val titleHash = java.lang.Long.toHexString(crc.value).uppercase(Locale.ROOT)

        // The cast throws for any other host type, and the catch below logs that exception.
        val lookupDirectories = resolveSubtitleLookupDirectories(host as PlayerActivity, saveFolder)
        if (lookupDirectories.isEmpty()) return

        // Subtitle folders may be named after the title's CRC32, its base name or its parsed title
        val seenUris = LinkedHashSet<String>()
        for (directory in lookupDirectories) {
            // distinct() keeps a folder from being listed twice when, for example, the base name
            // equals the parsed title.
            for (folderName in listOf(titleHash, baseName, parsedTitle).distinct()) {
                val folder = directory.findFile(folderName)
                if (folder == null || !folder.isDirectory) continue
                for (file in folder.listFiles()) {
                    val uriString = file.uri.toString()
                    if (!file.isFile) continue
                    // For example, "Ep1.EN.Srt" gives "srt". A null name or a name without a dot
                    // gives an empty extension.
                    val extension = (file.name ?: "").substringAfterLast('.', "").lowercase(Locale.ROOT)
                    // seenUris.add returns false for a URI already added from another folder, so
                    // each file is added only once.
                    if (extension in PlayerViewModel.VALID_SUBTITLE_EXTENSIONS && seenUris.add(uriString)) {
                        addSubtitle(file.uri, false, true)
                        addedCount++
                    }
                }
            }
        }
    } catch (e: Exception) {
        Log.e("PlayerViewModel", "Error scanning local subtitles: ${e.message}", e)
    }
    // Files added before an exception still count toward this check.
    if (addedCount <= 0) return

    // After a 300 ms pause, tracks are refreshed on Main and then the worker runs with 0.
    delay(300)
    withContext(Dispatchers.Main) {
        refreshTracks()
        PlayerViewModelScanLocalSubtitlesWorker(this@scanLocalSubtitles, 0).invoke(this)
    }
}
