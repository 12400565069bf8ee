/*
 * Orders search candidates by how well their title scores against the request query, with the
 * highest score first. Mode 1 reads the name of Subdl search items; any other mode reads the first
 * element of a Pair as the title.
 */
package app.torvozo.mpvrx.repository.subtitlehub

import app.torvozo.mpvrx.repository.subtitle.OnlineSubtitleSearchRequest
import java.util.Comparator

class MpvRxSubtitleHubRepositorySearchMySubsComparator(
    private val request: OnlineSubtitleSearchRequest,
    private val classId: Int,
) : Comparator<Any?> {
    override fun compare(
        left: Any?,
        right: Any?,
    ): Int =
        when (classId) {
            // The arguments are swapped, right before left, to sort in descending order: if left
            // scores 5 and right scores 2, compareValues(2, 5) is negative and left comes first.
            // Each comparison scores both titles again.
            0 ->
                compareValues(
                    SubtitleHubSearchMatcher.titleMatchScore(
                        request.query,
                        (right as Pair<*, *>).first as String,
                    ),
                    SubtitleHubSearchMatcher.titleMatchScore(
                        request.query,
                        (left as Pair<*, *>).first as String,
                    ),
                )
            // Equal scores return zero, so a stable sort keeps such items in their original order.
            1 ->
                compareValues(
                    SubtitleHubSearchMatcher.titleMatchScore(
                        request.query,
                        (right as MpvRxSubtitleHubRepositorySubdlSearchItem).name,
                    ),
                    SubtitleHubSearchMatcher.titleMatchScore(
                        request.query,
                        (left as MpvRxSubtitleHubRepositorySubdlSearchItem).name,
                    ),
                )
            else ->
                compareValues(
                    SubtitleHubSearchMatcher.titleMatchScore(
                        request.query,
                        (right as Pair<*, *>).first as String,
                    ),
                    SubtitleHubSearchMatcher.titleMatchScore(
                        request.query,
                        (left as Pair<*, *>).first as String,
                    ),
                )
        }
}
