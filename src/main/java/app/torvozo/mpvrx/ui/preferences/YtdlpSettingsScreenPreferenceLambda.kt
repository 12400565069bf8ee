/*
 * Turns a settings control's new value into a write on one yt-dlp preference, chosen by classId,
 * with the value cast to that preference's type. Codec, HDR and container choices also call
 * YtdlpSettingsScreen.updateFormatString once the new value has been stored.
 */
package app.torvozo.mpvrx.ui.preferences

import app.torvozo.mpvrx.preferences.YtdlPreferences

@Suppress("ktlint:standard:function-naming", "ktlint:standard:max-line-length", "ktlint:standard:parameter-list-wrapping")
class YtdlpSettingsScreenPreferenceLambda(
	val preferences: YtdlPreferences,
	val classId: Int,
) : Function1<Any?, Unit> {
	/**
	 * A value of the wrong type for the selected classId throws ClassCastException before any
	 * preference is written.
	 */
	override fun invoke(p1: Any?) {
		when (classId) {
			0 -> {
				val value = p1 as kotlin.Boolean
				preferences.writeSubs.set(value)
			}

			1 -> {
				val value = p1 as kotlin.Boolean
				preferences.writeAutoSubs.set(value)
			}

			2 -> {
				val value = p1 as app.torvozo.mpvrx.ui.player.ytdlp.YtdlPlaylistMode
				preferences.playlistMode.set(value)
			}

			3 -> {
				val value = p1 as kotlin.Boolean
				preferences.geoBypass.set(value)
			}

			4 -> {
				val value = p1 as kotlin.Boolean
				preferences.liveFromStart.set(value)
			}

			5 -> {
				val value = p1 as app.torvozo.mpvrx.ui.player.ytdlp.YtdlCodecPreference
				preferences.codecPreference.set(value)
				// preferH264 is kept in step: true only for H264, and false for every other codec
				// choice.
				preferences.preferH264.set(value == app.torvozo.mpvrx.ui.player.ytdlp.YtdlCodecPreference.H264)
				// Called after the writes, so it receives preferences that already hold the new
				// choice.
				YtdlpSettingsScreen.updateFormatString(preferences)
			}

			6 -> {
				val value = p1 as app.torvozo.mpvrx.ui.player.ytdlp.YtdlHdrPreference
				preferences.hdrPreference.set(value)
				YtdlpSettingsScreen.updateFormatString(preferences)
			}

			else -> {
				val value = p1 as app.torvozo.mpvrx.ui.player.ytdlp.YtdlContainerPreference
				preferences.containerPreference.set(value)
				YtdlpSettingsScreen.updateFormatString(preferences)
			}
		}
		return Unit
	}
}
