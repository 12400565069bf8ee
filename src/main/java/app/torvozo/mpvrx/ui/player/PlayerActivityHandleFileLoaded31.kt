/*
 * A suspend block whose classId selects one of five steps run against the activity and mpv. It can
 * apply the default zoom, publish the media title and duration to the media session and background
 * service, or reapply Anime4K shaders and restart HDR output and ambient mode. Cases 2 and 3
 * perform these same shader steps. Any other classId returns the player's videoOutAspect. No
 * branch suspends; each returns directly from invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.torvozo.mpvrx.ui.player

import `is`.xyz.mpv.MPVLib
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * classId is passed on to create, so every copy keeps the same step.
 */
class PlayerActivityHandleFileLoaded31(
    val activity: PlayerActivity,
    completion: Continuation<Any?>?,
    val classId: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PlayerActivityHandleFileLoaded31(activity, completion as Continuation<Any?>, classId)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as PlayerActivityHandleFileLoaded31).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(param: Result<Any?>): Any? {
        when (classId) {
            0 -> {
                // The zoom is read once, and that same value goes to both mpv and the view model,
                // keeping them in sync.
                val zoomFactor = activity.playerPreferences.defaultVideoZoom.get().toFloat()
                MPVLib.setPropertyDouble("video-zoom", zoomFactor.toDouble())
                activity.viewModel.setVideoZoom(zoomFactor)
                return Unit
            }
            1 -> {
                MPVLib.setPropertyString("force-media-title", activity.fileName)
                activity.viewModel.setMediaTitle(activity.fileName)

                val duration = MPVLib.getPropertyDouble("duration")
                // mpv reports duration in seconds, and toLong truncates after scaling: 12.3456 s
                // gives 12345 ms. An unknown (null) duration is sent as 0.
                val durationMs = if (duration != null) (duration * 1000.0).toLong() else 0L
                activity.updateMediaSessionMetadata(durationMs, activity.fileName)
                // The background service is synced only after the session metadata has been
                // updated.
                activity.syncBackgroundPlaybackService(true)
                return Unit
            }
            2 -> {
                // A null vo or gpu-api is passed to the shader setup as an empty string.
                val videoVo = MPVLib.getPropertyString("vo") ?: ""
                val gpuApi = MPVLib.getPropertyString("gpu-api")
                activity.player.applyAnime4KShaders(videoVo, gpuApi ?: "")
                activity.viewModel.restartHdrScreenOutputAndAmbientIfActive()
                return Unit
            }
            3 -> {
                val videoVo = MPVLib.getPropertyString("vo") ?: ""
                val gpuApi = MPVLib.getPropertyString("gpu-api")
                activity.player.applyAnime4KShaders(videoVo, gpuApi ?: "")
                activity.viewModel.restartHdrScreenOutputAndAmbientIfActive()
                return Unit
            }
            else -> {
                // Unlike the other branches, this one yields the aspect value as the block's
                // result instead of Unit.
                return activity.player.videoOutAspect
            }
        }
    }
}
