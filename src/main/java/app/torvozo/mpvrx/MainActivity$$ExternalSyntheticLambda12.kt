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
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * Fills a Koin module; classId picks which. 20 is the database module: the Room database in the
 * app's databases folder, its DAOs and the repositories over them.
 */
@Suppress("UNCHECKED_CAST")
class `MainActivity$$ExternalSyntheticLambda12`(
  private val classId: Int,
) : (Module) -> Unit {
  override fun invoke(module: Module) {
    when (classId) {
      20 -> {
        module.single<MpvRxDatabase> {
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
        module.single { get<MpvRxDatabase>().videoDataDao() }
        module.single { get<MpvRxDatabase>().recentlyPlayedDao() }
        module.single { get<MpvRxDatabase>().videoMetadataDao() }
        module.single { get<MpvRxDatabase>().networkConnectionDao() }
        module.single { get<MpvRxDatabase>().playlistDao() }
        module.single<PlaybackStateRepository>(
          definition = `DatabaseModuleKt$DatabaseModule$lambda$0$$inlined$singleOf$default$1`(0) as Definition<PlaybackStateRepository>,
        )
        module.single { PlaylistRepository(get()) }
        module.single { RecentlyPlayedRepository(get()) }
        module.single { VideoMetadataCacheRepository(get(), get()) }
        module.single { NetworkRepository(get()) }
      }
    }
  }
}
