@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package coil3.intercept

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Parcelable
import android.provider.Settings
import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.compat.ParcelableSnapshotMutableFloatState
import app.torvozo.mpvrx.compat.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.documentfile.provider.DocumentFile
import app.torvozo.mpvrx.compat.BoxUtils
import app.torvozo.mpvrx.database.entities.PlaylistEntity
import app.torvozo.mpvrx.database.repository.PlaylistRepository
import app.torvozo.mpvrx.domain.anime4k.Anime4KManager
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.preferences.AiProvider
import app.torvozo.mpvrx.preferences.DecoderPreferences
import app.torvozo.mpvrx.repository.ai.AiModelInfo
import app.torvozo.mpvrx.repository.ai.AiService
import app.torvozo.mpvrx.ui.player.PlayerActivity
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.player.`PlayerViewModel$addAudio$1$2$1`
import app.torvozo.mpvrx.ui.player.`PlayerViewModel$generateSubtitles$1$1$1`
import app.torvozo.mpvrx.ui.player.`PlayerViewModel$generateSubtitles$1$3`
import app.torvozo.mpvrx.ui.player.TrackNode
import app.torvozo.mpvrx.ui.player.applyAnime4KShaderChain
import app.torvozo.mpvrx.ui.player.clearAnime4KShaders
import app.torvozo.mpvrx.ui.player.controls.`PlayerSheetsKt$$ExternalSyntheticLambda3`
import app.torvozo.mpvrx.ui.player.selectRuntimeStableAnime4K
import app.torvozo.mpvrx.ui.preferences.LuaScriptEditorScreen
import app.torvozo.mpvrx.utils.media.`CopyPasteOps$copyFiles$2`
import coil3.ComponentRegistry
import coil3.EventListener
import coil3.RealImageLoader
import coil3.RealImageLoaderExecuteResult
import coil3.fetch.SourceFetchResult
import coil3.memory.MemoryCache
import coil3.request.ImageRequest
import coil3.request.Options
import coil3.request.SuccessResult
import coil3.util.AndroidSystemCallbacks
import `is`.xyz.mpv.MPVLib
import java.lang.ref.WeakReference
import java.nio.file.Files
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.torvozo.mpvrx.compat.ConnectionPool
import app.torvozo.mpvrx.compat.execute
import app.torvozo.mpvrx.compat.decode
import app.torvozo.mpvrx.compat.systemCallbacks
import app.torvozo.mpvrx.compat.memoryCacheService
import app.torvozo.mpvrx.compat.delegate
import app.torvozo.mpvrx.compat.lock
import app.torvozo.mpvrx.compat.strongMemoryCache
import app.torvozo.mpvrx.compat.registerComponentCallbacks
import app.torvozo.mpvrx.compat.mutex
import app.torvozo.mpvrx.compat.currentMutator
import app.torvozo.mpvrx.compat.tryMutateOrCancel

/**
 * One suspend lambda class hosting several unrelated bodies, chosen by classId. Each constructor
 * stores its arguments in the shared untyped fields, and each body casts them back, so a field's
 * meaning depends on classId.
 */
@Suppress("UNCHECKED_CAST")
class EngineInterceptorIntercept : suspend (Any?) -> Any? {
    // Selects which of the merged coroutine bodies this instance runs.
    val classId: Int
    var owner: Any? = null
    var options: Any? = null
    var request: Any? = null
    var mappedData: Any? = null
    val eventListener: Any?
    val cacheKey: Any?
    val chain: Any?

    constructor(
        interceptor: EngineInterceptor,
        fetchResult: Ref.ObjectRef<*>,
        components: Ref.ObjectRef<*>,
        request: ImageRequest,
        mappedData: Any?,
        options: Ref.ObjectRef<*>,
        eventListener: EventListener
    ) {
        // Id 12 is outside 0..11 and so runs decodeSource. The Ref arguments are stored unwrapped
        // and only read when the body runs.
        classId = 12
        owner = interceptor
        this.options = fetchResult
        cacheKey = components
        this.request = request
        this.mappedData = mappedData
        chain = options
        this.eventListener = eventListener
    }

