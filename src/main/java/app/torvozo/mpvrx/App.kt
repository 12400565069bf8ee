/*
 * Sets up the application process: a default handler for uncaught exceptions, then the Koin
 * container with the preferences, database, file manager and domain modules, so later lookups
 * resolve from them.
 */
package app.torvozo.mpvrx

import android.app.Application
import app.torvozo.mpvrx.di.DatabaseModuleKt
import app.torvozo.mpvrx.di.DomainModule
import app.torvozo.mpvrx.di.FileManagerModuleKt
import app.torvozo.mpvrx.di.PreferencesModuleKt
import app.torvozo.mpvrx.presentation.crash.GlobalExceptionHandler
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {
  override fun onCreate() {
    super.onCreate()
    // An uncaught exception anywhere opens the crash screen with its stack trace.
    Thread.setDefaultUncaughtExceptionHandler(GlobalExceptionHandler(applicationContext))
    // Runs in the Application's onCreate, before any activity starts, so every component asking
    // Koin finds these modules registered.
    startKoin {
      androidContext(this@App)
      modules(
        PreferencesModuleKt.PreferencesModule,
        DatabaseModuleKt.DatabaseModule,
        FileManagerModuleKt.FileManagerModule,
        DomainModule,
      )
    }
  }
}
