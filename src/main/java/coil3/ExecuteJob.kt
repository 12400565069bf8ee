/*
 * Collects standalone suspend routines for an image loader, a media player screen, subtitle
 * handling, updates, fonts, crash logs and flow plumbing, each taking every object it touches as a
 * parameter. The class holds no state of its own, so results travel either as return values or by
 * writing into the passed view models' underscore-prefixed state, which their observers then see.
 * Several routines bracket work with a busy flag set true before and false after, so the flag's
 * final value depends on the step order inside them. Threading is chosen per routine: file and
 * partition work runs on the IO dispatcher, and toasts shown after suspension are posted on Main.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package coil3

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.presentation.crash.CrashActivity
import app.torvozo.mpvrx.repository.subtitle.OnlineSubtitle
import app.torvozo.mpvrx.ui.player.BackPressSuspendLambda
import app.torvozo.mpvrx.ui.player.PlayerActivity
import app.torvozo.mpvrx.ui.player.PlayerUpdates
import app.torvozo.mpvrx.ui.player.PlayerUpdates.DynamicSpeedControl
import app.torvozo.mpvrx.ui.player.PlayerUpdates.MultipleSpeed
import app.torvozo.mpvrx.ui.player.PlayerUpdates.None
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.player.ScriptCurlBridge
import app.torvozo.mpvrx.ui.player.ScriptCurlBridge.CurlRequest
import app.torvozo.mpvrx.ui.player.ScriptCurlBridge.CurlResponse
import app.torvozo.mpvrx.ui.player.ytdlp.YtdlpManager
import app.torvozo.mpvrx.ui.theme.AppMotion
import app.torvozo.mpvrx.ui.theme.AppTheme
import app.torvozo.mpvrx.utils.clipboard.SafeClipboard
import app.torvozo.mpvrx.utils.update.Release
import app.torvozo.mpvrx.utils.update.UpdateViewModel
import app.torvozo.mpvrx.utils.update.UpdateViewModel.UpdateState
import coil3.decode.DataSource
import coil3.fetch.SourceFetchResult
import coil3.network.NetworkFetcher
import coil3.network.NetworkResponse
import coil3.request.ImageRequest
import coil3.request.ImageResult
import `is`.xyz.mpv.MPVLib
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.regex.Pattern
import kotlin.math.max
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator
import kotlinx.coroutines.flow.internal.SubscriptionCountStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.jetbrains.compose.resources.ResourceEnvironment
import app.torvozo.mpvrx.compat.Util
import app.torvozo.mpvrx.compat.toImageSource
import app.torvozo.mpvrx.compat.url
import app.torvozo.mpvrx.compat.executeCall
import app.torvozo.mpvrx.compat.collectToCall
import app.torvozo.mpvrx.compat.flowCollectCall

/**
 * Has no fields, so calls never share state through an instance.
 */
internal class ExecuteJob {
    /**
     * Forwards to the loader's executeCall extension with a fixed second argument of 1 and returns
     * its result unchanged.
     */
    suspend fun executeRequest(
        imageLoader: RealImageLoader,
        request: ImageRequest,
    ): ImageResult = imageLoader.executeCall(request, 1)

    /**
     * Keeps the back-press callback's enabled flag in step with the sheet, the panel and the
     * auto-PiP preference. combine emits once each source has produced a value and again on any
     * later change. distinctUntilChanged means isEnabled is only written when the computed
     * decision actually flips.
     */
    suspend fun watchSheetAndPanel(
        playerActivity: PlayerActivity,
        backPressedCallback: OnBackPressedCallback,
    ) {
        combine(
            playerActivity.viewModel.sheetShown,
            playerActivity.viewModel.panelShown,
            playerActivity.playerPreferences.autoPiPOnNavigation.changes(),
        ) { sheetShown, panelShown, autoPiP ->
            BackPressSuspendLambda().invoke(sheetShown, panelShown, autoPiP)
        }.distinctUntilChanged()
            .collect {
                backPressedCallback.isEnabled = it
            }
    }