    /**
     * Mutex body: eventListener holds the priority, cacheKey the mutex and chain the block to run.
     */
    constructor(priority: MutatePriority, mutex: MutatorMutex, block: suspend () -> Any?) {
        classId = 1
        eventListener = priority
        cacheKey = mutex
        chain = block
    }

    constructor(options: Any?, eventListener: Any?, cacheKey: Parcelable, chain: Any?, classId: Int) {
        this.classId = classId
        this.options = options
        this.eventListener = eventListener
        this.cacheKey = cacheKey
        this.chain = chain
    }

    constructor(
        owner: Any?,
        request: Any?,
        mappedData: Any?,
        options: Any?,
        eventListener: Any?,
        cacheKey: Any?,
        chain: Any?,
        classId: Int
    ) {
        this.classId = classId
        this.owner = owner
        this.request = request
        this.mappedData = mappedData
        this.options = options
        this.eventListener = eventListener
        this.cacheKey = cacheKey
        this.chain = chain
    }

    /** The suspend-lambda form callers build with its (unused) completion. */
    constructor(
        owner: Any?, request: Any?, mappedData: Any?, options: Any?, eventListener: Any?, cacheKey: Any?, chain: Any?,
        completion: kotlin.coroutines.Continuation<*>?, classId: Int,
    ) : this(owner, request, mappedData, options, eventListener, cacheKey, chain, classId)

    constructor(request: Any?, options: Any?, eventListener: Any?, cacheKey: Any?, chain: Any?, classId: Int) {
        this.classId = classId
        this.request = request
        this.options = options
        this.eventListener = eventListener
        this.cacheKey = cacheKey
        this.chain = chain
    }

    /** The same with the suspend lambda's (unused) completion. */
    constructor(
        request: Any?, options: Any?, eventListener: Any?, cacheKey: Any?, chain: Any?,
        completion: kotlin.coroutines.Continuation<*>?, classId: Int,
    ) : this(request, options, eventListener, cacheKey, chain, classId)

    /**
     * Every id not listed, including 12, falls through to decodeSource.
     */
    override suspend fun invoke(p1: Any?): Any? = when (classId) {
        0 -> executeAndCache()
        1 -> mutateWithPriority(p1 as CoroutineScope)
        2 -> runSpringLoop(p1 as CoroutineScope)
        3 -> collectAnimationScale(p1 as FlowCollector<Float>)
        4 -> addToNewPlaylist()
        5 -> runAiRename()
        6 -> translateSubtitleTrack()
        7 -> autoHideControls()
        8 -> applyAnime4KMode()
        9 -> formatTitleWithAi()
        10 -> loadSttModels()
        11 -> loadScript()
        13 -> saveScript()
        else -> decodeSource()
    }

    private suspend fun executeAndCache(): SuccessResult {
        val interceptor = owner as EngineInterceptor
        val request = request as ImageRequest
        val result = interceptor.execute(request, mappedData as Any, options as Options, eventListener as EventListener)

        val systemCallbacks: AndroidSystemCallbacks = interceptor.systemCallbacks
        // Component callbacks are registered at most once, when application is still unset. Once
        // the loader behind the weak reference has been collected, the callbacks are shut down
        // instead.
        synchronized(systemCallbacks) {
            val imageLoader = (systemCallbacks.imageLoader as WeakReference<*>).get() as RealImageLoader?
            if (imageLoader != null) {
                if (systemCallbacks.application as Context? == null) {
                    val application = imageLoader.options.application
                    systemCallbacks.application = application
                    application.registerComponentCallbacks(
                        systemCallbacks.componentCallbacks as AndroidSystemCallbacks.ComponentCallbacks
                    )
                }
            } else {
                systemCallbacks.shutdown()
            }
        }

        val memoryCacheService: ConnectionPool = interceptor.memoryCacheService
        val key = cacheKey as MemoryCache.Key?
        var cached = false
        // The result is cached only when there is a key, the request's policy allows memory writes
        // and the image is shareable.
        if (key != null && request.memoryCachePolicy.writeEnabled && result.image.shareable) {
            val memoryCache = (memoryCacheService.delegate as RealImageLoader).memoryCache
            if (memoryCache != null) {
                val extras = LinkedHashMap<String, Any>()
                extras["coil#is_sampled"] = result.isSampled
                val diskCacheKey = result.diskCacheKey
                if (diskCacheKey != null) {
                    extras["coil#disk_cache_key"] = diskCacheKey
                }
                val image = result.image
                val immutableExtras = BoxUtils.toImmutableMap(extras)
                synchronized(memoryCache.lock) {
                    val size = image.size
                    // A negative size would corrupt the cache's size accounting, so it fails here
                    // instead.
                    check(size >= 0L) { "Image size must be non-negative: $size" }
                    memoryCache.strongMemoryCache.set(key, image, immutableExtras, size)
                }
                cached = true
            }
        }

        // The result reports a memory cache key only if this call actually stored the image.
        val chain = chain as RealInterceptorChain?
        return SuccessResult(
            result.image,
            request,
            result.dataSource,
            if (cached) key else null,
            result.diskCacheKey,
            result.isSampled,
            chain != null && chain.isPlaceholderCached
        )
    }

