/*
 * Serves as a callback whose action is chosen by classId. Modes 1 and 3 put the request's query
 * into a POST form body on an OkHttp Request.Builder, under the fields q and qs respectively, and
 * return Unit. Every other mode takes a Pair whose first element is a title string and returns
 * whether SubtitleHubSearchMatcher counts that title as a match for the query.
 */
package app.torvozo.mpvrx.repository.subtitlehub

import app.torvozo.mpvrx.repository.subtitle.OnlineSubtitleSearchRequest
import okhttp3.FormBody
import okhttp3.Request

class MpvRxSubtitleHubRepositorySearchFunction(
    private val request: OnlineSubtitleSearchRequest,
    private val classId: Int,
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        when (classId) {
            0 -> {
                val request = request
                // The cast throws ClassCastException unless the input is a Pair with a String
                // first element.
                val pair = input as Pair<*, *>
                val first = pair.first as String
                return SubtitleHubSearchMatcher.matchesQueryTitle(request.query, first)
            }
            1 -> {
                val builder = input as Request.Builder
                val query = request.query
                // method replaces the builder's method and body, so this call turns the request
                // into a POST.
                builder.method("POST", FormBody.Builder().add("q", query).build())
                return Unit
            }
            2 -> {
                val request = request
                val pair = input as Pair<*, *>
                val first = pair.first as String
                return SubtitleHubSearchMatcher.matchesQueryTitle(request.query, first)
            }
            3 -> {
                val builder = input as Request.Builder
                val query = request.query
                builder.method("POST", FormBody.Builder().add("qs", query).build())
                return Unit
            }
            4 -> {
                val request = request
                val pair = input as Pair<*, *>
                val first = pair.first as String
                return SubtitleHubSearchMatcher.matchesQueryTitle(request.query, first)
            }
            else -> {
                val request = request
                val pair = input as Pair<*, *>
                val first = pair.first as String
                return SubtitleHubSearchMatcher.matchesQueryTitle(request.query, first)
            }
        }
    }
}
