/*
 * Holds the fixed reference data behind the mpv help screen and the editor completions, as
 * HelpEntry lists with one list per topic. Four private helpers build the entries and set each
 * one's HelpEntryKind, so the helper a list uses decides how its entries are classed. The topic
 * lists are joined into four combined lists: config options, commands, properties and the
 * JavaScript API. The completion provider reads the last three. All lists are built once, when the
 * object is first used; search filters allEntries and returns nothing for a blank query.
 */
package app.torvozo.mpvrx.ui.editor

/**
 * The reference the mpv help screen shows: config options, input commands, properties and the
 * scripting API, each split into topical lists.
 */
object MpvHelpData {
  /**
   * Each helper only sets the kind. The name is the label shown and completed, the syntax is the
   * example line, and the description is the one-line text. Names are not unique across kinds:
   * volume, speed and osd-level each appear as both an option and a property, and af appears as
   * both an option and a command.
   */
  private fun option(name: String, syntax: String, description: String) = HelpEntry(HelpEntryKind.Option, name, syntax, description)

  /**
   * Command entries reach the completion list as keywords, through commands.
   */
  private fun command(name: String, syntax: String, description: String) = HelpEntry(HelpEntryKind.Command, name, syntax, description)

  /**
   * The property syntax strings escape the dollar sign, so Kotlin keeps the literal ${name} text
   * instead of reading it as a string template.
   */
  private fun property(name: String, syntax: String, description: String) = HelpEntry(HelpEntryKind.Property, name, syntax, description)

  /**
   * JavaScript entries use a whole call with sample arguments as their syntax line, not a bare
   * signature.
   */
  private fun js(name: String, syntax: String, description: String) = HelpEntry(HelpEntryKind.JsApi, name, syntax, description)

  // ---------------------------------------------------------------- mpv.conf

  val configVideo =
    listOf(
      option("vo", "vo=gpu-next", "Video output driver, e.g. gpu or gpu-next."),
      option("hwdec", "hwdec=auto-safe", "Hardware decoding API; no turns it off."),
      option("scale", "scale=ewa_lanczossharp", "Filter used to upscale video."),
      option("dscale", "dscale=mitchell", "Filter used to downscale video."),
      option("deband", "deband=yes", "Remove banding artifacts from gradients."),
      option("interpolation", "interpolation=yes", "Blend frames to smooth motion; needs video-sync=display-resample."),
      option("video-sync", "video-sync=display-resample", "How video is timed against the display."),
      option("tone-mapping", "tone-mapping=bt.2390", "Algorithm mapping HDR to the display range."),
      option("video-rotate", "video-rotate=90", "Rotate the video clockwise by degrees."),
      option("deinterlace", "deinterlace=auto", "Deinterlace video frames."),
    )

  /**
   * Seven audio options; af here is the config form, and the same name comes back as a runtime
   * command in cmdFilters.
   */
  val configAudio =
    listOf(
      option("volume", "volume=100", "Start volume in percent."),
      option("volume-max", "volume-max=130", "Highest volume the player allows."),
      option("audio-delay", "audio-delay=0.2", "Shift audio against video, in seconds."),
      option("alang", "alang=ja,en", "Preferred audio languages, in order."),
      option("audio-channels", "audio-channels=stereo", "Channel layout sent to the output."),
      option("audio-pitch-correction", "audio-pitch-correction=yes", "Keep pitch when the speed changes."),
      option("af", "af=lavfi=[loudnorm]", "Audio filter chain."),
    )

  /**
   * Eight subtitle options; values that contain a space or start with # are quoted inside the
   * syntax string, hence the escaped quotes.
   */
  val configSubs =
    listOf(
      option("slang", "slang=en,eng", "Preferred subtitle languages, in order."),
      option("sub-auto", "sub-auto=fuzzy", "Load external subtitle files found next to the video."),
      option("sub-font", "sub-font=\"Noto Sans\"", "Font of text subtitles."),
      option("sub-font-size", "sub-font-size=55", "Text subtitle size in scaled pixels."),
      option("sub-color", "sub-color=\"#FFFFFF\"", "Colour of text subtitles."),
      option("sub-border-size", "sub-border-size=3", "Outline width of text subtitles."),
      option("sub-pos", "sub-pos=100", "Vertical position in percent of the screen."),
      option("sub-ass-override", "sub-ass-override=force", "Apply sub-* styles to ASS subtitles too."),
    )

