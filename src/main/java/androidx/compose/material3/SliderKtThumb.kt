package androidx.compose.material3

import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.ui.platform.WeakCache
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * Suspend lambdas R8 merged under the name `SliderKt$Thumb$1$1`, which material3 (1.10) holds for
 * its slider thumb's own lambda, so they take a free name: 8 waits for the next trackpad scroll
 * delta of the channel; 17 starts stylus handwriting on the input method each time the text input
 * service asks for it.
 */
class SliderKtThumb private constructor(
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
