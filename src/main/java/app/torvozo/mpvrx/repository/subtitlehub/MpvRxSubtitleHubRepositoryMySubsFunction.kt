/*
 * Turns one parsed HTML element from the My Subs site into subtitle results, acting as a function
 * object whose behaviour is fixed by the constructor used to build it. Built with the
 * repository-first constructor, it reads a download link, finds its language from the surrounding
 * row's flag or label, and drops the link unless the selected language set accepts it. It then
 * works out a version title and returns one hub subtitle, or null. Built with the request-first
 * constructor, it reads an episode table row, keeps it only when its season and episode fit the
 * request, and returns a sequence of releases that the repository builds for each subtitle or
 * episode link.
 */
package app.torvozo.mpvrx.repository.subtitlehub

import app.torvozo.mpvrx.repository.subtitle.OnlineSubtitleSearchRequest
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import java.util.Locale

class MpvRxSubtitleHubRepositoryMySubsFunction : (Any?) -> Any? {
    /**
     * Branch selector for invoke: it stays 0 with the repository-first constructor (download-link
     * mode) and becomes 1 with the request-first constructor (episode-row mode).
     */
    private var classId = 0
    private lateinit var request: OnlineSubtitleSearchRequest
    private lateinit var repository: MpvRxSubtitleHubRepository
    private lateinit var set: Set<String>
    private lateinit var fallbackVersion: String
    private lateinit var detailsUrl: String

    constructor(
        request: OnlineSubtitleSearchRequest,
        repository: MpvRxSubtitleHubRepository,
        set: Set<String>,
        fallbackVersion: String,
        detailsUrl: String,
    ) {
        classId = 1
        this.request = request
        this.repository = repository
        this.set = set
        this.fallbackVersion = fallbackVersion
        this.detailsUrl = detailsUrl
    }

    constructor(
        repository: MpvRxSubtitleHubRepository,
        set: Set<String>,
        fallbackVersion: String,
        detailsUrl: String,
        request: OnlineSubtitleSearchRequest,
    ) {
        this.repository = repository
        this.set = set
        this.fallbackVersion = fallbackVersion
        this.detailsUrl = detailsUrl
        this.request = request
    }

