/*
 * Derives the pickable button list and the user-facing name of each PlayerButton. Both read the
 * enum directly, so its entries and declaration order drive what is offered and shown.
 */
package app.torvozo.mpvrx.preferences

/** Every button that can be placed in a row, in the order the pickers offer them. */
val allPlayerButtons: List<PlayerButton> = PlayerButton.entries.filter { it != PlayerButton.NONE }

/** The name shown for a button in pickers and legends. */
fun playerButtonLabel(button: PlayerButton): String =
  when (button) {
    // The when has no else branch, so adding a PlayerButton entry fails to compile until it gets a
    // label here.
    PlayerButton.VIDEO_TITLE -> "Video title"
    PlayerButton.CURRENT_CHAPTER -> "Current chapter"
    PlayerButton.PLAYBACK_SPEED -> "Playback speed"
    PlayerButton.DECODER -> "Decoder"
    PlayerButton.AUDIO_TRACK -> "Audio track"
    PlayerButton.SUBTITLES -> "Subtitles"
    PlayerButton.ONLINE_SUBTITLES -> "Online subtitles"
    PlayerButton.CHAPTERS -> "Chapters"
    PlayerButton.PLAYLIST -> "Playlist"
    PlayerButton.MORE_OPTIONS -> "More options"
    PlayerButton.LOCK_CONTROLS -> "Lock controls"
    PlayerButton.SCREEN_ROTATION -> "Screen rotation"
    PlayerButton.PICTURE_IN_PICTURE -> "Picture-in-picture"
    PlayerButton.ASPECT_RATIO -> "Aspect ratio"
    PlayerButton.VIDEO_ZOOM -> "Video zoom"
    PlayerButton.FRAME_NAVIGATION -> "Frame navigation"
    PlayerButton.SCREENSHOT -> "Screenshot"
    PlayerButton.AB_LOOP -> "A-B loop"
    // HORIZONTAL_FLIP is shown as Mirror, so labels are not derived from entry names.
    PlayerButton.HORIZONTAL_FLIP -> "Mirror"
    PlayerButton.VERTICAL_FLIP -> "Vertical flip"
    PlayerButton.REPEAT_MODE -> "Repeat mode"
    PlayerButton.SHUFFLE -> "Shuffle"
    PlayerButton.SKIP_SEGMENT -> "Skip intro/outro"
    PlayerButton.BACKGROUND_PLAYBACK -> "Background playback"
    PlayerButton.AMBIENT_MODE -> "Ambient mode"
    // Reached only when NONE is passed in directly, since allPlayerButtons filters it out.
    PlayerButton.NONE -> "None"
  }