  /**
   * Five OSD options; osd-duration is given in milliseconds, while audio-delay above is given in
   * seconds.
   */
  val configOsd =
    listOf(
      option("osd-level", "osd-level=1", "How much the on-screen display shows."),
      option("osd-duration", "osd-duration=1000", "How long OSD messages stay, in ms."),
      option("osd-font-size", "osd-font-size=40", "Size of the OSD text."),
      option("osd-bar", "osd-bar=yes", "Show a bar for volume and seeking."),
      option("osd-color", "osd-color=\"#FFFFFF\"", "Colour of the OSD text."),
    )

  /**
   * Eight playback options; the syntax for loop-file shows inf, and its description also allows a
   * count.
   */
  val configPlayback =
    listOf(
      option("save-position-on-quit", "save-position-on-quit=yes", "Resume from the last position next time."),
      option("keep-open", "keep-open=yes", "Keep the last frame when the file ends."),
      option("loop-file", "loop-file=inf", "Play the file again, a number of times or forever."),
      option("speed", "speed=1.25", "Playback speed factor."),
      option("cache", "cache=yes", "Use a cache for network streams."),
      option("demuxer-max-bytes", "demuxer-max-bytes=150MiB", "How much to read ahead."),
      option("hr-seek", "hr-seek=yes", "Seek to the exact frame instead of a key frame."),
      option("ytdl-format", "ytdl-format=bestvideo+bestaudio", "Format choice passed to yt-dlp."),
    )

  /**
   * Four screenshot options; the template syntax keeps its percent codes as plain typed text,
   * since Kotlin gives % no meaning in strings.
   */
  val configScreenshots =
    listOf(
      option("screenshot-format", "screenshot-format=png", "Image format: jpg, png or webp."),
      option("screenshot-directory", "screenshot-directory=~/Pictures", "Where screenshots are saved."),
      option("screenshot-template", "screenshot-template=%F-%P", "File name pattern of screenshots."),
      option("screenshot-jpeg-quality", "screenshot-jpeg-quality=90", "JPEG quality from 0 to 100."),
    )

  /**
   * Four input options; the two auto-repeat values are a delay in milliseconds and a rate per
   * second.
   */
  val configInput =
    listOf(
      option("input-conf", "input-conf=~/input.conf", "Load key bindings from a file."),
      option("input-default-bindings", "input-default-bindings=yes", "Keep mpv's built-in bindings."),
      option("input-ar-delay", "input-ar-delay=200", "Delay before a held key repeats, in ms."),
      option("input-ar-rate", "input-ar-rate=40", "Repeats per second of a held key."),
    )

  /**
   * Four scripting options; script-opts shows a key=value pair placed after the option's own
   * equals sign.
   */
  val configScripting =
    listOf(
      option("load-scripts", "load-scripts=yes", "Load scripts from the scripts folder."),
      option("script", "script=~/scripts/foo.lua", "Load one more script file."),
      option("script-opts", "script-opts=osc-visibility=always", "Pass key=value options to scripts."),
      option("osc", "osc=no", "Turn the built-in on-screen controller on or off."),
    )

  /**
   * Four general entries. The syntax of the [profile] entry holds a line break, so it takes two
   * lines wherever the syntax is drawn, and its ellipsis is a single character.
   */
  val configGeneral =
    listOf(
      option("profile", "profile=gpu-hq", "Apply the options of a named profile."),
      option("include", "include=~/extra.conf", "Read another config file."),
      option("msg-level", "msg-level=all=warn", "Log level per module."),
      option("[profile]", "[name]\nprofile-desc=…", "Starts a profile section; options below belong to it."),
    )

  // ---------------------------------------------------------------- input commands

  val cmdPlayback =
    listOf(
      command("seek", "seek <target> [relative|absolute|absolute-percent]", "Jump in the file, e.g. seek 10."),
      command("frame-step", "frame-step", "Show the next frame and pause."),
      command("frame-back-step", "frame-back-step", "Show the previous frame and pause."),
      command("revert-seek", "revert-seek", "Undo the last seek."),
      command("ab-loop", "ab-loop", "Set point A, then point B, then clear the loop."),
      command("quit", "quit [code]", "Stop playback and quit."),
    )

