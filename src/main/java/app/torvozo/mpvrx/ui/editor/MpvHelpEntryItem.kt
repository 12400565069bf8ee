/*
 * Renders one help entry of a lazy list as a card whose click handler is built from the context
 * and that entry.
 */
package app.torvozo.mpvrx.ui.editor

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun LazyItemScope.MpvHelpEntryItem(items: List<HelpEntry>, context: Context, index: Int) {
  val entry = items[index]
  // Keyed on context and entry, so the handler is only rebuilt when either changes.
  val onClick = remember(context, entry) {
    HelpEntryAction(
      context = context,
      entry = entry,
    )
  }
  HelpEntryCard(entry = entry, onClick = onClick)
}
