/*
 * Routes one-argument callbacks from the player sheets to PlayerViewModel, with kind choosing both
 * the action and the cast applied to the argument. Branches cover online subtitle download and
 * search, progress for subtitle generation and translation, showing sheets and panels, chapter and
 * aspect changes, playlist selection, and ambient and frame-extend tuning. Several branches write
 * the view model's underscore-prefixed state holders directly, and suspending work is launched in
 * viewModelScope.
 */
package app.torvozo.mpvrx.ui.player.controls

import androidx.lifecycle.viewModelScope
import app.torvozo.mpvrx.repository.ai.AiService
import app.torvozo.mpvrx.repository.ai.SubtitleGenerationProgress
import app.torvozo.mpvrx.repository.subtitle.OnlineSubtitle
import app.torvozo.mpvrx.repository.wyzie.WyzieEpisode
import app.torvozo.mpvrx.repository.wyzie.WyzieSeason
import app.torvozo.mpvrx.repository.wyzie.WyzieTmdbResult
import app.torvozo.mpvrx.ui.player.Panels
import app.torvozo.mpvrx.ui.player.PlayerActivity
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.player.Sheets
import app.torvozo.mpvrx.ui.player.VideoAspect
import app.torvozo.mpvrx.ui.player.controls.components.sheets.PlaylistItem
import app.torvozo.mpvrx.utils.media.MediaInfoParser
import `is`.xyz.mpv.MPVLib
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class `PlayerSheetsKt$$ExternalSyntheticLambda3`(
    val model: PlayerViewModel,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val subtitle = p1 as OnlineSubtitle
                // Because it runs in viewModelScope, the download is cancelled if the view model
                // is cleared before it finishes.
                model.viewModelScope.launch {
                    model.downloadAndLoadSubtitle(subtitle)
                }
            }
            1 -> {
                val progressEvent = p1 as SubtitleGenerationProgress
                model._subtitleGenerationProgress.value = progressEvent.progress
                model._subtitleGenerationStatus.value = progressEvent.stage
            }
            2 -> {
                val progress = p1 as AiService.SubtitleTranslationProgress
                model._translationProgress.value = progress.progress
                val status = if (progress.isResuming) "Resuming" else "Translating"
                // For example, isResuming false with 3 of 10 chunks done gives "Translating 3/10",
                // and a resumed run shows "Resuming 3/10".
                model._translationStatus.value = "$status ${progress.completedChunks}/${progress.totalChunks}"
            }
            3 -> {
                val sheet = p1 as Sheets
                // A sheet and a panel are not left open together through this path: opening a
                // sheet hides the controls and closes any panel, while Sheets.None brings the
                // controls back.
                model.sheetShown.update { sheet }
                if (sheet == Sheets.None) {
                    model.showControls()
                } else {
                    model.hideControls()
                    model.panelShown.update { Panels.None }
                }
            }
            4 -> {
                val panel = p1 as Panels
                // Mirrors the sheet branch: a panel other than None hides the controls and closes
                // the sheet.
                model.panelShown.update { panel }
                if (panel == Panels.None) {
                    model.showControls()
                } else {
                    model.hideControls()
                    model.sheetShown.update { Sheets.None }
                }
            }
            5 -> {
                val id = p1 as Int
                MPVLib.setPropertyInt("chapter", id)
                model.unpause()
            }
            6 -> {
                val aspect = p1 as Double
                // A negative ratio means a reset to Fit; for example, -1.0 selects
                // VideoAspect.Fit, while 2.35 becomes a custom ratio.
                if (aspect < 0) {
                    model.changeVideoAspect(VideoAspect.Fit, true)
                } else {
                    model.setCustomAspectRatio(aspect, true)
                }
            }
            7 -> {
                val playlistItem = p1 as PlaylistItem
                val activity = model.host as? PlayerActivity
                val index = playlistItem.index
                // The item loads only when the host is a PlayerActivity and the index lies inside
                // its playlist; otherwise the selection is ignored.
                if (activity != null && index >= 0 && index < (activity.playlist).size) {
                    activity.loadPlaylistItem(index)
                }
            }
            8 -> {
                val result = p1 as WyzieTmdbResult
                // Earlier media and subtitle results are cleared before the new lookup, so old
                // entries are not shown with the new ones.
                model._mediaSearchResults.value = emptyList<WyzieTmdbResult>()
                model._onlineSubtitleSearchResults.value = emptyList<OnlineSubtitle>()
                val parsedInfo = MediaInfoParser.parse(model.currentMediaTitle)
                // TV results go through season selection, using the season and episode parsed from
                // the current title. Other results search directly by title, taking the result's
                // year or, when that is absent, the parsed year.
                if (result.mediaType == "tv") {
                    model.viewModelScope.launch {
                        model.selectSeason(result.id, parsedInfo.season, parsedInfo.episode)
                    }
                } else {
                    val searchTitle = result.title
                    model.searchSubtitles(searchTitle, null, null, result.releaseYear ?: parsedInfo.year, result.id)
                }
            }
            9 -> model.selectSeason(p1 as WyzieSeason, null)
            10 -> {
                val episode = p1 as WyzieEpisode
                model._selectedEpisode.value = episode
                val tvShow = model._selectedTvShow.value
                // The search uses the selected show's name and id when a show is set, and
                // otherwise the current media title with no id.
                val title = tvShow?.name ?: model.currentMediaTitle
                model.searchSubtitles(title, episode.season_number, episode.episode_number, null, tvShow?.id)
            }
            // Kinds 11 to 18 and 22 tune ambient parameters, while 19 to 21 and any kind above 22
            // adjust frame extension, so callers must keep these numbers matched to the sliders
            // they wire.
            11 -> model.updateAmbientParams(ambientRadius = p1 as Float)
            12 -> model.updateAmbientParams(brightness = p1 as Float)
            13 -> model.updateAmbientParams(ambientBorderThickness = p1 as Int)
            14 -> model.updateAmbientParams(cornerRadius = p1 as Float)
            15 -> model.updateAmbientParams(glowIntensity = p1 as Float)
            16 -> model.updateAmbientParams(innerBorderThickness = p1 as Float)
            17 -> model.updateAmbientParams(ambientRotation = p1 as Float)
            18 -> model.updateAmbientParams(scaleX = p1 as Float)
            19 -> model.updateFrameExtendParams(top = p1 as Float)
            20 -> model.updateFrameExtendParams(bottom = p1 as Float)
            21 -> model.updateFrameExtendParams(left = p1 as Float)
            22 -> model.updateAmbientParams(scaleY = p1 as Float)
            else -> model.updateFrameExtendParams(right = p1 as Float)
        }
    }
}
