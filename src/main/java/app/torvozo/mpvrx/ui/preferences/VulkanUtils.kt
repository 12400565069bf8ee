@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE")

package app.torvozo.mpvrx.ui.preferences

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.torvozo.mpvrx.compat.runComposable

/**
 * The class R8 put the settings' multi-choice preference in: [MultiChoicePreference] is [SetChoice]
 * in the compiled form (composer and change flags last) that `CopyPasteDialogKt$$ExternalSyntheticLambda5`
 * restarts.
 */
object VulkanUtils {
  @JvmStatic
  fun MultiChoicePreference(
    title: ComposableLambdaImpl,
    summary: ComposableLambdaImpl,
    choices: Map<*, *>,
    selected: Set<*>,
    onChange: Function1<*, *>,
    enabled: Boolean,
    composer: Composer,
    changed: Int,
  ) = runComposable(composer) {
    SetChoice(
      title as @Composable () -> Unit, choices as Map<String, String>, selected as Set<String>,
      onChange as (Set<String>) -> Unit, enabled, summary as @Composable () -> Unit,
    )
  }
}
