package app.torvozo.mpvrx.ui.browser.medialibrary

import app.torvozo.mpvrx.domain.media.model.Video

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts the work for the given video and preset in the background and reports success at once. */
fun CoroutineScope.launchModelVerification(
    viewModel: MediaLibraryViewModel,
    video: Video,
    presetId: String,
): Result<Unit> {
    // Success comes before the work runs; its exceptions reach the scope, not this Result.
    launch { viewModel.generateUploadReadyLandmarks(video, presetId) }
    return Result.success(Unit)
}
