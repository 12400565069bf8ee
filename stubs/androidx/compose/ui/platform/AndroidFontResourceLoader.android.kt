// Stand-in for Jetpack Compose's Android internals (AndroidFontResourceLoader), which no served
// package has. The app's merged code reads only the singleton R8 put under this name: the key of
// the infinite animation policy in a coroutine context.
package androidx.compose.ui.platform

import kotlin.coroutines.CoroutineContext

class AndroidFontResourceLoader private constructor() {
  companion object {
    @JvmField val `$$INSTANCE`: CoroutineContext.Key<*> = InfiniteAnimationPolicy.Key
  }
}
