/*
 * Suspend helpers used across the app. They run an image request and map its outcome into painter
 * state, and fill in missing video metadata from a cached batch lookup. Others rename a video,
 * load a string resource, and start a drag at an item's centre. Each helper only delegates to the
 * library or repository calls it wraps. The helpers share no state among themselves.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE")
@file:OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class)

package coil3

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import app.torvozo.mpvrx.database.repository.VideoMetadataCacheRepository
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.preferences.BrowserPreferences
import app.torvozo.mpvrx.utils.media.MetadataRetrieval
import app.torvozo.mpvrx.utils.permission.PermissionUtils
import coil3.compose.AsyncImagePainter
import coil3.compose.asPainter
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.withContext
import app.torvozo.mpvrx.compat.DefaultAndroidResourceReader
import app.torvozo.mpvrx.compat.execute
import app.torvozo.mpvrx.compat.updateRequest
import app.torvozo.mpvrx.compat.updateState
import app.torvozo.mpvrx.compat.reorderableLazyCollectionState
import app.torvozo.mpvrx.compat.key
import app.torvozo.mpvrx.compat.itemPositionProvider
import org.jetbrains.compose.resources.ResourceEnvironment
import org.jetbrains.compose.resources.StringResource
import sh.calvin.reorderable.ReorderableCollectionItemScopeImpl
import java.io.File

/**
 * Runs execute as a child coroutine on the loader's main context and suspends until it finishes.
 * coroutineScope makes a failure in the load surface here, and cancelling the caller cancels the
 * load.
 */
suspend fun RealImageLoader.loadRequest(request: ImageRequest): Any? = coroutineScope {
    val support = async(options.mainCoroutineContextLazy.value) { execute(request, null) }
    val target = request.target
    support.await()
}

suspend fun enrichVideos(
    videos: List<Video>,
    videoMetadataCacheRepository: VideoMetadataCacheRepository,
    advancedPreferences: BrowserPreferences,
): List<Video> {
    val needsEnrichment = MetadataRetrieval.isVideoMetadataNeeded(advancedPreferences)
    // When the preferences say no metadata is wanted, the list is returned untouched without any
    // file access.
    if (!needsEnrichment) return videos

    val videosNeedingMetadata =
        videos.filter {
            // A video is selected if any of these fields is zero or the codec is empty. A video
            // whose codec stays empty is therefore selected again on every call.
            it.width == 0 || it.height == 0 || it.duration == 0L || it.fps == 0f || it.subtitleCodec.isEmpty()
        }

    if (videosNeedingMetadata.isEmpty()) return videos

    Log.d("MetadataRetrieval", "Enriching ${videosNeedingMetadata.size} videos with metadata")

    // Only paths that exist on disk are queried. Videos with missing files keep their original
    // entries.
    val existingFiles =
        videosNeedingMetadata.mapNotNull { video ->
            File(video.path)
                .takeIf { file -> file.exists() }
                ?.let { file -> Triple(file, video.uri, video.displayName) }
        }

    val enrichmentResults =
        withContext(Dispatchers.IO) {
            // Runs the batch lookup on the IO dispatcher. The result is read by path below.
            videoMetadataCacheRepository.getMetadataBatch(existingFiles)
        }

    // Keeps the original order and count. Videos without a result are returned as they were.
    return videos.map { video ->
        val metadata = enrichmentResults[video.path]
        if (metadata != null) {
            val formattedDuration =
                if (metadata.durationMs <= 0L) {
                    "0s"
                } else {
                    // Integer division drops leftover milliseconds. For example, 3725000 ms gives
                    // 3725 s, which is 1 h, 2 min and 5 s, shown as "1:02:05". 65000 ms shows as
                    // "1:05" and 42000 ms as "42s".
                    val totalSeconds = metadata.durationMs / 1000
                    val hours = totalSeconds / 3600
                    val minutes = (totalSeconds % 3600) / 60
                    val seconds = totalSeconds % 60
                    when {
                        hours > 0 -> String.format("%d:%02d:%02d", hours, minutes, seconds)
                        minutes > 0 -> String.format("%d:%02d", minutes, seconds)
                        else -> "${seconds}s"
                    }
                }

            val baseResolution =
                if (metadata.width > 0 && metadata.height > 0) {
                    when {
                        // Either dimension reaching a threshold picks that tier, so 1920x800 gives
                        // "1080p". Anything under 426x240 falls back to the raw height, so 320x180
                        // gives "180p".
                        metadata.width >= 7680 || metadata.height >= 4320 -> "4320p"
                        metadata.width >= 3840 || metadata.height >= 2160 -> "2160p"
                        metadata.width >= 2560 || metadata.height >= 1440 -> "1440p"
                        metadata.width >= 1920 || metadata.height >= 1080 -> "1080p"
                        metadata.width >= 1280 || metadata.height >= 720 -> "720p"
                        metadata.width >= 854 || metadata.height >= 480 -> "480p"
                        metadata.width >= 640 || metadata.height >= 360 -> "360p"
                        metadata.width >= 426 || metadata.height >= 240 -> "240p"
                        else -> "${metadata.height}p"
                    }
                } else {
                    "--"
                }

            // The fps is truncated toward zero, so 29.97 gives "1080p@29". It is added only when
            // the resolution is known and the fps is positive.
            val formattedResolution =
                if (baseResolution != "--" && !(metadata.fps <= 0f)) {
                    "$baseResolution@${metadata.fps.toInt()}"
                } else {
                    baseResolution
                }

            // Only these fields are replaced; the rest of the video is kept.
            video.copy(
                duration = metadata.durationMs,
                durationString = formattedDuration,
                width = metadata.width,
                height = metadata.height,
                fps = metadata.fps,
                resolution = formattedResolution,
                hasEmbeddedSubtitles = metadata.hasEmbeddedSubtitles,
                subtitleCodec = metadata.subtitleCodec,
            )
        } else {
            video
        }
    }
}

