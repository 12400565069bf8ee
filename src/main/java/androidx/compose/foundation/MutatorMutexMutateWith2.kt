/*
 * Holds suspend helpers for the app's screens: a variant of MutatorMutex's mutate that runs a
 * block on a receiver while holding the mutex, a move or copy routine for folders chosen in a
 * SelectionManager, a title lookup for network streams in PlayerActivity, and a routine that saves
 * a config file. The helpers share no state; they take their UI state as MutableState arguments.
 * Those that touch the UI switch to Dispatchers.Main for toasts, callbacks and mpv property reads.
 * The file-level suppression lets the code reference MutatorMutex.Mutator and the mutex members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation

import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.documentfile.provider.DocumentFile
import androidx.navigation3.runtime.NavBackStack
import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.preferences.AdvancedPreferences
import app.torvozo.mpvrx.repository.MediaFileRepository
import app.torvozo.mpvrx.ui.browser.folderlist.FolderListViewModel
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.player.PlayerActivity
import app.torvozo.mpvrx.ui.preferences.ConfigEditorScreen
import app.torvozo.mpvrx.utils.history.RecentlyPlayedOps
import app.torvozo.mpvrx.utils.media.CopyPasteOps
import app.torvozo.mpvrx.utils.media.HttpUtils
import `is`.xyz.mpv.MPVLib
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import app.torvozo.mpvrx.compat.currentMutator
import app.torvozo.mpvrx.compat.mutex
import app.torvozo.mpvrx.compat.tryMutateOrCancel

/**
 * Runs block on receiver while holding the mutex, under a new mutator with the given priority; the
 * mutator is passed to tryMutateOrCancel before this call waits for the lock.
 */
private suspend fun <T, R> MutatorMutex.mutateWith2(
    receiver: T, 
    priority: MutatePriority, 
    block: suspend T.() -> R
): R
{
    return coroutineScope {
        // The mutator is tied to this coroutineScope's Job, so it identifies exactly this call;
        // the !! relies on coroutineScope always providing a Job.
        val mutator = MutatorMutex.Mutator(priority, coroutineContext[Job]!!)
        this@mutateWith2.tryMutateOrCancel(mutator)
        val mutex = mutex
        // The lock is taken only after the mutator is registered, and the finally block releases
        // it on normal return, on exception and on cancellation.
        mutex.lock()
        try {
            return@coroutineScope block.invoke(receiver)
        } finally {
            // Clear the current mutator unless another one has already replaced it.
            while (!currentMutator.compareAndSet(mutator, null) && currentMutator.get() == mutator) {
            }
            mutex.unlock()
        }
    }

}

internal suspend fun transferSelected(manager: SelectionManager, type: CopyPasteOps.OperationType, destDir: String, isLoading: MutableState<Boolean>, context: Context, viewModel: FolderListViewModel)
{
    // The selection is cast unchecked to folders; an empty selection does nothing.
    val selectedFolders = manager.selectedItems as List<VideoFolder>
    if (selectedFolders.isNotEmpty()) {
        when (type) {
            is CopyPasteOps.OperationType.Move -> {
                val failedFolders = mutableListOf<VideoFolder>()
                selectedFolders.forEach { folder ->
                    val sourceDir = File(folder.path)
                    val destDums = File(destDir, folder.name)
                    // renameTo returns false on failure instead of throwing, so each failed folder
                    // is collected and handled below.
                    if (!sourceDir.renameTo(destDums)) {
                        failedFolders.add(folder)
                    }
                }
                // The selection is cleared and the list refreshed only when every rename
                // succeeded; after any failure the selection is kept.
                if (failedFolders.isEmpty()) {
                    manager.clear()
                    viewModel.refresh()
                } else {
                    // Folders that could not be renamed are moved file by file.
                    isLoading.value = true
                    failedFolders.forEach { folder ->
                        val videos = MediaFileRepository.getVideosForBuckets(context, setOf(folder.bucketId))
                        // Folders whose bucket holds no videos are skipped, so no empty target
                        // folder is created. For example, folder Clips moved to /sdcard/Movies
                        // lands in /sdcard/Movies/Clips.
                        if (videos.isNotEmpty()) {
                            val destDums = File(destDir, folder.name)
                            destDums.mkdirs()
                            CopyPasteOps.moveFiles(context, videos, destDums.absolutePath)
                        }
                    }
                }
            }
            is CopyPasteOps.OperationType.Copy -> {
                // Copy never tries a rename; it always copies each folder's videos into
                // destDir/folder.name.
                isLoading.value = true
                selectedFolders.forEach { folder ->
                    val videos = MediaFileRepository.getVideosForBuckets(context, setOf(folder.bucketId))
                    if (videos.isNotEmpty()) {
                        val destDums = File(destDir, folder.name)
                        destDums.mkdirs()
                        CopyPasteOps.copyFiles(context, videos, destDums.absolutePath)
                    }
                }
            }
        }
    }
}

