@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.material3

import android.content.Context
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavEntryDecorator
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.domain.browser.PathComponent
import app.torvozo.mpvrx.ui.browser.dialogs.SortDialogLambda10
import app.torvozo.mpvrx.domain.network.NetworkFile
import app.torvozo.mpvrx.ui.preferences.AboutScreenLambda14
import app.torvozo.mpvrx.ui.preferences.YtdlpSettingsLambda
import androidx.compose.runtime.currentComposer
import app.torvozo.mpvrx.ui.preferences.formatFileSize
import app.torvozo.mpvrx.utils.update.UpdateViewModel
import me.zhanghai.compose.preference.Preference

/**
 * Composable lambdas R8 merged under this name, over two captured values. With a receiver
 * (three arguments, as every caller passes): 8 shows a navigation entry through a decorator, 9 a network
 * file's detail chips (its size, then the details loaded for it), 11 the file browser's breadcrumbs
 * (a chip per folder of the path, labelled by SortDialogLambda10's breadcrumb body; a tap passes its path on), 20 the Lua script picker's top bar action
 * (confirm, shown once a script is picked). Without one (the receiver, a card's column, unused): 18 the About screen's
 * Support card (donate by UPI, copy the UPI id), 19 its Updates card (check now, automatic checks),
 * 26 the yt-dlp settings' header (installed or not).
 */
class `SearchBarKt$$ExternalSyntheticLambda2`(
  @JvmField val classId: Int,
  @JvmField val `f$0`: Any?,
  @JvmField val `f$1`: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
  // Only one function interface: a cast to a function type checks the arity, and the first
  // interface found (Function2) would fail every three-argument caller.
  private fun withoutReceiver(p1: Any?, p2: Any?): Any? {
    runComposable(p1 as Composer) {
      when (classId) {
        18 -> {
          val context = `f$1` as Context
          Column {
            Preference(
              title = { Text("Donate via UPI") },
              icon = { Icon(Icons.Filled.Favorite, contentDescription = null, tint = (`f$0` as ColorScheme).primary) },
              onClick = remember(context) { AboutScreenLambda14(context, 1) },
            )
            Preference(
              title = { Text("Copy UPI ID") },
              icon = { Icon(Icons.Filled.ContentCopy, contentDescription = null, tint = (`f$0` as ColorScheme).primary) },
              onClick = remember(context) { AboutScreenLambda14(context, 2) },
            )
          }
        }
        19 -> {
          val model = `f$0` as UpdateViewModel
          val scheme = `f$1` as ColorScheme
          val autoUpdate by model.isAutoUpdateEnabled.collectAsState()
          Column {
            Preference(
              title = { Text("Check for updates") },
              icon = { Icon(Icons.Filled.SystemUpdate, contentDescription = null, tint = scheme.primary) },
              onClick = { model.checkForUpdate(manual = true) },
            )
            Row(
              Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
              verticalAlignment = Alignment.CenterVertically,
            ) {
              Text("Check for updates automatically", Modifier.weight(1f))
              Switch(checked = autoUpdate, onCheckedChange = { model.toggleAutoUpdate(it) })
            }
          }
        }
        else -> {
          // f$0 tells whether yt-dlp is installed (the installer card reads it too), f$1 says so.
          Column(Modifier.fillMaxWidth().padding(16.dp)) {
            YtdlpSettingsLambda(0)(currentComposer, 0)
            Text(`f$1` as String, color = MaterialTheme.colorScheme.onSurfaceVariant)
          }
        }
      }
    }
    return Unit
  }

  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    if (classId == 18 || classId == 19 || classId == 26) return withoutReceiver(p2, p3)
    runComposable(p2 as Composer) {
      when (classId) {
        8 -> (`f$0` as NavEntryDecorator<Any>).decorate(`f$1` as NavEntry<Any>)
        9 -> {
          val file = `f$0` as NetworkFile
          val details = (`f$1` as State<*>).value
          val chips = buildList {
            if (file.size > 0) add(formatFileSize(file.size))
            when (details) {
              is Collection<*> -> details.filterNotNull().forEach { add(it.toString()) }
              null -> {}
              else -> add(details.toString())
            }
          }
          chips.forEach { chip ->
            SuggestionChip(onClick = {}, label = { Text(chip, style = MaterialTheme.typography.labelSmall) })
          }
        }
        11 -> {
          val onClick = `f$1` as (Any?) -> Unit
          Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
          ) {
            val components = (`f$0` as Collection<*>).toList() as List<PathComponent>
            components.forEachIndexed { index, component ->
              AssistChip(onClick = { onClick(component.fullPath) }, label = { SortDialogLambda10(component, index, components)(null, currentComposer, 0) })
            }
          }
        }
        else -> {
          if ((`f$0` as Set<*>).isNotEmpty()) {
            IconButton(onClick = `f$1` as () -> Unit) { Icon(Icons.Filled.Check, contentDescription = null) }
          }
        }
      }
    }
    return Unit
  }
}
