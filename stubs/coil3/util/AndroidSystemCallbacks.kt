@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE")

// Stand-in for coil-core-android's AndroidSystemCallbacks, which is not served here (coil's JVM build keeps
// only no-op system callbacks): holds the loader weakly and, once registered with the application, trims the
// loader's memory cache when the system reports memory pressure.
package coil3.util

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import coil3.PlatformContext
import coil3.RealImageLoader
import java.lang.ref.WeakReference

class AndroidSystemCallbacks(imageLoader: RealImageLoader) : SystemCallbacks {
  @JvmField val imageLoader = WeakReference(imageLoader)
  @JvmField var application: PlatformContext? = null
  @JvmField val componentCallbacks = ComponentCallbacks(this)

  override fun registerMemoryPressureCallbacks() = Unit

  @Synchronized
  override fun shutdown() {
    application = null
    imageLoader.clear()
  }

  class ComponentCallbacks(private val owner: AndroidSystemCallbacks) : ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration) = Unit

    override fun onLowMemory() = onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)

    override fun onTrimMemory(level: Int) {
      val memoryCache = owner.imageLoader.get()?.memoryCache ?: return owner.shutdown()
      when {
        level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> memoryCache.clear()
        level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW -> memoryCache.trimToSize(memoryCache.size / 2)
      }
    }
  }
}