    private suspend fun mutateWithPriority(scope: CoroutineScope): Any? {
        val mutex = cacheKey as MutatorMutex
        // The coroutine context must contain a Job; without one, the !! throws before any locking.
        val mutator = MutatorMutex.Mutator(eventListener as MutatePriority, scope.coroutineContext[Job]!!)
        // The mutator is registered before taking the lock, so an interruptible holder is
        // cancelled and releases the lock.
        mutex.tryMutateOrCancel(mutator)
        val lock = mutex.mutex
        lock.lock()
        try {
            try {
                return (chain as suspend () -> Any?).invoke()
            } finally {
                // Clears the current mutator only while it is still this one; a higher-priority
                // mutator that replaced it is left in place.
                val currentMutator = mutex.currentMutator
                // Clear the mutator unless another one has already replaced it
                while (!currentMutator.compareAndSet(mutator, null) && currentMutator.get() === mutator) {
                }
            }
        } finally {
            lock.unlock()
        }
    }

    private suspend fun runSpringLoop(scope: CoroutineScope): Nothing {
        // Damping ratio 0.6, stiffness 200, visibility threshold 0.1.
        val spec = SpringSpec(0.6f, 200.0f, 0.1f)
        while (true) {
            val deferred = scope.async(
                block = RealImageLoaderExecuteResult(
                    options as Animatable<*, *>,
                    spec,
                    eventListener as List<*>,
                    cacheKey as ParcelableSnapshotMutableIntState,
                    chain as ParcelableSnapshotMutableFloatState,
                    null,
                    8
                ) as suspend CoroutineScope.() -> Any?
            )
            // Each round lasts at least 650 ms and never overlaps the next, because the started
            // animation is awaited before looping.
            delay(650L)
            deferred.await()
        }
    }

    private suspend fun collectAnimationScale(collector: FlowCollector<Float>) {
        val resolver = request as ContentResolver
        val observer = eventListener as ContentObserver
        // Registered before collecting, and unregistered in the finally block, so cancellation
        // cannot leak the observer.
        resolver.registerContentObserver(options as Uri, false, observer)
        try {
            for (unused in cacheKey as ReceiveChannel<*>) {
                val context = chain as Context
                // Re-read on every channel signal. The setting falls back to 1.0 when unset.
                val scale = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
                collector.emit(scale)
            }
        } finally {
            resolver.unregisterContentObserver(observer)
        }
    }

