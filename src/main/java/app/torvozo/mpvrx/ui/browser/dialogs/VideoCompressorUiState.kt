/*
 * Holds the immutable state of a video compression dialog: source metadata, compression and queue
 * progress, output results and the chosen encoding settings. The derived properties are recomputed
 * from the fields on every read, so a `copy()` with changed settings changes them at once.
 * `targetBitrate` fits a video bitrate to the size budget, `minBitrate` gives a floor from height,
 * codec and frame rate, and `minimumSizeMb` turns that floor plus audio into the smallest
 * reachable file size. `autoAdjust` probes `minimumSizeMb` on copies to step settings down until
 * the target fits, then optionally back up.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import android.net.Uri
import app.torvozo.mpvrx.domain.media.model.Video
import java.util.Locale

data class VideoCompressorUiState(
    val sourceVideo: Video? = null,
    val sourceUri: Uri? = null,
    val originalSize: Long = 0,
    val originalWidth: Int = 0,
    val originalHeight: Int = 0,
    val originalBitrate: Int = 0,
    val originalAudioBitrate: Int = 0,
    val originalFps: Float = 30f,
    val durationMs: Long = 0,
    val originalDate: Long? = null,
    val originalName: String? = null,
    val isCompressing: Boolean = false,
    val progress: Float = 0f,
    val currentItemProgress: Float = 0f,
    val progressAvailable: Boolean = false,
    val compressedUri: Uri? = null,
    val compressedSize: Long = 0,
    val currentOutputSize: Long = 0,
    val error: String? = null,
    val errorLog: String? = null,
    val queueSize: Int = 1,
    val currentQueueIndex: Int = 0,
    val completedCount: Int = 0,
    val saveMode: VideoCompressorSaveMode = VideoCompressorSaveMode.CURRENT_FOLDER,
    val destinationDisplayPath: String = "",
    val savedOutputPaths: List<String> = emptyList(),
    val activePreset: VideoCompressionPreset = VideoCompressionPreset.HIGH,
    val targetSizeMb: Float = 10f,
    val videoCodec: String = "video/hevc",
    val targetResolutionHeight: Int = 0, // 0 = original
    val targetFps: Int = 0, // 0 = original
    val supportedCodecs: List<String> = emptyList(),
    val appInfoVersion: String = "1.4.1-final",
    val showBitrate: Boolean = false,
    val useMbps: Boolean = false,
    val preserveMetadata: Boolean = false,
    val removeAudio: Boolean = false,
    val audioBitrate: Int = 128000, // Default 128kbps
    val warnings: List<String> = emptyList(),
) {
    val isBatch: Boolean get() = queueSize > 1

    // Empty unless `showBitrate` is set. Mbps uses one decimal with a US locale so the separator
    // is always a dot, and kbps uses integer division, e.g. 2,400,000 shows as "2.4 Mbps" or "2400
    // kbps".
    val formattedBitrate: String
        get() =
            if (!showBitrate) {
                ""
            } else if (useMbps) {
                String.format(Locale.US, "%.1f Mbps", targetBitrate / 1_000_000f)
            } else {
                "${targetBitrate / 1000} kbps"
            }

    // Also empty when the source bitrate is unknown, meaning zero or negative.
    val formattedOriginalBitrate: String
        get() =
            if (!showBitrate || originalBitrate <= 0) {
                ""
            } else if (useMbps) {
                String.format(Locale.US, "%.1f Mbps", originalBitrate / 1_000_000f)
            } else {
                "${originalBitrate / 1000} kbps"
            }

    // Example: 10 MB over 60 s with 128 kbps audio gives 83,886,080 total bits, minus 7,680,000
    // for audio and 2,087,321.6 for overhead. That leaves 74,118,758.4 bits, or 1,235,312 bps,
    // which stays above the 1080p HEVC floor of 1,050,000.
    val targetBitrate: Int
        get() {
            val durationSec = if (durationMs > 0) durationMs / 1000.0 else 0.0
            // Without a known duration no budget can be spread, so a fixed 2 Mbps is returned.
            if (durationSec <= 0.0) return 2_000_000

            val targetTotalBits = targetSizeMb * 8.0 * 1024.0 * 1024.0
            // An audio bitrate of 0 is budgeted as 256 kbps rather than as free.
            val audioUsage = if (removeAudio) 0.0 else (if (audioBitrate == 0) 256_000.0 else audioBitrate.toDouble()) * durationSec

            // Container overhead is estimated as 409,600 bits plus 2% of the whole budget.
            val overhead = 409_600.0 + 0.02 * targetTotalBits

            val availableForVideo = targetTotalBits - audioUsage - overhead
            // When audio and overhead leave less than 10% of the budget, video still gets that
            // 10%, so the result can overshoot the requested size.
            val safeMinimum = targetTotalBits * 0.1

            var calculated = ((if (availableForVideo < safeMinimum) safeMinimum else availableForVideo) / durationSec).toLong()
            val minFloor = minBitrate

            val maxCap = if (originalBitrate > 0) originalBitrate.toLong() else Long.MAX_VALUE
            // The floor is applied before the cap, so a source bitrate below the floor still wins
            // and the output never exceeds the source bitrate.
            if (calculated < minFloor) calculated = minFloor

            return if (calculated > maxCap) maxCap.toInt() else calculated.toInt()
        }

    // Example: 720p HEVC at 60 fps gives 1,000,000 × 0.70 = 700,000, then × 1.5 = 1,050,000 bps.
    val minBitrate: Long
        get() {
            val targetH = if (targetResolutionHeight > 0) targetResolutionHeight else originalHeight
            val baseMin =
                when {
                    targetH >= 2160 -> 4_000_000L
                    targetH >= 1440 -> 2_500_000L
                    targetH >= 1080 -> 1_500_000L
                    targetH >= 720 -> 1_000_000L
                    targetH >= 480 -> 500_000L
                    targetH >= 360 -> 350_000L
                    else -> 200_000L
                }
            // Codecs are matched by MIME type. Any codec other than HEVC or AV1 keeps the full
            // base floor.
            val codecAdjusted = when (videoCodec) {
                "video/hevc" -> (baseMin * 0.70f).toLong()
                "video/av01" -> (baseMin * 0.60f).toLong()
                else -> baseMin
            }
            val fps = if (targetFps > 0) targetFps.toFloat() else originalFps
            // Only frame rates above 45 raise the floor, so 30 and 45 fps share it.
            val fpsFactor = if (fps > 45f) 1.5f else 1.0f

            return (codecAdjusted * fpsFactor).toLong()
        }

    // Example: 60 s at 128 kbps audio with a 1,050,000 bps floor gives 70,680,000 bits, or about
    // 8.43 MB. Container overhead is not counted here, unlike in `targetBitrate`.
    val minimumSizeMb: Float
        get() {
            if (durationMs <= 0) return 0.1f
            val durationSec = durationMs / 1000f
            val audioBps = if (removeAudio) 0f else (if (audioBitrate == 0) 256_000f else audioBitrate.toFloat())
            val audioBits = audioBps * durationSec
            val minVideoBitsPS = minBitrate.toFloat()
            val videoBits = minVideoBitsPS * durationSec
            val totalBits = audioBits + videoBits
            return (totalBits / 8f) / (1024f * 1024f)
        }

    // Returns an adjusted copy and leaves the receiver unchanged. `currentRemoveAudio` only
    // decides whether audio steps are tried; the size math still reads the `removeAudio` field.
    // `allowResDrop` gates only the upgrade phase.
    fun autoAdjust(
        targetMb: Float,
        currentRemoveAudio: Boolean,
        allowResDrop: Boolean,
    ): VideoCompressorUiState {
        var current = this
        var iterations = 0
        val MAX_ITERATIONS = 20

        // Lower frame rate, audio bitrate and resolution until the minimum size fits the target
        while (current.minimumSizeMb > targetMb && iterations < MAX_ITERATIONS) {
            iterations++
            val targetFps: Int = if (current.targetFps > 0) current.targetFps else current.originalFps.toInt()

            if (targetFps > 30) {
                current = current.copy(targetFps = 30)
                continue
            }

            // `camera` is true when this pass lowered audio. Audio first drops to 128 kbps, and
            // only drops to 64 kbps while the floor is still more than 1.5× the target.
            val camera =
                when {
                    currentRemoveAudio -> false
                    current.audioBitrate > 128_000 -> {
                        current = current.copy(audioBitrate = 128_000)
                        true
                    }
                    current.audioBitrate > 64_000 && current.minimumSizeMb > 1.5f * targetMb -> {
                        current = current.copy(audioBitrate = 64_000)
                        true
                    }
                    else -> false
                }
            if (camera) continue

            // Drops one rung on the 2160/1440/1080/720/480/360/240 ladder; heights of 240 or less
            // have no lower rung.
            val targetH = if (current.targetResolutionHeight > 0) current.targetResolutionHeight else current.originalHeight
            val nextTargetH: Int? =
                when {
                    targetH > 2160 -> 2160
                    targetH > 1440 -> 1440
                    targetH > 1080 -> 1080
                    targetH > 720 -> 720
                    targetH > 480 -> 480
                    targetH > 360 -> 360
                    targetH > 240 -> 240
                    else -> null
                }
            if (nextTargetH != null && nextTargetH < targetH) {
                current = current.copy(targetResolutionHeight = nextTargetH)
                continue
            }

            // The 30 to 24 fps step is taken only after resolution can no longer drop.
            if (targetFps > 24) {
                current = current.copy(targetFps = 24)
                continue
            }

            break
        }

        // Raise resolution, frame rate and audio bitrate again as long as the target still fits
        if (allowResDrop) {
            var upgradeIterations = 0
            while (true) {
                val originalFps = current.originalFps
                val originalH = current.originalHeight
                if (upgradeIterations >= MAX_ITERATIONS) break
                upgradeIterations++
                var changed = false
                val targetH = if (current.targetResolutionHeight > 0) current.targetResolutionHeight else originalH
                if (targetH < originalH) {
                    val candidate =
                        when {
                            targetH < 360 -> 360
                            targetH < 480 -> 480
                            targetH < 720 -> 720
                            targetH < 1080 -> 1080
                            targetH < 1440 -> 1440
                            targetH < 2160 -> 2160
                            else -> originalH
                        }
                    val actualTarget = if (candidate > originalH) originalH else candidate
                    // Reaching the source height is stored as 0, which means original, e.g. source
                    // 1080 and target 720 step to 1080 and are stored as 0.
                    val next = if (actualTarget >= originalH) 0 else actualTarget

                    val temp = current.copy(targetResolutionHeight = next)
                    if (temp.minimumSizeMb <= targetMb) {
                        current = temp
                        changed = true
                    }
                }

                if (!changed) {
                    val targetFps = if (current.targetFps > 0) current.targetFps else originalFps.toInt()
                    val originalFpsInt = originalFps.toInt()
                    if (targetFps < originalFpsInt) {
                        val fpsCandidate =
                            when {
                                // Below 30 fps the rate rises to 30, otherwise straight to the
                                // source rate, which is stored as 0. Source 60 fps goes 24 → 30 →
                                // 0.
                                targetFps < 30 -> 30
                                else -> originalFpsInt
                            }
                        val next = if (fpsCandidate >= originalFpsInt) 0 else fpsCandidate
                        val temp = current.copy(targetFps = next)
                        if (temp.minimumSizeMb <= targetMb) {
                            current = temp
                            changed = true
                        }
                    }
                }

                if (!changed) {
                    if (!currentRemoveAudio) {
                        var sourceAudio = current.originalAudioBitrate
                        // An unknown source audio bitrate is treated as a 320 kbps ceiling.
                        if (sourceAudio <= 0) sourceAudio = 320_000

                        if (current.audioBitrate < sourceAudio) {
                            // Steps through 64, 128, 192 and 320 kbps, clamped to the source. A
                            // 160 kbps source at 128 kbps goes to 192 kbps, clamped to 160 kbps.
                            val audioCandidate =
                                when {
                                    current.audioBitrate < 64_000 -> 64_000
                                    current.audioBitrate < 128_000 -> 128_000
                                    current.audioBitrate < 192_000 -> 192_000
                                    current.audioBitrate >= 320_000 -> sourceAudio
                                    else -> 320_000
                                }
                            val actualAudio = if (audioCandidate > sourceAudio) sourceAudio else audioCandidate
                            val temp = current.copy(audioBitrate = actualAudio)
                            if (temp.minimumSizeMb <= targetMb) {
                                current = temp
                                changed = true
                            }
                        }
                    }
                }

                if (!changed) break
            }
        }

        return current
    }
}
