package app.torvozo.mpvrx.preferences

/** Where intro and outro markers are looked up; HYBRID asks the others in turn. */
enum class IntroSegmentProvider(val displayName: String) {
  HYBRID("Hybrid (all sources)"),
  INTRO_DB("IntroDB"),
  THE_INTRO_DB("TheIntroDB"),
  ANI_SKIP("AniSkip"),
  ;

  /** Names the provider in cached lookups, so an entry is only used for the provider that made it. */
  val sourceKey: String
    get() = name.lowercase()
}
