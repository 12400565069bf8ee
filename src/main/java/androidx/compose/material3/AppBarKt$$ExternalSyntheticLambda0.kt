package androidx.compose.material3

/**
 * One-argument callbacks R8 merged under this name that only run the captured action, ignoring
 * their argument: 7 and 15 a tap (the tap's offset), 16 a keyboard action (its scope).
 */
class `AppBarKt$$ExternalSyntheticLambda0`(
  @JvmField val classId: Int,
  @JvmField val `f$0`: Function0<*>,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    `f$0`.invoke()
    return Unit
  }
}
