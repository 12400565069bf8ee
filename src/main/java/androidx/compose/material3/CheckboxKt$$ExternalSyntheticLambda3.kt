package androidx.compose.material3

/**
 * Click handlers R8 merged under this name; 4 toggles a switch row's setting: the callback gets the
 * opposite of the captured checked value.
 */
class `CheckboxKt$$ExternalSyntheticLambda3`(
  @JvmField val classId: Int,
  @JvmField val onCheckedChange: kotlin.jvm.functions.Function1<*, *>,
  @JvmField val checked: Boolean,
) : Function0<Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any? {
    (onCheckedChange as (Boolean) -> Unit)(!checked)
    return Unit
  }
}
