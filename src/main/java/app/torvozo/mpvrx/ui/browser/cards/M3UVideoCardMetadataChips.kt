/*
 * Emits up to four chips in a fixed order: custom text, DRM, UA, Saved. Each chip has its own
 * container and content colour pair from the theme.
 */
package app.torvozo.mpvrx.ui.browser.cards

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

// Metadata chip row content inside the M3UVideoCard FlowRow.
@Composable
internal fun FlowRowScope.M3UVideoCardMetadataChips(
    chipText: String?,
    hasDrm: Boolean,
    hasUserAgent: Boolean,
    isSaved: Boolean,
) {
    // A null or blank chipText adds no chip, so whitespace-only labels never produce an empty
    // pill.
    if (!chipText.isNullOrBlank()) {
        M3UMetadataChip(
            text = chipText,
            containerColor = MaterialTheme.colorScheme.secondaryContainer,
            contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
        )
    }
    // DRM uses the error container colours, which sets it apart from the other chips.
    if (hasDrm) {
        M3UMetadataChip(
            text = "DRM",
            containerColor = MaterialTheme.colorScheme.errorContainer,
            contentColor = MaterialTheme.colorScheme.onErrorContainer,
        )
    }
    if (hasUserAgent) {
        M3UMetadataChip(
            text = "UA",
            containerColor = MaterialTheme.colorScheme.tertiaryContainer,
            contentColor = MaterialTheme.colorScheme.onTertiaryContainer,
        )
    }
    // This chip repeats the saved state that the card also shows as a semibold title.
    if (isSaved) {
        M3UMetadataChip(
            text = "Saved",
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
        )
    }
}