internal suspend fun fetchNetworkStreamTitle(activity: PlayerActivity) {
    try {
        val intent = activity.intent
        val streamUri = PlayerActivity.extractUriFromIntent(intent)
        // Only network streams are handled; a null URI or a local URI falls through without
        // logging.
        if ((streamUri != null) && HttpUtils.isNetworkStream(streamUri)) {
            if (activity.isCurrentStreamM3U()) {
                Log.d("mpvrx", "Skipping title fetch for m3u/m3u8 stream: $streamUri")
            } else {
                val mIntent = activity.intent
                // A title or filename extra in the intent takes precedence over any fetched name.
                if (!(mIntent.hasExtra("title") || mIntent.hasExtra("filename"))) {
                    val hostLower = streamUri.host?.lowercase()
                    // Loopback and wildcard hosts are treated as local proxies and skipped; a URI
                    // with no host gives null here and passes the check.
                    if ((hostLower != "localhost") && (hostLower != "0.0.0.0") && (hostLower != "127.0.0.1")) {
                        val streamUrl = streamUri.toString()
                        Log.d("mpvrx", "Fetching title from network stream: $streamUrl")
                        // Header parsing runs on the IO dispatcher.
                        val betterFilename = withContext(Dispatchers.IO) {
                            HttpUtils.fetchTitle(streamUrl)
                        }
                        // A fetched name is accepted only if it is non-blank, differs from the
                        // current name, the bare host and the generic "Network Stream" label, and
                        // isLikelyJunkTitle does not flag it.
                        if (!betterFilename.isNullOrBlank() && (betterFilename != activity.fileName) && (betterFilename != streamUri.host) && (betterFilename != "Network Stream") && !HttpUtils.isLikelyJunkTitle(betterFilename)) {
                            Log.d("mpvrx", "Found better filename from HTTP headers: $betterFilename")
                            // fileName is set before onFileNameChanged runs on Main, so the
                            // callback sees the new name.
                            activity.fileName = betterFilename
                            withContext(Dispatchers.Main) {
                                activity.onFileNameChanged()
                            }
                            // Resolve a file path for the recently played entry.
                            val path = when (streamUri.scheme) {
                                "content" -> activity.contentResolver.query(streamUri, arrayOf("_data"), null, null, null)?.use { cursor ->
                                    if (cursor.moveToFirst()) {
                                        // For content URIs the _data column is used; a null
                                        // cursor, an empty cursor or a missing column falls back
                                        // to the URI string.
                                        val columnIndex = cursor.getColumnIndex("_data")
                                        if (columnIndex != -1) cursor.getString(columnIndex) else null
                                    } else {
                                        null
                                    }
                                } ?: streamUri.toString()
                                "file" -> streamUri.path ?: streamUri.toString()
                                else -> streamUri.toString()
                            }
                            // These zero defaults are stored when mpv reports no value for a
                            // property.
                            var duration = 0L
                            var size = 0L
                            var width = 0
                            var height = 0
                            withContext(Dispatchers.Main) {
                                // mpv gives the duration in seconds as a double, so 95.25 becomes
                                // 95250 ms.
                                duration = ((MPVLib.getPropertyDouble("duration") ?: 0.0) * 1000).toLong()
                                size = MPVLib.getPropertyInt("file-size")?.toLong() ?: 0L
                                width = MPVLib.getPropertyInt("width") ?: 0
                                height = MPVLib.getPropertyInt("height") ?: 0
                            }
                            // runCatching keeps a metadata failure away from the outer catch, so
                            // it is logged under its own message.
                            runCatching {
                                RecentlyPlayedOps.updateVideoMetadata(path, activity.fileName, duration, size, width, height)
                                Log.d("mpvrx", "Updated recently played metadata: ${activity.fileName} (duration: ${duration}ms, size: ${size}B, resolution: ${width}x$height) for $path")
                            }.onFailure { e ->
                                Log.e("mpvrx", "Error updating video metadata in recently played", e)
                            }
                        }
                    } else {
                        Log.d("mpvrx", "Skipping title fetch for local proxy URL: $streamUri")
                    }
                } else {
                    Log.d("mpvrx", "Skipping title fetch because title was explicitly provided in intent: ${activity.fileName}")
                }
            }
        }
    } catch (e: Exception) {
        // Any exception during the lookup is logged and swallowed, so the caller never sees a
        // failure.
        Log.e("mpvrx", "Error fetching network stream title", e)
    }
}

