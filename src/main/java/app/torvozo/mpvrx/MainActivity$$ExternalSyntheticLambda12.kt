/*
 * Registers Koin singletons into the module passed to invoke, and the classId given at
 * construction decides which set. In case 20 the database singleton comes first, and each DAO and
 * repository after it resolves what it needs through get when it is first requested. Order of
 * declaration therefore does not fix order of creation, but every type must be registered
 * somewhere before it is resolved. Cases 23 and 24 each register into the same module object. A
 * classId other than 20, 23 or 24 leaves the module unchanged.
 */
package app.torvozo.mpvrx

import android.content.Context
import androidx.room.Room
import androidx.sqlite.driver.AndroidSQLiteDriver
import app.torvozo.mpvrx.database.MpvRxDatabase
import app.torvozo.mpvrx.database.MpvRxDatabase_Impl
import app.torvozo.mpvrx.database.repository.PlaylistRepository
import app.torvozo.mpvrx.database.repository.RecentlyPlayedRepository
import app.torvozo.mpvrx.database.repository.VideoMetadataCacheRepository
import app.torvozo.mpvrx.di.DatabaseModuleKt
import app.torvozo.mpvrx.di.`DatabaseModuleKt$DatabaseModule$lambda$0$$inlined$singleOf$default$1`
import app.torvozo.mpvrx.domain.playbackstate.repository.PlaybackStateRepository
import app.torvozo.mpvrx.repository.NetworkRepository
import app.torvozo.mpvrx.preferences.AdvancedPreferences
import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.preferences.AppearancePreferences
import app.torvozo.mpvrx.preferences.AudioPreferences
import app.torvozo.mpvrx.preferences.BrowserPreferences
import app.torvozo.mpvrx.preferences.DecoderPreferences
import app.torvozo.mpvrx.preferences.FoldersPreferences
import app.torvozo.mpvrx.preferences.GesturePreferences
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.preferences.SettingsManager
import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import app.torvozo.mpvrx.preferences.YtdlPreferences
import app.torvozo.mpvrx.preferences.preference.AndroidPreferenceStore
import app.torvozo.mpvrx.preferences.preference.PreferenceStore
import com.github.k1rakishou.fsaf.FileManager
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * Fills a Koin module; classId picks which. 20 is the database module: the Room database in the
 * app's databases folder, its DAOs and the repositories over them. 23 is the file manager module,
 * 24 the preferences module: the store and every preferences class.
 */
@Suppress("UNCHECKED_CAST")
class `MainActivity$$ExternalSyntheticLambda12`(
  private val classId: Int,
) : (Module) -> Unit {
  /**
   * Casts the shared definition class, built with id, to a Definition of T. The cast checks only
   * that the object is a Definition, so the id has to agree with T by hand. The result is used as
   * a T only when Koin creates the instance.
   */
  private fun <T> preferencesFactory(id: Int) = `DatabaseModuleKt$DatabaseModule$lambda$0$$inlined$singleOf$default$1`(id) as Definition<T>

  override fun invoke(module: Module) {
    when (classId) {
      20 -> {
        module.single<MpvRxDatabase> {
          // The file path comes from Context.getDatabasePath for mpvrx.db, the factory makes the
          // generated implementation, and the AndroidSQLiteDriver opens it. The migrations chain 1
          // to 2 up to 8 to 9, so a stored database at any version from 1 to 8 is upgraded one
          // step at a time.
          Room.databaseBuilder<MpvRxDatabase>(get<Context>().getDatabasePath("mpvrx.db").path, factory = { MpvRxDatabase_Impl() })
            .setDriver(AndroidSQLiteDriver())
            .addMigrations(
              DatabaseModuleKt.MIGRATION_1_2,
              DatabaseModuleKt.MIGRATION_2_3,
              DatabaseModuleKt.MIGRATION_3_4,
              DatabaseModuleKt.MIGRATION_4_5,
              DatabaseModuleKt.MIGRATION_5_6,
              DatabaseModuleKt.MIGRATION_6_7,
              DatabaseModuleKt.MIGRATION_7_8,
              DatabaseModuleKt.MIGRATION_8_9,
            )
            .build()
        }
        // Each DAO is its own singleton but is taken from the one database instance, so all DAOs
        // share that database.
        module.single { get<MpvRxDatabase>().videoDataDao() }
        module.single { get<MpvRxDatabase>().recentlyPlayedDao() }
        module.single { get<MpvRxDatabase>().videoMetadataDao() }
        module.single { get<MpvRxDatabase>().networkConnectionDao() }
        module.single { get<MpvRxDatabase>().playlistDao() }
        // Unlike the lambdas around it, this definition comes from the shared definition class
        // with id 0, under the same unchecked cast as the preference definitions.
        module.single<PlaybackStateRepository>(
          definition = `DatabaseModuleKt$DatabaseModule$lambda$0$$inlined$singleOf$default$1`(0) as Definition<PlaybackStateRepository>,
        )
        module.single { PlaylistRepository(get()) }
        module.single { RecentlyPlayedRepository(get()) }
        // This repository takes two resolved dependencies; Koin picks both by the constructor's
        // parameter types.
        module.single { VideoMetadataCacheRepository(get(), get()) }
        module.single { NetworkRepository(get()) }
      }
      23 -> module.single { FileManager(get()) }
      24 -> {
        // Registered under the PreferenceStore interface, so anything that asks for the interface
        // gets this instance.
        module.single<PreferenceStore> { AndroidPreferenceStore(get()) }
        // Ids 1 to 10 pick the definitions for the types in order. Swapping an id without swapping
        // its type hands Koin a definition that builds the wrong class.
        module.single<SettingsManager>(definition = preferencesFactory(1))
        module.single<PlayerPreferences>(definition = preferencesFactory(2))
        module.single<GesturePreferences>(definition = preferencesFactory(3))
        module.single<DecoderPreferences>(definition = preferencesFactory(4))
        module.single<SubtitlesPreferences>(definition = preferencesFactory(5))
        module.single<AudioPreferences>(definition = preferencesFactory(6))
        module.single<AdvancedPreferences>(definition = preferencesFactory(7))
        module.single<FoldersPreferences>(definition = preferencesFactory(8))
        module.single<AiPreferences>(definition = preferencesFactory(9))
        module.single<YtdlPreferences>(definition = preferencesFactory(10))
        // These two are built directly with a resolved argument, not through the shared definition
        // class.
        module.single { AppearancePreferences(get()) }
        module.single { BrowserPreferences(get()) }
      }
    }
  }
}
