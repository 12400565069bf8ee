/*
 * Collects ten unrelated suspend bodies into one function object whose invoke picks a branch by
 * classId. Each constructor fills the same six untyped slots with a different argument shape, and
 * each branch casts the slots it needs. A slot left null or holding the wrong type fails at that
 * cast. Branches hand results back either through their return value or by writing into shared
 * Ref.ObjectRef and MutableState holders that the caller also reads. Branch 0 builds a Coil fetch
 * result, and the others drive app screens: folders, selection, playlists, AI models and a config
 * editor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package coil3.network

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.MutatePriority
import app.torvozo.mpvrx.compat.MutationInterruptedException
import androidx.compose.animation.core.MutatorMutex
import androidx.compose.foundation.gestures.DragSuspendLambda
import androidx.compose.runtime.MutableState
import androidx.documentfile.provider.DocumentFile
import app.torvozo.mpvrx.compat.SQLite
import app.torvozo.mpvrx.compat.throwIfFailureResponseCode
import app.torvozo.mpvrx.compat.toImageSource
import app.torvozo.mpvrx.compat.toNetworkResponseOrNull
import app.torvozo.mpvrx.compat.url
import app.torvozo.mpvrx.compat.writeToDiskCache
import app.torvozo.mpvrx.compat.fileSystemField
import app.torvozo.mpvrx.compat.currentMutatorField
import app.torvozo.mpvrx.compat.mutexField
import app.torvozo.mpvrx.database.repository.PlaylistRepository
import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.repository.MediaFileRepository
import app.torvozo.mpvrx.repository.ai.AiModelInfo
import app.torvozo.mpvrx.repository.ai.AiService
import app.torvozo.mpvrx.repository.ai.DownloadProgress
import app.torvozo.mpvrx.repository.ai.LocalModelInfo
import app.torvozo.mpvrx.ui.browser.folderlist.FolderListScreen
import app.torvozo.mpvrx.ui.browser.folderlist.FolderListViewModel
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.preferences.`ConfigEditorScreen$Content$1$1$1$1$1`
import coil3.decode.DataSource
import coil3.decode.SourceImageSource
import coil3.disk.RealDiskCache
import coil3.fetch.SourceFetchResult
import java.nio.file.Files
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Bodies of several suspend lambdas sharing one class; [classId] selects which one runs.
 */