    /**
     * Derives a hash from the file size plus the sum of every little-endian 64-bit word in a chunk
     * read at offset 0 and one read at size minus 65536. Files under 64 KiB, a null chunk or any
     * exception give null. Any outcome is published only when the generation still matches.
     */
    suspend fun computeVideoHash(
        viewModel: PlayerViewModel,
        videoUri: Uri,
        generation: Int,
    ) {
        val host = viewModel.host as PlayerActivity
        val hash: String? =
            try {
                val fileSize = Util.getFileSize(host, videoUri)
                // 64L * 1024 is 65536 bytes, so a 65535-byte file yields null without reading.
                if (fileSize < 64L * 1024) {
                    null
                } else {
                    val chunkSize = 64L * 1024
                    val firstChunk = Util.readChunk(host, videoUri, 0L)
                    if (firstChunk == null) {
                        null
                    } else {
                        // For a 100000-byte file the offset is 34464, so the two reads overlap and
                        // shared words are counted twice.
                        val lastChunk = Util.readChunk(host, videoUri, max(0L, fileSize - chunkSize))
                        if (lastChunk == null) {
                            null
                        } else {
                            // Seeding with the size makes files with identical edge bytes but
                            // different lengths hash differently.
                            var hashValue = fileSize
                            val firstBuffer = ByteBuffer.wrap(firstChunk).order(ByteOrder.LITTLE_ENDIAN)
                            while (firstBuffer.hasRemaining()) {
                                // Long addition wraps on overflow, so the sum is effectively
                                // modulo 2^64. A chunk whose length is not a multiple of 8 makes
                                // getLong throw, and the catch turns that into null.
                                hashValue += firstBuffer.getLong()
                            }
                            val lastBuffer = ByteBuffer.wrap(lastChunk).order(ByteOrder.LITTLE_ENDIAN)
                            while (lastBuffer.hasRemaining()) {
                                hashValue += lastBuffer.getLong()
                            }
                            // Prints the signed long as two's-complement hex padded to 16 digits,
                            // e.g. -1 becomes ffffffffffffffff.
                            String.format("%016x", hashValue)
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("SubtitleHashUtils", "Error computing hash for $videoUri", e)
                null
            }
        // Only publish the hash if no newer request has started meanwhile
        if (viewModel.videoHashGeneration == generation) {
            viewModel._videoHash.value = hash
        }
        // Logged even when a newer generation caused the hash to be discarded.
        Log.d("PlayerViewModel", "Computed video hash for $videoUri: ${hash ?: "unavailable"}")
    }

    /**
     * Brackets the download with the downloading flag. Success adds the file as a subtitle and
     * failure shows a toast with the exception message.
     */
    suspend fun downloadSubtitle(
        sub: OnlineSubtitle,
        viewModel: PlayerViewModel,
    ) {
        viewModel._isDownloadingSub.value = true
        val result =
            viewModel.onlineSubtitleOrchestrator.download(
                sub,
                viewModel.currentMediaTitle,
            )
        if (result.isSuccess) {
            // isSuccess guarantees getOrNull returns the downloaded value here.
            val downloadedFile = result.getOrNull()!!
            if (sub.isHashMatch) {
                // Hash-matched subtitles reset mpv's sub-delay to zero before the track is added.
                MPVLib.setPropertyDouble("sub-delay", 0.0)
                android.util.Log.d("PlayerViewModel", "Applied perfect-sync subtitle match for ${sub.displayName}")
            }
            viewModel.addSubtitle(downloadedFile)
        }
        // exceptionOrNull is non-null only for a failed result, so exactly one of the success
        // branch and this toast runs.
        result.exceptionOrNull()?.let { viewModel.showToast("Download failed: ${it.message}") }
        viewModel._isDownloadingSub.value = false
    }

    /**
     * Runs the request through the bridge, then publishes the response as JSON in an mpv user-data
     * property. The id is passed only to executeRequest.
     */
    suspend fun sendCurlResponse(
        bridge: ScriptCurlBridge,
        curlRequest: CurlRequest,
        id: Int,
    ) {
        val response = bridge.executeRequest(curlRequest, id)
        MPVLib.setPropertyString(
            "user-data/mpvrx/curl_response",
            bridge.json.encodeToString(CurlResponse.serializer(), response),
        )
    }

    /**
     * Suspends until the spring reaches 1f. If the animation is interrupted, animateTo throws
     * CancellationException and onComplete is skipped.
     */
    suspend fun animateThenRun(
        animatable: Animatable<Float, AnimationVector1D>,
        onComplete: () -> Unit,
    ) {
        animatable.animateTo(
            targetValue = 1f,
            animationSpec =
                spring(
                    dampingRatio = AppMotion.Spatial.Standard.dampingRatio,
                    stiffness = AppMotion.Spatial.Standard.stiffness,
                ),
        )
        onComplete()
    }

    /**
     * MultipleSpeed, DynamicSpeedControl and None return at once and are left for something else
     * to dismiss. Any other message is replaced by None after two seconds.
     */
    suspend fun pollPlayerUpdates(
        activePlayerUpdateMessage: MutableState<PlayerUpdates>,
        viewModel: PlayerViewModel,
    ) {
        if (activePlayerUpdateMessage.value is MultipleSpeed ||
            activePlayerUpdateMessage.value is DynamicSpeedControl ||
            activePlayerUpdateMessage.value is None
        ) {
            return
        } else {
            delay(2.seconds)
            // Sets None regardless of what the view model holds by then, including a message that
            // arrived during the delay.
            viewModel.playerUpdate.update { None }
        }
    }

    suspend fun scrollToStateIndex(
        stateIndex: State<Int>,
        listState: LazyListState,
    ) {
        // A negative index means nothing is selected, so no scroll happens.
        if (stateIndex.value >= 0) {
            listState.animateScrollToItem(stateIndex.value)
        }
    }

    /**
     * Assets are copied first so the setup script referenced next exists on disk. The native
     * libytdl.so is then run with the script path and the native library directory as arguments,
     * and runPythonProcess's result is returned as is.
     */
    suspend fun installYtdlp(
        context: Context,
        onResult: () -> Unit,
    ): Any? {
        YtdlpManager.copyAssets(context)
        val setupPyPath = File(YtdlpManager.getYtdlDir(context), "setup.py").absolutePath
        val libDirPath = context.applicationInfo.nativeLibraryDir
        val muxerPath = File(libDirPath, "libytdl.so").absolutePath
        return YtdlpManager.runPythonProcess(
            "Installing yt-dlp...",
            mutableListOf(muxerPath, setupPyPath, libDirPath),
            context,
            onResult,
        )
    }

    suspend fun clearFontFiles(
        context: Context,
        message: String,
    ) {
        // Deletes regular files in filesDir/fonts whose names end in .otf, .ttf or .ttc,
        // case-insensitively through lowercasing. Subdirectories and other files stay, and
        // listFiles returning null skips the loop.
        val fontsDir = File(context.filesDir, "fonts")
        if (fontsDir.exists()) {
            fontsDir.listFiles()?.forEach { font ->
                if (font.isFile) {
                    val fontName = font.name.lowercase()
                    val ext = Pattern.compile(".*\\.([ot]tf|ttc)$")
                    if (ext.matcher(fontName).matches()) {
                        font.delete()
                    }
                }
            }
        }
        // The toast is posted on the main thread and shown even when nothing was deleted.
        withContext(Dispatchers.Main) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Copies device info and logcat to the clipboard with a null middle section, then saves the
     * same pieces to storage.
     */
    suspend fun copyCrashLogs(
        context: Context,
        activity: Activity,
    ) {
        val deviceInfo = CrashActivity.collectDeviceInfo()
        val logcat = CrashActivity.collectLogcat()
        val logcatSection: String? = null
        val logs = CrashActivity.concatLogs(deviceInfo, logcatSection, logcat)
        SafeClipboard.copyPlainText(context, "mpvrx_logs", logs, true)

        // NonCancellable lets the save finish even if the caller's coroutine is cancelled after
        // the clipboard copy.
        withContext(NonCancellable) {
            CrashActivity.saveLogs(activity, deviceInfo, logcatSection, logcat)
        }
    }

    /**
     * Bumping the counter changes the state value so anything reading it is notified. A count of 3
     * shows fonts_loaded formatted with 3, and 0 shows the no-custom-fonts string.
     */
    fun showFontsLoaded(
        refreshTrigger: MutableState<Int>,
        context: Context,
        fontCount: Int,
    ) {
        refreshTrigger.value += 1
        val message =
            if (fontCount > 0) {
                context.getString(R.string.fonts_loaded, fontCount)
            } else {
                context.getString(R.string.pref_subtitles_font_no_custom)
            }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    suspend fun scrollToTheme(
        theme: AppTheme,
        telegramListState: LazyListState,
    ) {
        // The index follows enum declaration order. A theme at position 4 scrolls to item 3, and
        // position 0 stays at 0.
        val index = AppTheme.entries.indexOf(theme)
        if (index >= 0) {
            // Keep the item before the selected theme in view
            telegramListState.animateScrollToItem(kotlin.math.max(0, index - 1))
        }
    }

    /**
     * Splits on the IO dispatcher into non-null items first and nulls second, keeping order: [a,
     * null, b] becomes ([a, b], [null]).
     */
    suspend fun loadThumbnails(items: List<*>): Pair<*, *> =
        withContext(Dispatchers.IO) {
            items.partition { it != null }
        }

    /**
     * Forwards each progress value to onProgress and marks the release ReadyToInstall only after
     * the flow completes. Any exception resets the downloading flag and the state to Idle.
     * CancellationException is also an Exception, so cancellation takes that path too.
     */
    suspend fun downloadUpdate(
        viewModel: UpdateViewModel,
        release: Release,
    ) {
        viewModel._isDownloading.value = true
        try {
            viewModel.updateManager
                .downloadUpdate(release)
                .collect(viewModel::onProgress)
            viewModel._isDownloading.value = false
            viewModel._updateState.value = UpdateState.ReadyToInstall(release)
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel._isDownloading.value = false
            viewModel._updateState.value = UpdateState.Idle
        }
    }

    suspend fun fetchImageSource(
        networkFetcher: NetworkFetcher,
        networkResponse: NetworkResponse,
    ): SourceFetchResult {
        // A response without a body fails with IllegalStateException before any decoding.
        val body = networkResponse.body ?: error("body == null")
        val imageSource = networkFetcher.toImageSource(body)
        // The MIME type is resolved from the fetcher's URL together with the Content-Type header,
        // and the result is tagged as coming from the network.
        val mimeType = networkFetcher.getMimeType(networkFetcher.url, networkResponse.headers["Content-Type"])
        return SourceFetchResult(
            source = imageSource,
            mimeType = mimeType,
            dataSource = DataSource.NETWORK,
        )
    }

    suspend fun collectCount(
        collector: FlowCollector<Int>,
        subscriptionCount: SubscriptionCountStateFlow,
    ) {
        // dropWhile skips only the leading non-positive counts. For 0, 0, 2, 0 the collector
        // receives 2 and then 0.
        collector.emitAll(subscriptionCount.dropWhile { it <= 0 })
    }

    suspend fun collectTo(
        actor: ProducerCoroutine<Any?>,
        flow: ChannelFlow<Any?>,
    ) {
        // Hands the actor to the channel flow's collectTo through the collectToCall extension.
        flow.collectToCall(actor)
    }

    suspend fun flowCollect(
        collector: FlowCollector<Any?>,
        operator: ChannelFlowOperator<Any?, Any?>,
    ) {
        // Delegates to the operator's flowCollect through the flowCollectCall extension with the
        // given collector.
        operator.flowCollectCall(collector)
    }

    suspend fun emitValue(
        value: Any?,
        collector: FlowCollector<Any?>,
    ) {
        // Suspends until the collector has handled the value.
        collector.emit(value)
    }

    suspend fun collectPrefs(
        state: StateFlow<Pair<String, String?>>,
        preferences: SharedPreferences,
    ) {
        // The current value is skipped; only later changes are written
        state.drop(1).collect { (key, value) ->
            preferences.edit().putString(key, value).apply()
        }
    }

    /**
     * Invokes the block with the given environment and returns whatever it produces.
     */
    suspend fun <T> runResourceFunction(
        block: suspend (ResourceEnvironment) -> T,
        environment: ResourceEnvironment,
    ): T = block(environment)
}
