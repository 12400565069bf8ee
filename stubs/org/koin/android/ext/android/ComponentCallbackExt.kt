// Stand-in for koin-android (lookups from Android components), which is not served here; it resolves
// from the served koin-core's global context.
package org.koin.android.ext.android

import android.content.ComponentCallbacks
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

@OptIn(KoinInternalApi::class)
fun ComponentCallbacks.getKoinScope(): Scope = GlobalContext.get().scopeRegistry.rootScope

inline fun <reified T : Any> ComponentCallbacks.get(
  qualifier: Qualifier? = null,
  noinline parameters: ParametersDefinition? = null,
): T = getKoinScope().get(qualifier, parameters)
