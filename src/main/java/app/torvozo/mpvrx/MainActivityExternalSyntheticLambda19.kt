/*
 * Bundles many small callbacks into one class: a numeric classId picks which behaviour invoke
 * runs, and target holds the single object that behaviour needs, cast back to its expected type
 * only when invoke is called. Most branches render Compose UI, such as a whole screen, a list
 * label, an icon or a settings card, by forwarding the composer and change flags to a composable
 * lambda through runComposable. Two branches are plain functions instead: one compares two RectF
 * values through a wrapped predicate and returns its Boolean, the other writes a metadata scan
 * progress string into a view model. The audio and subtitle branches read and write mpv properties
 * through MPVLib and store defaults through preference objects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx

import kotlin.math.roundToInt
import android.graphics.RectF
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation3.scene.Scene
import androidx.navigation3.scene.SinglePaneScene
import app.torvozo.mpvrx.database.entities.PlaylistEntity
import app.torvozo.mpvrx.preferences.AudioPreferences
import app.torvozo.mpvrx.preferences.SubtitleJustification
import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.repository.wyzie.WyzieEpisode
import app.torvozo.mpvrx.repository.wyzie.WyzieSeason
import app.torvozo.mpvrx.ui.browser.MainScreen
import app.torvozo.mpvrx.ui.browser.dialogs.ViewModeOption
import app.torvozo.mpvrx.ui.browser.dialogs.VisibilityToggle
import app.torvozo.mpvrx.ui.browser.filesystem.FileSystemDirectoryScreen
import app.torvozo.mpvrx.ui.browser.folderlist.FolderListViewModel
import app.torvozo.mpvrx.ui.browser.networkstreaming.NetworkBrowserScreen
import app.torvozo.mpvrx.ui.browser.playlist.PlaylistDetailScreen
import app.torvozo.mpvrx.ui.browser.videolist.VideoListScreen
import app.torvozo.mpvrx.ui.editor.MpvHelpScreen
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.mediainfo.MediaInfoActivityInfoTab
import app.torvozo.mpvrx.ui.player.Debanding
import app.torvozo.mpvrx.ui.player.Decoder
import app.torvozo.mpvrx.ui.player.FilterPreset
import app.torvozo.mpvrx.ui.player.NotificationStyle
import app.torvozo.mpvrx.ui.player.controls.components.panels.DelayCard
import app.torvozo.mpvrx.ui.player.controls.components.panels.SubColorType
import app.torvozo.mpvrx.ui.player.controls.components.panels.SubtitleDelayCardContent
import app.torvozo.mpvrx.ui.preferences.AboutScreen
import app.torvozo.mpvrx.ui.preferences.`AboutScreen$$ExternalSyntheticLambda10`
import app.torvozo.mpvrx.ui.preferences.AdvancedPreferencesScreen
import app.torvozo.mpvrx.ui.preferences.AiIntegrationScreen
import app.torvozo.mpvrx.ui.theme.AppShapeScale
import app.torvozo.mpvrx.ui.theme.LocalSpacing
import dev.vivvvek.seeker.Segment
import `is`.xyz.mpv.MPVLib

/**
 * Implements a two-argument function whose behaviour is fixed at construction by classId; target
 * must be an instance of the type the matching branch casts to, otherwise invoke throws
 * ClassCastException when called rather than when the object is built.
 */
