/*
 * invoke ignores classId, the row scope and the change flags, and always draws crashButton with
 * the RestartAlt icon and the label "Restart" through the given composer.
 */
package app.torvozo.mpvrx.di

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material3.crashButton
import androidx.compose.runtime.Composer

/** classId 29: the crash screen's restart button content. */
class `DomainModuleKt$$ExternalSyntheticLambda1`(
  private val classId: Int,
) : Function3<RowScope, Composer, Int, Unit> {
  override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
    crashButton(Icons.Filled.RestartAlt, "Restart", composer)
  }
}
