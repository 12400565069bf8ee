/*
 * Runs one of eighteen player actions on a PlayerViewModel, picked by the integer id given at
 * construction, each time it is invoked. Id 0 returns an app-private SharedPreferences store, id 1
 * a stored seek duration and id 2 the InputMethodManager. The other ids act on the player:
 * stepping frames through mpv keypresses, setting A/B loop points, starting subtitle generation,
 * cancelling a translation, resetting the media-search selection and changing the ambient mode or
 * preset. Ids 0, 2, 9 and 10 cast model.host to PlayerActivity and throw ClassCastException if the
 * host is any other type.
 */
package app.torvozo.mpvrx.ui.player

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.torvozo.mpvrx.repository.ai.SubtitleGenerationService
import `is`.xyz.mpv.MPVLib
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PlayerViewModelExternalSyntheticLambda0(
    private val model: PlayerViewModel,
    private val classId: Int,
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        // Any id outside 0–17, negative ones included, falls to the final else branch and applies
        // the strongest ambient preset.
        return when (classId) {
            0 ->
                (model.host as PlayerActivity).getSharedPreferences(
                    "intro_marker_cache",
                    android.content.Context.MODE_PRIVATE,
                )

            // Returns the preference's current stored value, not the preference object.
            1 -> model.gesturePreferences.doubleTapToSeekDuration.get()
            2 ->
                (model.host as PlayerActivity).getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
            3 -> {
                // The mpv command runs on the IO dispatcher, but the timer reset below runs at
                // once on the calling thread, before the keypress has been handled. In mpv's
                // default key bindings "." steps one frame forward.
                model.viewModelScope.launch(Dispatchers.IO) {
                    MPVLib.command(arrayOf("keypress", "."))
                }
                model.resetFrameNavigationTimer()
            }
            4 -> {
                // Toggles point A. If A is set, it is cleared and mpv's ab-loop-a is set to "no".
                // Otherwise the current time-pos becomes A. If mpv reports no position, nothing
                // changes.
                if (model._abLoopState.value.a != null) {
                    model._abLoopState.update { it.copy(a = null) }
                    MPVLib.setPropertyString("ab-loop-a", "no")
                } else {
                    MPVLib.getPropertyDouble("time-pos")?.let { position ->
                        model._abLoopState.update { it.copy(a = position) }
                        MPVLib.setPropertyDouble("ab-loop-a", position)
                    }
                }
            }
            5 -> model.setVideoZoom(0f)
            // The loop is cleared before the panel's expanded flag is flipped, so expanding or
            // collapsing the panel always discards both points.
            6 -> {
                model.clearABLoop()
                model._abLoopState.update { it.copy(isExpanded = !it.isExpanded) }
            }
            7 -> {
                // Point B follows the same toggle rules as point A, using mpv's ab-loop-b
                // property.
                if (model._abLoopState.value.b != null) {
                    model._abLoopState.update { it.copy(b = null) }
                    MPVLib.setPropertyString("ab-loop-b", "no")
                } else {
                    MPVLib.getPropertyDouble("time-pos")?.let { position ->
                        model._abLoopState.update { it.copy(b = position) }
                        MPVLib.setPropertyDouble("ab-loop-b", position)
                    }
                }
            }
            8 -> {
                model.viewModelScope.launch(Dispatchers.IO) {
                    // In mpv's default bindings "," steps one frame backward.
                    MPVLib.command(arrayOf("keypress", ","))
                }
                model.resetFrameNavigationTimer()
            }
            9 -> {
                val activity = model.host as PlayerActivity
                val currentFile = activity.currentPlayableUri ?: activity.intent?.dataString
                val videoUri =
                    currentFile?.takeIf { it.isNotBlank() }?.let { path ->
                        if (path.startsWith("/")) {
                            Uri.fromFile(File(path))
                        } else {
                            Uri.parse(path)
                        }
                    }

                if (videoUri == null) {
                    model.showToast("Could not find current video path")
                } else {
                    val langCode =
                        null
                            ?: run {
                                val sttLang = model.aiPreferences.sttLanguage.get()
                                sttLang.ifBlank { "en" }
                            }
                    val format =
                        null
                            ?: model.aiPreferences.subtitleGenerationOutputFormat.get()
                    // Generation runs on viewModelScope, so it is cancelled if the ViewModel is
                    // cleared.
                    model.viewModelScope.launch(Dispatchers.IO) {
                        SubtitleGenerationService.generateFromVideo(
                            model,
                            videoUri,
                            langCode,
                            format,
                        )
                    }
                }
            }
            10 -> {
                // Cancels the job, then puts every translation state flow back to its idle value.
                model.translationJob?.cancel()
                model.translationJob = null
                model._isTranslatingSub.value = false
                model._translatingTrackId.value = null
                model._translatingTrackName.value = ""
                model._translationProgress.value = 0f
                model._translationStatus.value = ""

                // Delete the cached translation files on disk
                val activity = model.host as PlayerActivity
                val translationCacheDir =
                    java.io.File(activity.filesDir, "ai_translation_cache")
                if (translationCacheDir.exists()) {
                    // listFiles removes only the direct children. Deleting the directory succeeds
                    // only once it is empty.
                    translationCacheDir.listFiles()?.forEach { it.delete() }
                    translationCacheDir.delete()
                }

                model.showToast("Translation cancelled")
            }
            11 -> {
                model._isOnlineSectionExpanded.update { !it }
            }
            12 -> {
                // Clears the show, season and episode selections together with the search results,
                // so no stale episode stays selected under an empty show.
                model._selectedTvShow.value = null
                model._selectedSeason.value = null
                model._seasonEpisodes.update { emptyList() }
                model._selectedEpisode.value = null
                model._mediaSearchResults.update { emptyList() }
            }
            13 -> model.applyAmbientProfileEco()
            14 -> model.updateAmbientVisualMode(AmbientVisualMode.GLOW)
            15 -> model.updateAmbientVisualMode(AmbientVisualMode.FRAME_EXTEND)
            16 ->
                when (model._ambientVisualMode.value) {
                    AmbientVisualMode.GLOW -> {
                        // Ids 16, 17 and else are three glow presets of increasing strength. For
                        // example, blur goes from 8 to 18 to 24 px and overlayIntensity from 0.3
                        // to 0.55 to 0.7. In frame-extend mode they map to the fast, balanced and
                        // high-quality presets.
                        model.updateAmbientParams(
                            blurRadiusPx = 8,
                            saturation = 0.15f,
                            brightness = 1.2f,
                            colorShift = 1.0f,
                            edgeFeather = 0f,
                            overlayIntensity = 0.3f,
                            overlayColorShift = 0f,
                            overlayBrightness = 1.2f,
                            overlaySaturation = 0.8f,
                        )
                    }
                    AmbientVisualMode.FRAME_EXTEND -> {
                        model.applyFrameExtendPreset(frameExtendFast)
                    }
                }
            17 ->
                when (model._ambientVisualMode.value) {
                    AmbientVisualMode.GLOW -> {
                        model.updateAmbientParams(
                            blurRadiusPx = 18,
                            saturation = 0.28f,
                            brightness = 1.45f,
                            colorShift = 1.25f,
                            edgeFeather = 0f,
                            overlayIntensity = 0.55f,
                            overlayColorShift = 0f,
                            overlayBrightness = 1.7f,
                            overlaySaturation = 1.0f,
                        )
                    }
                    AmbientVisualMode.FRAME_EXTEND -> {
                        model.applyFrameExtendPreset(frameExtendBalanced)
                    }
                }
            else ->
                when (model._ambientVisualMode.value) {
                    AmbientVisualMode.GLOW -> {
                        model.updateAmbientParams(
                            blurRadiusPx = 24,
                            saturation = 0.35f,
                            brightness = 1.5f,
                            colorShift = 1.3f,
                            edgeFeather = 0f,
                            overlayIntensity = 0.7f,
                            overlayColorShift = 0f,
                            overlayBrightness = 1.8f,
                            overlaySaturation = 1.0f,
                        )
                    }
                    AmbientVisualMode.FRAME_EXTEND -> {
                        model.applyFrameExtendPreset(frameExtendHighQuality)
                    }
                }
        }
    }
}