suspend fun renameVideo(
  context: Context,
  video: Video,
  newName: String,
): Result<Unit> {
  // Any failure comes back inside the Result rather than being thrown here.
  return PermissionUtils.StorageOps.renameVideoDirectly(context, video, newName)
}

suspend fun AsyncImagePainter.updatePainter(value: AsyncImagePainter.Input) {
  val previewHandler = previewHandler
  // With a preview handler the request is built with the true flag, and the handler's state is
  // used. The loader is never called on this path.
  if (previewHandler != null) {
    val request = updateRequest(value.request, true)
    updateState(previewHandler.handle(value.imageLoader, request))
    return
  }

  val request = updateRequest(value.request, false)
  val result = value.imageLoader.execute(request)
  // Both outcomes keep the result and draw with the painter's filterQuality. An error may carry no
  // image, giving a null painter. Any other result type throws.
  val state = when (result) {
    is SuccessResult -> AsyncImagePainter.State.Success(
      painter = result.image.asPainter(result.request.context, filterQuality),
      result = result,
    )
    is ErrorResult -> AsyncImagePainter.State.Error(
      painter = result.image?.asPainter(result.request.context, filterQuality),
      result = result,
    )
    else -> throw NoWhenBranchMatchedException()
  }
  updateState(state)
}

suspend fun FlowCollector<Any>.emitChannelFlow(
  channelFlow: ChannelFlow<Any>,
  scope: CoroutineScope,
) {
  // produceImpl starts the producer in the given scope. emitAll then forwards every element and
  // suspends until the channel closes.
  val fromChannel = channelFlow.produceImpl(scope)
  emitAll(fromChannel)
}

internal suspend fun StringResource.loadString(
    environment: ResourceEnvironment,
    resourceReader: DefaultAndroidResourceReader,
): String {
    // The wrapped function takes the reader before the environment, so the arguments are reordered
    // here.
    return app.torvozo.mpvrx.compat.loadString(this, resourceReader, environment)
}

suspend fun ReorderableCollectionItemScopeImpl.updateDragOffset(
    dragOffset: MutableState<Offset>,
    itemSize: State<IntSize>,
) {
    // Converts the pointer offset into item-local coordinates. For example, (300,500) minus an
    // item position of (100,400) gives (200,100). An 80x40 item then yields a start offset of
    // (240,120).
    val position = dragOffset.value - itemPositionProvider.invoke()
    // Drag starts from the centre of the item
    val offset =
        Offset(
            x = position.x + itemSize.value.width / 2f,
            y = position.y + itemSize.value.height / 2f,
        )
    // The drag is started for this item's key, so the state tracks which item moves.
    reorderableLazyCollectionState.onDragStart(key, offset)
}
