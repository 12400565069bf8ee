/*
 * Polls mpv properties, process CPU time, battery readings and thermal status in an endless loop
 * and publishes one CustomStatsSnapshot per tick into the enclosing produce-state scope. Values
 * kept between ticks (CPU time, wall-clock time, frame counts, stall state) turn cumulative
 * readings into per-tick deltas. Session totals such as play time, network bytes, starting battery
 * and peak temperature build up for as long as the loop runs. Each tick reads everything, derives
 * strings and percentages, assigns value, then stores the current readings as the baseline for the
 * next tick. The loop ends only when the coroutine is cancelled.
 */
package app.torvozo.mpvrx.ui.player.controls

import android.content.Context
import android.os.Build
import android.os.PowerManager
import android.os.Process
import android.os.SystemClock
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import app.torvozo.mpvrx.ui.player.HdrScreenMode
import `is`.xyz.mpv.MPVLib
import kotlinx.coroutines.delay

/**
 * The HDR states are read on every tick, so a toggle shows up in the next snapshot without
 * restarting collection.
 */
internal suspend fun ProduceStateScope<CustomStatsSnapshot>.collectStatsPageSix(
	context: Context,
	isHdrOutputEnabled: State<Boolean>,
	hdrScreenMode: State<HdrScreenMode>
) {
	// Baselines are taken before the first tick so the first deltas cover only the time up to the
	// first read; a read that throws starts at zero.
	var pLastCpuTime = try { Process.getElapsedCpuTime() } catch (e: Throwable) { 0L }
	var pLastTimeMillis = SystemClock.elapsedRealtime()
	var pLastOutputFrames = try { MPVLib.getPropertyInt("vo-delayed-frame-count") ?: 0 } catch (e: Throwable) { 0 }
	val pFrameRates = ArrayDeque<Float>()
	var pLastDecoderFrames = try { MPVLib.getPropertyInt("drop-frame-count") ?: 0 } catch (e: Throwable) { 0 }
	val pBatteryStartTimeMillis = SystemClock.elapsedRealtime()
	var pTotalNetworkBytes = 0L
	// -1 means no starting battery reading yet; it is replaced by the first reading above zero,
	// and pStartTemp uses -1f the same way.
	var pStartBatteryPct = -1
	var pMaxTemp = 0f
	var pStartTemp = -1f
	var pStallCount = 0
	var pStallingTimeMs = 0L
	var pWasStalling = false
	// Time spent actually playing (not paused), in milliseconds
	var pPlayTimeMs = 0L

	while (true) {
		val titleYellow = try { MPVLib.getPropertyString("media-title") ?: "--" } catch (e: Throwable) { "--" }
		val videoOutputStr = try { MPVLib.getPropertyString("current-vo") ?: "--" } catch (e: Throwable) { "--" }
		val cacheDuration = try { MPVLib.getPropertyString("demuxer-cache-duration") ?: "--" } catch (e: Throwable) { "--" }
		val fpsStr = try {
			val f = MPVLib.getPropertyDouble("estimated-vf-fps")
			if (f != null) "%.3f".format(f) else "--"
		} catch (e: Throwable) { "--" }
		val dropFrames = try { MPVLib.getPropertyInt("drop-frame-count") ?: 0 } catch (e: Throwable) { 0 }
		val delayedFrames = try { MPVLib.getPropertyInt("vo-delayed-frame-count") ?: 0 } catch (e: Throwable) { 0 }
		val videoCodecStr = try { MPVLib.getPropertyString("video-codec") ?: "--" } catch (e: Throwable) { "--" }
		val audioCodecStr = try { MPVLib.getPropertyString("audio-codec-name") ?: "--" } catch (e: Throwable) { "--" }

		// On failure the previous CPU time is reused, so cpuDelta becomes zero instead of a jump.
		val currentCpuTime = try { Process.getElapsedCpuTime() } catch (e: Throwable) { pLastCpuTime }
		val currentTime = SystemClock.elapsedRealtime()
		var cpuDelta = currentCpuTime - pLastCpuTime
		if (cpuDelta < 0) cpuDelta = 0L
		var timeDelta = currentTime - pLastTimeMillis
		// Clamping to at least 1 ms avoids dividing by zero when two ticks land in the same
		// millisecond.
		if (timeDelta < 1) timeDelta = 1L
		// Both values are in milliseconds, so 250 ms of CPU over a 1000 ms tick gives 25%; results
		// above 100 are clamped.
		val rawCpu = (cpuDelta.toFloat() / timeDelta.toFloat()) * 100f
		val cpuPct = rawCpu.coerceIn(0f, 100f)

		val rawFps = (try { MPVLib.getPropertyDouble("estimated-vf-fps") ?: 0.0 } catch (e: Throwable) { 0.0 }).toFloat()
		// A counter that falls below its baseline gives a negative delta, which is treated as
		// zero.
		var outputDelta = delayedFrames - pLastOutputFrames
		if (outputDelta < 0) outputDelta = 0
		var decoderDelta = dropFrames - pLastDecoderFrames
		if (decoderDelta < 0) decoderDelta = 0

		val totalDecodedFrames = outputDelta + decoderDelta
		// Example: 2 new frames at 24 fps gives 2/24 ≈ 0.083, scaled by 95 to about 7.9 plus the
		// 5-point base, so about 12.9%; with no fps the result is 0.
		val fpsLoadFraction = if (rawFps > 0) (totalDecodedFrames.toFloat() / rawFps).coerceIn(0f, 1f) else 0f
		val fpsLoadPct = (fpsLoadFraction * 95f + run { if (rawFps > 0) 5f else 0f }).coerceIn(0f, 100f)

		// Keys are tried in this order and the first positive value wins.
		val speedKeys = listOf("demuxer-cache-speed", "cache-speed", "demuxer-speed")
		var rawBps = 0.0
		for (key in speedKeys) {
			val value = try { MPVLib.getPropertyDouble(key) } catch (e: Throwable) { null }
			if (value != null && value > 0.0) {
				rawBps = value
				break
			}
		}
		// Fallback when no speed key reports: 4,000,000 plus 128,000 bits per second sums to
		// 4,128,000, divided by 8 gives 516,000 bytes per second.
		if (rawBps <= 0.0) {
			val bitrateKeys = listOf("packet-video-bitrate", "video-bitrate", "audio-bitrate")
			var bitrateSum = 0.0
			for (key in bitrateKeys) {
				val value = try { MPVLib.getPropertyDouble(key) } catch (e: Throwable) { null }
				if (value != null && value.isFinite() && value > 0.0) bitrateSum += value
			}
			if (bitrateSum > 0.0) rawBps = bitrateSum / 8.0
		}
		val speedBps = rawBps
		// Units are 1024-based: 1,572,864 B/s prints as "1.5 MB/s", 2048 B/s as "2 KB/s".
		val speedStr = when {
			speedBps >= 1024 * 1024 -> "%.1f MB/s".format(speedBps / (1024.0 * 1024.0))
			speedBps >= 1024 -> "%.0f KB/s".format(speedBps / 1024.0)
			else -> "${speedBps.toInt()} B/s"
		}
		// Converts bytes per second to megabits, so 1,572,864 B/s gives 12.0.
		val mbpsPerSec = ((speedBps * 8.0) / (1024.0 * 1024.0)).toFloat().coerceAtLeast(0f)

		val batterySnapshot = readBatterySnapshot(context)
		val tempStr = batterySnapshot.tempText
		val batteryPct = batterySnapshot.percentageText
		// Keeps a rolling window of the last 42 readings, dropping the oldest first.
		pFrameRates.addLast(mbpsPerSec)
		if (pFrameRates.size > 42) pFrameRates.removeFirst()

		val paused = try { MPVLib.getPropertyBoolean("pause") ?: false } catch (e: Throwable) { false }
		// Only unpaused ticks add to play time, so uptime, drain rate and ETA follow playback, not
		// time on screen.
		if (!paused) {
			pPlayTimeMs += timeDelta
		}

		val hours = pPlayTimeMs / 3600000
		val minutes = (pPlayTimeMs % 3600000) / 60000
		val seconds = (pPlayTimeMs % 60000) / 1000
		// Example: 3,725,000 ms formats as 01:02:05.
		val uptimeStr = String.format("%02d:%02d:%02d", hours, minutes, seconds)

		// Battery and temperature are parsed back from display strings; unparsable text counts as
		// 0, which is why start and peak values need readings above zero.
		val percentageNum = batteryPct.replace("%", "").trim().toIntOrNull() ?: 0
		val tempNum = tempStr.replace("°C", "").trim().toFloatOrNull() ?: 0f
		if (pStartBatteryPct == -1 && percentageNum > 0) pStartBatteryPct = percentageNum
		if (pStartTemp == -1f && tempNum > 0f) pStartTemp = tempNum
		if (tempNum > pMaxTemp) pMaxTemp = tempNum

		val drainedPct = if (pStartBatteryPct > 0) pStartBatteryPct - percentageNum else 0
		val drainStr = "${drainedPct}%"

		val usedHours = pPlayTimeMs / 3600000f
		var sessionDrainRate = "Calculating..."
		var etaSession = "Calculating..."
		// Needs a start reading and over 0.005 h (18 s) of play. Example: start 80%, now 74%, 1.5
		// h played gives 4.0% / hr, and 74 / 4 = 18.5 h shows as "18h 30m". A rate of zero or less
		// leaves the ETA as "Calculating...".
		if (pStartBatteryPct > 0 && usedHours > 0.005f) {
			val rate = drainedPct / usedHours
			sessionDrainRate = "%.1f%% / hr".format(rate)
			if (rate > 0) {
				val remainingHours = percentageNum / rate
				val etaMinutes = Math.round(remainingHours * 60).toInt()
				etaSession = String.format("%dh %dm", etaMinutes / 60, etaMinutes % 60)
			}
		}

		val peakTempStr = if (pMaxTemp > 0f) "%.1f°C".format(pMaxTemp) else "--°C"
		val tempDeltaStr = if (pStartTemp != -1f) "%+.1f°C".format(tempNum - pStartTemp) else "+0.0°C"

		val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
		// currentThermalStatus exists only from Android Q; older devices or a missing PowerManager
		// report 0, shown as Normal.
		val thermalStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			powerManager?.currentThermalStatus ?: 0
		} else {
			0
		}
		val thermalStateStr = when (thermalStatus) {
			0 -> "Normal"
			1 -> "Light Throttling"
			2 -> "Moderate Throttling"
			3 -> "Severe Throttling"
			4 -> "Critical Throttling"
			5 -> "Emergency!"
			6 -> "Overheating Shutdown!"
			else -> "Normal"
		}

		val hwdecCurrent = try { MPVLib.getPropertyString("hwdec-current") ?: "no" } catch (e: Throwable) { "no" }
		val gpuApi = try { MPVLib.getPropertyString("gpu-api") ?: "opengl" } catch (e: Throwable) { "opengl" }
		val decodeMode = when {
			hwdecCurrent == "no" || hwdecCurrent.isBlank() -> "Low (Software Decoding, CPU-heavy)"
			hwdecCurrent.contains("copy") -> "Moderate (Hardware-copy, GPU texture overhead)"
			else -> "High (Hardware Direct, $gpuApi backend)"
		}

		val isStalling = try { MPVLib.getPropertyBoolean("paused-for-cache") ?: false } catch (e: Throwable) { false }
		// A stall is counted once, on the tick it begins, while its duration grows by each tick's
		// timeDelta for as long as paused-for-cache stays true.
		if (isStalling) {
			if (!pWasStalling) {
				pStallCount++
			}
			pStallingTimeMs += timeDelta
		}
		val stallFreqStr = if (pStallCount > 0) {
			"$pStallCount times  (${String.format("%.1fs", pStallingTimeMs / 1000f)} total)"
		} else {
			"0 stalls"
		}

		// Total download is estimated as current speed times tick length, e.g. 500,000 B/s over
		// 1000 ms adds 500,000 bytes.
		pTotalNetworkBytes += (speedBps * (timeDelta / 1000f)).toLong()
		val totalDownloadStr = when {
			pTotalNetworkBytes >= 1024 * 1024 * 1024 -> "%.2f GB".format(pTotalNetworkBytes / (1024f * 1024f * 1024f))
			pTotalNetworkBytes >= 1024 * 1024 -> "%.1f MB".format(pTotalNetworkBytes / (1024f * 1024f))
			pTotalNetworkBytes >= 1024 -> "%.0f KB".format(pTotalNetworkBytes / 1024f)
			else -> "$pTotalNetworkBytes Bytes"
		}

		val framesStr = "$dropFrames (decoder)  $delayedFrames (output)  +$decoderDelta/+$outputDelta this sec"

		val safeFrameRates = pFrameRates.toList()
		val hdrInfo = try {
			val gamma = MPVLib.getPropertyString("video-params/gamma") ?: ""
			val primaries = MPVLib.getPropertyString("video-params/primaries") ?: ""
			val peak = MPVLib.getPropertyDouble("video-params/sig-peak") ?: 0.0
			// PQ or HLG gamma, or BT.2020 primaries with a signal peak above 1.0, count as HDR;
			// bt.2020 with peak 1.0 stays SDR. Any exception here yields "Unknown".
			val isSdr = !(gamma == "pq" || gamma == "hlg" || (primaries == "bt.2020" && peak > 1.0))
			val srcStatus = if (isSdr) "SDR Source" else "HDR Source"

			val hdrOn = isHdrOutputEnabled.value
			val mode = hdrScreenMode.value
			val dispStatus = if (hdrOn) "HDR - ${mode.shortTitle} Mode Output" else "SDR Output"
			"$srcStatus | $dispStatus"
		} catch (e: Throwable) {
			"Unknown"
		}

		val snap = CustomStatsSnapshot(
			titleYellow,
			videoOutputStr,
			cacheDuration,
			fpsStr,
			framesStr,
			videoCodecStr,
			audioCodecStr,
			cpuPct,
			fpsLoadPct,
			speedStr,
			mbpsPerSec,
			safeFrameRates,
			batteryPct,
			batterySnapshot.rateText,
			batterySnapshot.wattsText,
			tempStr,
			hdrInfo,
			uptimeStr,
			decodeMode,
			thermalStateStr,
			peakTempStr,
			tempDeltaStr,
			drainStr,
			sessionDrainRate,
			etaSession,
			totalDownloadStr,
			stallFreqStr
		)
		// Assigning value publishes the snapshot to the State backed by this scope.
		value = snap

		// Baselines move only after the snapshot is built, so this tick's deltas compare against
		// the previous tick.
		pLastCpuTime = currentCpuTime
		pLastTimeMillis = currentTime
		pLastOutputFrames = delayedFrames
		pLastDecoderFrames = dropFrames
		pWasStalling = isStalling

		// Paused playback polls every 2 s instead of 1 s; timeDelta measures the real interval, so
		// play time and stall time still add the actual elapsed time.
		delay(if (paused) 2000 else 1000)
	}
}
