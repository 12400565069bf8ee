package androidx.compose.material3

/** No-argument lambdas R8 merged under this name: 2 is a list row's menu click, which does nothing. */
class `AppBarKt$$ExternalSyntheticLambda4`(
  @JvmField val classId: Int,
) : Function0<Any?> {
  override fun invoke(): Any? = Unit
}
