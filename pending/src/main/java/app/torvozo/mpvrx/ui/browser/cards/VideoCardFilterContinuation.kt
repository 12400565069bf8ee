/*
 * Holds the suspended state of a call to owner.emit, storing the resumed result and setting the
 * sign bit of label before re-entering emit with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.browser.cards

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class VideoCardFilterContinuation(
  val owner: M3UVideoCardFilterCollector,
 continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
  var result: Any? = null


  var label: Int = 0


  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Or-ing Int.MIN_VALUE sets only the sign bit, so the low bits of label keep their value when
    // emit is re-entered.
    this.label = this.label or Int.MIN_VALUE
    return owner.emit (null, this)
  }
}
