/*
 * Keeps the suspend state for MainActivity.autoConnectToNetworks: label records the suspend point
 * and result records the resumed value. Resuming re-enters that function with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.torvozo.mpvrx

import kotlin.coroutines.jvm.internal.ContinuationImpl

class AutoConnectToNetworksContinuation(
  val activity: MainActivity,
  continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
  var label: Int = 0

  var result: Any? = null
  
  override fun invokeSuspend(result: Result<Any?>): Any? {
    // The value is stored before re-entry so the function can read it at the suspend point it
    // resumes from.
    this.result = result
    // Sign bit tells autoConnectToNetworks that this continuation is being resumed
    label = label or Int.MIN_VALUE
    return MainActivity.`_access$autoConnectToNetworks`(activity, this)
  }
}
