@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package androidx.compose.foundation

import androidx.compose.foundation.text.TextFieldScrollerPosition

/**
 * Lambdas R8 merged under this name; classId 19 is a text field's scroll consumer: it moves the
 * scroller position by the delta, kept within 0..maximum, and returns the part it consumed.
 */
class `ScrollState$$ExternalSyntheticLambda0`(
  @JvmField val classId: Int,
  @JvmField val `f$0`: Any?,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? =
    when (classId) {
      else -> {
        val position = `f$0` as TextFieldScrollerPosition
        val delta = p1 as Float
        val newOffset = position.offset + delta
        val consumed =
          when {
            newOffset > position.maximum -> position.maximum - position.offset
            newOffset < 0f -> -position.offset
            else -> delta
          }
        position.offset += consumed
        consumed
      }
    }
}
