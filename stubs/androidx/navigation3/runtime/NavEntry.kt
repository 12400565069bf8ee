// Stand-in for androidx.navigation3:navigation3-runtime (NavEntry, NavEntryDecorator), which is not
// served here; the served navigation3-ui links against these classes with these JVM signatures.
package androidx.navigation3.runtime

import androidx.compose.runtime.Composable

/** A destination's content for a key; contentKey identifies its state, metadata carries display hints. */
class NavEntry<T : Any>(
  private val key: T,
  val contentKey: Any = key.toString(),
  val metadata: Map<String, Any> = emptyMap(),
  private val content: @Composable (T) -> Unit,
) {
  /** The same entry with other content, as decorators wrap it. */
  constructor(navEntry: NavEntry<T>, content: @Composable (T) -> Unit) :
    this(navEntry.key, navEntry.contentKey, navEntry.metadata, content)

  @Composable
  fun Content() {
    content(key)
  }

  override fun equals(other: Any?): Boolean =
    this === other || other is NavEntry<*> && key == other.key && contentKey == other.contentKey &&
      metadata == other.metadata && content === other.content

  override fun hashCode(): Int =
    ((key.hashCode() * 31 + contentKey.hashCode()) * 31 + metadata.hashCode()) * 31 + content.hashCode()

  override fun toString() = "NavEntry(key=$key, contentKey=$contentKey, metadata=$metadata)"
}

/** Wraps every entry's content; onPop is called with the contentKey of an entry leaving the back stack. */
open class NavEntryDecorator<T : Any>(
  internal val onPop: (contentKey: Any) -> Unit = {},
  internal val decorate: @Composable (entry: NavEntry<T>) -> Unit,
)
