/*
 * Builds one default component on demand, chosen by kind, for callers that hold it as a
 * zero-argument function. Kind 0 turns every registered fetcher target into a network fetcher
 * factory paired with Uri. Kinds 1 and 2 hand back existing shared instances. Any other kind
 * yields the decoder list or null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coil3

import coil3.disk.`UtilsKt$$ExternalSyntheticLambda0`
import coil3.disk.singletonDiskCache
import coil3.network.NetworkFetcher
import coil3.network.okhttp.internal.OkHttpNetworkFetcherServiceLoaderTarget
import coil3.util.ServiceLoaderComponentRegistry
import com.google.gson.`Gson$$ExternalSyntheticBUOutline0`
import app.torvozo.mpvrx.compat.`LinkedTreeMap$1`
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers

/**
 * kind picks the default built: 0 fetcher factories, 1 the immediate main dispatcher, 2 the
 * singleton disk cache (coil's private `instance`, read through its internal getter),
 * anything else the decoder list.
 */
class RealImageLoaderDefaults(val kind: Int) : Function0<Any?> {
   override fun invoke(): Any? {
      when (kind) {
         0 -> {
            // Targets are sorted first so factories come out in a stable order. Each target must
            // be an OkHttp service-loader target, or the cast throws ClassCastException. Each one
            // adds a new factory keyed to Uri.
            val targets = ServiceLoaderComponentRegistry.fetchers.sortedWith(`LinkedTreeMap$1`(16))
            val factories = ArrayList<Pair<NetworkFetcher.Factory, KClass<*>>>()
            for (target in targets) {
               target as OkHttpNetworkFetcherServiceLoaderTarget
               val factory = NetworkFetcher.Factory(`UtilsKt$$ExternalSyntheticLambda0`(22) as () -> coil3.network.NetworkClient)
               factories.add(Pair(factory, Uri::class))
            }
            return factories
         }
         1 -> return Dispatchers.Main.immediate
         2 -> return singletonDiskCache()
         else -> {
            val targets = ServiceLoaderComponentRegistry.decoders.sortedWith(`LinkedTreeMap$1`(17))
            // Only an empty decoder registry returns an empty list. Any registered target makes
            // the result null after m() is called.
            var decoders: ArrayList<Any>? = ArrayList()
            if (targets.size > 0) {
               `Gson$$ExternalSyntheticBUOutline0`.m()
               decoders = null
            }

            return decoders
         }
      }
   }
}
