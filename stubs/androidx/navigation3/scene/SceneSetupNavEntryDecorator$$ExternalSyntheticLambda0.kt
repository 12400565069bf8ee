// Stand-in for an R8 holder of navigation3-ui's entry-content lambdas, which the served
// navigation3-ui-desktop does not have under this name.
package androidx.navigation3.scene

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation3.runtime.NavEntry

/** classId 0 (scene setup's movable content) and 1 (saveable state provider) both show the entry's content. */
class `SceneSetupNavEntryDecorator$$ExternalSyntheticLambda0`(
  private val entry: NavEntry<*>,
  private val classId: Int,
) : Function2<Composer, Int, Unit> {
  private val content: @Composable () -> Unit = { entry.Content() }

  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Composer, changed: Int) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
  }
}
