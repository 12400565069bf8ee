package androidx.compose.material3

import androidx.compose.ui.Modifier

/**
 * The composed factory of a text selection's magnifier, R8 merged under this name, holding the
 * magnifier's centre and its size callback. The magnifier is a platform widget this host does not
 * have (as on desktop Compose, where the selection magnifier adds nothing), so the factory gives
 * back the modifier it was applied to.
 */
class `FloatingActionButtonMenuKt$$ExternalSyntheticLambda16`(
  @JvmField val `f$0`: Function0<*>,
  @JvmField val `f$1`: Function1<*, *>,
) : Function3<Any?, Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = p1 as Modifier
}
