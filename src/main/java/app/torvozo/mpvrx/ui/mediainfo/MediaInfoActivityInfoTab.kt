/*
 * Fixed set of five media info tabs, each with its display name.
 */
package app.torvozo.mpvrx.ui.mediainfo

enum class MediaInfoActivityInfoTab(val displayName: String) {
    OVERVIEW("Overview"),
    VIDEO("Video"),
    AUDIO("Audio"),
    SUBTITLES("Subtitles"),
    CHAPTERS("Chapters"),
}