  /**
   * Five playlist commands. Square brackets in the syntax mark optional words and angle brackets
   * mark required ones, the convention the command entries use throughout.
   */
  val cmdPlaylist =
    listOf(
      command("playlist-next", "playlist-next [weak|force]", "Go to the next entry."),
      command("playlist-prev", "playlist-prev [weak|force]", "Go to the previous entry."),
      command("loadfile", "loadfile <url> [replace|append|append-play]", "Load or queue a file."),
      command("playlist-shuffle", "playlist-shuffle", "Shuffle the playlist."),
      command("playlist-clear", "playlist-clear", "Remove every entry but the current one."),
    )

  /**
   * Five property-changing commands; cycle-values uses the single ellipsis character to stand for
   * a list of values.
   */
  val cmdProperties =
    listOf(
      command("set", "set <name> <value>", "Set a property."),
      command("add", "add <name> [<value>]", "Add to a numeric property, e.g. add volume 5."),
      command("cycle", "cycle <name> [up|down]", "Step a property to its next value."),
      command("cycle-values", "cycle-values <name> <v1> <v2> …", "Cycle a property through the given values."),
      command("multiply", "multiply <name> <factor>", "Multiply a numeric property."),
    )

  /**
   * Four commands that load or reload external tracks, by URL or by id.
   */
  val cmdFiles =
    listOf(
      command("sub-add", "sub-add <url> [select|auto|cached]", "Load an external subtitle file."),
      command("audio-add", "audio-add <url> [select|auto|cached]", "Load an external audio file."),
      command("sub-reload", "sub-reload [<id>]", "Read an external subtitle file again."),
      command("video-add", "video-add <url>", "Load an external video track."),
    )

  /**
   * Two screenshot commands, which pair with the screenshot options above.
   */
  val cmdScreenshots =
    listOf(
      command("screenshot", "screenshot [subtitles|video|window]", "Save a screenshot."),
      command("screenshot-to-file", "screenshot-to-file <file> [subtitles|video|window]", "Save a screenshot under a given name."),
    )

  /**
   * Three OSD commands; ${'$'} in the description of show-text yields a literal dollar, so the
   * text reads ${name} and is not parsed as a template.
   */
  val cmdOsd =
    listOf(
      command("show-text", "show-text <text> [<duration>]", "Show a message on screen; ${'$'}{name} expands a property."),
      command("show-progress", "show-progress", "Show the progress bar and time."),
      command("print-text", "print-text <text>", "Write text to the log."),
    )

  /**
   * Three commands that reach scripts; they pair with the registration calls in jsCommands.
   */
  val cmdScripting =
    listOf(
      command("script-message", "script-message <arg1> …", "Send a message to every script."),
      command("script-binding", "script-binding <name>", "Run a key binding a script registered."),
      command("load-script", "load-script <file>", "Load a script while playing."),
    )

  /**
   * Two filter commands that take the same four verbs, one for video and one for audio.
   */
  val cmdFilters =
    listOf(
      command("vf", "vf <add|remove|toggle|set> <filter>", "Change the video filter chain."),
      command("af", "af <add|remove|toggle|set> <filter>", "Change the audio filter chain."),
    )

  /**
   * Four entries that modify or replace a command rather than act on the player; their syntax
   * shows how each sits inside a binding line.
   */
  val cmdMeta =
    listOf(
      command("ignore", "KEY ignore", "Bind a key to nothing."),
      command("no-osd", "no-osd <command>", "Run a command without OSD feedback."),
      command("async", "async <command>", "Run a command without waiting for it."),
      command(";", "<cmd1> ; <cmd2>", "Run several commands from one binding."),
    )

  // ---------------------------------------------------------------- properties

  val propPlayback =
    listOf(
      property("time-pos", "\${time-pos}", "Current position in seconds; writable to seek."),
      property("duration", "\${duration}", "Length of the file in seconds."),
      property("percent-pos", "\${percent-pos}", "Position in percent."),
      property("pause", "\${pause}", "yes while paused; writable."),
      property("speed", "\${speed}", "Playback speed factor; writable."),
      property("eof-reached", "\${eof-reached}", "yes once the end of the file is reached."),
    )

  /**
   * Four audio properties; the slash in audio-params/channel-count names a sub-property and stays
   * part of the name.
   */
  val propAudio =
    listOf(
      property("volume", "\${volume}", "Volume in percent; writable."),
      property("mute", "\${mute}", "yes when muted; writable."),
      property("audio-codec-name", "\${audio-codec-name}", "Name of the audio codec."),
      property("audio-params/channel-count", "\${audio-params/channel-count}", "Channels of the decoded audio."),
    )

