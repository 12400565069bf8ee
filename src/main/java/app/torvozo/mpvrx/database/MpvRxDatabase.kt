/*
 * Declares the Room database as an abstract RoomDatabase whose five abstract accessors each return
 * one DAO; videoDataDao is the accessor that returns the PlaybackStateDao, so playback state is
 * reached through that name.
 */
package app.torvozo.mpvrx.database

import androidx.room.RoomDatabase
import app.torvozo.mpvrx.database.dao.NetworkConnectionDao
import app.torvozo.mpvrx.database.dao.PlaybackStateDao
import app.torvozo.mpvrx.database.dao.PlaylistDao
import app.torvozo.mpvrx.database.dao.RecentlyPlayedDao
import app.torvozo.mpvrx.database.dao.VideoMetadataDao

/** The app's database; MpvRxDatabase_Impl builds its schema (version 9) and DAOs. */
abstract class MpvRxDatabase : RoomDatabase() {
  abstract fun videoDataDao(): PlaybackStateDao

  abstract fun recentlyPlayedDao(): RecentlyPlayedDao

  abstract fun videoMetadataDao(): VideoMetadataDao

  abstract fun networkConnectionDao(): NetworkConnectionDao

  abstract fun playlistDao(): PlaylistDao
}
