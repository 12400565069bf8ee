package app.torvozo.mpvrx.repository

/**
 * Base URLs of the web services the app calls. Each can be replaced with the system property
 * `mpvrx.<name>.url` (for example mpvrx.wyzie.url=http://127.0.0.1:8080), so tests and tries can
 * point the app at a local server.
 */
object ServiceUrls {
  fun get(
    name: String,
    default: String,
  ): String = System.getProperty("mpvrx.$name.url")?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() } ?: default

  val wyzie: String get() = get("wyzie", "https://sub.wyzie.io")
  val tmdb: String get() = get("tmdb", "https://db.videasy.net/3")
  val introDb: String get() = get("introdb", "https://api.introdb.app")
  val theIntroDb: String get() = get("theintrodb", "https://api.theintrodb.org/v1")
  val aniSkip: String get() = get("aniskip", "https://api.aniskip.com/v2")
  val jikan: String get() = get("jikan", "https://api.jikan.moe/v4")
  val mySubs: String get() = get("mysubs", "https://my-subs.co")
  val subdl: String get() = get("subdl", "https://subdl.com")
  val movieSubtitles: String get() = get("moviesubtitles", "https://www.moviesubtitles.org")
}
