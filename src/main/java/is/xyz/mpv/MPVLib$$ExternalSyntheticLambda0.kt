package `is`.xyz.mpv

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * App lambdas R8 put under this name: classId 1 turns a text field's text into the preference
 * value (the text itself), 4 to 8 span a grid item over the whole row, 20 ignores edits of a
 * read-only text field.
 */
class `MPVLib$$ExternalSyntheticLambda0`(
  @JvmField val classId: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? =
    when (classId) {
      1 -> p1 as String
      20 -> Unit
      else -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
    }
}