  /**
   * Five video properties; none is marked writable in its description.
   */
  val propVideo =
    listOf(
      property("width", "\${width}", "Video width in pixels."),
      property("height", "\${height}", "Video height in pixels."),
      property("video-codec", "\${video-codec}", "Description of the video codec."),
      property("estimated-vf-fps", "\${estimated-vf-fps}", "Frame rate after filters."),
      property("hwdec-current", "\${hwdec-current}", "Hardware decoder in use, or no."),
    )

  /**
   * Four subtitle properties; all except sub-text are marked writable.
   */
  val propSubs =
    listOf(
      property("sub-text", "\${sub-text}", "Text of the subtitle shown now."),
      property("sub-delay", "\${sub-delay}", "Subtitle delay in seconds; writable."),
      property("sid", "\${sid}", "Selected subtitle track id; writable."),
      property("sub-visibility", "\${sub-visibility}", "Whether subtitles are drawn; writable."),
    )

  /**
   * Five playlist and file properties; only playlist-pos is marked writable.
   */
  val propPlaylist =
    listOf(
      property("playlist-pos", "\${playlist-pos}", "Index of the current entry; writable."),
      property("playlist-count", "\${playlist-count}", "Number of entries."),
      property("track-list", "\${track-list}", "Every track of the file with its details."),
      property("filename", "\${filename}", "Name of the current file."),
      property("media-title", "\${media-title}", "Title from the metadata, else the file name."),
    )

  /**
   * Four display properties; only fullscreen is marked writable.
   */
  val propDisplay =
    listOf(
      property("fullscreen", "\${fullscreen}", "Whether the window is fullscreen; writable."),
      property("display-fps", "\${display-fps}", "Refresh rate of the display."),
      property("osd-width", "\${osd-width}", "Width of the OSD area in pixels."),
      property("osd-height", "\${osd-height}", "Height of the OSD area in pixels."),
    )

  /**
   * Four chapter properties; chapter and edition are marked writable, chapters is a count and
   * chapter-list is the full list.
   */
  val propChapters =
    listOf(
      property("chapter", "\${chapter}", "Index of the current chapter; writable."),
      property("chapters", "\${chapters}", "Number of chapters."),
      property("chapter-list", "\${chapter-list}", "Every chapter with its title and time."),
      property("edition", "\${edition}", "Current edition; writable."),
    )

  /**
   * Two OSD properties; the syntax of osd-ass-cc reads sub-property 0, while its name stays bare.
   */
  val propOsd =
    listOf(
      property("osd-level", "\${osd-level}", "OSD level; writable."),
      property("osd-ass-cc", "\${osd-ass-cc/0}", "Escape codes that turn ASS tags on in show-text."),
    )

  /**
   * Three generic properties; the first two names keep <name> as a placeholder, while their syntax
   * shows hwdec filled in.
   */
  val propOptions =
    listOf(
      property("options/<name>", "\${options/hwdec}", "Read or write any option while playing."),
      property("option-info/<name>", "\${option-info/hwdec/default-value}", "Details about an option."),
      property("property-list", "\${property-list}", "Names of all properties."),
    )

  // ---------------------------------------------------------------- JavaScript

  val jsCore =
    listOf(
      js("mp.command", "mp.command(\"seek 10\")", "Run an input command string."),
      js("mp.commandv", "mp.commandv(\"seek\", 10)", "Run a command from separate arguments."),
      js("mp.command_native", "mp.command_native({name: \"seek\", args: [10]})", "Run a command and get its result."),
    )

  /**
   * Four property calls that read, write and observe; the sample for observe_property also names
   * the type, bool.
   */
  val jsProps =
    listOf(
      js("mp.get_property", "mp.get_property(\"pause\")", "Read a property as a string."),
      js("mp.get_property_number", "mp.get_property_number(\"time-pos\", 0)", "Read a numeric property."),
      js("mp.set_property", "mp.set_property(\"pause\", \"yes\")", "Write a property."),
      js("mp.observe_property", "mp.observe_property(\"pause\", \"bool\", fn)", "Call fn whenever a property changes."),
    )

  /**
   * Three registration calls, for events, hooks and script messages, each taking fn as its last
   * argument.
   */
  val jsCommands =
    listOf(
      js("mp.register_event", "mp.register_event(\"file-loaded\", fn)", "Call fn on a player event."),
      js("mp.add_hook", "mp.add_hook(\"on_load\", 50, fn)", "Run fn at a hook point while loading."),
      js("mp.register_script_message", "mp.register_script_message(\"name\", fn)", "Handle script-message commands."),
    )

