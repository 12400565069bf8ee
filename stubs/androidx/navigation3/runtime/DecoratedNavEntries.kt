// Stand-in for androidx.navigation3:navigation3-runtime (decorating entries), which is not served here;
// the served navigation3-ui calls these composables with these JVM signatures.
package androidx.navigation3.runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

@Composable
fun <T : Any> rememberDecoratedNavEntries(
  backStack: List<T>,
  entryDecorators: List<NavEntryDecorator<T>> = listOf(rememberSaveableStateHolderNavEntryDecorator()),
  entryProvider: (key: T) -> NavEntry<T>,
): List<NavEntry<T>> = rememberDecoratedNavEntries(backStack.map(entryProvider), entryDecorators)

/**
 * Each entry's content is wrapped by the decorators, the first outermost. When an entry's content
 * leaves the composition and its contentKey is no longer among the entries, the decorators' onPop
 * runs, last decorator first.
 */
@Composable
fun <T : Any> rememberDecoratedNavEntries(
  entries: List<NavEntry<T>>,
  entryDecorators: List<NavEntryDecorator<T>> = listOf(rememberSaveableStateHolderNavEntryDecorator()),
): List<NavEntry<T>> {
  val currentKeys = rememberUpdatedState(entries.map { it.contentKey }.toSet())
  val decorators = entryDecorators.distinct()
  return remember(entries, decorators) {
    entries.map { entry ->
      NavEntry<T>(entry) {
        DisposableEffect(entry.contentKey) {
          onDispose {
            if (entry.contentKey !in currentKeys.value) decorators.asReversed().forEach { it.onPop(entry.contentKey) }
          }
        }
        decorators.foldRight(entry) { decorator, inner -> NavEntry<T>(inner) { decorator.decorate(inner) } }.Content()
      }
    }
  }
}
