/*
 * Builds, on demand, one of a fixed set of values selected by the integer passed at construction,
 * so a single class can serve as many different zero-argument producers. Most branches create
 * fresh Compose state holders: boolean flags starting at false, one string starting empty, and
 * integer counters starting at zero. Others build kotlinx serializers for two screen objects and
 * for the HelpEntryKind enum, or assemble the editor's help and autocompletion data from
 * MpvHelpData and MpvAutoCompleteProvider. Two branches only cause side effects and return Unit.
 * The class keeps no state beyond classId, so every invoke call builds its result anew and calls
 * do not depend on order. The file-level Suppress silences visibility errors so the internal
 * ObjectSerializer and EnumSerializer classes can be constructed directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.editor

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

import app.torvozo.mpvrx.ui.browser.playlist.PlaylistScreen
import app.torvozo.mpvrx.ui.browser.recentlyplayed.RecentlyPlayedScreen
import app.torvozo.mpvrx.utils.media.CopyPasteOps

import io.github.rosemoe.sora.lang.completion.CompletionItemKind

import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Shared initializer lambda; classId selects which value is produced.
class MpvHelpDataLambda0(val classId: Int) : () -> Any? {
    /**
     * Returns Any?, so each caller must cast the result to the type its own classId produces; a
     * caller holding the wrong classId gets a ClassCastException at its cast, not here. Nothing is
     * cached: two calls on the same instance return two distinct objects, for example two separate
     * MutableState<Boolean> values that do not share writes.
     */
    override fun invoke(): Any? {
        // Each branch returns at once, so exactly one value is built per call. Any classId outside
        // 0..28, including negative numbers such as -1 or larger ones such as 29, reaches the else
        // branch and yields the HelpEntryKind enum serializer rather than failing.
        // HelpEntryKind.values() supplies the constants in declaration order, so reordering that
        // enum changes which constant sits at which position in the serializer.
        when (classId) {
            // Joins the four help collections with +, producing a new combined collection whose
            // order follows the operands: config options first, then commands, then properties,
            // then the JavaScript API entries. The source collections are left unchanged, and any
            // entry present in more than one of them is not merged by this step.
            0 -> return MpvHelpData.configOptions + MpvHelpData.commands + MpvHelpData.properties + MpvHelpData.jsApi
            // Creates a new observable boolean starting at false; Compose readers of its value
            // recompose when it is written. Branches 1, 2, 4–6, 9, 10, 12–19 and 21 all build the
            // same kind of flag, and keeping them as separate ids means each caller gets its own
            // independent holder.
            1 -> return mutableStateOf(false)
            2 -> return mutableStateOf(false)
            // Serializer for the PlaylistScreen object: encoding writes the serial name given here
            // and no fields, and decoding always hands back the same PlaylistScreen instance
            // rather than building a new one. The serial-name string is what appears in encoded
            // data, so changing it makes previously encoded values stop matching. The empty
            // annotation array means no class-level annotations are attached to the descriptor.
            3 -> return ObjectSerializer(
                "app.torvozo.mpvrx.ui.browser.playlist.PlaylistScreen",
                PlaylistScreen,
                arrayOf<Annotation>(),
            )
            // Another independent false-initialized flag; writing to it does not affect the
            // holders produced by neighbouring ids.
            4 -> return mutableStateOf(false)
            5 -> return mutableStateOf(false)
            6 -> return mutableStateOf(false)
            // The empty literal makes the holder a MutableState<String>, so callers may only
            // assign strings to it; this is the one text-valued state among the branches.
            7 -> return mutableStateOf("")
            // Same construction as branch 3 but for RecentlyPlayedScreen; its serial name string
            // is likewise part of the encoded form, and decoding yields the single
            // RecentlyPlayedScreen object.
            8 -> return ObjectSerializer(
                "app.torvozo.mpvrx.ui.browser.recentlyplayed.RecentlyPlayedScreen",
                RecentlyPlayedScreen,
                arrayOf<Annotation>(),
            )
            // Fresh boolean state starting at false, separate from all other ids.
            9 -> return mutableStateOf(false)
            10 -> return mutableStateOf(false)
            // Produces no value of its own; it exists for the effect of touching the
            // RecentlyPlayedScreen object.
            11 -> {
                // Evaluating the object reference makes sure the object's initializer has run on
                // first use; the reference itself is thrown away.
                RecentlyPlayedScreen
                // Callers receive Unit, so casting this result to any state or list type fails.
                return Unit
            }
            // Starts a run of eight consecutive ids, 12 through 19, that each yield a new false
            // flag; callers rely only on getting a distinct holder per id.
            12 -> return mutableStateOf(false)
            13 -> return mutableStateOf(false)
            14 -> return mutableStateOf(false)
            15 -> return mutableStateOf(false)
            // Still a brand-new holder per call: invoking this same instance twice gives two flags
            // that change independently.
            16 -> return mutableStateOf(false)
            17 -> return mutableStateOf(false)
            18 -> return mutableStateOf(false)
            19 -> return mutableStateOf(false)
            // A pure side effect: it changes shared state outside this class and returns Unit.
            20 -> {
                // Raises the cancel flag held by CopyPasteOps; any code polling isCancelled then
                // sees true. This branch never lowers the flag, so repeated calls simply leave it
                // true, and resetting it before a new operation has to happen elsewhere.
                CopyPasteOps.isCancelled.set(true)
                return Unit
            }
            21 -> return mutableStateOf(false)
            // mutableIntStateOf stores a primitive Int, avoiding the boxing a MutableState<Int>
            // would need; ids 22 to 25 each give their own counter starting at 0, and incrementing
            // one leaves the others at their own values.
            22 -> return mutableIntStateOf(0)
            23 -> return mutableIntStateOf(0)
            24 -> return mutableIntStateOf(0)
            25 -> return mutableIntStateOf(0)
            // Builds the hand-written list of mpv.conf option completions. Each configOption call
            // takes the option name, an argument hint in angle brackets, and a one-line
            // description; alternatives in a hint are separated by |, so "<yes|no|always>" lists
            // three accepted words. Entries stay in the order written, and the whole list, with
            // every completion object, is constructed again on each call. Adding an option means
            // appending another configOption call with the same three-argument shape.
            26 -> return listOf(
                MpvAutoCompleteProvider.configOption(
                    "profile",
                    "<name>",
                    "Apply an mpv profile by name.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "include",
                    "<path>",
                    "Include another config file.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "input-conf",
                    "<path>",
                    "Load key bindings from a file.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "load-scripts",
                    "<yes|no>",
                    "Enable loading scripts at startup.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "script",
                    "<path>",
                    "Load an additional script file.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "script-opts",
                    "<key=value,...>",
                    "Pass options to mpv scripts.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "config",
                    "<yes|no>",
                    "Enable mpv config file loading.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "save-position-on-quit",
                    "<yes|no>",
                    "Resume from the last playback position.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "keep-open",
                    "<yes|no|always>",
                    "Keep the player open after playback ends.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "pause",
                    "<yes|no>",
                    "Start or keep playback paused.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "volume",
                    "<number>",
                    "Set startup audio volume.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "volume-max",
                    "<number>",
                    "Set maximum allowed volume.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "mute",
                    "<yes|no>",
                    "Start with audio muted.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "audio",
                    "<auto|no|id>",
                    "Select the audio track.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "aid",
                    "<auto|no|id>",
                    "Select the audio track ID.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "audio-delay",
                    "<seconds>",
                    "Shift audio timing.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "sub",
                    "<auto|no|id>",
                    "Select the subtitle track.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "sid",
                    "<auto|no|id>",
                    "Select the subtitle track ID.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "sub-delay",
                    "<seconds>",
                    "Shift subtitle timing.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "sub-pos",
                    "<0-100>",
                    "Set subtitle vertical position.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "sub-scale",
                    "<number>",
                    "Scale subtitle size.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "sub-visibility",
                    "<yes|no>",
                    "Show or hide subtitles.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "sub-auto",
                    "<no|exact|fuzzy|all>",
                    "Auto-load external subtitles.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "audio-file-auto",
                    "<no|exact|fuzzy|all>",
                    "Auto-load external audio files.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "secondary-sid",
                    "<auto|no|id>",
                    "Select secondary subtitles.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "osd-level",
                    "<0-3>",
                    "Choose OSD verbosity.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "osd-duration",
                    "<milliseconds>",
                    "Set OSD message duration.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "osd-font-size",
                    "<number>",
                    "Set OSD font size.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "osd-scale",
                    "<number>",
                    "Scale OSD text and UI.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "screenshot-format",
                    "<png|jpg|webp>",
                    "Choose screenshot image format.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "screenshot-directory",
                    "<path>",
                    "Set screenshot save directory.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "screenshot-template",
                    "<template>",
                    "Set screenshot filename template.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "hwdec",
                    "<auto|no|mode>",
                    "Choose hardware decoding mode.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "vo",
                    "<driver>",
                    "Choose video output driver.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "ao",
                    "<driver>",
                    "Choose audio output driver.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "gpu-api",
                    "<auto|vulkan|opengl>",
                    "Choose GPU API.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "gpu-context",
                    "<auto|context>",
                    "Choose GPU context.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "video-sync",
                    "<mode>",
                    "Choose video/audio sync mode.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "interpolation",
                    "<yes|no>",
                    "Enable frame interpolation.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "scale",
                    "<filter>",
                    "Choose video upscaler.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "cscale",
                    "<filter>",
                    "Choose chroma scaler.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "dscale",
                    "<filter>",
                    "Choose video downscaler.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "tscale",
                    "<filter>",
                    "Choose temporal scaler.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "deband",
                    "<yes|no>",
                    "Enable debanding.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "deband-iterations",
                    "<number>",
                    "Set deband pass count.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "deband-threshold",
                    "<number>",
                    "Set deband strength threshold.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "sigmoid-upscaling",
                    "<yes|no>",
                    "Use sigmoid upscaling.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "correct-downscaling",
                    "<yes|no>",
                    "Improve downscaling accuracy.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "linear-downscaling",
                    "<yes|no>",
                    "Use linear-light downscaling.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "dither-depth",
                    "<auto|no|bits>",
                    "Set output dithering depth.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "target-prim",
                    "<auto|bt.709|bt.2020>",
                    "Set target color primaries.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "target-trc",
                    "<auto|bt.1886|pq|hlg>",
                    "Set target transfer curve.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "target-peak",
                    "<nits>",
                    "Set target display peak brightness.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "tone-mapping",
                    "<algorithm>",
                    "Choose HDR tone mapping algorithm.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "tone-mapping-param",
                    "<number>",
                    "Tune tone mapping strength.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "tone-mapping-mode",
                    "<auto|rgb|luma>",
                    "Choose tone mapping mode.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "inverse-tone-mapping",
                    "<yes|no>",
                    "Enable inverse tone mapping.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "gamut-mapping-mode",
                    "<auto|clip|desaturate|warn>",
                    "Choose gamut mapping behavior.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "hdr-compute-peak",
                    "<yes|no>",
                    "Estimate HDR peak brightness.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "hdr-peak-percentile",
                    "<number>",
                    "Set HDR peak percentile.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "loop-file",
                    "<no|inf|count>",
                    "Loop the current file.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "loop-playlist",
                    "<no|inf|count>",
                    "Loop the playlist.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "shuffle",
                    "<yes|no>",
                    "Shuffle playlist playback.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "speed",
                    "<number>",
                    "Set playback speed.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "ytdl",
                    "<yes|no>",
                    "Enable youtube-dl / yt-dlp hook.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "ytdl-path",
                    "<path>",
                    "Path to youtube-dl / yt-dlp.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "cache",
                    "<yes|no|auto>",
                    "Control stream cache usage.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "demuxer-max-bytes",
                    "<size>",
                    "Limit demuxer cache size.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "demuxer-max-back-bytes",
                    "<size>",
                    "Limit backward cache size.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "vf",
                    "<filter-list>",
                    "Set the video filter chain.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "af",
                    "<filter-list>",
                    "Set the audio filter chain.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "input-default-bindings",
                    "<yes|no>",
                    "Enable default key bindings.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "input-vo-keyboard",
                    "<yes|no>",
                    "Enable keyboard input through VO.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "audio-pitch-correction",
                    "<yes|no>",
                    "Preserve pitch when changing speed.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "audio-exclusive",
                    "<yes|no>",
                    "Exclusive audio output mode.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "audio-buffer",
                    "<seconds>",
                    "Audio output buffer size.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "audio-file-paths",
                    "<path-list>",
                    "Search paths for external audio files.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "audio-format",
                    "<auto|s16|s32|float>",
                    "Audio sample format.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "audio-samplerate",
                    "<auto|Hz>",
                    "Audio output sample rate.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "audio-channels",
                    "<auto|count>",
                    "Audio output channel count.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "video-rotate",
                    "<0|90|180|270>",
                    "Force video rotation.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "video-zoom",
                    "<number>",
                    "Video zoom level.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "video-unscaled",
                    "<no|yes|downscale-big>",
                    "Disable video scaling.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "video-aspect-override",
                    "<ratio|-1>",
                    "Override aspect ratio.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "video-align-x",
                    "<-1..1>",
                    "Horizontal video alignment.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "video-align-y",
                    "<-1..1>",
                    "Vertical video alignment.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "video-pan-x",
                    "<number>",
                    "Pan video horizontally.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "video-pan-y",
                    "<number>",
                    "Pan video vertically.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "deinterlace",
                    "<yes|no|auto>",
                    "Enable deinterlacing.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "keep-open-pauses",
                    "<yes|no>",
                    "Pause on EOF instead of stopping.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "hr-seek",
                    "<no|yes|always>",
                    "Use precise seeks.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "hr-seek-framedrop",
                    "<yes|no>",
                    "Drop frames during hr-seek.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "cache-pause",
                    "<yes|no>",
                    "Pause when cache runs low.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "cache-pause-initial",
                    "<yes|no>",
                    "Pause until initial cache filled.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "demuxer-max-duration",
                    "<seconds>",
                    "Max demuxer cache duration.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "demuxer-max-back-duration",
                    "<seconds>",
                    "Max backward cache duration.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "demuxer-seekable-cache",
                    "<yes|no>",
                    "Enable seeking in cached range.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "ab-loop-a",
                    "<time>",
                    "Set A-B loop point A.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "ab-loop-b",
                    "<time>",
                    "Set A-B loop point B.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "sub-font",
                    "<name>",
                    "Subtitle font family.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "sub-font-size",
                    "<number>",
                    "Subtitle font size.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "sub-color",
                    "<#RRGGBB[AA]>",
                    "Subtitle text color.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "sub-border-color",
                    "<#RRGGBB[AA]>",
                    "Subtitle border color.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "sub-border-size",
                    "<number>",
                    "Subtitle border/outline size.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "sub-shadow-color",
                    "<#RRGGBB[AA]>",
                    "Subtitle shadow color.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "sub-shadow-offset",
                    "<number>",
                    "Subtitle shadow offset.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "sub-bold",
                    "<yes|no>",
                    "Bold subtitle text.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "sub-ass-override",
                    "<no|yes|force|scale>",
                    "Override ASS subtitle styles.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "sub-justify",
                    "<auto|left|center|right>",
                    "Subtitle text justification.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "sub-clear-on-seek",
                    "<yes|no>",
                    "Clear subs on seek.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "osd-font",
                    "<name>",
                    "OSD font family.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "osd-color",
                    "<#RRGGBB[AA]>",
                    "OSD text color.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "osd-border-color",
                    "<#RRGGBB[AA]>",
                    "OSD border color.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "osd-shadow-color",
                    "<#RRGGBB[AA]>",
                    "OSD shadow color.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "osd-margin-x",
                    "<number>",
                    "Horizontal OSD margin.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "osd-margin-y",
                    "<number>",
                    "Vertical OSD margin.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "ontop",
                    "<yes|no>",
                    "Keep window on top.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "border",
                    "<yes|no>",
                    "Show window border.",
                ),
                MpvAutoCompleteProvider.configOption(
                    "cursor-autohide",
                    "<time|no|always>",
                    "Auto-hide cursor after inactivity.",
                ),
            )
            // Combines the input-key completions with a filtered copy of mpvCompletions; the
            // input-key items come first in the result, followed by the surviving mpv items in
            // their original order.
            27 -> return MpvAutoCompleteProvider.inputKeyCompletions +
              MpvAutoCompleteProvider.mpvCompletions.filter {
                // Keeps only items whose kind is Keyword or Property, so an item of any other
                // kind, for example CompletionItemKind.Function, is left out of this combined list
                // while remaining in mpvCompletions itself. Allowing another kind means extending
                // this condition.
                it.kind == CompletionItemKind.Keyword || it.kind == CompletionItemKind.Property
              }
            // Pairs each display title with one MpvHelpData group. Titles share a prefix per
            // section, "mpv.conf", "Input Commands", "Properties" and "JavaScript API", followed
            // by an em dash and the subsection, and the list order keeps all categories of a
            // section together in that sequence. Code that looks categories up by title must use
            // the exact em-dash character, and a new group of help entries only becomes reachable
            // once a HelpCategory for it is added here.
            28 -> return listOf(
                HelpCategory("mpv.conf — Video", MpvHelpData.configVideo),
                HelpCategory("mpv.conf — Audio", MpvHelpData.configAudio),
                HelpCategory("mpv.conf — Subtitles", MpvHelpData.configSubs),
                HelpCategory("mpv.conf — OSD & Display", MpvHelpData.configOsd),
                HelpCategory("mpv.conf — Playback & Cache", MpvHelpData.configPlayback),
                HelpCategory("mpv.conf — Screenshots", MpvHelpData.configScreenshots),
                HelpCategory("mpv.conf — Input", MpvHelpData.configInput),
                HelpCategory("mpv.conf — Scripting", MpvHelpData.configScripting),
                HelpCategory("mpv.conf — General", MpvHelpData.configGeneral),
                HelpCategory("Input Commands — Playback", MpvHelpData.cmdPlayback),
                HelpCategory("Input Commands — Playlist", MpvHelpData.cmdPlaylist),
                HelpCategory("Input Commands — Properties", MpvHelpData.cmdProperties),
                HelpCategory("Input Commands — Files & Tracks", MpvHelpData.cmdFiles),
                HelpCategory("Input Commands — Screenshots", MpvHelpData.cmdScreenshots),
                HelpCategory("Input Commands — OSD & UI", MpvHelpData.cmdOsd),
                HelpCategory("Input Commands — Scripting", MpvHelpData.cmdScripting),
                HelpCategory("Input Commands — Filters", MpvHelpData.cmdFilters),
                HelpCategory("Input Commands — General & Modifiers", MpvHelpData.cmdMeta),
                HelpCategory("Properties — Playback", MpvHelpData.propPlayback),
                HelpCategory("Properties — Audio", MpvHelpData.propAudio),
                HelpCategory("Properties — Video", MpvHelpData.propVideo),
                HelpCategory("Properties — Subtitles", MpvHelpData.propSubs),
                HelpCategory("Properties — Playlist & Tracks", MpvHelpData.propPlaylist),
                HelpCategory("Properties — Window & Display", MpvHelpData.propDisplay),
                HelpCategory("Properties — Chapters & Editions", MpvHelpData.propChapters),
                HelpCategory("Properties — OSD", MpvHelpData.propOsd),
                HelpCategory("Properties — Options (Runtime)", MpvHelpData.propOptions),
                HelpCategory("JavaScript API — Core", MpvHelpData.jsCore),
                HelpCategory("JavaScript API — Properties", MpvHelpData.jsProps),
                HelpCategory("JavaScript API — Commands & Hooks", MpvHelpData.jsCommands),
                HelpCategory("JavaScript API — OSD & Overlay", MpvHelpData.jsOsd),
                HelpCategory("JavaScript API — Input & Messages", MpvHelpData.jsInput),
                HelpCategory("JavaScript API — Utilities", MpvHelpData.jsUtils),
                HelpCategory("JavaScript API — Logging", MpvHelpData.jsLogging),
                HelpCategory("JavaScript API — Global Objects", MpvHelpData.jsGlobals),
            )
            else -> return EnumSerializer("app.torvozo.mpvrx.ui.editor.HelpEntryKind", HelpEntryKind.values())
        }
    }
}