    private suspend fun addToNewPlaylist() {
        val repository = owner as PlaylistRepository
        val videos = mappedData as ArrayList<Video>
        val name = request as String
        val now = System.currentTimeMillis()
        // The returned row id becomes the new playlist's id for the items added below.
        val playlistId = repository.playlistDao.insertPlaylist(
            PlaylistEntity(name = name, createdAt = now, updatedAt = now)
        ).toLong()
        repository.addItemsToPlaylist(playlistId.toInt(), videos.map { Pair(it.path, it.displayName) })
        // With three videos the message reads "3 videos added to "Name"".
        val message = if (videos.size == 1) {
            "Video added to \"$name\""
        } else {
            "${videos.size} videos added to \"$name\""
        }
        Toast.makeText(options as Context, message, Toast.LENGTH_SHORT).show()
        (chain as MutableState<Boolean>).value = false
        (eventListener as () -> Any?).invoke()
        (cacheKey as () -> Any?).invoke()
    }

    private suspend fun runAiRename() {
        val extension = mappedData as String?
        val isRenaming = options as MutableState<Boolean>
        // The flag is set before the suspending call and cleared after both success and failure
        // results.
        isRenaming.value = true
        val result = (owner as AiService).renameWithAi(request as String, extension)
        // The extension is stripped from the AI name; a null extension strips nothing.
        result.onSuccess { newName ->
            (eventListener as MutableState<String>).value = newName.removeSuffix(extension ?: "")
        }
        if (result.exceptionOrNull() != null) {
            (cacheKey as MutableState<Boolean>).value = true
            (chain as MutableState<String>).value = "AI rename failed. Check API key and model."
        }
        isRenaming.value = false
    }

    private suspend fun translateSubtitleTrack() {
        val model = options as PlayerViewModel
        val uri = cacheKey as Uri
        val targetLanguage = chain as String
        model._isTranslatingSub.value = true
        model._translatingTrackId.value = (eventListener as TrackNode).id
        // For "Show.EN.srt" the shown name is "show.en". An unreadable name shows "subtitle".
        model._translatingTrackName.value =
            model.getFileNameFromUri(uri)?.substringBeforeLast(".")?.lowercase(Locale.ROOT) ?: "subtitle"
        model._translationProgress.value = 0.0f
        model._translationStatus.value = "Preparing translation"
        try {
            val host = model.host as PlayerActivity
            val content = host.contentResolver.openInputStream(uri)?.use { it.readBytes().decodeToString() }
                ?: throw Exception("Could not read subtitle file")
            val fileName = model.getFileNameFromUri(uri) ?: "subtitle.srt"
            // A file name without a dot defaults to the "srt" format.
            val extension = fileName.substringAfterLast('.', "srt")
            val result = model.aiService.translateSubtitle(
                content,
                targetLanguage,
                extension,
                `PlayerSheetsKt$$ExternalSyntheticLambda3`(model, 2)
            )
            result.onSuccess { translated ->
                val baseName = fileName.substringBeforeLast(".")
                val language = targetLanguage.replace(" ", "_")
                // For "Show.srt" into "Brazilian Portuguese" this yields
                // "Show.Brazilian_Portuguese.AI.srt".
                val outputName = (if (!baseName.isBlank()) baseName else "subtitle") + "." +
                    (if (language.isBlank()) "translated" else language) + ".AI." + extension
                val savedUri = model.saveTranslatedSubtitle(uri, outputName, extension, targetLanguage, translated)
                    ?: throw Exception("Could not save translated subtitle")
                withContext(
                    Dispatchers.Main,
                    `PlayerViewModel$generateSubtitles$1$1$1`(model, savedUri, outputName, null, 1)
                        as suspend CoroutineScope.() -> Any?
                )
            }
            // A failed Result is reported separately from exceptions thrown while reading or
            // saving.
            val error = result.exceptionOrNull()
            if (error != null) {
                withContext(
                    Dispatchers.Main,
                    `PlayerViewModel$addAudio$1$2$1`(model, error, null, 2) as suspend CoroutineScope.() -> Any?
                )
            }
        } catch (e: Exception) {
            withContext(
                Dispatchers.Main,
                `PlayerViewModel$generateSubtitles$1$3`(model, e, null, 1) as suspend CoroutineScope.() -> Any?
            )
        } finally {
            // Runs on success, failure and cancellation, so the UI never stays in the translating
            // state.
            model._isTranslatingSub.value = false
            model._translatingTrackId.value = null
            model._translatingTrackName.value = ""
            model._translationProgress.value = 0.0f
            model._translationStatus.value = ""
            model.translationJob = null
        }
    }

