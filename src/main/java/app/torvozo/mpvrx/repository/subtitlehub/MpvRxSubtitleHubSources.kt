package app.torvozo.mpvrx.repository.subtitlehub

/** The sites the subtitle hub can search, source id (as stored in the sources setting) to name. */
object MpvRxSubtitleHubSources {
  val ALL: Map<String, String> = linkedMapOf("my_subs_co" to "My Subs", "subdl" to "SubDL", "moviesubtitles_org" to "MovieSubtitles.org")
}
