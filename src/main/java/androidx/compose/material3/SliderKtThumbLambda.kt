package androidx.compose.material3

import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.ui.platform.WeakCache
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * Suspend lambdas R8 merged under this name: 8 waits for the next trackpad scroll delta of the
 * channel; 17 starts stylus handwriting on the input method each time the text input service asks
 * for it. Declared under a free name, since material3 has a class of that name.
 */
class SliderKtThumbLambda private constructor(
  private val first: Any?,
  private val second: Any?,
  private val classId: Int,
) : suspend (CoroutineScope) -> Any? {
  constructor(channel: Channel<*>, completion: Continuation<*>?, classId: Int) : this(channel as Any?, null as Any?, classId)

  constructor(
    adapter: AndroidLegacyPlatformTextInputServiceAdapter,
    inputMethodManager: WeakCache,
    completion: Continuation<*>?,
    classId: Int,
  ) : this(adapter, inputMethodManager, classId)

  override suspend fun invoke(scope: CoroutineScope): Any? =
    when (classId) {
      8 -> (first as Channel<*>).receive()
      else -> {
        (first as AndroidLegacyPlatformTextInputServiceAdapter).stylusHandwritingTrigger?.collect {
          (second as WeakCache).startStylusHandwriting()
        }
        Unit
      }
    }
}
