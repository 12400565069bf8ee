package androidx.compose.ui.node

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** The semantics key ConstraintLayout hands its measurer to design tools under. */
private val DesignInfoDataKey = SemanticsPropertyKey<Any>("DesignInfoProvider")

/**
 * Semantics blocks R8 merged under this name: 29 gives a ConstraintLayout's measurer to design
 * tools (its design info provider).
 */
class `NodeChainKt$fillVector$1`(
  @JvmField val classId: Int,
  @JvmField val `f$0`: Any?,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    (p1 as SemanticsPropertyReceiver)[DesignInfoDataKey] = `f$0`!!
    return Unit
  }
}