class NetworkFetcherDoFetchFetchResult1 private constructor(
    val classId: Int,
    val service: Any?,
    val snapshot: Any?,
    val cacheResponse: Any?,
    val dependency: Any?,
    val outer: Any?,
    val networkRequest: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Places the arguments in the primary constructor's slot order, typing networkRequest as a
     * MutableState.
     */
    constructor(
        service: Any?,
        snapshot: Any?,
        cacheResponse: Any?,
        dependency: Any?,
        outer: Any?,
        networkRequest: MutableState<*>,
        classId: Int,
    ) : this(classId, service, snapshot, cacheResponse, dependency, outer, networkRequest)

    /** The suspend-lambda form callers build with its (unused) completion. */
    constructor(
        service: Any?, snapshot: Any?, cacheResponse: Any?, dependency: Any?, outer: Any?, networkRequest: Any?,
        completion: kotlin.coroutines.Continuation<*>?, classId: Int,
    ) : this(classId, service, snapshot, cacheResponse, dependency, outer, networkRequest)

    /**
     * Leaves service and dependency null. Branches 6, 7 and 8 cast those slots to non-null types,
     * so they would throw if built this way.
     */
    constructor(
        snapshot: Any?,
        cacheResponse: Any?,
        outer: Any?,
        networkRequest: Any?,
        classId: Int,
    ) : this(classId, null, snapshot, cacheResponse, null, outer, networkRequest)

    /** The same with the suspend lambda's (unused) completion. */
    constructor(
        snapshot: Any?,
        cacheResponse: Any?,
        outer: Any?,
        networkRequest: Any?,
        completion: kotlin.coroutines.Continuation<*>?,
        classId: Int,
    ) : this(classId, null, snapshot, cacheResponse, null, outer, networkRequest)

    /**
     * Fills only outer and networkRequest, which are the only slots that branches 2, 3 and 5 read
     * besides the input.
     */
    constructor(
        outer: Any?,
        networkRequest: Any?,
        classId: Int,
    ) : this(classId, null, null, null, null, outer, networkRequest)

    /**
     * Fixes classId to 0 and stores the two refs. Branch 0 writes its new snapshot and cached
     * response into them, so the caller holding the refs sees the updated values afterwards.
     */
    constructor(
        snapshotRef: Ref.ObjectRef<RealDiskCache.RealSnapshot?>,
        fetcher: NetworkFetcher,
        cacheResponseRef: Ref.ObjectRef<NetworkResponse?>,
        networkRequest: NetworkRequest,
    ) : this(0, null, snapshotRef, cacheResponseRef, null, fetcher, networkRequest)

    /**
     * The casts to generic types such as Ref.ObjectRef<...> and MutableState<...> cannot be
     * checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(input: Any?): Any? {
        // Ids 0 to 8 each have a branch, and every other id falls to the config-file reader in
        // else.
        when (classId) {
            0 -> {
                // The input is the freshly received network response.
                val response = input as NetworkResponse
                val snapshotRef = snapshot as Ref.ObjectRef<RealDiskCache.RealSnapshot?>
                val cacheResponseRef = cacheResponse as Ref.ObjectRef<NetworkResponse?>
                val fetcher = outer as NetworkFetcher
                // writeToDiskCache gets the current snapshot, the cached response and the new
                // response, and its return replaces the snapshot in the ref. The write runs before
                // the response-code check, so a response that then throws has already gone to the
                // cache writer.
                snapshotRef.element = fetcher.writeToDiskCache(snapshotRef.element, cacheResponseRef.element, response)
                fetcher.throwIfFailureResponseCode(response)
                // With a snapshot, the image is read from disk. The cached-response ref is
                // refreshed from the snapshot, and its Content-Type header feeds the MIME type.
                val diskSnapshot = snapshotRef.element
                if (diskSnapshot != null) {
                    cacheResponseRef.element = fetcher.toNetworkResponseOrNull(diskSnapshot)
                    val source = fetcher.toImageSource(diskSnapshot)
                    val url = fetcher.url
                    return SourceFetchResult(
                        source,
                        fetcher.getMimeType(url, cacheResponseRef.element?.headers?.get("Content-Type")),
                        DataSource.NETWORK,
                    )
                }
                // Without a snapshot, the whole body is read into an in-memory buffer instead.
                val body = response.body ?: throw IllegalStateException("body == null")
                val buffer = SQLite.readBuffer(body)
                // A zero-byte body with no snapshot skips the result and ends with null.
                if (buffer.size > 0L) {
                    return SourceFetchResult(
                        SourceImageSource(buffer, fetcher.fileSystemField, null),
                        fetcher.getMimeType(fetcher.url, response.headers.get("Content-Type")),
                        DataSource.NETWORK,
                    )
                }
                return null
            }
            1 -> {
                val scope = input as CoroutineScope
                val channel = snapshot as Channel<Any?>
                // The loop runs until the channel is closed. With values 1, 2 and 3 queued, it
                // receives 1, tryReceive takes 2 and launches with 2, then the next pass receives
                // 3 and launches with 3.
                for (value in channel) {
                    // Prefer the newest queued value over the one just received
                    val latest = channel.tryReceive().getOrNull() ?: value
                    // Each pass launches a separate coroutine in the given scope, and nothing here
                    // cancels the earlier ones.
                    scope.launch(
                        block = DragSuspendLambda(
                            latest,
                            cacheResponse as Animatable<*, *>,
                            outer as MutableState<*>,
                            networkRequest as MutableState<*>,
                            null,
                            1,
                        ) as suspend CoroutineScope.() -> Unit,
                    )
                }
                return Unit
            }
            2 -> {
                val mutex = outer as MutatorMutex
                val block = networkRequest as suspend () -> Any?
                val scope = input as CoroutineScope
                // The new mutator is tied to the caller's Job; the !! throws if the scope's
                // context has no Job.
                val mutator = MutatorMutex.Mutator(MutatePriority.Default, scope.coroutineContext[Job]!!)
                val currentMutator = mutex.currentMutatorField
                // Claims the current-mutator slot. When the compare-and-set succeeds, the previous
                // mutator's job is cancelled so that mutation stops.
                claim@ while (true) {
                    val oldMutator = currentMutator.get()
                    if (oldMutator != null) {
                        // Both sides are the default priority, so this never throws
                        val priority = MutatePriority.Default
                        if (priority.ordinal < priority.ordinal) {
                            throw CancellationException("Current mutation had a higher priority")
                        }
                    }
                    // Retries the swap while the slot still holds the same old mutator. If another
                    // claimant changed it meanwhile, the outer loop rereads and starts over.
                    do {
                        if (currentMutator.compareAndSet(oldMutator, mutator)) {
                            if (oldMutator != null) {
                                oldMutator.job.cancel(MutationInterruptedException("Mutation interrupted", 0))
                            }
                            break@claim
                        }
                    } while (currentMutator.get() === oldMutator)
                }
                // Claiming the slot does not wait for the interrupted mutation to finish. Taking
                // the lock makes the block run only after the previous holder releases it.
                val lock = mutex.mutexField
                lock.lock()
                try {
                    try {
                        return block()
                    } finally {
                        // Clears the slot only while it still holds this mutator. If a newer
                        // mutator has already claimed it, get() differs, the loop exits and the
                        // newer claim stays.
                        while (!currentMutator.compareAndSet(mutator, null) && currentMutator.get() === mutator) {
                        }
                    }
                } finally {
                    // The lock is released only after the slot is handled, whether the block
                    // returned or threw.
                    lock.unlock(null)
                }
            }
            3 -> {
                // Folders are read in the set's iteration order and their videos are concatenated;
                // an empty set returns an empty list.
                val folderPaths = outer as Set<String>
                val context = networkRequest as Context
                val videos = ArrayList<Any?>()
                for (folderPath in folderPaths) {
                    try {
                        // A folder whose loading throws contributes nothing, and the remaining
                        // folders are still read.
                        val folderVideos = MediaFileRepository.getVideosInFolder(context, folderPath)
                        try {
                            videos.addAll(folderVideos)
                        } catch (e: Throwable) {
                        }
                    } catch (e: Throwable) {
                        // A folder that fails to load is skipped
                    }
                }
                return videos
            }
            4 -> {
                val selectionManager = snapshot as SelectionManager
                val viewModel = cacheResponse as FolderListViewModel
                val folders = outer as List<Nothing>
                val context = networkRequest as Context
                // An exception from deleteFolders or from a toast lands in onFailure, which shows
                // the exception's message.
                runCatching {
                    val (deletedCount, failedCount) = FolderListScreen.deleteFolders(context, viewModel, folders)
                    // A success wins over failures: 2 deleted and 1 failed shows only "Deleted
                    // successfully". With 0 of each, no toast appears.
                    if (deletedCount > 0) {
                        Toast.makeText(context, "Deleted successfully", Toast.LENGTH_SHORT).show()
                    } else if (failedCount > 0) {
                        Toast.makeText(context, "Failed to delete", Toast.LENGTH_SHORT).show()
                    }
                }.onFailure { e ->
                    Toast.makeText(context, "Failed to delete: " + e.message, Toast.LENGTH_SHORT).show()
                }
                // Selection is cleared and the list refreshed after every outcome, including a
                // thrown exception.
                selectionManager.clear()
                viewModel.refresh()
                return Unit
            }
            5 -> {
                val manager = networkRequest as SelectionManager
                val context = manager.context
                val newNames = outer as Map<Any?, String>
                // The manager's rename callback is cast so it can be called once per entry.
                val renameItem = manager.onRenameItem as suspend (Any?, String) -> Result<*>
                var renamedCount = 0
                var failedCount = 0
                // Each map entry is counted exactly once. A success result adds to renamedCount,
                // while a failure result or a thrown exception adds to failedCount.
                for ((item, newName) in newNames) {
                    runCatching {
                        if (renameItem(item, newName).isSuccess) {
                            renamedCount++
                        } else {
                            failedCount++
                        }
                    }.onFailure {
                        failedCount++
                    }
                }
                // Both toasts can appear: 3 entries with 2 successes and 1 throw show "Renamed 2
                // items" and then "Failed to rename 1 items".
                if (renamedCount > 0) {
                    Toast.makeText(context, "Renamed $renamedCount items", Toast.LENGTH_SHORT).show()
                }
                if (failedCount > 0) {
                    Toast.makeText(context, "Failed to rename $failedCount items", Toast.LENGTH_SHORT).show()
                }
                // The selection is cleared and completion reported whatever the counts are.
                manager.clear()
                manager.onOperationComplete()
                return Unit
            }
            6 -> {
                val context = dependency as Context
                val repository = service as PlaylistRepository
                // Both fields are trimmed first. A URL of "  " becomes "" and is passed as null,
                // so only the name is used.
                val name = (snapshot as MutableState<String>).value.trim()
                val url = (cacheResponse as MutableState<String>).value.trim()
                // After either outcome the outer and networkRequest boolean states are both set to
                // false.
                val result = repository.createM3UPlaylist(name, if (url.length > 0) url else null)
                result.onSuccess {
                    Toast.makeText(context, "M3U Playlist added successfully", Toast.LENGTH_SHORT).show()
                }
                result.onFailure { e ->
                    Toast.makeText(context, "Failed to add M3U playlist: " + e.message, Toast.LENGTH_LONG).show()
                }
                (outer as MutableState<Boolean>).value = false
                (networkRequest as MutableState<Boolean>).value = false
                return Unit
            }
            7 -> {
                val progressState = outer as MutableState<DownloadProgress?>
                val context = cacheResponse as Context
                val info = snapshot as LocalModelInfo
                val aiService = service as AiService
                // Downloads by the model's id. After either outcome the networkRequest boolean
                // state is set to false.
                val result = aiService.downloadLocalModel(info.id)
                val preferences = dependency as AiPreferences
                result.onSuccess {
                    // On success the progress state is replaced with a finished value. The
                    // thinking display is turned on only for models that support thinking.
                    progressState.value = DownloadProgress(11, 0L, 0L, null)
                    Toast.makeText(context, "Model downloaded successfully", Toast.LENGTH_SHORT).show()
                    if (info.supportsThinking) {
                        preferences.showThinking.set(true)
                    }
                }
                result.onFailure { e ->
                    progressState.value = DownloadProgress(7, 0L, 0L, e.message)
                    Toast.makeText(context, "Download failed: " + e.message, Toast.LENGTH_LONG).show()
                }
                (networkRequest as MutableState<Boolean>).value = false
                return Unit
            }
            8 -> {
                val errorState = cacheResponse as MutableState<String?>
                val loadingState = snapshot as MutableState<Boolean>
                // Loading starts and any previous error is cleared before the request, so an old
                // error is not shown while loading.
                loadingState.value = true
                errorState.value = null
                val aiService = service as AiService
                // The models of the selected provider, as the screen keeps them (AiModelInfo).
                val preferences = dependency as AiPreferences
                // Reads the provider preference at call time, so the latest selection is the one
                // fetched.
                val result = aiService.fetchModelsForProvider(preferences.provider.get())
                val json = outer as Json
                val modelsState = networkRequest as MutableState<List<AiModelInfo>>
                // On success the list is both placed in the screen state and saved in preferences
                // as a JSON string.
                result.onSuccess { models ->
                    modelsState.value = models
                    preferences.availableModels.set(
                        json.encodeToString(ListSerializer(AiModelInfo.serializer()), models),
                    )
                }
                result.onFailure { e ->
                    errorState.value = e.message
                }
                // Loading ends after either a success or a failure result.
                loadingState.value = false
                return Unit
            }
            else -> {
                // The temp file is created before the try, so it exists for the delete at the end
                // even when reading fails.
                val path = Files.createTempFile(null, null)
                val context = snapshot as Context
                val fileName = cacheResponse as String
                val treeUriState = outer as MutableState<String>
                val contentState = networkRequest as MutableState<*>
                try {
                    // The file is looked up by name in the tree URI stored in the state. An
                    // unresolvable tree gives null, and nothing is loaded.
                    val file = DocumentFile.fromTreeUri(context, Uri.parse(treeUriState.value))?.findFile(fileName)
                    if (file != null && file.exists()) {
                        // A null stream leaves the temp file empty, so the editor receives an
                        // empty string.
                        val stream = context.contentResolver.openInputStream(file.uri)
                        if (stream != null) {
                            stream.use { input ->
                                Files.newOutputStream(path).use { output -> input.copyTo(output) }
                            }
                        }
                        // readAllLines drops line terminators, so "a\r\nb\n" becomes "a\nb" with
                        // no trailing newline.
                        val text = Files.readAllLines(path, Charsets.UTF_8).joinToString("\n")
                        // The text is handed to the editor state on the main dispatcher.
                        withContext(
                            Dispatchers.Main,
                            `ConfigEditorScreen$Content$1$1$1$1$1`(text, contentState, null, 0)
                                as suspend CoroutineScope.() -> Any?,
                        )
                    }
                } catch (e: Throwable) {
                    // The editor keeps its current content if the file can't be read
                }
                // The temp file is deleted after both the success and the failure paths.
                Files.deleteIfExists(path)
                return Unit
            }
        }
    }
}