class `MainActivity$$ExternalSyntheticLambda19`(
    val classId: Int,
    val target: Any?,
) : Function2<Any?, Any?, Any> {
    /**
     * Takes classId from the third argument and ignores the second, so (screen, 5, 0) builds an
     * instance with classId 0, which runs screen.Content().
     */
    constructor(screen: Screen, i: Int, i1: Int) : this(i1, screen)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        val unit = Unit
        val value = target
        // Ids 0 to 28 each have their own branch; any other id, including a negative one, falls to
        // the last branch and treats target as an AiIntegrationScreen.
        when (classId) {
            0 -> {
                val screen = value as Screen
                // Passes the caller's p2 through unchanged as the change flags.
                runComposable(p1, p2) { screen.Content() }
                return unit
            }

            1 -> {
                // Compares the two rectangles with the wrapped rectangle predicate.
                val predicate = value as (Rect, Rect) -> Boolean
                // Each RectF is converted to a Compose Rect first, so the predicate only ever
                // receives Compose geometry, and its Boolean becomes the result of invoke.
                return predicate((p1 as RectF).toComposeRect(), (p2 as RectF).toComposeRect())
            }

            2 -> {
                val scene = value as SinglePaneScene<*>
                // Renders the single entry held by the scene rather than the scene's own content
                // lambda, unlike branch 3.
                runComposable(p1, p2) { scene.entry.Content() }
                return unit
            }

            3 -> {
                val scene = value as Scene<*>
                runComposable(p1, p2) { scene.content() }
                return unit
            }

            4 -> {
                val screen = value as MainScreen
                // Passes the constant 1 as change flags instead of the caller's p2; branches 8,
                // 10, 11, 13, 14, 26, 28 and the default branch do the same.
                runComposable(p1, 1) { screen.Content() }
                return unit
            }

            5 -> {
                val playlist = value as PlaylistEntity
                runComposable(p1, p2) {
                    // The same flag picks both label and colours: an M3U playlist shows a string
                    // resource badge in tertiary colours, any other playlist shows the literal
                    // text Local in primary colours.
                    val text = if (playlist.isM3uPlaylist) {
                        stringResource(R.string.playlist_m3u_badge)
                    } else {
                        "Local"
                    }
                    val colorScheme = MaterialTheme.colorScheme
                    val (textColor, backgroundColor) = if (playlist.isM3uPlaylist) {
                        colorScheme.tertiary to colorScheme.tertiaryContainer
                    } else {
                        colorScheme.primary to colorScheme.primaryContainer
                    }
                    // Background is applied before padding, so the rounded colour fills behind the
                    // text and its 8 dp horizontal and 4 dp vertical padding.
                    Text(
                        text = text,
                        modifier = Modifier
                            .background(
                                color = backgroundColor,
                                shape = AppShapeScale.small,
                            )
                            .padding(8.0f.dp, 4.0f.dp),
                        color = textColor,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                return unit
            }

            6 -> {
                val visibilityToggle = value as VisibilityToggle
                runComposable(p1, p2) { Text(text = visibilityToggle.label) }
                return unit
            }

            7 -> {
                val viewModeOption = value as ViewModeOption
                runComposable(p1, p2) { Text(text = viewModeOption.label) }
                return unit
            }

            8 -> {
                val screen = value as FileSystemDirectoryScreen
                runComposable(p1, 1) { screen.Content() }
                return unit
            }

            9 -> {
                val viewModel = value as FolderListViewModel
                val current = p1 as Int
                val max = p2 as Int
                // Replaces the status text on each call with the numbers as passed, without
                // clamping; current 3 and max 10 give Processing metadata 3/10.
                viewModel._scanStatus.value = "Processing metadata $current/$max"
                return unit
            }

            10 -> {
                val screen = value as NetworkBrowserScreen
                runComposable(p1, 1) { screen.Content() }
                return unit
            }

            11 -> {
                val screen = value as PlaylistDetailScreen
                runComposable(p1, 1) { screen.Content() }
                return unit
            }

            12 -> {
                val movedCount = value as MutableIntState
                runComposable(p1, p2) {
                    // Reads intValue during composition, so a later change to the count recomposes
                    // this text; a count of 3 reads Successfully moved 3 video(s) to private
                    // space, followed by the hint about the long press.
                    Text(
                        text = "Successfully moved " + movedCount.intValue +
                            " video(s) to private space.\n\nTo access private space, long press on the app name at the top of the main screen.",
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                return unit
            }

            13 -> {
                val screen = value as VideoListScreen
                runComposable(p1, 1) { screen.Content() }
                return unit
            }

            14 -> {
                val screen = value as MpvHelpScreen
                runComposable(p1, 1) { screen.Content() }
                return unit
            }

            15 -> {
                val tab = value as MediaInfoActivityInfoTab
                runComposable(p1, p2) {
                    // Icon, gap and name are centred as a group inside 16 dp horizontal and 10 dp
                    // vertical padding.
                    Row(
                        modifier = Modifier.padding(16.0f.dp, 10.0f.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Maps the tab by ordinal to one of five icons; an ordinal above 4 throws
                        // NoWhenBranchMatchedException during composition.
                        val icon = when (tab.ordinal) {
                            0 -> Icons.Filled.Info
                            1 -> Icons.Default.Videocam
                            2 -> Icons.Default.VolumeUp
                            3 -> Icons.Default.Subtitles
                            4 -> Icons.Default.ViewList
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // The icon has no content description, leaving the tab name beside it as
                        // the readable label.
                        Icon(icon, null, Modifier.size(16.0f.dp))
                        Spacer(Modifier.width(8.0f.dp))
                        Text(
                            text = tab.displayName,
                            style = MaterialTheme.typography.labelLarge.copy(
                                fontWeight = FontWeight.Bold
                            ),
                        )
                    }
                }
                return unit
            }

            16 -> {
                val decoder = value as Decoder
                runComposable(p1, p2) {
                    LocalSpacing.current
                    LocalSpacing.current
                    Row(
                        modifier = Modifier.padding(16.0f.dp, 12.0f.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A long decoder title is cut to one line that ends in an ellipsis.
                        Text(
                            text = decoder.title,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
                return unit
            }

            17 -> {
                val segment = value as Segment
                runComposable(p1, p2) {
                    LocalSpacing.current
                    LocalSpacing.current
                    val modifier = Modifier
                        .padding(16.0f.dp, 12.0f.dp)
                    // When a recomposition supplies a different Segment as targetState, the old
                    // chapter name fades out while the new one fades in; the inner lambda reads
                    // currentSegment, not segment, so the outgoing content keeps showing its own
                    // name during the fade.
                    AnimatedContent(
                        targetState = segment,
                        modifier = modifier,
                        transitionSpec = { fadeIn() togetherWith fadeOut() },
                        label = "Chapter",
                    ) { currentSegment ->
                        Text(text = currentSegment.name)
                    }
                }
                return unit
            }

            18 -> {
                val preferences = value as AudioPreferences
                runComposable(p1, p2) {
                    // Collects the mpv audio-delay property as state; a null value is treated as
                    // 0.0 seconds.
                    val audioDelay by MPVLib.propDouble["audio-delay"].collectAsState()
                    // Wrapping the conversion in derivedStateOf means the card recomposes only
                    // when the resulting Float changes.
                    val delay by remember { derivedStateOf { (audioDelay ?: 0.0).toFloat() } }
                    // The save action converts seconds to whole milliseconds, so 0.1254 s becomes
                    // 125.4 and rounds to 125; the reset action sets the live mpv delay to 0.0 and
                    // leaves the saved default as it was.
                    DelayCard(
                        delay,
                        `AboutScreen$$ExternalSyntheticLambda10`(19) as (Float) -> Unit,
                        { preferences.defaultAudioDelay.set((delay * 1000f).roundToInt()) },
                        { MPVLib.setPropertyDouble("audio-delay", 0.0) },
                    )
                }
                return unit
            }

            19 -> {
                val preferences = value as SubtitlesPreferences
                runComposable(p1, p2) {
                    val propDouble = MPVLib.propDouble
                    // A null sub-delay is treated as 0.0 seconds, matching the audio card.
                    val subDelayValue by propDouble["sub-delay"].collectAsState()
                    val subDelay by remember { derivedStateOf { (subDelayValue ?: 0.0).toFloat() } }
                    val subSpeedValue by propDouble["sub-speed"].collectAsState()
                    // A null sub-speed falls back to 1.0, so an unset speed is shown as normal
                    // speed instead of zero.
                    val subSpeed by remember { derivedStateOf { (subSpeedValue ?: 1.0).toFloat() } }
                    SubtitleDelayCardContent(
                        subDelay,
                        `AboutScreen$$ExternalSyntheticLambda10`(22) as (Float) -> Unit,
                        subSpeed,
                        `AboutScreen$$ExternalSyntheticLambda10`(23) as (Float) -> Unit,
                        {
                            // Stores the delay in whole milliseconds; 0.25 s becomes 250.
                            preferences.defaultSubDelay.set((subDelay * 1000f).roundToInt())
                            // Speed is saved from the raw property with the same 1.0 fallback
                            // rather than from the derived subSpeed, and stays a Float without
                            // scaling.
                            preferences.defaultSubSpeed.set((subSpeedValue ?: 1.0).toFloat())
                        },
                        {
                            // Reset restores the saved defaults instead of zero: a stored delay of
                            // 250 ms is sent to mpv as 0.25 s, and the stored speed is widened to
                            // Double on the next line.
                            MPVLib.setPropertyDouble("sub-delay", preferences.defaultSubDelay.get() / 1000.0)
                            MPVLib.setPropertyDouble("sub-speed", preferences.defaultSubSpeed.get().toDouble())
                        },
                    )
                }
                return unit
            }

            20 -> {
                val subColorType = value as SubColorType
                runComposable(p1, p2) {
                    // Maps the four colour targets by ordinal to icons; an ordinal above 3 throws
                    // NoWhenBranchMatchedException.
                    val imageVector = when (subColorType.ordinal) {
                        0 -> Icons.Default.FormatColorText
                        1 -> Icons.Default.BorderColor
                        2 -> Icons.Default.FormatColorFill
                        3 -> Icons.Default.Shadow
                        else -> throw NoWhenBranchMatchedException()
                    }
                    Icon(imageVector, null)
                }
                return unit
            }

            21 -> {
                val justification = value as SubtitleJustification
                // The icon is taken from the justification value itself, so this branch needs no
                // ordinal mapping.
                runComposable(p1, p2) { Icon(justification.icon, null) }
                return unit
            }

            22 -> {
                val debanding = value as Debanding
                runComposable(p1, p2) {
                    // Three debanding options map to three icons by ordinal; any other ordinal
                    // throws NoWhenBranchMatchedException.
                    when (debanding.ordinal) {
                        0 -> Icon(Icons.Default.NotInterested, null)
                        1 -> Icon(Icons.Default.Memory, null)
                        2 -> Icon(Icons.Default.DeveloperBoard, null)
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return unit
            }

            23 -> {
                val preset = value as FilterPreset
                // Shows the preset's display name as a plain label.
                runComposable(p1, p2) { Text(text = preset.displayName) }
                return unit
            }

            24 -> {
                val episode = value as WyzieEpisode
                runComposable(p1, p2) {
                    Column(modifier = Modifier.padding(vertical = 4.0f.dp)) {
                        // The episode number is concatenated as it is, so 4 gives Ep 4.
                        Text(
                            text = "Ep " + episode.episode_number,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                        val name = episode.name
                        // An episode without a name shows only the number line; a named one gets a
                        // single marquee line, so a long name scrolls instead of wrapping.
                        if (name != null) {
                            Text(
                                text = name,
                                modifier = Modifier.basicMarquee(),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                }
                return unit
            }

            25 -> {
                val season = value as WyzieSeason
                runComposable(p1, p2) {
                    // The season number is concatenated as it is, so 2 gives Season 2.
                    Text(
                        text = "Season " + season.season_number,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
                return unit
            }

            26 -> {
                val screen = value as AboutScreen
                runComposable(p1, 1) { screen.Content() }
                return unit
            }

            27 -> {
                val style = value as NotificationStyle
                runComposable(p1, p2) {
                    // The style name is drawn in the theme's outline colour, so it reads as
                    // secondary text.
                    Text(
                        text = style.displayName,
                        color = MaterialTheme.colorScheme.outline,
                    )
                }
                return unit
            }

            28 -> {
                val screen = value as AdvancedPreferencesScreen
                runComposable(p1, 1) { screen.Content() }
                return unit
            }

            else -> {
                // Reached by any id not matched above, so an unexpected id paired with a different
                // target type fails here with ClassCastException.
                val screen = value as AiIntegrationScreen
                runComposable(p1, 1) { screen.Content() }
                return unit
            }
        }
    }

    /** Runs [content] with the given composer and change flags. */
    @Suppress("UNCHECKED_CAST")
    private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
    }
}