  /**
   * Two on-screen calls; the sample for osd_message shows its text for 2 seconds, as its
   * description states.
   */
  val jsOsd =
    listOf(
      js("mp.osd_message", "mp.osd_message(\"Hello\", 2)", "Show a message on screen for seconds."),
      js("mp.create_osd_overlay", "mp.create_osd_overlay(\"ass-events\")", "Make an overlay drawn with ASS."),
    )

  /**
   * Three binding calls; both add calls take their arguments in the order key, name, fn, and
   * remove takes only the name.
   */
  val jsInput =
    listOf(
      js("mp.add_key_binding", "mp.add_key_binding(\"x\", \"name\", fn)", "Bind a key to a function."),
      js("mp.add_forced_key_binding", "mp.add_forced_key_binding(\"x\", \"name\", fn)", "Bind a key over the user's bindings."),
      js("mp.remove_key_binding", "mp.remove_key_binding(\"name\")", "Remove a binding."),
    )

  /**
   * Four utility calls; setTimeout is grouped here, though its name has no mp.utils prefix.
   */
  val jsUtils =
    listOf(
      js("mp.utils.read_file", "mp.utils.read_file(path)", "Read a whole file as text."),
      js("mp.utils.write_file", "mp.utils.write_file(\"file://\" + path, text)", "Write text to a file."),
      js("mp.utils.readdir", "mp.utils.readdir(path, \"files\")", "List a folder."),
      js("setTimeout", "setTimeout(fn, ms)", "Call fn once after a delay."),
    )

  /**
   * Three logging calls, one per level, that differ only in the level name.
   */
  val jsLogging =
    listOf(
      js("mp.msg.info", "mp.msg.info(\"text\")", "Log at info level."),
      js("mp.msg.warn", "mp.msg.warn(\"text\")", "Log at warning level."),
      js("mp.msg.error", "mp.msg.error(\"text\")", "Log at error level."),
    )

  /**
   * Three globals; mp.options is listed with a read_options call as its syntax.
   */
  val jsGlobals =
    listOf(
      js("mp", "mp", "The player API object."),
      js("mp.options", "mp.options.read_options(opts, \"name\")", "Fill an object from script-opts."),
      js("exit", "exit()", "Unload this script."),
    )

  /**
   * 54 entries, joined in a fixed topic order that starts with configVideo. The combined lists
   * must stay below the lists they join, since an object's properties are initialized in
   * declaration order.
   */
  val configOptions: List<HelpEntry> =
    configVideo + configAudio + configSubs + configOsd + configPlayback + configScreenshots + configInput + configScripting + configGeneral

  /**
   * 34 entries, starting with cmdPlayback; the completion provider maps them to keyword
   * completions in this order, ahead of the properties and the JavaScript API.
   */
  val commands: List<HelpEntry> =
    cmdPlayback + cmdPlaylist + cmdProperties + cmdFiles + cmdScreenshots + cmdOsd + cmdScripting + cmdFilters + cmdMeta

  /**
   * 37 entries, starting with propPlayback; they are mapped to property completions.
   */
  val properties: List<HelpEntry> =
    propPlayback + propAudio + propVideo + propSubs + propPlaylist + propDisplay + propChapters + propOsd + propOptions

  /**
   * 25 entries, starting with jsCore; they are mapped to function completions and form the last
   * group in mpvCompletions.
   */
  val jsApi: List<HelpEntry> = jsCore + jsProps + jsCommands + jsOsd + jsInput + jsUtils + jsLogging + jsGlobals

  /** Every entry, in the order the categories list them (MpvHelpDataLambda0 0). */
  @Suppress("UNCHECKED_CAST")
  val allEntries: List<HelpEntry> by lazy { MpvHelpDataLambda0(0)() as List<HelpEntry> }

  /** The help list's categories (MpvHelpDataLambda0 28). */
  @Suppress("UNCHECKED_CAST")
  val categories: List<HelpCategory> by lazy { MpvHelpDataLambda0(28)() as List<HelpCategory> }

  /** Entries whose name, syntax or description contains [query]. */
  fun search(query: String): List<HelpEntry> = if (query.isBlank()) emptyList() else allEntries.filter { it.matches(query.trim()) }
}