    private suspend fun autoHideControls() {
        val model = owner as PlayerViewModel
        // Hides only when the first state is true, the nullable flag is exactly false and both
        // other flags are false; a null flag keeps the controls shown.
        if ((request as State<Boolean>).value &&
            (mappedData as MutableState<Boolean?>).value == false &&
            !(options as MutableState<Boolean>).value &&
            !(eventListener as MutableState<Boolean>).value
        ) {
            // A fixed 2000 ms applies while that flag is set; otherwise the stored value is
            // truncated to whole milliseconds.
            val hideDelay = if ((cacheKey as MutableState<Boolean>).value) {
                2000L
            } else {
                (chain as State<Number>).value.toInt().toLong()
            }
            // If this job is cancelled during the delay, the controls stay visible.
            delay(hideDelay)
            model.hideControls()
        }
    }

    private fun applyAnime4KMode() {
        val manager = owner as Anime4KManager
        val modeName = (request as Anime4KManager.Mode).name
        val quality = (mappedData as DecoderPreferences).anime4kQuality.get() as Anime4KManager.Quality
        val enableDarken = (eventListener as State<Boolean>).value
        val enableThin = (cacheKey as State<Boolean>).value
        val enableDeblur = (chain as State<Boolean>).value
        val onApplied = options as () -> Any?
        runCatching {
            // An unknown mode name is treated as OFF rather than failing.
            val mode = runCatching { Anime4KManager.Mode.valueOf(modeName) }.getOrDefault(Anime4KManager.Mode.OFF)
            if (mode == Anime4KManager.Mode.OFF) {
                clearAnime4KShaders()
                onApplied()
            } else {
                // The selection may still resolve to OFF, which clears shaders as if OFF was
                // chosen.
                val selection = selectRuntimeStableAnime4K(mode, quality, null)
                if (selection.mode == Anime4KManager.Mode.OFF) {
                    clearAnime4KShaders()
                    onApplied()
                } else {
                    manager.enableDarken = enableDarken
                    manager.enableThin = enableThin
                    manager.enableDeblur = enableDeblur
                    // onApplied runs only when the chain was applied. Any exception inside
                    // runCatching is dropped without calling it.
                    if (applyAnime4KShaderChain(manager, selection.mode, selection.quality)) {
                        val gpuApi = MPVLib.getPropertyString("gpu-api")
                        // A missing gpu-api property counts as not vulkan, so the OpenGL options
                        // are set.
                        if ((gpuApi ?: "") != "vulkan") {
                            MPVLib.setOptionString("opengl-pbo", "yes")
                            MPVLib.setOptionString("opengl-early-flush", "no")
                        }
                        MPVLib.setOptionString("vd-lavc-dr", "yes")
                        onApplied()
                    }
                }
            }
        }
    }

    private suspend fun formatTitleWithAi() {
        val isFormatting = mappedData as MutableState<Boolean>
        isFormatting.value = true
        val result = (owner as AiService).formatTitleForSubtitleSearch(request as String)
        val onTitleFormatted = options as (String) -> Any?
        val keyboardController = eventListener as SoftwareKeyboardController?
        result.onSuccess { title ->
            (cacheKey as MutableState<String>).value = title
            // The callback and keyboard hide happen only on success; failure only shows a toast.
            onTitleFormatted(title)
            keyboardController?.hide()
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            Toast.makeText(chain as Context, "AI format failed: " + error.message, Toast.LENGTH_SHORT).show()
        }
        isFormatting.value = false
    }

