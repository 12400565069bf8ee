package app.torvozo.mpvrx.ui.mediainfo

/** One row of an info section: a label (or a chapter's timestamp) and its value (or the chapter's title). */
typealias InfoSectionProperty = Pair<String, String>
