package androidx.compose.material3

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.compat.runComposable

/** R8's holder of a failure card's text (YtdlpListContent, id 2): how many items failed. */
class `TabRowKt$$ExternalSyntheticLambda0`(
  private val count: Int,
  private val classId: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
    Text("$count failed", Modifier.padding(14.dp), color = MaterialTheme.colorScheme.onErrorContainer)
  }
}
