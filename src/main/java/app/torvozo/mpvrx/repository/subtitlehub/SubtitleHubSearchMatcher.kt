package app.torvozo.mpvrx.repository.subtitlehub

import java.text.Normalizer
import java.util.Locale

/** Scores how well a site's title fits the searched title, ignoring case, accents and punctuation. */
object SubtitleHubSearchMatcher {
  private val articles = setOf("the", "a", "an")

  private fun normalize(text: String): List<String> =
    Normalizer.normalize(text, Normalizer.Form.NFD)
      .replace(Regex("\\p{M}+"), "")
      .lowercase(Locale.ROOT)
      .replace("&", " and ")
      .split(Regex("[^\\p{L}\\p{N}]+"))
      .filter { it.isNotEmpty() }

  /**
   * 100 for the same words, 80 when one title starts with the other, otherwise the share of the
   * query's words the title has (0 to 70). A trailing year in parentheses counts as a word.
   */
  fun titleMatchScore(
    query: String,
    title: String,
  ): Int {
    val q = normalize(query).filter { it !in articles }
    val t = normalize(title).filter { it !in articles }
    if (q.isEmpty() || t.isEmpty()) return 0
    if (q == t) return 100
    if (t.take(q.size) == q || q.take(t.size) == t) return 80
    val shared = q.count { it in t }
    return shared * 70 / q.size
  }

  /** A title counts as a match when it has at least half of the query's words. */
  fun matchesQueryTitle(
    query: String,
    title: String,
  ): Boolean = titleMatchScore(query, title) >= 35
}
