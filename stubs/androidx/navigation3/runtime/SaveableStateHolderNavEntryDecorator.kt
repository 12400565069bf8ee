// Stand-in for androidx.navigation3:navigation3-runtime (saveable state per entry), which is not served
// here; the served navigation3-ui calls it with these JVM signatures.
package androidx.navigation3.runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder

/** Keeps each entry's saveable state by its contentKey and drops it when the entry is popped. */
class SaveableStateHolderNavEntryDecorator<T : Any>(saveableStateHolder: SaveableStateHolder) :
  NavEntryDecorator<T>(
    onPop = { saveableStateHolder.removeState(it) },
    decorate = { entry -> saveableStateHolder.SaveableStateProvider(entry.contentKey) { entry.Content() } },
  )

@Composable
fun <T : Any> rememberSaveableStateHolderNavEntryDecorator(
  saveableStateHolder: SaveableStateHolder = rememberSaveableStateHolder(),
): SaveableStateHolderNavEntryDecorator<T> = remember(saveableStateHolder) { SaveableStateHolderNavEntryDecorator(saveableStateHolder) }
