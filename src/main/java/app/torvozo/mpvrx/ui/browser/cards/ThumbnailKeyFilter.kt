/*
 * Forwards a ready key to the wrapped collector only when it equals this card's key, and drops all
 * others.
 */
package app.torvozo.mpvrx.ui.browser.cards

import kotlinx.coroutines.flow.FlowCollector

internal class ThumbnailKeyFilter(
    private val collector: FlowCollector<String>,
    private val thumbnailKey: String,
) : FlowCollector<String> {
    override suspend fun emit(key: String) {
        if (key == thumbnailKey) collector.emit(key)
    }
}