    private suspend fun loadSttModels() {
        val result = (owner as AiService).fetchModelsForProvider(request as AiProvider)
        result.onSuccess { models ->
            val sttModels = models.filter {
                // Matching is by substring, so an id such as "Whisper-Large" passes.
                it.id.contains("whisper", ignoreCase = true) || it.id.contains("flash", ignoreCase = true)
            }
            // Fall back to the first few models when none look like speech-to-text models
            val shownModels = if (sttModels.isEmpty()) models.take(5) else sttModels
            (mappedData as MutableState<List<AiModelInfo>>).value = shownModels
            (options as MutableState<List<AiModelInfo>>).value = shownModels
            (eventListener as MutableState<Boolean>).value = true
        }
        // The loading flag below is cleared after both success and failure.
        val error = result.exceptionOrNull()
        if (error != null) {
            Toast.makeText(cacheKey as Context, "Failed to load models: " + error.message, Toast.LENGTH_SHORT).show()
        }
        (chain as MutableState<Boolean>).value = false
    }

    private suspend fun loadScript() {
        val context = request as Context
        val screen = options as LuaScriptEditorScreen
        val configDir = eventListener as State<String>
        // Created outside runCatching so it is deleted below even when loading fails.
        val tempFile = Files.createTempFile(null, null)
        runCatching {
            // A missing or unparsable tree throws here, and the failure is shown below.
            val root = DocumentFile.fromTreeUri(context, Uri.parse(configDir.value))!!
            if (!root.exists()) return@runCatching
            // A "scripts" folder is matched case-insensitively; without one, the script is looked
            // up in the root.
            val scriptsDir = root.listFiles().firstOrNull {
                it.isDirectory && it.name?.equals("scripts", ignoreCase = true) == true
            }
            val scriptFile = (scriptsDir ?: root).findFile(screen.scriptName)
            if (scriptFile == null || !scriptFile.exists()) return@runCatching
            val input = context.contentResolver.openInputStream(scriptFile.uri)
            // If the stream cannot be opened, the empty temp file yields empty content, which is
            // still passed on.
            if (input != null) {
                input.use { source -> Files.newOutputStream(tempFile).use { source.copyTo(it) } }
            }
            // Line endings are normalised, so "a\r\nb" becomes "a\nb", and a trailing newline is
            // dropped.
            val content = Files.readAllLines(tempFile, Charsets.UTF_8).joinToString("\n")
            withContext(
                Dispatchers.Main,
                `CopyPasteOps$copyFiles$2`(content, cacheKey as MutableState<*>, chain as MutableState<*>, null)
                    as suspend CoroutineScope.() -> Any?
            )
        }.onFailure { e ->
            withContext(Dispatchers.Main) {
                Toast.makeText(context, "Error loading script: " + e.message, Toast.LENGTH_LONG).show()
            }
        }
        Files.deleteIfExists(tempFile)
    }

    private suspend fun saveScript() {
        val context = request as Context
        val screen = options as LuaScriptEditorScreen
        val content = eventListener as State<String>
        val configDir = cacheKey as State<String>
        runCatching {
            // The script goes where loadScript reads it: the "scripts" folder, else the root.
            val root = DocumentFile.fromTreeUri(context, Uri.parse(configDir.value))!!
            val scriptsDir = root.listFiles().firstOrNull {
                it.isDirectory && it.name?.equals("scripts", ignoreCase = true) == true
            } ?: root
            val scriptFile = scriptsDir.findFile(screen.scriptName)
                ?: scriptsDir.createFile("text/plain", screen.scriptName!!)!!.also { it.renameTo(screen.scriptName) }
            context.contentResolver.openOutputStream(scriptFile.uri, "wt")!!.use { it.write(content.value.toByteArray()) }
            withContext(Dispatchers.Main) { (chain as MutableState<Boolean>).value = false }
        }.onFailure { e ->
            withContext(Dispatchers.Main) {
                Toast.makeText(context, "Error saving script: " + e.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The Ref elements are read here, so values set after construction are used.
     */
    private suspend fun decodeSource(): Any? {
        val interceptor = owner as EngineInterceptor
        return interceptor.decode(
            (options as Ref.ObjectRef<*>).element as SourceFetchResult,
            (cacheKey as Ref.ObjectRef<*>).element as ComponentRegistry,
            request as ImageRequest,
            mappedData as Any,
            (chain as Ref.ObjectRef<*>).element as Options,
            eventListener as EventListener
        )
    }
}