internal suspend fun saveConfigFile(configType: ConfigEditorScreen.ConfigType, preferences: AdvancedPreferences, context: Context, fileName: String, treeUri: MutableState<String>, content: MutableState<String>, backStack: NavBackStack<*>, error: MutableState<String?>)
{
    try {
        when (configType) {
            // The preference is updated first, so it already holds the new content even if a later
            // file write fails.
            ConfigEditorScreen.ConfigType.MPV_CONF -> preferences.mpvConf.set(content.value)
            ConfigEditorScreen.ConfigType.INPUT_CONF -> preferences.inputConf.set(content.value)
        }
        val localFile = File(context.filesDir, fileName)
        // writeText replaces the whole local copy in filesDir.
        localFile.writeText(content.value)
        // Also write a copy into the selected storage folder, if any.
        if (treeUri.value.isNotBlank()) {
            val root = DocumentFile.fromTreeUri(context, Uri.parse(treeUri.value))
            // A document with the same name is reused; otherwise a new one is created.
            var file = root?.findFile(fileName)
            if (file == null) {
                file = root?.createFile("text/plain", fileName)
                // renameTo sets the new document's display name to fileName.
                file?.renameTo(fileName)
            }
            // If no document can be resolved, the user is told and the function returns early. The
            // error state and back stack stay unchanged, though the preference and local file are
            // already saved.
            val uri = file?.uri ?: run {
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, "Could not write to the selected folder", Toast.LENGTH_SHORT).show()
                }
                return
            }
            // Mode "wt" truncates, so shorter content leaves none of the old bytes behind; a null
            // stream skips the write without notice.
            context.contentResolver.openOutputStream(uri, "wt")?.use { stream ->
                stream.write(content.value.toByteArray())
                stream.flush()
            }
        }
        // On success the error is cleared and the editor screen is popped from the back stack.
        withContext(Dispatchers.Main) {
            Toast.makeText(context, "$fileName saved", Toast.LENGTH_SHORT).show()
            error.value = null
            backStack.removeLastOrNull()
        }
    } catch (e: Exception) {
        // A failure only shows a toast; the error state is left as it was and the screen stays
        // open.
        withContext(Dispatchers.Main) {
            Toast.makeText(context, "Error saving config: ${e.message}", Toast.LENGTH_LONG).show()
        }
    }
}