    /**
     * The return type depends on the mode: null or one hub subtitle in mode 0, and a Sequence in
     * mode 1, so callers must cast according to the constructor they used.
     */
    override fun invoke(element: Any?): Any? {
        if (classId == 0) {
            val downloadElement = element as Element
            val detailsUrl = detailsUrl
            // absUrl resolves href against the document's base URI; a blank result, from a missing
            // or unresolvable href, skips the element.
            var downloadUrl: String? = downloadElement.absUrl("href")
            if (downloadUrl.isNullOrBlank()) {
                downloadUrl = null
            }
            if (downloadUrl == null) return null
            // Climb to the nearest ancestor with class row whose text mentions Language, ignoring
            // case; if there is no such ancestor, the link itself is searched for the flag.
            var row: Element? = downloadElement.parent()
            while (row != null) {
                if (row.hasClass("row") &&
                    row.text().contains("Language", true)
                ) {
                    break
                }
                row = row.parent()
            }
            row = row ?: downloadElement

            val flagElement = row.selectFirst("span[class*=flag-icon-]")
            val flagClass = flagElement
                ?.classNames()
                ?.firstOrNull { it.startsWith("flag-icon-") }
            // A flag class such as flag-icon-gr yields gr, which the mapping below turns into el.
            // Without a flag class, the text of the first i element is used, then the flag's title
            // attribute; if all are missing, the language is null.
            val sourceLanguage = if (flagClass != null) {
                flagClass.removePrefix("flag-icon-")
            } else {
                row.selectFirst("i")
                    ?.text()
                    ?.trim()
                    ?.takeIf { it.isNotBlank() }
                    ?: flagElement?.attr("title")?.takeIf { it.isNotBlank() }
            }
            // My Subs flags use country codes; map the ones that differ from language codes
            val language = sourceLanguage?.let {
                when (it.lowercase(Locale.ROOT)) {
                    "br" -> "pt-br"
                    "cn" -> "zh"
                    "cz" -> "cs"
                    "dk" -> "da"
                    "gb" -> "en"
                    "gr" -> "el"
                    "jp" -> "ja"
                    "kr" -> "ko"
                    "sa" -> "ar"
                    "ua" -> "uk"
                    else -> it
                }
            }
            // The language check is delegated to the repository together with the selected set; a
            // failed check yields null rather than an empty result.
            if (!MpvRxSubtitleHubRepository.matchesSelectedLanguage(language, set)) {
                return null
            }

            var version: String? = null
            // Walk from the link up through its ancestors; at each level, search the nearest
            // preceding element sibling, itself included, for a heading-like tag. Its first
            // non-blank text, minus a leading Version: label, becomes the version.
            var anchor: Node? = downloadElement
            while (anchor != null) {
                // Nearest preceding element sibling of the current node
                var sibling = anchor.previousSibling()
                // Skip text and other non-element nodes so that only tags are searched.
                while (sibling != null && sibling !is Element) {
                    sibling = sibling.previousSibling()
                }
                val title = (sibling as Element?)
                    ?.selectFirst("h4, h3, strong, b")
                    ?.text()
                    ?.trim()
                    ?.removePrefix("Version:")
                    ?.trim()
                    ?.takeIf { it.isNotBlank() }
                if (title != null) {
                    version = title
                    break
                }

                anchor = anchor.parentNode()
            }

            // Fallback: find the ancestor row mentioning Downloads, then take the first
            // heading-like tag anywhere under that row's parent.
            if (version == null) {
                var group: Element? = downloadElement.parent()
                while (group != null) {
                    if (group.hasClass("row") &&
                        group.text().contains("Downloads", true)
                    ) {
                        break
                    }
                    group = group.parent()
                }
                version = group
                    ?.parent()
                    ?.selectFirst("h4, h3, strong, b")
                    ?.text()
                    ?.trim()
                    ?.removePrefix("Version:")
                    ?.trim()
                    ?.takeIf { it.isNotBlank() }
            }

            // The caller-supplied fallbackVersion is the last resort, so version is never null
            // past this point.
            version = version ?: fallbackVersion
            // The same version string fills two arguments of hubSubtitle.
            return repository.hubSubtitle(
                "my_subs_co",
                "My Subs",
                downloadUrl,
                version,
                version,
                language,
                buildMap<String, String> {
                    put("detailsUrl", detailsUrl)
                    // The map always carries detailsUrl and the site key under requiresResolution;
                    // season and episode are added only when the request sets them.
                    put("requiresResolution", "my_subs_co")
                    request.season?.let { put("season", it.toString()) }
                    request.episode?.let { put("episode", it.toString()) }
                },
            )
        }

        val linkElement = element as Element
        val row = linkElement.selectFirst("td:nth-child(1)")
        val seasonEpisode = row?.text()?.trim()?.orEmpty().orEmpty()
        // The first cell holds SxE, so 2x05 gives season 2 and episode 5. Text without a lowercase
        // x, such as Special, makes substringBefore return the whole string, which leaves season
        // null and skips the row.
        val season = seasonEpisode.substringBefore("x").toIntOrNull()
        val episode = seasonEpisode.substringAfter("x", "").toIntOrNull()
        // A null season or episode in the request acts as a wildcard.
        if (season != null &&
            episode != null &&
            (request.season == null || season == request.season) &&
            (request.episode == null || episode == request.episode)
        ) {
            // The first element, in document order, that matches either selector in the second
            // cell supplies the quality text; blank text becomes null.
            val qualityInfo = linkElement
                .selectFirst("td:nth-child(2) a b, td:nth-child(2) a")
                ?.text()
                ?.trim()
                ?.takeIf(String::isNotBlank)
            // Each link whose href contains subtitle- or episode- is expanded lazily through the
            // repository; nothing is built until the sequence is consumed.
            return linkElement
                .select("a[href*=subtitle-], a[href*=episode-]")
                .asSequence()
                .flatMap { link ->
                    repository.buildMySubsEpisodeReleases(
                        link,
                        set,
                        fallbackVersion,
                        season,
                        episode,
                        qualityInfo,
                        detailsUrl,
                    ).asSequence()
                }
        }

        // Rows that fail to parse or don't match the request produce an empty sequence, not null.
        return emptySequence<Any?>()
    }
}
