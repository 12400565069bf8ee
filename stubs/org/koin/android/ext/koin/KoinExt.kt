// Stand-in for koin-android (androidContext), which is not served here.
package org.koin.android.ext.koin

import android.app.Application
import android.content.Context
import org.koin.core.KoinApplication
import org.koin.dsl.bind
import org.koin.dsl.module

/** Registers the Context in Koin, and the Application as well when the context is one. */
fun KoinApplication.androidContext(androidContext: Context): KoinApplication {
  koin.loadModules(
    listOf(
      module {
        if (androidContext is Application) {
          single<Application> { androidContext } bind Context::class
        } else {
          single<Context> { androidContext }
        }
      },
    ),
  )
  return this
}
